package com.priberel.cpo;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int alpha_out = 2130771980;
        public static final int splash_alpha_in = 2130772001;
        public static final int splash_alpha_out = 2130772002;
        public static final int translate_in = 2130772003;
        public static final int translate_out = 2130772004;

        private anim() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689500;
        public static final int app_name_debug = 2131689501;
        public static final int app_name_release = 2131689502;
        public static final int copyright_text = 2131689511;
        public static final int hello_blank_fragment = 2131689516;
        public static final int network_error = 2131689592;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int logo = 2131558400;

        private mipmap() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int btn_bg = 2131034152;
        public static final int btn_bg_press = 2131034153;
        public static final int copyright_text_bg = 2131034161;
        public static final int drawer_bg = 2131034204;
        public static final int line_bg = 2131034211;
        public static final int ling_bg = 2131034212;
        public static final int main_bg = 2131034531;
        public static final int pg_indicator_color = 2131034690;
        public static final int purple_200 = 2131034699;
        public static final int purple_500 = 2131034700;
        public static final int purple_700 = 2131034701;
        public static final int register_text = 2131034703;
        public static final int status_bar_color = 2131034710;
        public static final int teal_200 = 2131034717;
        public static final int teal_700 = 2131034718;
        public static final int text_c2 = 2131034722;
        public static final int text_color3 = 2131034723;
        public static final int text_color9 = 2131034724;
        public static final int text_colorb3 = 2131034725;
        public static final int text_colorbf = 2131034726;
        public static final int text_login_hint_color = 2131034727;
        public static final int text_tab_color = 2131034728;
        public static final int white = 2131034731;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_company_industry = 2131165271;
        public static final int bg_dialog = 2131165272;
        public static final int bg_fill_selected = 2131165273;
        public static final int bg_fill_unselected = 2131165274;
        public static final int bg_message = 2131165275;
        public static final int bg_person_select = 2131165276;
        public static final int bg_register = 2131165277;
        public static final int bg_register_forward = 2131165278;
        public static final int comapny_keyword_bg = 2131165287;
        public static final int divider_line1 = 2131165293;
        public static final int divider_line2 = 2131165294;
        public static final int divider_line3 = 2131165295;
        public static final int fill_table_edit_bg = 2131165296;
        public static final int ic_add = 2131165297;
        public static final int ic_add_product = 2131165298;
        public static final int ic_arrow_down = 2131165299;
        public static final int ic_arrow_right = 2131165300;
        public static final int ic_article_author_default = 2131165301;
        public static final int ic_back = 2131165302;
        public static final int ic_back_grey = 2131165303;
        public static final int ic_back_white = 2131165304;
        public static final int ic_business_need_login = 2131165305;
        public static final int ic_checkbox = 2131165306;
        public static final int ic_checkbox_selected = 2131165307;
        public static final int ic_comment = 2131165309;
        public static final int ic_company_info = 2131165310;
        public static final int ic_company_label1 = 2131165311;
        public static final int ic_company_label2 = 2131165312;
        public static final int ic_company_send_message = 2131165313;
        public static final int ic_compliment = 2131165314;
        public static final int ic_complimented = 2131165315;
        public static final int ic_delete_emoji = 2131165316;
        public static final int ic_delete_person = 2131165317;
        public static final int ic_dot = 2131165318;
        public static final int ic_empty_bg = 2131165319;
        public static final int ic_focus = 2131165320;
        public static final int ic_focused = 2131165321;
        public static final int ic_full_screen = 2131165322;
        public static final int ic_inspection_empty = 2131165323;
        public static final int ic_intelligence_file = 2131165324;
        public static final int ic_intelligence_file_local = 2131165325;
        public static final int ic_intelligence_file_remote = 2131165326;
        public static final int ic_intelligence_file_type = 2131165327;
        public static final int ic_intelligence_image_type = 2131165328;
        public static final int ic_intelligence_pic = 2131165329;
        public static final int ic_keyword_add = 2131165331;
        public static final int ic_logout = 2131165332;
        public static final int ic_message_empty = 2131165336;
        public static final int ic_message_need_login = 2131165337;
        public static final int ic_modify_password = 2131165338;
        public static final int ic_msg_ban = 2131165339;
        public static final int ic_my_check = 2131165344;
        public static final int ic_my_intelligence_box = 2131165345;
        public static final int ic_my_notification = 2131165346;
        public static final int ic_my_rating = 2131165347;
        public static final int ic_notification_empty = 2131165348;
        public static final int ic_privacy_policy = 2131165349;
        public static final int ic_product_delete = 2131165350;
        public static final int ic_rating_bg = 2131165351;
        public static final int ic_rating_bg2 = 2131165352;
        public static final int ic_reduce = 2131165353;
        public static final int ic_report_select = 2131165354;
        public static final int ic_report_selected = 2131165355;
        public static final int ic_right_arrow = 2131165356;
        public static final int ic_search = 2131165357;
        public static final int ic_select_emoji = 2131165358;
        public static final int ic_splash_logo = 2131165359;
        public static final int ic_super_user = 2131165360;
        public static final int ic_tab_article = 2131165361;
        public static final int ic_tab_article_selected = 2131165362;
        public static final int ic_tab_business_dir = 2131165363;
        public static final int ic_tab_business_dir_selected = 2131165364;
        public static final int ic_tab_data = 2131165365;
        public static final int ic_tab_data_selected = 2131165366;
        public static final int ic_tab_message = 2131165367;
        public static final int ic_tab_message_selected = 2131165368;
        public static final int ic_tab_setting = 2131165369;
        public static final int ic_tab_setting_selected = 2131165370;
        public static final int ic_unread_bg = 2131165371;
        public static final int ic_user = 2131165372;
        public static final int ic_user_logo = 2131165373;
        public static final int ic_user_logo_upload = 2131165374;
        public static final int ic_yswy_logo = 2131165375;
        public static final int icon_back = 2131165376;
        public static final int icon_caveat = 2131165377;
        public static final int icon_caveat2 = 2131165378;
        public static final int icon_caveat3 = 2131165379;
        public static final int icon_close = 2131165380;
        public static final int icon_close_big = 2131165381;
        public static final int icon_delete = 2131165382;
        public static final int icon_delete_press = 2131165383;
        public static final int icon_see = 2131165384;
        public static final int icon_see_visible = 2131165385;
        public static final int icon_warn = 2131165386;
        public static final int iv_press = 2131165387;
        public static final int password_verify_normal = 2131165429;
        public static final int password_verify_select = 2131165430;
        public static final int register_edit_bg = 2131165431;
        public static final int register_edit_bg2 = 2131165432;
        public static final int splash_bg = 2131165433;
        public static final int splash_bg_layer = 2131165434;
        public static final int tab_indicator = 2131165435;
        public static final int tv_back_btn_bg = 2131165440;
        public static final int tv_negative_btn_bg = 2131165441;
        public static final int tv_negative_btn_color = 2131165442;
        public static final int tv_positive_btn_bg = 2131165443;
        public static final int tv_report_btn_bg = 2131165444;

        private drawable() {
        }
    }

    public static final class id {
        public static final int barrier = 2131230808;
        public static final int bl_window_parent_xnxp68s5m3 = 2131230813;
        public static final int bottom = 2131230815;
        public static final int bottom_center = 2131230816;
        public static final int bottom_right = 2131230817;
        public static final int card = 2131230827;
        public static final int cd_step1 = 2131230829;
        public static final int cd_step2 = 2131230830;
        public static final int cd_step3 = 2131230831;
        public static final int cd_step4 = 2131230832;
        public static final int cg = 2131230838;
        public static final int cg_keyword = 2131230839;
        public static final int cl_empty = 2131230852;
        public static final int end = 2131230913;
        public static final int et = 2131230918;
        public static final int et_account_name = 2131230919;
        public static final int et_address = 2131230920;
        public static final int et_chat = 2131230921;
        public static final int et_code = 2131230922;
        public static final int et_company_code = 2131230923;
        public static final int et_company_name = 2131230924;
        public static final int et_company_person_in_charge = 2131230925;
        public static final int et_company_profile = 2131230926;
        public static final int et_content = 2131230927;
        public static final int et_data_scale = 2131230928;
        public static final int et_head_of_security = 2131230929;
        public static final int et_head_of_security_phone = 2131230930;
        public static final int et_keyword = 2131230931;
        public static final int et_new_password = 2131230932;
        public static final int et_password = 2131230933;
        public static final int et_password2 = 2131230934;
        public static final int et_phone = 2131230935;
        public static final int et_product_link = 2131230936;
        public static final int et_product_name = 2131230937;
        public static final int et_product_scale = 2131230938;
        public static final int et_register_address = 2131230939;
        public static final int et_remark = 2131230940;
        public static final int et_search = 2131230941;
        public static final int et_title = 2131230942;
        public static final int et_user_name = 2131230943;
        public static final int fl_btn = 2131230958;
        public static final int fr = 2131230962;
        public static final int fr_back = 2131230963;
        public static final int fr_content = 2131230964;
        public static final int fr_parent = 2131230965;
        public static final int fr_special = 2131230966;
        public static final int include_emoji_layout = 2131230994;
        public static final int iv = 2131231005;
        public static final int iv_account = 2131231006;
        public static final int iv_add = 2131231007;
        public static final int iv_arrow = 2131231008;
        public static final int iv_avatar = 2131231009;
        public static final int iv_back = 2131231010;
        public static final int iv_ban = 2131231011;
        public static final int iv_caveat = 2131231012;
        public static final int iv_check = 2131231013;
        public static final int iv_close = 2131231014;
        public static final int iv_comment = 2131231015;
        public static final int iv_company_info = 2131231016;
        public static final int iv_compliment = 2131231017;
        public static final int iv_delete = 2131231018;
        public static final int iv_delete_emoji = 2131231019;
        public static final int iv_dot = 2131231020;
        public static final int iv_empty = 2131231021;
        public static final int iv_empty_icon = 2131231022;
        public static final int iv_file = 2131231023;
        public static final int iv_focus = 2131231024;
        public static final int iv_image = 2131231025;
        public static final int iv_intelligence_box = 2131231026;
        public static final int iv_label = 2131231027;
        public static final int iv_login_icon = 2131231028;
        public static final int iv_logo = 2131231029;
        public static final int iv_notification = 2131231030;
        public static final int iv_privacy_policy = 2131231031;
        public static final int iv_rating = 2131231032;
        public static final int iv_reduce = 2131231033;
        public static final int iv_search = 2131231034;
        public static final int iv_select_emoji = 2131231035;
        public static final int iv_sign = 2131231036;
        public static final int iv_user = 2131231037;
        public static final int iv_user_logo = 2131231038;
        public static final int iv_warn = 2131231039;
        public static final int left = 2131231044;
        public static final int left_center = 2131231046;
        public static final int ll = 2131231054;
        public static final int ll1 = 2131231055;
        public static final int ll2 = 2131231056;
        public static final int ll3 = 2131231057;
        public static final int ll_account_info = 2131231058;
        public static final int ll_account_tips = 2131231059;
        public static final int ll_address_tips = 2131231060;
        public static final int ll_article = 2131231061;
        public static final int ll_ban = 2131231062;
        public static final int ll_btn = 2131231063;
        public static final int ll_business_dir = 2131231064;
        public static final int ll_code_tips = 2131231065;
        public static final int ll_company_code_tips = 2131231066;
        public static final int ll_company_name_tips = 2131231067;
        public static final int ll_company_person_in_charge_tips = 2131231068;
        public static final int ll_content = 2131231069;
        public static final int ll_data = 2131231070;
        public static final int ll_emoji = 2131231071;
        public static final int ll_error_tips = 2131231072;
        public static final int ll_file = 2131231073;
        public static final int ll_file_content = 2131231074;
        public static final int ll_func = 2131231075;
        public static final int ll_head_of_security_phone_tips = 2131231076;
        public static final int ll_head_of_security_tips = 2131231077;
        public static final int ll_infringement = 2131231078;
        public static final int ll_keyword = 2131231079;
        public static final int ll_message = 2131231080;
        public static final int ll_message_empty = 2131231081;
        public static final int ll_need_login = 2131231082;
        public static final int ll_new_psd_tips = 2131231083;
        public static final int ll_normal_user = 2131231084;
        public static final int ll_old_psd_tips = 2131231085;
        public static final int ll_password = 2131231086;
        public static final int ll_password_sure_tips = 2131231087;
        public static final int ll_password_tips = 2131231088;
        public static final int ll_phishing_ad = 2131231089;
        public static final int ll_phone_tips = 2131231090;
        public static final int ll_porn = 2131231091;
        public static final int ll_register_address_tips = 2131231092;
        public static final int ll_reply = 2131231093;
        public static final int ll_reply_file = 2131231094;
        public static final int ll_rumors = 2131231095;
        public static final int ll_send = 2131231096;
        public static final int ll_setting = 2131231097;
        public static final int ll_sms = 2131231098;
        public static final int ll_sms_tips = 2131231099;
        public static final int ll_tab = 2131231100;
        public static final int ll_tips = 2131231101;
        public static final int ll_title = 2131231102;
        public static final int ll_user_name_tips = 2131231103;
        public static final int marquee = 2131231104;
        public static final int middle = 2131231130;
        public static final int none = 2131231175;
        public static final int pb = 2131231197;
        public static final int pg = 2131231200;
        public static final int pg_view = 2131231201;
        public static final int pv_Upper = 2131231207;
        public static final int pv_len = 2131231208;
        public static final int pv_lower = 2131231209;
        public static final int pv_num = 2131231210;
        public static final int pv_other = 2131231211;
        public static final int right = 2131231218;
        public static final int right_center = 2131231220;
        public static final int rl_account = 2131231224;
        public static final int rl_add_product = 2131231225;
        public static final int rl_chat_input = 2131231226;
        public static final int rl_check = 2131231227;
        public static final int rl_comment = 2131231228;
        public static final int rl_company_info = 2131231229;
        public static final int rl_compliment = 2131231230;
        public static final int rl_content = 2131231231;
        public static final int rl_delete_account = 2131231232;
        public static final int rl_focus = 2131231233;
        public static final int rl_industry = 2131231234;
        public static final int rl_intelligence_box = 2131231235;
        public static final int rl_logged = 2131231236;
        public static final int rl_logout = 2131231237;
        public static final int rl_message = 2131231238;
        public static final int rl_modify_password = 2131231239;
        public static final int rl_notification = 2131231240;
        public static final int rl_parent = 2131231241;
        public static final int rl_privacy_policy = 2131231242;
        public static final int rl_rating = 2131231243;
        public static final int rl_rating_bg = 2131231244;
        public static final int rl_search = 2131231245;
        public static final int rl_select_comment = 2131231246;
        public static final int rl_sign = 2131231247;
        public static final int rl_sms_code = 2131231248;
        public static final int rl_title = 2131231249;
        public static final int rl_user = 2131231250;
        public static final int rv = 2131231253;
        public static final int rv_comment = 2131231254;
        public static final int rv_comment_select = 2131231255;
        public static final int rv_default = 2131231256;
        public static final int rv_emoji = 2131231257;
        public static final int rv_keyword = 2131231258;
        public static final int rv_label = 2131231259;
        public static final int search = 2131231270;
        public static final int sign_view = 2131231290;
        public static final int start = 2131231312;
        public static final int sv = 2131231324;
        public static final int swr = 2131231326;
        public static final int tab = 2131231327;
        public static final int top = 2131231367;
        public static final int top_center = 2131231369;
        public static final int top_right = 2131231370;
        public static final int tv = 2131231380;
        public static final int tv_account = 2131231381;
        public static final int tv_add = 2131231382;
        public static final int tv_add_product = 2131231383;
        public static final int tv_address = 2131231384;
        public static final int tv_ban = 2131231385;
        public static final int tv_cancel = 2131231386;
        public static final int tv_char = 2131231387;
        public static final int tv_check = 2131231388;
        public static final int tv_chinese = 2131231389;
        public static final int tv_clear = 2131231390;
        public static final int tv_company_code = 2131231391;
        public static final int tv_company_industry = 2131231392;
        public static final int tv_company_name = 2131231393;
        public static final int tv_company_person_in_charge = 2131231394;
        public static final int tv_compliment_num = 2131231395;
        public static final int tv_content = 2131231396;
        public static final int tv_copy = 2131231397;
        public static final int tv_copyright = 2131231398;
        public static final int tv_create = 2131231399;
        public static final int tv_data_scale = 2131231400;
        public static final int tv_delete = 2131231401;
        public static final int tv_desc = 2131231402;
        public static final int tv_emoji = 2131231403;
        public static final int tv_empty = 2131231404;
        public static final int tv_full_screen = 2131231405;
        public static final int tv_get_code = 2131231406;
        public static final int tv_head_of_security = 2131231407;
        public static final int tv_head_of_security_phone = 2131231408;
        public static final int tv_hint = 2131231409;
        public static final int tv_industry = 2131231410;
        public static final int tv_intelligence_box = 2131231411;
        public static final int tv_keyword = 2131231412;
        public static final int tv_keyword_title = 2131231413;
        public static final int tv_label1 = 2131231414;
        public static final int tv_label2 = 2131231415;
        public static final int tv_label3 = 2131231416;
        public static final int tv_level = 2131231417;
        public static final int tv_login = 2131231418;
        public static final int tv_msg = 2131231419;
        public static final int tv_msg_count = 2131231420;
        public static final int tv_name = 2131231421;
        public static final int tv_negative = 2131231422;
        public static final int tv_new_psd_tips = 2131231423;
        public static final int tv_next = 2131231424;
        public static final int tv_no = 2131231425;
        public static final int tv_notification = 2131231426;
        public static final int tv_old_tips = 2131231427;
        public static final int tv_person = 2131231428;
        public static final int tv_positive = 2131231429;
        public static final int tv_privacy_content1 = 2131231430;
        public static final int tv_privacy_content2 = 2131231431;
        public static final int tv_product = 2131231432;
        public static final int tv_product_link = 2131231433;
        public static final int tv_product_name = 2131231434;
        public static final int tv_product_scale = 2131231435;
        public static final int tv_register = 2131231436;
        public static final int tv_register_address = 2131231437;
        public static final int tv_remove_block = 2131231438;
        public static final int tv_report = 2131231439;
        public static final int tv_save = 2131231440;
        public static final int tv_score = 2131231441;
        public static final int tv_select_comment = 2131231442;
        public static final int tv_send = 2131231443;
        public static final int tv_sign = 2131231444;
        public static final int tv_sms = 2131231445;
        public static final int tv_status = 2131231446;
        public static final int tv_step_back = 2131231447;
        public static final int tv_step_forward = 2131231448;
        public static final int tv_submit = 2131231449;
        public static final int tv_sure = 2131231450;
        public static final int tv_time = 2131231451;
        public static final int tv_tips = 2131231452;
        public static final int tv_title = 2131231453;
        public static final int tv_unit = 2131231454;
        public static final int tv_user_name = 2131231455;
        public static final int tv_version = 2131231456;
        public static final int tv_version_title = 2131231457;
        public static final int tv_warn = 2131231458;
        public static final int tv_yes = 2131231459;
        public static final int view = 2131231471;
        public static final int vm_anchor = 2131231479;
        public static final int vm_check_red_ball = 2131231480;
        public static final int vm_code = 2131231481;
        public static final int vm_copy = 2131231482;
        public static final int vm_empty = 2131231483;
        public static final int vm_intelligence_box_red_ball = 2131231484;
        public static final int vm_line = 2131231485;
        public static final int vm_notification_red_ball = 2131231486;
        public static final int vm_report = 2131231487;
        public static final int vm_unread = 2131231488;
        public static final int vp = 2131231489;
        public static final int webview = 2131231490;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_account_info = 2131427356;
        public static final int activity_article_detail = 2131427357;
        public static final int activity_chat = 2131427358;
        public static final int activity_check_fill_out_form = 2131427359;
        public static final int activity_create_intelligence = 2131427360;
        public static final int activity_delete_account = 2131427361;
        public static final int activity_first_update_password = 2131427362;
        public static final int activity_inspection = 2131427363;
        public static final int activity_intelligence_box = 2131427364;
        public static final int activity_intelligence_detail = 2131427365;
        public static final int activity_login = 2131427366;
        public static final int activity_main = 2131427367;
        public static final int activity_notification = 2131427368;
        public static final int activity_notification_detail = 2131427369;
        public static final int activity_rating = 2131427370;
        public static final int activity_register = 2131427371;
        public static final int activity_sign = 2131427372;
        public static final int activity_splash = 2131427373;
        public static final int activity_super_main = 2131427374;
        public static final int activity_update = 2131427375;
        public static final int activity_update_password = 2131427376;
        public static final int activity_web = 2131427377;
        public static final int dialog_comment = 2131427394;
        public static final int dialog_company = 2131427395;
        public static final int dialog_keyword = 2131427396;
        public static final int dialog_super_company = 2131427397;
        public static final int edit_text_with_delete = 2131427398;
        public static final int emoji_layout = 2131427399;
        public static final int error_tips = 2131427400;
        public static final int fill_table_et = 2131427401;
        public static final int fill_table_muti_et = 2131427402;
        public static final int fill_table_selection = 2131427403;
        public static final int fill_table_yes = 2131427404;
        public static final int footer_article_list = 2131427405;
        public static final int fragment_article_list = 2131427406;
        public static final int fragment_business_directory = 2131427407;
        public static final int fragment_data_board = 2131427408;
        public static final int fragment_inspection = 2131427409;
        public static final int fragment_intelligence_box = 2131427410;
        public static final int fragment_login = 2131427411;
        public static final int fragment_message = 2131427412;
        public static final int fragment_setting = 2131427413;
        public static final int intelligence_detail_header = 2131427414;
        public static final int item_article = 2131427415;
        public static final int item_article_label = 2131427416;
        public static final int item_comment = 2131427417;
        public static final int item_comment_select = 2131427418;
        public static final int item_company = 2131427419;
        public static final int item_company_title = 2131427420;
        public static final int item_emoji = 2131427421;
        public static final int item_emoji_empty = 2131427422;
        public static final int item_fill_history = 2131427423;
        public static final int item_industry = 2131427424;
        public static final int item_intelligence_box = 2131427425;
        public static final int item_intelligence_file = 2131427426;
        public static final int item_intelligence_reply = 2131427427;
        public static final int item_keyword = 2131427428;
        public static final int item_keyword_default = 2131427429;
        public static final int item_message = 2131427430;
        public static final int item_msg_my = 2131427431;
        public static final int item_msg_other = 2131427432;
        public static final int item_notification = 2131427433;
        public static final int item_rating = 2131427434;
        public static final int item_register_product = 2131427435;
        public static final int item_register_product2 = 2131427436;
        public static final int item_super_product = 2131427437;
        public static final int loading_window = 2131427438;
        public static final int password_verify = 2131427502;
        public static final int pop_comment_select = 2131427503;
        public static final int pop_company_detail = 2131427504;
        public static final int pop_industry = 2131427505;
        public static final int pop_privacy_again = 2131427506;
        public static final int pop_privacy_policy = 2131427507;
        public static final int pop_report = 2131427508;
        public static final int pop_report_detail = 2131427509;
        public static final int pop_window_chat_setting = 2131427510;
        public static final int pop_window_normal = 2131427511;
        public static final int register_product_footer = 2131427512;
        public static final int register_product_header = 2131427513;
        public static final int search_view = 2131427514;
        public static final int tab_view = 2131427519;
        public static final int toast_red = 2131427536;
        public static final int toast_success = 2131427537;

        private layout() {
        }
    }

    public static final class dimen {
        public static final int bl_setting_margin = 2131099731;
        public static final int psd_margin = 2131100216;
        public static final int psd_view_size = 2131100217;
        public static final int window_margin = 2131100243;

        private dimen() {
        }
    }

    public static final class styleable {
        public static final int BubbleLayout_bl_arrowDirection = 0;
        public static final int BubbleLayout_bl_arrowHeight = 1;
        public static final int BubbleLayout_bl_arrowPosition = 2;
        public static final int BubbleLayout_bl_arrowWidth = 3;
        public static final int BubbleLayout_bl_bubbleColor = 4;
        public static final int BubbleLayout_bl_cornersRadius = 5;
        public static final int BubbleLayout_bl_strokeColor = 6;
        public static final int BubbleLayout_bl_strokeWidth = 7;
        public static final int EditTextWithDeleteView_ellipsize = 0;
        public static final int EditTextWithDeleteView_hint = 1;
        public static final int EditTextWithDeleteView_maxLength = 2;
        public static final int EditTextWithDeleteView_maxLines = 3;
        public static final int EditTextWithDeleteView_textColor = 4;
        public static final int MaxHeightScrollView_maxHeight = 0;
        public static final int SignatureView_backColor = 0;
        public static final int SignatureView_penColor = 1;
        public static final int SignatureView_penWidth = 2;
        public static final int[] BubbleLayout = {R.attr.bl_arrowDirection, R.attr.bl_arrowHeight, R.attr.bl_arrowPosition, R.attr.bl_arrowWidth, R.attr.bl_bubbleColor, R.attr.bl_cornersRadius, R.attr.bl_strokeColor, R.attr.bl_strokeWidth};
        public static final int[] EditTextWithDeleteView = {R.attr.ellipsize, com.priberel.cpo.R.attr.hint, com.priberel.cpo.R.attr.maxLength, com.priberel.cpo.R.attr.maxLines, com.priberel.cpo.R.attr.textColor};
        public static final int[] MaxHeightScrollView = {com.priberel.cpo.R.attr.maxHeight};
        public static final int[] SignatureView = {com.priberel.cpo.R.attr.backColor, com.priberel.cpo.R.attr.penColor, com.priberel.cpo.R.attr.penWidth};

        private styleable() {
        }
    }

    public static final class attr {
        public static final int backColor = 2130903104;
        public static final int bl_arrowDirection = 2130903140;
        public static final int bl_arrowHeight = 2130903141;
        public static final int bl_arrowPosition = 2130903142;
        public static final int bl_arrowWidth = 2130903143;
        public static final int bl_bubbleColor = 2130903144;
        public static final int bl_cornersRadius = 2130903172;
        public static final int bl_strokeColor = 2130903304;
        public static final int bl_strokeWidth = 2130903305;
        public static final int ellipsize = 2130903666;
        public static final int hint = 2130903776;
        public static final int maxHeight = 2130903995;
        public static final int maxLength = 2130903997;
        public static final int maxLines = 2130903998;
        public static final int penColor = 2130904084;
        public static final int penWidth = 2130904085;
        public static final int textColor = 2130904296;

        private attr() {
        }
    }

    public static final class style {
        public static final int AppBottomSheetDialogTheme = 2131755017;
        public static final int AppModalStyle = 2131755018;
        public static final int RegisterEdit = 2131755317;
        public static final int RegisterEdit2 = 2131755318;
        public static final int RegisterTitle = 2131755319;
        public static final int SplashTheme = 2131755387;
        public static final int TabText = 2131755388;
        public static final int Theme_Cpo = 2131755547;
        public static final int Theme_Cpo_Gray = 2131755548;
        public static final int roundedImageView = 2131756076;
        public static final int roundedImageView2 = 2131756077;

        private style() {
        }
    }
}
