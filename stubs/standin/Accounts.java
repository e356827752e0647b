// Part of the native-core stand-in (see README, "stubs/"): sign-in, SMS codes, passwords, registration, the user's profile, logo, keywords, account deletion and security scores (41-43, 48-59, 26, 27).
// The SMS service is not rebuilt: each code SendSms issues is written to the Android log under the tag "CpoSms".
package standin;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import api.ServerApi.AllUserCurrentStatusResp;
import api.ServerApi.CompanyLogoResp;
import api.ServerApi.CompanyUser;
import api.ServerApi.CompanyUserBaseReq;
import api.ServerApi.CompanyUserFormatErrResp;
import api.ServerApi.CompanyUserSecurityScoreItem;
import api.ServerApi.CompanyUserSecurityScoreListResp;
import api.ServerApi.CompanyUserView;
import api.ServerApi.CompanyUserWithIndustry;
import api.ServerApi.ModifyPasswordErrorResp;
import api.ServerApi.PasswordVerifyInfo;
import api.ServerApi.Product;
import api.ServerApi.RegisterStep1Req;
import api.ServerApi.RegisterStep2Req;
import api.ServerApi.SendSmsResp;
import api.ServerApi.SuperUserView;
import api.ServerApi.SystemKeywordListResp;
import api.ServerApi.UserLoginResp;
import api.ServerApi.UserSession;
import api.ServerApi.UserUpdateInfoResp;
import gaoc.PacketBuffer;

final class Accounts {
    /** The Android log tag an issued SMS code is written under (README: where to read the code). */
    static final String SMS_LOG_TAG = "CpoSms";
    static final long SMS_RESEND_MS = 60_000;
    static final long SMS_VALID_MS = 5 * 60_000;
    static final long SESSION_VALID_MS = 30L * 24 * 3600_000;
    static final int MAX_KEYWORDS = 3;
    static final int SCORE_PAGE_SIZE = 10;

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern ACCOUNT = Pattern.compile("[A-Za-z0-9_]{4,20}");
    private static final String CODE_CHARS = "0123456789ABCDEFGHJKLMNPQRTUWXY";
    private static final int[] CODE_WEIGHTS = {1, 3, 9, 27, 19, 26, 16, 17, 20, 29, 25, 13, 8, 24, 10, 30, 28};
    private static final Pattern CREDIT_CODE = Pattern.compile("[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}");

    /** An SMS code issued for a phone. */
    static final class Sms {
        String code;
        long expires;
        long nextSend;
    }

    /** Issued SMS codes by phone. */
    static final Map<String, Sms> smsCodes = new HashMap<>();
    /** Uploaded logos by logo id. */
    static final Map<String, byte[]> logos = new HashMap<>();
    /** Security-score records by company id, newest first. */
    static final Map<String, List<CompanyUserSecurityScoreItem>> scores = new HashMap<>();
    /** What each open session was opened with (login way, expiry). */
    static final Map<String, UserSession> sessionInfo = new HashMap<>();
    /** Added to the clock, so tests can let codes expire. */
    static long clockShiftMs;

    static void register() {
        Server.register(41, buf -> {
            PasswordVerifyInfo v = verify(buf.readString());
            buf.ResetToWrite();
            Wire.put(buf, v);
        });
        
        Server.register(42, buf -> {
            String oldPwd = buf.readString();
            String newPwd = buf.readString();
            ModifyPasswordErrorResp err = modifyPassword(newPwd, oldPwd);
            buf.ResetToWrite();
            buf.writeBool(err != null);
            if (err != null) {
                Wire.put(buf, err);
            }
        });
        // FirstUpdatePasswordActivity passes the new password and its repetition
        Server.register(43, buf -> {
            String pwd = buf.readString();
            String pwd2 = buf.readString();
            ModifyPasswordErrorResp err = firstUpdatePassword(pwd, pwd2);
            buf.ResetToWrite();
            Wire.put(buf, err != null ? err : pwdError("", ""));
        });
        Server.register(48, buf -> {
            String account = buf.readString();
            String pwd = buf.readString();
            UserLoginResp r = loginByAccount(account, pwd);
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
        Server.register(49, buf -> {
            String phone = buf.readString();
            boolean isFirstHand = buf.readBool();
            SendSmsResp r = sendSms(phone, isFirstHand);
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
        Server.register(50, buf -> {
            String phone = buf.readString();
            String code = buf.readString();
            UserLoginResp r = loginByPhone(phone, code);
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
        Server.register(51, buf -> {
            buf.ResetToWrite();
            Wire.put(buf, currentUserInfo());
        });
        Server.register(52, buf -> {
            String sid = Client.sessionId();
            if (sid != null && !sid.isEmpty()) {
                Server.sessions.remove(sid);
                sessionInfo.remove(sid);
                Client.setSessionId("");
            }
            Client.answer(buf, "");
        });
        Server.register(53, buf -> {
            CompanyUserBaseReq req = Wire.take(buf, new CompanyUserBaseReq());
            buf.ResetToWrite();
            Wire.put(buf, registerCompany(req));
        });
        Server.register(54, buf -> {
            byte[] logo = logos.get(buf.readString());
            CompanyLogoResp r = new CompanyLogoResp();
            if (logo == null) {
                r.ErrMsg = "图片不存在";
            } else {
                r.Byte = logo;
                r.Mime = mime(logo);
            }
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
        Server.register(55, buf -> {
            CompanyUserBaseReq req = Wire.take(buf, new CompanyUserBaseReq());
            buf.ResetToWrite();
            Wire.put(buf, updateInfo(req));
        });
        Server.register(56, buf -> {
            RegisterStep1Req req = Wire.take(buf, new RegisterStep1Req());
            CompanyUserFormatErrResp r = new CompanyUserFormatErrResp();
            r.Error = new HashMap<>();
            checkStep1(req.EnterpriseName, req.UniformCreditCode, req.RegisterAddr, req.EnterpriseLegalPerson, null, r.Error);
            if (r.Error.isEmpty() && !checkDigitMatches(req.UniformCreditCode)) {
                // the screen offers to go on anyway
                r.Error.put("UniformCreditCodeIllegal", "经第三方核验，企业名称与社会统一信用代码不匹配");
            }
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
        Server.register(57, buf -> {
            RegisterStep2Req req = Wire.take(buf, new RegisterStep2Req());
            CompanyUserFormatErrResp r = new CompanyUserFormatErrResp();
            r.Error = new HashMap<>();
            r.ErrMsg = checkStep2(req.IndustryTypeList, req.EnterpriseAddr, req.ProductList, r.Error);
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
        Server.register(58, buf -> {
            Server.Account a = Server.currentAccount();
            String err = "";
            if (a == null) {
                err = "用户未登录";
            } else {
                Server.accounts.remove(a.id());
                Server.endSessions(a.id());
                Client.setSessionId("");
                Companies.forget(a.id());
                smsCodes.remove(a.phone());
            }
            Client.answer(buf, err);
        });
        Server.register(59, buf -> {
            String cursor = buf.readString();
            buf.ResetToWrite();
            Wire.put(buf, scoreList(cursor));
        });
        Server.register(26, buf -> {
            SystemKeywordListResp r = new SystemKeywordListResp();
            r.KeywordList = Server.strings(Server.seed.optJSONArray("defaultKeywords"));
            buf.ResetToWrite();
            Wire.put(buf, r);
        });
        Server.register(27, buf -> {
            String[] keywords = Wire.takeStrings(buf);
            Client.answer(buf, setKeywords(keywords));
        });
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
        smsCodes.clear();
        logos.clear();
        scores.clear();
        sessionInfo.clear();
        clockShiftMs = 0;
        JSONArray companies = Server.seed.optJSONArray("companies");
        for (int i = 0; companies != null && i < companies.length(); i++) {
            JSONObject o = companies.getJSONObject(i);
            CompanyUser c = Server.accounts.get(o.getString("id")).company;
            JSONArray products = o.optJSONArray("products");
            List<Product> list = new ArrayList<>();
            for (int j = 0; products != null && j < products.length(); j++) {
                JSONObject p = products.getJSONObject(j);
                Product product = new Product();
                product.Name = p.getString("name");
                product.LinkUrl = p.optString("linkUrl");
                product.ProductScale = p.optString("productScale");
                product.DataScale = p.optString("dataScale");
                list.add(product);
            }
            setProducts(c, list.toArray(new Product[0]));
            if (!o.optString("logoBase64").isEmpty()) {
                c.LogoId = saveLogo(o.getString("logoBase64"));
            }
            List<CompanyUserSecurityScoreItem> records = new ArrayList<>();
            JSONArray rs = o.optJSONArray("scoreRecords");
            for (int j = 0; rs != null && j < rs.length(); j++) {
                JSONObject r = rs.getJSONObject(j);
                CompanyUserSecurityScoreItem item = new CompanyUserSecurityScoreItem();
                item.CompanyUserId = c.Id;
                item.Value = r.getLong("value");
                item.Note = r.getString("note");
                item.CreateTime = r.getString("time");
                records.add(item);
            }
            records.sort((x, y) -> y.CreateTime.compareTo(x.CreateTime));
            scores.put(c.Id, records);
        }
    }

    static long now() {
        return System.currentTimeMillis() + clockShiftMs;
    }

    static String timeStr(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- passwords ----

    static PasswordVerifyInfo verify(String pwd) {
        PasswordVerifyInfo v = new PasswordVerifyInfo();
        for (char ch : pwd.toCharArray()) {
            v.Upper |= ch >= 'A' && ch <= 'Z';
            v.Lower |= ch >= 'a' && ch <= 'z';
            v.Number |= ch >= '0' && ch <= '9';
            v.Special |= ch > ' ' && ch < 127 && !Character.isLetterOrDigit(ch);
        }
        v.Length = pwd.length() >= 8;
        v.AllPass = v.Upper && v.Lower && v.Number && v.Special && v.Length;
        return v;
    }

    private static ModifyPasswordErrorResp pwdError(String type, String msg) {
        ModifyPasswordErrorResp r = new ModifyPasswordErrorResp();
        r.ErrorType = type;
        r.ErrorMsg = msg;
        return r;
    }

    private static final String RULES_NOT_MET = "密码须包含大写字母、小写字母、数字和特殊符号，且不少于8位";

    private static ModifyPasswordErrorResp modifyPassword(String newPwd, String oldPwd) {
        Server.Account a = Server.currentAccount();
        if (a == null) {
            return pwdError("ErrorTypeToast", "用户未登录");
        }
        if (a.password == null || !a.password.equals(oldPwd)) {
            return pwdError("ErrorTypeOriginField", "原密码错误");
        }
        if (!verify(newPwd).AllPass) {
            return pwdError("ErrorTypeNewField", RULES_NOT_MET);
        }
        if (newPwd.equals(oldPwd)) {
            return pwdError("ErrorTypeNewField", "新密码不能与原密码相同");
        }
        setPassword(a, newPwd);
        // the account's sessions elsewhere end; this device stays signed in
        String sid = Client.sessionId();
        Server.sessions.entrySet().removeIf(e -> e.getValue().equals(a.id()) && !e.getKey().equals(sid));
        return null;
    }

    private static ModifyPasswordErrorResp firstUpdatePassword(String pwd, String pwd2) {
        Server.Account a = Server.currentAccount();
        if (a == null) {
            return pwdError("ErrorTypeToast", "用户未登录");
        }
        if (!verify(pwd).AllPass) {
            return pwdError("ErrorTypeNewField0", RULES_NOT_MET);
        }
        if (pwd.equals(a.password)) {
            return pwdError("ErrorTypeNewField0", "新密码不能与初始密码相同");
        }
        if (!pwd.equals(pwd2)) {
            return pwdError("ErrorTypeNewField", "两次输入的密码不一致");
        }
        setPassword(a, pwd);
        return null;
    }

    private static void setPassword(Server.Account a, String pwd) {
        a.password = pwd;
        if (a.company != null) {
            a.company.NeedChangePassword = false;
        } else {
            a.superUser.NeedChangePassword = false;
        }
    }

    // ---- SMS and sign-in ----

    private static SendSmsResp sendSms(String phone, boolean isFirstHand) {
        SendSmsResp r = new SendSmsResp();
        long now = now();
        Sms old = smsCodes.get(phone);
        if (!PHONE.matcher(phone).matches()) {
            r.ErrMsg = "手机号格式错误";
        } else if (!isFirstHand && Server.accountByPhone(phone) == null) {
            // a sign-in code goes only to a phone that has an account
            r.ErrMsg = "该手机号未注册";
        } else if (isFirstHand && Server.accountByPhone(phone) != null) {
            // a registration code only to a phone that has none
            r.ErrMsg = "该手机号已注册";
        } else if (old != null && now < old.nextSend) {
            r.ErrMsg = "验证码发送过于频繁，请" + ((old.nextSend - now + 999) / 1000) + "秒后再试";
            r.NextSendTime = new Date(old.nextSend);
        } else {
            Sms sms = new Sms();
            sms.code = String.format(Locale.ROOT, "%06d", Server.random().nextInt(1_000_000));
            sms.expires = now + SMS_VALID_MS;
            sms.nextSend = now + SMS_RESEND_MS;
            smsCodes.put(phone, sms);
            Log.i(SMS_LOG_TAG, "SMS code for " + phone + ": " + sms.code);
            r.NextSendTime = new Date(sms.nextSend);
        }
        return r;
    }

    /** Checks a code sent to the phone; null when it is right (the code is then used up), else the message. */
    private static String useSmsCode(String phone, String code) {
        Sms sms = smsCodes.get(phone);
        if (sms == null || sms.code == null) {
            return "请先获取验证码";
        }
        if (now() > sms.expires) {
            return "验证码已过期，请重新获取";
        }
        if (!sms.code.equals(code)) {
            return "验证码错误";
        }
        sms.code = null;
        return null;
    }

    private static UserLoginResp fieldError(String key, String msg) {
        UserLoginResp r = new UserLoginResp();
        r.Error = new HashMap<>();
        r.Error.put(key, msg);
        return r;
    }

    private static UserLoginResp loginByAccount(String account, String pwd) {
        Server.Account a = Server.accountByName(account);
        if (a == null) {
            return fieldError("Account", "用户名不存在");
        }
        if (a.password == null) {
            return fieldError("Password", "该账号尚未设置密码，请使用验证码登录");
        }
        if (!a.password.equals(pwd)) {
            return fieldError("Password", "密码错误");
        }
        return login(a, "account");
    }

    private static UserLoginResp loginByPhone(String phone, String code) {
        Server.Account a = Server.accountByPhone(phone);
        if (a == null) {
            return fieldError("Phone", "该手机号未注册");
        }
        String err = useSmsCode(phone, code);
        if (err != null) {
            return fieldError("Code", err);
        }
        return login(a, "phone");
    }

    /** Opens a session for the account: the device's earlier one and the account's elsewhere end. */
    private static UserLoginResp login(Server.Account a, String way) {
        String old = Client.sessionId();
        if (old != null) {
            Server.sessions.remove(old);
            sessionInfo.remove(old);
        }
        Server.endSessions(a.id());
        String sid = Server.openSession(a);
        UserSession s = new UserSession();
        s.Id = sid;
        s.UserId = a.id();
        s.LoginWay = way;
        s.ExpireTime = new Date(now() + SESSION_VALID_MS);
        sessionInfo.put(sid, s);
        long now = now();
        if (a.company != null) {
            a.company.LastLoginTimestamp = now / 1000;
        } else {
            a.superUser.LastLoginTime = now / 1000;
            a.superUser.LastLoginTimeStr = timeStr(now);
            a.superUser.LoginWay = way;
        }
        UserLoginResp r = new UserLoginResp();
        r.Error = new HashMap<>();
        r.TokenId = sid;
        r.IsSuperUser = a.superUser != null;
        if (a.company != null) {
            r.UserView = companyView(a, s);
        } else {
            r.SuperUserView = superView(a, s);
        }
        return r;
    }

    private static CompanyUserView companyView(Server.Account a, UserSession s) {
        CompanyUserView v = new CompanyUserView();
        v.User = a.company;
        v.Session = s;
        v.IndustryTypeList = a.industries;
        v.KeywordList = a.keywords;
        return v;
    }

    private static SuperUserView superView(Server.Account a, UserSession s) {
        SuperUserView v = new SuperUserView();
        v.User = a.superUser;
        v.Session = s;
        return v;
    }

    private static AllUserCurrentStatusResp currentUserInfo() {
        AllUserCurrentStatusResp r = new AllUserCurrentStatusResp();
        String sid = Client.sessionId();
        Server.Account a = Server.currentAccount();
        for (Server.Account su : Server.accounts.values()) {
            if (su.superUser != null) {
                r.AdminContactWay = su.superUser.Phone;
                break;
            }
        }
        if (a == null) {
            r.ErrMsg = sid == null || sid.isEmpty() ? "用户未登录" : "登录已失效，请重新登录";
            return r;
        }
        UserSession s = sessionInfo.get(sid);
        if (s == null) {
            s = new UserSession();
            s.Id = sid;
            s.UserId = a.id();
        }
        r.IsSuperUser = a.superUser != null;
        if (a.company != null) {
            r.UserView = companyView(a, s);
        } else {
            r.SuperUserView = superView(a, s);
        }
        return r;
    }

    // ---- registration and the company profile ----

    private static boolean checkDigitMatches(String code) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += CODE_CHARS.indexOf(code.charAt(i)) * CODE_WEIGHTS[i];
        }
        int c = 31 - sum % 31;
        return code.charAt(17) == CODE_CHARS.charAt(c == 31 ? 0 : c);
    }

    /** Another company than self that has the value under the field, or null. */
    private static Server.Account taken(java.util.function.Function<Server.Account, String> field, String value, Server.Account self) {
        for (Server.Account a : Server.accounts.values()) {
            if (a != self && value.equalsIgnoreCase(field.apply(a))) {
                return a;
            }
        }
        return null;
    }

    /** Step 1's fields: company name, credit code, registered address, legal person. */
    private static void checkStep1(String name, String code, String registerAddr, String legalPerson, Server.Account self, Map<String, String> err) {
        if (empty(name)) {
            err.put("EnterpriseName", "请输入企业名称");
        } else if (taken(a -> a.company != null ? a.company.EnterpriseName : null, name.trim(), self) != null) {
            err.put("EnterpriseName", "该企业已注册");
        }
        if (empty(code)) {
            err.put("UniformCreditCode", "请输入统一社会信用代码");
        } else if (!CREDIT_CODE.matcher(code.trim()).matches()) {
            err.put("UniformCreditCode", "统一社会信用代码格式错误");
        } else if (taken(a -> a.company != null ? a.company.UniformCreditCode : null, code.trim(), self) != null) {
            err.put("UniformCreditCode", "该统一社会信用代码已注册");
        }
        if (empty(registerAddr)) {
            err.put("RegisterAddr", "请输入注册地址");
        }
        if (empty(legalPerson)) {
            err.put("EnterpriseLegalPerson", "请输入企业负责人");
        }
    }

    /** Step 2's fields: industries, address, products; returns the message for what has no field tip. */
    private static String checkStep2(String[] industries, String addr, Product[] products, Map<String, String> err) {
        if (empty(addr)) {
            err.put("EnterpriseAddr", "请输入实际办公地址");
        }
        for (int i = 0; products != null && i < products.length; i++) {
            if (empty(products[i].Name)) {
                err.put(i + ")ProductName", "请输入产品名称");
            }
        }
        return industries == null || industries.length == 0 ? "请选择所属行业" : "";
    }

    /** Step 3's fields: user name, security lead and phone. */
    private static void checkContact(CompanyUserBaseReq req, Server.Account self, Map<String, String> err) {
        if (empty(req.Account)) {
            err.put("Account", "请输入用户名");
        } else if (!ACCOUNT.matcher(req.Account.trim()).matches()) {
            err.put("Account", "用户名为4-20位字母、数字或下划线");
        } else if (taken(Server.Account::account, req.Account.trim(), self) != null) {
            err.put("Account", "该用户名已被使用");
        }
        if (empty(req.ConnectorName)) {
            err.put("ConnectorName", "请输入安全负责人");
        }
        if (empty(req.ConnectorPhone)) {
            err.put("ConnectorPhone", "请输入安全负责人电话");
        } else if (!PHONE.matcher(req.ConnectorPhone.trim()).matches()) {
            err.put("ConnectorPhone", "手机号格式错误");
        } else if (taken(Server.Account::phone, req.ConnectorPhone.trim(), self) != null) {
            err.put("ConnectorPhone", "该手机号已注册");
        }
    }

    private static CompanyUserFormatErrResp registerCompany(CompanyUserBaseReq req) {
        CompanyUserFormatErrResp r = new CompanyUserFormatErrResp();
        r.Error = new HashMap<>();
        checkStep1(req.EnterpriseName, req.UniformCreditCode, req.RegisterAddr, req.EnterpriseLegalPerson, null, r.Error);
        String msg = checkStep2(req.IndustryTypeList, req.EnterpriseAddr, req.ProductList, r.Error);
        checkContact(req, null, r.Error);
        byte[] logo = decodeLogo(req.LogoBase64);
        if (logo == null) {
            msg = "企业Logo图片无法识别";
        }
        if (empty(req.SmsCode)) {
            r.Error.put("SmsCode", "请输入6位数字验证码");
        }
        if (!r.Error.isEmpty() || !msg.isEmpty()) {
            r.ErrMsg = msg;
            return r;
        }
        // the code is checked (and used up) only once everything else is right
        String err = useSmsCode(req.ConnectorPhone.trim(), req.SmsCode.trim());
        if (err != null) {
            r.Error.put("SmsCode", err);
            return r;
        }
        Server.Account a = new Server.Account();
        CompanyUser c = a.company = new CompanyUser();
        c.Id = Server.newId();
        c.Status = "normal";
        // no password yet: the first sign-in (phone and code) asks for one
        c.NeedChangePassword = true;
        c.CreateTimestamp = now() / 1000;
        c.SecurityScore = 100;
        apply(a, req, logo);
        Server.accounts.put(c.Id, a);
        scores.put(c.Id, new ArrayList<>());
        return r;
    }

    private static UserUpdateInfoResp updateInfo(CompanyUserBaseReq req) {
        UserUpdateInfoResp r = new UserUpdateInfoResp();
        r.Error = new HashMap<>();
        Server.Account a = Server.currentAccount();
        if (a == null || a.company == null) {
            r.ErrMsg = a == null ? "用户未登录" : "超级用户没有企业信息";
            return r;
        }
        checkStep1(req.EnterpriseName, req.UniformCreditCode, req.RegisterAddr, req.EnterpriseLegalPerson, a, r.Error);
        String msg = checkStep2(req.IndustryTypeList, req.EnterpriseAddr, req.ProductList, r.Error);
        checkContact(req, a, r.Error);
        byte[] logo = decodeLogo(req.LogoBase64);
        if (logo == null) {
            msg = "企业Logo图片无法识别";
        }
        if (!r.Error.isEmpty() || !msg.isEmpty()) {
            r.ErrMsg = msg;
            return r;
        }
        apply(a, req, logo);
        r.User = new CompanyUserWithIndustry();
        r.User.CompanyUser = a.company;
        r.User.IndustryTypeList = a.industries;
        return r;
    }

    /** Writes the checked request into the account; an empty logo keeps the one it has. */
    private static void apply(Server.Account a, CompanyUserBaseReq req, byte[] logo) {
        CompanyUser c = a.company;
        c.Account = req.Account.trim();
        c.LowerAccount = c.Account.toLowerCase(Locale.ROOT);
        c.ConnectorName = req.ConnectorName.trim();
        c.ConnectorPhone = req.ConnectorPhone.trim();
        c.EnterpriseName = req.EnterpriseName.trim();
        c.UniformCreditCode = req.UniformCreditCode.trim();
        c.EnterpriseLegalPerson = req.EnterpriseLegalPerson.trim();
        c.EnterpriseAddr = req.EnterpriseAddr.trim();
        c.RegisterAddr = req.RegisterAddr.trim();
        c.CompanyDesc = req.CompanyDesc == null ? "" : req.CompanyDesc.trim();
        setProducts(c, req.ProductList);
        if (logo.length > 0) {
            c.LogoId = Server.newId();
            logos.put(c.LogoId, logo);
        } else if (c.LogoId == null) {
            c.LogoId = "";
        }
        a.industries = new LinkedHashSet<>(java.util.Arrays.asList(req.IndustryTypeList)).toArray(new String[0]);
    }

    private static void setProducts(CompanyUser c, Product[] products) {
        c.ProductList = products != null ? products : new Product[0];
        StringBuilder sb = new StringBuilder();
        for (Product p : c.ProductList) {
            sb.append(sb.length() > 0 ? "," : "").append(p.Name);
        }
        c.ProductNameListStr = sb.toString();
    }

    /** The logo's bytes: empty for no logo, null when it is not an image. */
    private static byte[] decodeLogo(String base64) {
        if (empty(base64)) {
            return new byte[0];
        }
        try {
            byte[] b = Base64.getMimeDecoder().decode(base64);
            return mime(b).isEmpty() ? null : b;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String saveLogo(String base64) {
        String id = Server.newId();
        logos.put(id, decodeLogo(base64));
        return id;
    }

    private static String mime(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) {
            return "image/jpeg";
        }
        if (b.length > 11 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E') {
            return "image/webp";
        }
        return "";
    }

    // ---- keywords and scores ----

    private static String setKeywords(String[] keywords) {
        Server.Account a = Server.currentAccount();
        if (a == null || a.company == null) {
            return a == null ? "用户未登录" : "超级用户不能设置关注词";
        }
        LinkedHashSet<String> set = new LinkedHashSet<>();
        for (String k : keywords) {
            if (!empty(k)) {
                set.add(k.trim());
            }
        }
        if (set.size() > MAX_KEYWORDS) {
            return "关注词最多设置" + MAX_KEYWORDS + "个";
        }
        a.keywords = set.toArray(new String[0]);
        return "";
    }

    /** A page of the signed-in company's score records older than the cursor (the last record's time). */
    private static CompanyUserSecurityScoreListResp scoreList(String cursor) {
        CompanyUserSecurityScoreListResp r = new CompanyUserSecurityScoreListResp();
        CompanyUser c = Server.currentCompany();
        if (c == null) {
            r.ErrMsg = "用户未登录";
            return r;
        }
        List<CompanyUserSecurityScoreItem> page = new ArrayList<>();
        List<CompanyUserSecurityScoreItem> all = scores.getOrDefault(c.Id, new ArrayList<>());
        int i = 0;
        while (i < all.size() && !cursor.isEmpty() && all.get(i).CreateTime.compareTo(cursor) >= 0) {
            i++;
        }
        for (; i < all.size() && page.size() < SCORE_PAGE_SIZE; i++) {
            page.add(all.get(i));
        }
        r.Data = page.toArray(new CompanyUserSecurityScoreItem[0]);
        r.TotalScore = c.SecurityScore;
        r.NextNil = i >= all.size();
        return r;
    }
}
