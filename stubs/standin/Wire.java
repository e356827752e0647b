// Part of the native-core stand-in (see README): the wire format of the core's side of each call.
// Each put() writes a record exactly as ServerApi's matching _kmgGaoc_Unmarshal_* reads it, and each
// take() reads a request exactly as ServerApi's matching _kmgGaoc_Marshal_* writes it.
// Generated from api/ServerApi.java by mirroring those functions line by line.
package standin;

import java.util.Date;
import java.util.Map;

import gaoc.PacketBuffer;

import static api.ServerApi.*;

final class Wire {

	static void putDate(PacketBuffer _buf, Date d) {
		long ms = d != null ? d.getTime() : 0;
		_buf.writeInt64(Math.floorDiv(ms, 1000));
		_buf.writeInt64(Math.floorMod(ms, 1000) * 1000000L);
	}

	static void putStrings(PacketBuffer _buf, String[] list) {
		_buf.writeInt(list != null ? list.length : 0);
		if (list != null) { for (String s : list) { _buf.writeString(s); } }
	}

	static String[] takeStrings(PacketBuffer _buf) {
		String[] list = new String[_buf.readInt()];
		for (int i = 0; i < list.length; i++) { list[i] = _buf.readString(); }
		return list;
	}

	static void putMap(PacketBuffer _buf, Map<String, String> map) {
		_buf.writeInt(map != null ? map.size() : 0);
		if (map != null) { for (Map.Entry<String, String> e : map.entrySet()) { _buf.writeString(e.getKey()); _buf.writeString(e.getValue()); } }
	}

	// mirror of ServerApi._kmgGaoc_Marshal_AddReport_Req
	static AddReportReq take(PacketBuffer _buf, AddReportReq v) {
		v.SessionId = _buf.readString();
		v.ObjType = _buf.readString();
		v.ObjId = _buf.readString();
		v.ReasonType = _buf.readString();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_ClueReply_Req
	static ClueReplyReq take(PacketBuffer _buf, ClueReplyReq v) {
		v.SessionId = _buf.readString();
		v.ClueId = _buf.readString();
		v.ReplyContent = _buf.readString();
		v.AttachmentList = takeStrings(_buf);
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_CompanyQueryArticleS_Req
	static CompanyQueryArticleReq take(PacketBuffer _buf, CompanyQueryArticleReq v) {
		v.LastArticleCreateTimeStamp = _buf.readInt64();
		v.LastArticleCreateTimeStampStr = _buf.readString();
		v.Size = _buf.readInt64();
		v.SearchLike = _buf.readString();
		v.ArticleTypeId = _buf.readString();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_CompanyUserBase_Req
	static CompanyUserBaseReq take(PacketBuffer _buf, CompanyUserBaseReq v) {
		v.Id = _buf.readString();
		v.Account = _buf.readString();
		v.ConnectorName = _buf.readString();
		v.ConnectorPhone = _buf.readString();
		v.EnterpriseName = _buf.readString();
		v.LogoId = _buf.readString();
		v.LogoBase64 = _buf.readString();
		v.UniformCreditCode = _buf.readString();
		v.EnterpriseLegalPerson = _buf.readString();
		v.IndustryTypeList = takeStrings(_buf);
		v.EnterpriseAddr = _buf.readString();
		v.RegisterAddr = _buf.readString();
		v.ProductList = new Product[_buf.readInt()];
		for (int i = 0; i < v.ProductList.length; i++) { v.ProductList[i] = take(_buf, new Product()); }
		v.CompanyDesc = _buf.readString();
		v.SmsCode = _buf.readString();
		v.IsConfirm = _buf.readBool();
		v.SessionId = _buf.readString();
		v.NodeId = _buf.readString();
		v.ClientIp = _buf.readString();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_CompanyUserDetail_V
	static CompanyUserDetail take(PacketBuffer _buf, CompanyUserDetail v) {
		v.User = take(_buf, new CompanyUser());
		v.KeywordList = takeStrings(_buf);
		v.IndustryTypeList = takeStrings(_buf);
		v.IsWatch = _buf.readBool();
		v.IsImportCompany = _buf.readBool();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_CompanyUser_D
	static CompanyUser take(PacketBuffer _buf, CompanyUser v) {
		v.Id = _buf.readString();
		v.Account = _buf.readString();
		v.LowerAccount = _buf.readString();
		v.ConnectorName = _buf.readString();
		v.ConnectorPhone = _buf.readString();
		v.EnterpriseName = _buf.readString();
		v.LogoId = _buf.readString();
		v.UniformCreditCode = _buf.readString();
		v.EnterpriseLegalPerson = _buf.readString();
		v.EnterpriseAddr = _buf.readString();
		v.RegisterAddr = _buf.readString();
		v.ProductList = new Product[_buf.readInt()];
		for (int i = 0; i < v.ProductList.length; i++) { v.ProductList[i] = take(_buf, new Product()); }
		v.ProductNameListStr = _buf.readString();
		v.CompanyDesc = _buf.readString();
		v.Status = _buf.readString();
		v.NeedChangePassword = _buf.readBool();
		v.CreateTimestamp = _buf.readInt64();
		v.ConfirmTimestamp = _buf.readInt64();
		v.LastLoginTimestamp = _buf.readInt64();
		v.ExpireTimestamp = _buf.readInt64();
		v.SecurityScore = _buf.readInt64();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_MbCluePublish_Req
	static CluePublishReq take(PacketBuffer _buf, CluePublishReq v) {
		v.SessionId = _buf.readString();
		v.Title = _buf.readString();
		v.MainBody = _buf.readString();
		v.AttachmentList = takeStrings(_buf);
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_Product
	static Product take(PacketBuffer _buf, Product v) {
		v.Name = _buf.readString();
		v.LinkUrl = _buf.readString();
		v.ProductScale = _buf.readString();
		v.DataScale = _buf.readString();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_QueryCompanyListV2_Req
	static QueryCompanyListReq take(PacketBuffer _buf, QueryCompanyListReq v) {
		v.SearchLike = _buf.readString();
		v.PageIndex = _buf.readInt();
		v.PageSize = _buf.readInt();
		v.SessionId = _buf.readString();
		v.IsSuperUser = _buf.readBool();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_RegisterStp1
	static RegisterStep1Req take(PacketBuffer _buf, RegisterStep1Req v) {
		v.EnterpriseName = _buf.readString();
		v.UniformCreditCode = _buf.readString();
		v.RegisterAddr = _buf.readString();
		v.EnterpriseLegalPerson = _buf.readString();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_RegisterStp2
	static RegisterStep2Req take(PacketBuffer _buf, RegisterStep2Req v) {
		v.IndustryTypeList = takeStrings(_buf);
		v.EnterpriseAddr = _buf.readString();
		v.ProductList = new Product[_buf.readInt()];
		for (int i = 0; i < v.ProductList.length; i++) { v.ProductList[i] = take(_buf, new Product()); }
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_SafetyCheckFieldGroupInfo
	static SafetyCheckFieldGroup take(PacketBuffer _buf, SafetyCheckFieldGroup v) {
		v.Title = _buf.readString();
		v.GroupId = _buf.readString();
		v.FieldList = new SafetyCheckFieldInfo[_buf.readInt()];
		for (int i = 0; i < v.FieldList.length; i++) { v.FieldList[i] = take(_buf, new SafetyCheckFieldInfo()); }
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_SafetyCheckFieldInfo
	static SafetyCheckFieldInfo take(PacketBuffer _buf, SafetyCheckFieldInfo v) {
		v.ID = _buf.readString();
		v.Placeholder = _buf.readString();
		v.Content = _buf.readString();
		v.FieldType = _buf.readInt();
		v.SelectionData = new SelectionData[_buf.readInt()];
		for (int i = 0; i < v.SelectionData.length; i++) { v.SelectionData[i] = take(_buf, new SelectionData()); }
		v.YesOrNoData = take(_buf, new YesOrNoData());
		v.MaximumLength = _buf.readInt();
		v.IsRequired = _buf.readBool();
		v.KeyboardType = _buf.readInt();
		v.Unit = _buf.readString();
		v.Disable = _buf.readBool();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_SafetyCheckFieldTagInfo
	static SafetyCheckFieldTag take(PacketBuffer _buf, SafetyCheckFieldTag v) {
		v.TagTitle = _buf.readString();
		v.GroupList = new SafetyCheckFieldGroup[_buf.readInt()];
		for (int i = 0; i < v.GroupList.length; i++) { v.GroupList[i] = take(_buf, new SafetyCheckFieldGroup()); }
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_SafetyCheckUIInfo
	static SafetyCheckUIInfo take(PacketBuffer _buf, SafetyCheckUIInfo v) {
		v.ID = _buf.readString();
		v.TaskID = _buf.readString();
		v.Status = _buf.readString();
		v.TagInfo = new SafetyCheckFieldTag[_buf.readInt()];
		for (int i = 0; i < v.TagInfo.length; i++) { v.TagInfo[i] = take(_buf, new SafetyCheckFieldTag()); }
		v.SignatureImage = _buf.readByteSlice();
		v.Version = _buf.readInt();
		v.ErrMsg = _buf.readString();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_SelectionData
	static SelectionData take(PacketBuffer _buf, SelectionData v) {
		v.Content = _buf.readString();
		v.IsSelected = _buf.readBool();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Marshal_YesOrNoData
	static YesOrNoData take(PacketBuffer _buf, YesOrNoData v) {
		v.Title = _buf.readString();
		v.Status = _buf.readInt();
		return v;
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_AllUserCurrentStatus_Resp
	static void put(PacketBuffer _buf, AllUserCurrentStatusResp v) {
		_buf.writeString(v.ErrMsg);
		put(_buf, v.UserView != null ? v.UserView : new CompanyUserView());
		put(_buf, v.SuperUserView != null ? v.SuperUserView : new SuperUserView());
		_buf.writeString(v.AdminContactWay);
		_buf.writeBool(v.NeedConfirmCompanyInfo);
		_buf.writeBool(v.IsSuperUser);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_AllUserLogin_Resp
	static void put(PacketBuffer _buf, UserLoginResp v) {
		putMap(_buf, v.Error);
		put(_buf, v.UserView != null ? v.UserView : new CompanyUserView());
		put(_buf, v.SuperUserView != null ? v.SuperUserView : new SuperUserView());
		_buf.writeString(v.RedirectUrl);
		_buf.writeString(v.ErrMsg);
		_buf.writeString(v.TokenId);
		_buf.writeBool(v.IsSuperUser);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_AllUserSendLoginSmsResp
	static void put(PacketBuffer _buf, SendSmsResp v) {
		putDate(_buf, v.NextSendTime);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ArticleCommentRecord_V
	static void put(PacketBuffer _buf, ArticleCommentRecord v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.CompanyUserId);
		_buf.writeString(v.CompanyUserName);
		_buf.writeString(v.LogoId);
		_buf.writeString(v.Comment);
		_buf.writeString(v.CreateTimeStr);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ArticleComment_V
	static void put(PacketBuffer _buf, ArticleComment v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.Comment);
		_buf.writeInt64(v.SortNumber);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ArticleDetail_V
	static void put(PacketBuffer _buf, ArticleDetail v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.TypeId);
		_buf.writeString(v.TypeName);
		_buf.writeString(v.PublishUserId);
		_buf.writeString(v.PublishUserName);
		_buf.writeString(v.Title);
		_buf.writeString(v.BodyContent);
		_buf.writeString(v.CreateTimeStr);
		_buf.writeInt64(v.CreateTimeStamp);
		_buf.writeString(v.CreateTimeStampStr);
		_buf.writeString(v.BodyContentText);
		_buf.writeInt64(v.LikeNumber);
		_buf.writeInt(v.CommentRecordList != null ? v.CommentRecordList.length : 0);
		if (v.CommentRecordList != null) { for (ArticleCommentRecord e : v.CommentRecordList) { put(_buf, e != null ? e : new ArticleCommentRecord()); } }
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ArticleLikeS_Resp
	static void put(PacketBuffer _buf, ArticleLikeResp v) {
		_buf.writeBool(v.Status);
		_buf.writeInt64(v.LikeNumber);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ArticleType_V
	static void put(PacketBuffer _buf, ArticleType v) {
		_buf.writeString(v.Id);
		_buf.writeInt64(v.SortNumber);
		_buf.writeString(v.Name);
		_buf.writeInt64(v.Count);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_AttachmentInfo_View
	static void put(PacketBuffer _buf, AttachmentInfo v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.ShowName);
		_buf.writeString(v.DownloadUrl);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CLueCompanyUser_View
	static void put(PacketBuffer _buf, CompanyClueItem v) {
		_buf.writeString(v.ClueId);
		_buf.writeString(v.Title);
		_buf.writeString(v.Status);
		_buf.writeBool(v.IsRead);
		_buf.writeInt64(v.PublishTime);
		_buf.writeString(v.PublishTimeStr);
		_buf.writeInt64(v.StatusChangeTime);
		_buf.writeString(v.StatusChangeTimeStr);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ClueDetail_V
	static void put(PacketBuffer _buf, ClueDetail v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.Title);
		_buf.writeString(v.MainBody);
		_buf.writeInt64(v.PublishTime);
		_buf.writeString(v.PublishTimeStr);
		_buf.writeInt(v.AttachmentList != null ? v.AttachmentList.length : 0);
		if (v.AttachmentList != null) { for (AttachmentInfo e : v.AttachmentList) { put(_buf, e != null ? e : new AttachmentInfo()); } }
		_buf.writeString(v.CompanyAccount);
		_buf.writeString(v.CompanyUserId);
		_buf.writeString(v.EnterpriseName);
		_buf.writeString(v.ConnectorName);
		_buf.writeString(v.ConnectorPhone);
		putStrings(_buf, v.ProductNameList);
		_buf.writeString(v.Status);
		_buf.writeString(v.ClientStatus);
		_buf.writeBool(v.IsCompanyNeedRead);
		_buf.writeInt(v.CompanyReply != null ? v.CompanyReply.length : 0);
		if (v.CompanyReply != null) { for (ClueCompanyReply e : v.CompanyReply) { put(_buf, e != null ? e : new ClueCompanyReply()); } }
		_buf.writeInt(v.SuperUserFeedback != null ? v.SuperUserFeedback.length : 0);
		if (v.SuperUserFeedback != null) { for (ClueFeedback e : v.SuperUserFeedback) { put(_buf, e != null ? e : new ClueFeedback()); } }
		_buf.writeInt(v.RecordList != null ? v.RecordList.length : 0);
		if (v.RecordList != null) { for (ClueRecord e : v.RecordList) { put(_buf, e != null ? e : new ClueRecord()); } }
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ClueFeedback_View
	static void put(PacketBuffer _buf, ClueFeedback v) {
		_buf.writeString(v.SuperUserName);
		_buf.writeString(v.SuperUserAccount);
		_buf.writeString(v.FeedbackContent);
		_buf.writeInt(v.AttachmentList != null ? v.AttachmentList.length : 0);
		if (v.AttachmentList != null) { for (AttachmentInfo e : v.AttachmentList) { put(_buf, e != null ? e : new AttachmentInfo()); } }
		_buf.writeInt64(v.FeedbackTime);
		_buf.writeString(v.FeedbackTimeStr);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ClueListByStatus_resp
	static void put(PacketBuffer _buf, ClueListByStatusResp v) {
		_buf.writeInt(v.SendClueList != null ? v.SendClueList.length : 0);
		if (v.SendClueList != null) { for (CompanyClueItem e : v.SendClueList) { put(_buf, e != null ? e : new CompanyClueItem()); } }
		_buf.writeInt(v.OnlyReadClueList != null ? v.OnlyReadClueList.length : 0);
		if (v.OnlyReadClueList != null) { for (CompanyClueItem e : v.OnlyReadClueList) { put(_buf, e != null ? e : new CompanyClueItem()); } }
		_buf.writeInt(v.FeedbackClueList != null ? v.FeedbackClueList.length : 0);
		if (v.FeedbackClueList != null) { for (CompanyClueItem e : v.FeedbackClueList) { put(_buf, e != null ? e : new CompanyClueItem()); } }
		_buf.writeInt(v.FinishedClueList != null ? v.FinishedClueList.length : 0);
		if (v.FinishedClueList != null) { for (CompanyClueItem e : v.FinishedClueList) { put(_buf, e != null ? e : new CompanyClueItem()); } }
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ClueList_resp
	static void put(PacketBuffer _buf, ClueListResp v) {
		_buf.writeInt(v.ClueList != null ? v.ClueList.length : 0);
		if (v.ClueList != null) { for (CompanyClueItem e : v.ClueList) { put(_buf, e != null ? e : new CompanyClueItem()); } }
		_buf.writeInt64(v.TotalNum);
		_buf.writeInt64(v.SendNum);
		put(_buf, v.OnlyReadNum != null ? v.OnlyReadNum : new CountAndNotice());
		put(_buf, v.FeedbackNum != null ? v.FeedbackNum : new CountAndNotice());
		put(_buf, v.FinishedNum != null ? v.FinishedNum : new CountAndNotice());
		put(_buf, v.PageInfo != null ? v.PageInfo : new PageInfo());
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ClueRecord_View
	static void put(PacketBuffer _buf, ClueRecord v) {
		_buf.writeString(v.Type);
		putStrings(_buf, v.ProductNameList);
		_buf.writeString(v.EnterpriseName);
		_buf.writeString(v.ConnectorName);
		_buf.writeString(v.ConnectorPhone);
		_buf.writeString(v.ReplyContent);
		_buf.writeString(v.CompanyReplyAccount);
		_buf.writeString(v.SuperUserName);
		_buf.writeString(v.SuperUserAccount);
		_buf.writeString(v.FeedbackContent);
		_buf.writeInt(v.AttachmentList != null ? v.AttachmentList.length : 0);
		if (v.AttachmentList != null) { for (AttachmentInfo e : v.AttachmentList) { put(_buf, e != null ? e : new AttachmentInfo()); } }
		_buf.writeInt64(v.Time);
		_buf.writeString(v.TimeStr);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ClueReply_View
	static void put(PacketBuffer _buf, ClueCompanyReply v) {
		putStrings(_buf, v.ProductNameList);
		_buf.writeString(v.EnterpriseName);
		_buf.writeString(v.ConnectorName);
		_buf.writeString(v.ConnectorPhone);
		_buf.writeString(v.ReplyContent);
		_buf.writeString(v.Account);
		_buf.writeInt(v.AttachmentList != null ? v.AttachmentList.length : 0);
		if (v.AttachmentList != null) { for (AttachmentInfo e : v.AttachmentList) { put(_buf, e != null ? e : new AttachmentInfo()); } }
		_buf.writeInt64(v.ReplyTime);
		_buf.writeString(v.ReplyTimeStr);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyDetailAdminUIInfo
	static void put(PacketBuffer _buf, CompanyDetailAdminUIInfo v) {
		_buf.writeString(v.FieldName);
		_buf.writeString(v.FieldContent);
		_buf.writeFloat64(v.Font);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyLogo_Resp
	static void put(PacketBuffer _buf, CompanyLogoResp v) {
		_buf.writeByteSlice(v.Byte);
		_buf.writeString(v.Mime);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyQueryArticleS_Resp
	static void put(PacketBuffer _buf, CompanyQueryArticleListResp v) {
		_buf.writeInt(v.ArticleList != null ? v.ArticleList.length : 0);
		if (v.ArticleList != null) { for (ArticleDetail e : v.ArticleList) { put(_buf, e != null ? e : new ArticleDetail()); } }
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyQueryArticle_Resp
	static void put(PacketBuffer _buf, CompanyQueryArticleResp v) {
		put(_buf, v.ArticleDetail != null ? v.ArticleDetail : new ArticleDetail());
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanySecurityCheckHistoryListResp
	static void put(PacketBuffer _buf, CompanySecurityCheckHistoryListResp v) {
		_buf.writeInt(v.List != null ? v.List.length : 0);
		if (v.List != null) { for (CompanySecurityCheckTask e : v.List) { put(_buf, e != null ? e : new CompanySecurityCheckTask()); } }
		_buf.writeBool(v.HasNext);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanySecurityCheckListTwoStatusResp
	static void put(PacketBuffer _buf, CompanySecurityCheckListTwoStatusResp v) {
		put(_buf, v.NeedCommit != null ? v.NeedCommit : new CompanySecurityCheckList());
		put(_buf, v.Committed != null ? v.Committed : new CompanySecurityCheckList());
		put(_buf, v.Archive != null ? v.Archive : new CompanySecurityCheckList());
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanySecurityCheckTask
	static void put(PacketBuffer _buf, CompanySecurityCheckTask v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.Status);
		_buf.writeString(v.LastUpdateTimeStr);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanySecurityList
	static void put(PacketBuffer _buf, CompanySecurityCheckList v) {
		_buf.writeInt(v.List != null ? v.List.length : 0);
		if (v.List != null) { for (CompanySecurityCheckTask e : v.List) { put(_buf, e != null ? e : new CompanySecurityCheckTask()); } }
		_buf.writeBool(v.HasNext);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserChatContactView
	static void put(PacketBuffer _buf, CompanyUserChatContact v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.SendUserId);
		_buf.writeString(v.ReceiveUserId);
		_buf.writeString(v.ReceiveUserName);
		_buf.writeString(v.ReceiveUserLogoId);
		_buf.writeString(v.LastMessage);
		_buf.writeString(v.LastMessageTimeStr);
		_buf.writeString(v.LastMessageTimeUint64ToStr);
		_buf.writeInt64(v.ReceiveUnReadNum);
		_buf.writeBool(v.IsBan);
		_buf.writeBool(v.IsWatch);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserCurrentStatus_Resp
	static void put(PacketBuffer _buf, CompanyUserCurrentStatusResp v) {
		_buf.writeString(v.ErrMsg);
		put(_buf, v.UserView != null ? v.UserView : new CompanyUserView());
		_buf.writeString(v.AdminContactWay);
		_buf.writeBool(v.NeedConfirmCompanyInfo);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserDetail_Resp
	static void put(PacketBuffer _buf, CompanyUserDetailResp v) {
		put(_buf, v.CompanyDetail != null ? v.CompanyDetail : new CompanyUserDetail());
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserDetail_V
	static void put(PacketBuffer _buf, CompanyUserDetail v) {
		put(_buf, v.User != null ? v.User : new CompanyUser());
		putStrings(_buf, v.KeywordList);
		putStrings(_buf, v.IndustryTypeList);
		_buf.writeBool(v.IsWatch);
		_buf.writeBool(v.IsImportCompany);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserHasRedPointResp
	static void put(PacketBuffer _buf, CompanyUserRedPointResp v) {
		_buf.writeBool(v.HasNoticeSign);
		_buf.writeBool(v.HasSecurityCheck);
		_buf.writeString(v.SecurityCheckId);
		_buf.writeBool(v.HasClueCheck);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserNoticeListResp
	static void put(PacketBuffer _buf, CompanyUserNoticeListResp v) {
		_buf.writeInt(v.Data != null ? v.Data.length : 0);
		if (v.Data != null) { for (NoticeUser e : v.Data) { put(_buf, e != null ? e : new NoticeUser()); } }
		_buf.writeBool(v.HasNext);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserOnlyFormatErr_Resp
	static void put(PacketBuffer _buf, CompanyUserFormatErrResp v) {
		_buf.writeString(v.ErrMsg);
		putMap(_buf, v.Error);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserSecurityScoreApp_View
	static void put(PacketBuffer _buf, CompanyUserSecurityScoreItem v) {
		_buf.writeString(v.CompanyUserId);
		_buf.writeInt64(v.Value);
		_buf.writeString(v.Note);
		_buf.writeString(v.CreateTime);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserSecurityScore_Resp
	static void put(PacketBuffer _buf, CompanyUserSecurityScoreListResp v) {
		_buf.writeInt(v.Data != null ? v.Data.length : 0);
		if (v.Data != null) { for (CompanyUserSecurityScoreItem e : v.Data) { put(_buf, e != null ? e : new CompanyUserSecurityScoreItem()); } }
		_buf.writeInt64(v.TotalScore);
		_buf.writeBool(v.NextNil);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserSetCompanyInfo_Resp
	static void put(PacketBuffer _buf, UserUpdateInfoResp v) {
		put(_buf, v.User != null ? v.User : new CompanyUserWithIndustry());
		putMap(_buf, v.Error);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserView
	static void put(PacketBuffer _buf, CompanyUserView v) {
		put(_buf, v.User != null ? v.User : new CompanyUser());
		put(_buf, v.Session != null ? v.Session : new UserSession());
		putStrings(_buf, v.IndustryTypeList);
		putStrings(_buf, v.KeywordList);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUserWithIndustry
	static void put(PacketBuffer _buf, CompanyUserWithIndustry v) {
		put(_buf, v.CompanyUser != null ? v.CompanyUser : new CompanyUser());
		putStrings(_buf, v.IndustryTypeList);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CompanyUser_D
	static void put(PacketBuffer _buf, CompanyUser v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.Account);
		_buf.writeString(v.LowerAccount);
		_buf.writeString(v.ConnectorName);
		_buf.writeString(v.ConnectorPhone);
		_buf.writeString(v.EnterpriseName);
		_buf.writeString(v.LogoId);
		_buf.writeString(v.UniformCreditCode);
		_buf.writeString(v.EnterpriseLegalPerson);
		_buf.writeString(v.EnterpriseAddr);
		_buf.writeString(v.RegisterAddr);
		_buf.writeInt(v.ProductList != null ? v.ProductList.length : 0);
		if (v.ProductList != null) { for (Product e : v.ProductList) { put(_buf, e != null ? e : new Product()); } }
		_buf.writeString(v.ProductNameListStr);
		_buf.writeString(v.CompanyDesc);
		_buf.writeString(v.Status);
		_buf.writeBool(v.NeedChangePassword);
		_buf.writeInt64(v.CreateTimestamp);
		_buf.writeInt64(v.ConfirmTimestamp);
		_buf.writeInt64(v.LastLoginTimestamp);
		_buf.writeInt64(v.ExpireTimestamp);
		_buf.writeInt64(v.SecurityScore);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_CountAndNotice
	static void put(PacketBuffer _buf, CountAndNotice v) {
		_buf.writeInt64(v.Count);
		_buf.writeBool(v.NeedNotice);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_GetArticleComment_Resp
	static void put(PacketBuffer _buf, ArticleCommentListResp v) {
		_buf.writeString(v.ErrMsg);
		_buf.writeInt(v.Data != null ? v.Data.length : 0);
		if (v.Data != null) { for (ArticleComment e : v.Data) { put(_buf, e != null ? e : new ArticleComment()); } }
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_GetArticleType_Resp
	static void put(PacketBuffer _buf, ArticleTypeListResp v) {
		_buf.writeString(v.ErrMsg);
		_buf.writeInt(v.Data != null ? v.Data.length : 0);
		if (v.Data != null) { for (ArticleType e : v.Data) { put(_buf, e != null ? e : new ArticleType()); } }
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_MbClueDetail_resp
	static void put(PacketBuffer _buf, MbClueDetailResp v) {
		put(_buf, v.Data != null ? v.Data : new ClueDetail());
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_MbClueList_resp
	static void put(PacketBuffer _buf, MbClueListResp v) {
		put(_buf, v.Data != null ? v.Data : new ClueListResp());
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_ModifyPasswordErrorResp
	static void put(PacketBuffer _buf, ModifyPasswordErrorResp v) {
		_buf.writeString(v.ErrorType);
		_buf.writeString(v.ErrorMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_MsgInfo
	static void put(PacketBuffer _buf, MsgInfo v) {
		_buf.writeString(v.Id);
		_buf.writeBool(v.IsSender);
		_buf.writeString(v.SendTimeStr);
		_buf.writeString(v.SendTimeReqStr);
		_buf.writeString(v.SendID);
		_buf.writeString(v.SenderId);
		_buf.writeString(v.ReceiverID);
		_buf.writeString(v.Content);
		_buf.writeBool(v.IsSending);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_MsgLoadMoreData
	static void put(PacketBuffer _buf, MsgLoadMoreResp v) {
		_buf.writeBool(v.HasLast);
		_buf.writeInt(v.MessageData != null ? v.MessageData.length : 0);
		if (v.MessageData != null) { for (MsgInfo e : v.MessageData) { put(_buf, e != null ? e : new MsgInfo()); } }
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_MsgReloadData
	static void put(PacketBuffer _buf, MsgReloadDataResp v) {
		_buf.writeInt(v.ContactList != null ? v.ContactList.length : 0);
		if (v.ContactList != null) { for (CompanyUserChatContact e : v.ContactList) { put(_buf, e != null ? e : new CompanyUserChatContact()); } }
		put(_buf, v.MessageRoomData != null ? v.MessageRoomData : new MsgRoomInfo());
		_buf.writeInt64(v.UnreadMessageCount);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_MsgRoomInfo
	static void put(PacketBuffer _buf, MsgRoomInfo v) {
		_buf.writeBool(v.IsBlockReceiverMsg);
		_buf.writeString(v.ReceiverID);
		_buf.writeInt(v.MsgInfoList != null ? v.MsgInfoList.length : 0);
		if (v.MsgInfoList != null) { for (MsgInfo e : v.MsgInfoList) { put(_buf, e != null ? e : new MsgInfo()); } }
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_NoticeContent_D
	static void put(PacketBuffer _buf, NoticeContent v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.Title);
		_buf.writeString(v.SuperUserId);
		_buf.writeString(v.Content);
		_buf.writeString(v.SendTimeStr);
		_buf.writeInt64(v.AllUserNum);
		_buf.writeInt64(v.SignNum);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_NoticeUser_D
	static void put(PacketBuffer _buf, NoticeUser v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.NoticeId);
		_buf.writeBool(v.Notice != null);
		if (v.Notice != null) { put(_buf, v.Notice); }
		_buf.writeString(v.CompanyUserId);
		_buf.writeBool(v.CompanyUser != null);
		if (v.CompanyUser != null) { put(_buf, v.CompanyUser); }
		_buf.writeBool(v.IsSign);
		_buf.writeString(v.SendTimeStr);
		_buf.writeString(v.SignTimeStr);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_PageInfo
	static void put(PacketBuffer _buf, PageInfo v) {
		_buf.writeInt64(v.Total);
		_buf.writeInt64(v.PageCurrentNum);
		_buf.writeInt64(v.PageSize);
		_buf.writeInt64(v.PageTotal);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_PasswordVerifyInfo
	static void put(PacketBuffer _buf, PasswordVerifyInfo v) {
		_buf.writeBool(v.AllPass);
		_buf.writeBool(v.Upper);
		_buf.writeBool(v.Lower);
		_buf.writeBool(v.Number);
		_buf.writeBool(v.Special);
		_buf.writeBool(v.Length);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_Product
	static void put(PacketBuffer _buf, Product v) {
		_buf.writeString(v.Name);
		_buf.writeString(v.LinkUrl);
		_buf.writeString(v.ProductScale);
		_buf.writeString(v.DataScale);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_QueryCompanyListV2_Resp
	static void put(PacketBuffer _buf, QueryCompanyListResp v) {
		put(_buf, v.PageInfo != null ? v.PageInfo : new PageInfo());
		_buf.writeInt(v.CompanyList != null ? v.CompanyList.length : 0);
		if (v.CompanyList != null) { for (CompanyUserDetail e : v.CompanyList) { put(_buf, e != null ? e : new CompanyUserDetail()); } }
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_SafetyCheckFieldGroupInfo
	static void put(PacketBuffer _buf, SafetyCheckFieldGroup v) {
		_buf.writeString(v.Title);
		_buf.writeString(v.GroupId);
		_buf.writeInt(v.FieldList != null ? v.FieldList.length : 0);
		if (v.FieldList != null) { for (SafetyCheckFieldInfo e : v.FieldList) { put(_buf, e != null ? e : new SafetyCheckFieldInfo()); } }
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_SafetyCheckFieldInfo
	static void put(PacketBuffer _buf, SafetyCheckFieldInfo v) {
		_buf.writeString(v.ID);
		_buf.writeString(v.Placeholder);
		_buf.writeString(v.Content);
		_buf.writeInt(v.FieldType);
		_buf.writeInt(v.SelectionData != null ? v.SelectionData.length : 0);
		if (v.SelectionData != null) { for (SelectionData e : v.SelectionData) { put(_buf, e != null ? e : new SelectionData()); } }
		put(_buf, v.YesOrNoData != null ? v.YesOrNoData : new YesOrNoData());
		_buf.writeInt(v.MaximumLength);
		_buf.writeBool(v.IsRequired);
		_buf.writeInt(v.KeyboardType);
		_buf.writeString(v.Unit);
		_buf.writeBool(v.Disable);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_SafetyCheckFieldTagInfo
	static void put(PacketBuffer _buf, SafetyCheckFieldTag v) {
		_buf.writeString(v.TagTitle);
		_buf.writeInt(v.GroupList != null ? v.GroupList.length : 0);
		if (v.GroupList != null) { for (SafetyCheckFieldGroup e : v.GroupList) { put(_buf, e != null ? e : new SafetyCheckFieldGroup()); } }
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_SafetyCheckUIInfo
	static void put(PacketBuffer _buf, SafetyCheckUIInfo v) {
		_buf.writeString(v.ID);
		_buf.writeString(v.TaskID);
		_buf.writeString(v.Status);
		_buf.writeInt(v.TagInfo != null ? v.TagInfo.length : 0);
		if (v.TagInfo != null) { for (SafetyCheckFieldTag e : v.TagInfo) { put(_buf, e != null ? e : new SafetyCheckFieldTag()); } }
		_buf.writeByteSlice(v.SignatureImage);
		_buf.writeInt(v.Version);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_SelectionData
	static void put(PacketBuffer _buf, SelectionData v) {
		_buf.writeString(v.Content);
		_buf.writeBool(v.IsSelected);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_SuperUserCtDataView_Resp
	static void put(PacketBuffer _buf, SuperUserDataBoardResp v) {
		_buf.writeString(v.Url);
		_buf.writeString(v.ErrMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_SuperUser_D
	static void put(PacketBuffer _buf, SuperUserInfo v) {
		_buf.writeString(v.Id);
		_buf.writeBool(v.NeedChangePassword);
		_buf.writeString(v.Account);
		_buf.writeString(v.LowerAccount);
		_buf.writeString(v.Name);
		_buf.writeString(v.Phone);
		_buf.writeString(v.Status);
		_buf.writeString(v.Password);
		_buf.writeString(v.Gol2faSecretKey);
		_buf.writeBool(v.Gol2faIsConfirm);
		_buf.writeInt64(v.GolCreateTime);
		_buf.writeString(v.LoginWay);
		_buf.writeString(v.LastLoginTimeStr);
		_buf.writeInt64(v.LastLoginTime);
		_buf.writeString(v.LastLoginIp);
		_buf.writeString(v.LastLocation);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_SuperUser_View
	static void put(PacketBuffer _buf, SuperUserView v) {
		put(_buf, v.User != null ? v.User : new SuperUserInfo());
		put(_buf, v.Session != null ? v.Session : new UserSession());
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_SystemKeywordList_Resp
	static void put(PacketBuffer _buf, SystemKeywordListResp v) {
		_buf.writeString(v.ErrMsg);
		putStrings(_buf, v.KeywordList);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_UserSession
	static void put(PacketBuffer _buf, UserSession v) {
		_buf.writeString(v.Id);
		_buf.writeString(v.UserId);
		_buf.writeString(v.NodeId);
		_buf.writeString(v.LoginWay);
		putDate(_buf, v.ExpireTime);
		_buf.writeBool(v.NeedInitTwoFA);
		_buf.writeBool(v.NeedCheckTwoFA);
		_buf.writeBool(v.HasCheckTwoFa);
		_buf.writeBool(v.IsTwoFaGoogle);
		_buf.writeBool(v.IsTwoFaPhoneMsg);
	}

	// mirror of ServerApi._kmgGaoc_Unmarshal_YesOrNoData
	static void put(PacketBuffer _buf, YesOrNoData v) {
		_buf.writeString(v.Title);
		_buf.writeInt(v.Status);
	}
}
