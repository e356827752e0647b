/*
 * Exposes the client's server and local operations as static calls that run through a native
 * bridge. Each public call allocates its own PacketBuffer, writes its arguments in parameter order
 * (request objects go through the private Marshal helpers), calls NativeCallBridge.jgFn with that
 * operation's constant, reads the reply back out of the same buffer through the Unmarshal helpers,
 * and frees the buffer. The buffer carries no field names, so the order and width of every read
 * and write is the wire layout and must stay in step with the native side field for field. The
 * three kmgGaoc_java_trigger methods run the other way: they take a filled buffer and hand its
 * contents to listener classes. The nested final classes are plain field holders that both
 * directions fill.
 */
package api;

import gaoc.PacketBuffer;

import app.nativebridge.NativeCallBridge;

import java.util.Date;
import java.util.HashMap;

/**
 * Everything here is static and no instance or static field holds state, so the only state a call
 * has is the PacketBuffer it allocates itself. Two calls never share a buffer, except that the
 * trigger methods use whatever buffer they are given.
 */
public final class ServerApi {

	// 提交举报
	public static final String AddReport_NotAllowedInMainThread(AddReportReq req) {
		// A null request becomes an empty AddReportReq, because the marshaller reads every field
		// of the object it is given. The four strings go out in the marshaller's order, and the
		// single string the native call leaves behind is returned as is.
		PacketBuffer _buf = new PacketBuffer();
		_kmgGaoc_Marshal_AddReport_Req(_buf, req != null ? req : new AddReportReq());
		// The reply is read from this same buffer once jgFn returns, so no second buffer is
		// needed.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_AddReport_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		// The buffer is freed only after the reply string has been read out of it; moving this
		// line above the read would read from a freed buffer.
		_buf.free();
		return _ret;
	}
	
	// 屏蔽指定的 SID 消息
	public static final String BlockUserMessage__NotAllowedInMainThread(String SID, boolean IsBan) {
		PacketBuffer _buf = new PacketBuffer();
		// Only the write order tells SID apart from the flag. Swapping these two writes would send
		// the boolean where the identifier is expected.
		_buf.writeString(SID);
		_buf.writeBool(IsBan);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_BlockUserMessage_1_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 关注、取消关注企业 IsWatch = true 关注、false 取消关注
	public static final String ChangeWatchCompany_NotAllowedInMainThread(String AllUserCompanyId, boolean IsWatch) {
		PacketBuffer _buf = new PacketBuffer();
		// The layout is the same string-then-boolean one used by the block call above: the company
		// id first, then the watch flag.
		_buf.writeString(AllUserCompanyId);
		_buf.writeBool(IsWatch);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_ChangeWatchCompany_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 上次是否已经显示了隐私政策提示
	public static final boolean CheckIsPrivacyPolicyShown() {
		// No arguments are written, but a buffer is still needed because the boolean answer comes
		// back through it. SavePrivacyPolicyShown, which reads nothing, passes null instead.
		PacketBuffer _buf = new PacketBuffer();
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_CheckIsPrivacyPolicyShown, _buf);
		boolean _ret = _buf.readBool();
		_buf.free();
		return _ret;
	}
	
	// 清理用户登录缓存数据
	public static final String CleanUserLoginCache() {
		PacketBuffer _buf = new PacketBuffer();
		// An empty buffer is sent and one string is read back.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_CleanUserLoginCache, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 发布新线索
	public static final CompanyUserCurrentStatusResp CluePublish__NotAllowedInMainThread(CluePublishReq req) {
		PacketBuffer _buf = new PacketBuffer();
		// A null request becomes an empty CluePublishReq. Its attachment id list is sent as a
		// count followed by each id, and a null list is sent as count zero, exactly like an empty
		// one.
		_kmgGaoc_Marshal_MbCluePublish_Req(_buf, req != null ? req : new CluePublishReq());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_CluePublish_1_1NotAllowedInMainThread, _buf);
		// The reply is a CompanyUserCurrentStatusResp, not a clue-specific type. It is decoded as
		// an error string, a full CompanyUserView, a contact string and a flag, in that order.
		CompanyUserCurrentStatusResp _ret = new CompanyUserCurrentStatusResp();
		_kmgGaoc_Unmarshal_CompanyUserCurrentStatus_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取当前登录用户的安全分明细
	public static final CompanyUserSecurityScoreListResp CompanyUserSecurityScoreList_NotAllowedInMainThread(String lastTime) {
		PacketBuffer _buf = new PacketBuffer();
		// lastTime is sent as an opaque string, so whatever value the caller passes reaches the
		// native side unchanged.
		_buf.writeString(lastTime);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_CompanyUserSecurityScoreList_1NotAllowedInMainThread, _buf);
		CompanyUserSecurityScoreListResp _ret = new CompanyUserSecurityScoreListResp();
		// The decoder reads a counted list of score items and then TotalScore, NextNil and ErrMsg.
		// Data is never null afterwards, and a zero count gives an empty array.
		_kmgGaoc_Unmarshal_CompanyUserSecurityScore_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 确认通知收到
	public static final String ConfirmNotifyRecv__NotAllowedInMainThread() {
		// No arguments; the buffer is only a carrier for the returned string.
		PacketBuffer _buf = new PacketBuffer();
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_ConfirmNotifyRecv_1_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 确认通知已签收
	public static final String ConfirmNotifySign__NotAllowedInMainThread(String noticeId) {
		PacketBuffer _buf = new PacketBuffer();
		// The notice id is the only argument; the reply is a single string.
		_buf.writeString(noticeId);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_ConfirmNotifySign_1_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 确认收到消息
	public static final void ConfirmRecvMsg__NotAllowedInMainThread(String messageId) {
		// This call has no return value, but a buffer is still allocated to carry the message id.
		PacketBuffer _buf = new PacketBuffer();
		_buf.writeString(messageId);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_ConfirmRecvMsg_1_1NotAllowedInMainThread, _buf);
		// Nothing is read back: the buffer is freed straight after jgFn, so any reply left in it
		// is discarded.
		_buf.free();
	}
	
	// 新建文章评论
	public static final String CreateArticleComment_NotAllowedInMainThread(String articleId, String commentId) {
		PacketBuffer _buf = new PacketBuffer();
		// Both arguments are strings, so only their order distinguishes them: articleId is written
		// first, commentId second.
		_buf.writeString(articleId);
		_buf.writeString(commentId);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_CreateArticleComment_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 保存安检信息
	public static final void DbSaveSafetyCheckUIInfo(SafetyCheckUIInfo info) {
		PacketBuffer _buf = new PacketBuffer();
		// This uses the same marshaller as SafetyCheckSubmit, so one SafetyCheckUIInfo can go to
		// either call unchanged. The marshaller also stores a new YesOrNoData into any field entry
		// whose YesOrNoData is null, which changes the caller's object.
		_kmgGaoc_Marshal_SafetyCheckUIInfo(_buf, info != null ? info : new SafetyCheckUIInfo());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_DbSaveSafetyCheckUIInfo, _buf);
		// No reply is read; the buffer is released immediately.
		_buf.free();
	}
	
	// 删除账户
	public static final String DeleteAccount_NotAllowedInMainThread() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent; the result is whatever single string the native call writes back.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_DeleteAccount_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 删除消息附件/报告附件
	public static final String DeleteFile__NotAllowedInMainThread(String fileId) {
		PacketBuffer _buf = new PacketBuffer();
		// The file id is the sole argument and one string comes back.
		_buf.writeString(fileId);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_DeleteFile_1_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 进入单个消息的聊天室
	public static final MsgReloadDataResp EnterMsgRoomWithRecvID__NotAllowedInMainThread(String SID) {
		PacketBuffer _buf = new PacketBuffer();
		// Only the SID is sent. The reply uses the MsgReloadDataResp layout, so the result has the
		// same shape as GetMsgReloadDataCache and the message callback.
		_buf.writeString(SID);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_EnterMsgRoomWithRecvID_1_1NotAllowedInMainThread, _buf);
		MsgReloadDataResp _ret = new MsgReloadDataResp();
		// The decoder reads the contact list, then the room block with its own message list, then
		// the unread total and ErrMsg.
		_kmgGaoc_Unmarshal_MsgReloadData(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取所有的线索
	public static final ClueListByStatusResp GetAllClueList__NotAllowedInMainThread() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments; the whole grouped clue list comes back in one reply.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetAllClueList_1_1NotAllowedInMainThread, _buf);
		ClueListByStatusResp _ret = new ClueListByStatusResp();
		// Four counted lists of CompanyClueItem are read in a fixed order (sent, read-only,
		// feedback, finished), followed by ErrMsg. All four arrays are non-null after decoding.
		_kmgGaoc_Unmarshal_ClueListByStatus_resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取所有的安全自查列表
	public static final CompanySecurityCheckListTwoStatusResp GetAllSafetyCheckList__NotAllowedInMainThread() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetAllSafetyCheckList_1_1NotAllowedInMainThread, _buf);
		CompanySecurityCheckListTwoStatusResp _ret = new CompanySecurityCheckListTwoStatusResp();
		// The reply is three CompanySecurityCheckList blocks, each a counted task list plus a
		// HasNext flag, followed by one shared ErrMsg.
		_kmgGaoc_Unmarshal_CompanySecurityCheckListTwoStatusResp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 新增减少文章点赞
	public static final ArticleLikeResp GetAndChangeArticleComplimentStatus_NotAllowedInMainThread(String articleId, boolean IsCompliment) {
		PacketBuffer _buf = new PacketBuffer();
		// The article id is written before the boolean, so this call sends the desired state
		// rather than a toggle request.
		_buf.writeString(articleId);
		_buf.writeBool(IsCompliment);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetAndChangeArticleComplimentStatus_1NotAllowedInMainThread, _buf);
		ArticleLikeResp _ret = new ArticleLikeResp();
		// The reply is decoded as a boolean, an int64 count and an error string, in that order.
		_kmgGaoc_Unmarshal_ArticleLikeS_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取所有文章点评
	public static final ArticleCommentListResp GetArticleComment_NotAllowedInMainThread() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetArticleComment_1NotAllowedInMainThread, _buf);
		ArticleCommentListResp _ret = new ArticleCommentListResp();
		// In this reply ErrMsg comes first and the list second, the reverse of most list replies
		// here, so the decoder reads ErrMsg before the count.
		_kmgGaoc_Unmarshal_GetArticleComment_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取文章类型
	public static final ArticleTypeListResp GetArticleType_NotAllowedInMainThread() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetArticleType_1NotAllowedInMainThread, _buf);
		ArticleTypeListResp _ret = new ArticleTypeListResp();
		// Like the comment list, ErrMsg precedes the counted list of ArticleType entries.
		_kmgGaoc_Unmarshal_GetArticleType_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 查看线索详情
	public static final MbClueDetailResp GetClueDetail__NotAllowedInMainThread(String clueId) {
		PacketBuffer _buf = new PacketBuffer();
		// The clue id alone selects the record.
		_buf.writeString(clueId);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetClueDetail_1_1NotAllowedInMainThread, _buf);
		MbClueDetailResp _ret = new MbClueDetailResp();
		// The reply is a ClueDetail followed by ErrMsg. Every nested list comes back non-null,
		// possibly empty.
		_kmgGaoc_Unmarshal_MbClueDetail_resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取我的线索列表
	public static final MbClueListResp GetClueList__NotAllowedInMainThread(long pageNum) {
		PacketBuffer _buf = new PacketBuffer();
		// pageNum is a long but is written with writeInt, the same width used for other page
		// numbers in this class.
		_buf.writeInt(pageNum);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetClueList_1_1NotAllowedInMainThread, _buf);
		MbClueListResp _ret = new MbClueListResp();
		// The reply wraps a ClueListResp (list, counters, PageInfo) with ErrMsg read after it.
		_kmgGaoc_Unmarshal_MbClueList_resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 企业详情页管理员专属区域内容
	public static final CompanyDetailAdminUIInfo[][] GetCompanyDetailAdminUIData(CompanyUserDetail v) {
		PacketBuffer _buf = new PacketBuffer();
		// A null argument becomes an empty CompanyUserDetail. For a non-null argument with a null
		// User, the marshaller stores a new CompanyUser into v.User, which the caller will see
		// afterwards.
		_kmgGaoc_Marshal_CompanyUserDetail_V(_buf, v != null ? v : new CompanyUserDetail());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetCompanyDetailAdminUIData, _buf);
		// The reply is a two-level list: an outer row count, then for each row its own count
		// followed by that many entries. For example, counts 2, then 3 entries, then 1 entry give
		// rows of length 3 and 1.
		CompanyDetailAdminUIInfo[][] _ret = new CompanyDetailAdminUIInfo[_buf.readInt()][];
		for (int i = 0; i < _ret.length; i++) {
			// The inner count is read afresh for each row, so rows may differ in length, and a
			// zero count gives an empty row, never null.
			CompanyDetailAdminUIInfo[] temp_ret = new CompanyDetailAdminUIInfo[_buf.readInt()];
			for (int j = 0; j < temp_ret.length; j++) {
				CompanyDetailAdminUIInfo _tempObj = new CompanyDetailAdminUIInfo();
				// Each entry is two strings followed by a float64, read straight after the row
				// count.
				_kmgGaoc_Unmarshal_CompanyDetailAdminUIInfo(_buf, _tempObj);
				temp_ret[j] = _tempObj;
			}
			_ret[i] = temp_ret;
		}
		_buf.free();
		return _ret;
	}
	
	// 获取当前用户信息
	public static final AllUserCurrentStatusResp GetCurrentUserInfo_NotAllowedInMainThread() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetCurrentUserInfo_1NotAllowedInMainThread, _buf);
		AllUserCurrentStatusResp _ret = new AllUserCurrentStatusResp();
		// Both the company view and the super user view are always decoded, whatever the account
		// type. IsSuperUser is read last, so both views are filled before the flag that tells
		// which one applies.
		_kmgGaoc_Unmarshal_AllUserCurrentStatus_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取关注词
	public static final SystemKeywordListResp GetDefaultKeywordList__NotAllowedInMainThread() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetDefaultKeywordList_1_1NotAllowedInMainThread, _buf);
		SystemKeywordListResp _ret = new SystemKeywordListResp();
		// ErrMsg is read before the keyword list in this reply.
		_kmgGaoc_Unmarshal_SystemKeywordList_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取内部emoji表情
	public static final HashMap<String, String>[] GetEmojiData() {
		// No arguments are sent.
		PacketBuffer _buf = new PacketBuffer();
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetEmojiData, _buf);
		// The result is an array of string maps. The raw HashMap array is needed because Java
		// cannot create a generic array directly. The outer count gives the number of maps.
		HashMap<String, String>[] _ret = new HashMap[_buf.readInt()];
		for (int i = 0; i < _ret.length; i++) {
			// Each map starts with its own pair count. For example, 2 means four strings follow:
			// key, value, key, value.
			long _tempCount = _buf.readInt();
			// The pair count doubles as the initial capacity and is cast to int for the
			// constructor.
			HashMap<String, String> _tempObj = new HashMap<>((int)_tempCount);
			for (int j = 0; j < _tempCount; j++) {
				// Java evaluates put's arguments left to right, so the first readString is the key
				// and the second the value. A key repeated within one map keeps its later value,
				// because put overwrites.
				_tempObj.put(_buf.readString(), _buf.readString());
			}
			_ret[i] = _tempObj;
		}
		_buf.free();
		return _ret;
	}
	
	// 根据文件名获取引用的文件图标
	public static final byte[] GetFileIconByFileName(String fileName) {
		PacketBuffer _buf = new PacketBuffer();
		// Only the file name is sent.
		_buf.writeString(fileName);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetFileIconByFileName, _buf);
		// The icon comes back as a raw byte slice with no MIME type, unlike GetUserLogo, which
		// also returns Mime.
		byte[] _ret = _buf.readByteSlice();
		_buf.free();
		return _ret;
	}
	
	// 加载上一页聊天记录
	public static final MsgLoadMoreResp GetLastPageMsg__NotAllowedInMainThread(String receiverID) {
		PacketBuffer _buf = new PacketBuffer();
		// The receiver id is the only argument.
		_buf.writeString(receiverID);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetLastPageMsg_1_1NotAllowedInMainThread, _buf);
		MsgLoadMoreResp _ret = new MsgLoadMoreResp();
		// This decoder reads HasLast first, then the counted MsgInfo list, then ErrMsg.
		_kmgGaoc_Unmarshal_MsgLoadMoreData(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取缓存的消息刷新数据
	public static final MsgReloadDataResp GetMsgReloadDataCache() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent. The reply uses the same MsgReloadDataResp layout as entering a
		// message room.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetMsgReloadDataCache, _buf);
		MsgReloadDataResp _ret = new MsgReloadDataResp();
		_kmgGaoc_Unmarshal_MsgReloadData(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取通知列表
	public static final CompanyUserNoticeListResp GetNotifyList__NotAllowedInMainThread(String lastTime) {
		PacketBuffer _buf = new PacketBuffer();
		// lastTime is passed through as a string.
		_buf.writeString(lastTime);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetNotifyList_1_1NotAllowedInMainThread, _buf);
		CompanyUserNoticeListResp _ret = new CompanyUserNoticeListResp();
		// The reply is a counted NoticeUser list, then HasNext, then ErrMsg. Inside each entry the
		// notice and the company user may each come back null.
		_kmgGaoc_Unmarshal_CompanyUserNoticeListResp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取用户隐私政策文档链接
	public static final String GetPrivacyLinkUrl() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent; the URL comes back as a plain string.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetPrivacyLinkUrl, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 获取指定id的安全自查内容
	public static final SafetyCheckUIInfo GetSafetyCheckData__NotAllowedInMainThread(String id, String versionId) {
		PacketBuffer _buf = new PacketBuffer();
		// id is written before versionId; both are strings, so their order is the only thing
		// telling them apart.
		_buf.writeString(id);
		_buf.writeString(versionId);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetSafetyCheckData_1_1NotAllowedInMainThread, _buf);
		SafetyCheckUIInfo _ret = new SafetyCheckUIInfo();
		// The decoder walks tags, then groups, then fields, then selection entries. It mirrors the
		// SafetyCheckUIInfo marshaller field for field, so the result can be edited and passed to
		// SafetyCheckSubmit or DbSaveSafetyCheckUIInfo.
		_kmgGaoc_Unmarshal_SafetyCheckUIInfo(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取指定状态历史列表
	public static final CompanySecurityCheckHistoryListResp GetSafetyCheckListByStatus__NotAllowedInMainThread(long page, String companyId) {
		PacketBuffer _buf = new PacketBuffer();
		// The page number goes out with writeInt, before companyId.
		_buf.writeInt(page);
		_buf.writeString(companyId);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetSafetyCheckListByStatus_1_1NotAllowedInMainThread, _buf);
		CompanySecurityCheckHistoryListResp _ret = new CompanySecurityCheckHistoryListResp();
		// The reply is a counted task list, then HasNext and ErrMsg.
		_kmgGaoc_Unmarshal_CompanySecurityCheckHistoryListResp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取超级用户数据看板链接
	public static final SuperUserDataBoardResp GetSuperDataBoardUrl_NotAllowedInMainThread() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetSuperDataBoardUrl_1NotAllowedInMainThread, _buf);
		SuperUserDataBoardResp _ret = new SuperUserDataBoardResp();
		// The reply is two strings, Url and then ErrMsg.
		_kmgGaoc_Unmarshal_SuperUserCtDataView_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取指定SID的头像
	public static final CompanyLogoResp GetUserLogo_NotAllowedInMainThread(String SID) {
		PacketBuffer _buf = new PacketBuffer();
		// The SID is the only argument.
		_buf.writeString(SID);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetUserLogo_1NotAllowedInMainThread, _buf);
		CompanyLogoResp _ret = new CompanyLogoResp();
		// The reply is decoded as a byte slice, a MIME string and an error string.
		_kmgGaoc_Unmarshal_CompanyLogo_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取当前的SessionID
	public static final String GetUserSessionIDStr() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent; the session id comes back as a string.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_GetUserSessionIDStr, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 检查通知是否未签收
	public static final CompanyUserRedPointResp HasNotifyNotSign__NotAllowedInMainThread() {
		PacketBuffer _buf = new PacketBuffer();
		// No arguments are sent.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_HasNotifyNotSign_1_1NotAllowedInMainThread, _buf);
		CompanyUserRedPointResp _ret = new CompanyUserRedPointResp();
		// Three booleans and two strings are interleaved in a fixed order: notice flag, security
		// check flag, check id, clue flag, error.
		_kmgGaoc_Unmarshal_CompanyUserHasRedPointResp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 初始化客户端
	public static final void InitClient(boolean isTest) {
		PacketBuffer _buf = new PacketBuffer();
		// The single boolean is written and nothing is read back.
		_buf.writeBool(isTest);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_InitClient, _buf);
		_buf.free();
	}
	
	// 初始化长轮询服务
	public static final void InitPollService() {
		// Passes null instead of a buffer, so nothing is sent, nothing is read and there is
		// nothing to free.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_InitPollService, null);
	}
	
	// 修改当前用户登录密码
	public static final ModifyPasswordErrorResp ModifyUserPassword__NotAllowedInMainThread(String oldPwd, String newPwd) {
		PacketBuffer _buf = new PacketBuffer();
		// Old password first, new password second. Swapping them changes the request, because both
		// are plain strings.
		_buf.writeString(oldPwd);
		_buf.writeString(newPwd);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_ModifyUserPassword_1_1NotAllowedInMainThread, _buf);
		// Unlike most calls, this reply starts with a presence flag. When the flag is false, _ret
		// stays null and no further fields are read, so callers must null-check the result before
		// touching ErrorType.
		ModifyPasswordErrorResp _ret = null;
		if (_buf.readBool()) {
			_ret = new ModifyPasswordErrorResp();
			_kmgGaoc_Unmarshal_ModifyPasswordErrorResp(_buf, _ret);
		}
		_buf.free();
		return _ret;
	}
	
	// 检查密码是否足够
	public static final PasswordVerifyInfo PasswordVerify(String pwd) {
		PacketBuffer _buf = new PacketBuffer();
		// The candidate password is the only argument.
		_buf.writeString(pwd);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_PasswordVerify, _buf);
		PasswordVerifyInfo _ret = new PasswordVerifyInfo();
		// The reply is six booleans: the overall pass result first, then the individual checks.
		_kmgGaoc_Unmarshal_PasswordVerifyInfo(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 查看文章详情
	public static final CompanyQueryArticleResp QueryArticleDetail_NotAllowedInMainThread(String articleId) {
		PacketBuffer _buf = new PacketBuffer();
		// The article id alone selects the record.
		_buf.writeString(articleId);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_QueryArticleDetail_1NotAllowedInMainThread, _buf);
		CompanyQueryArticleResp _ret = new CompanyQueryArticleResp();
		// The reply is one ArticleDetail, including its nested comment records, followed by
		// ErrMsg.
		_kmgGaoc_Unmarshal_CompanyQueryArticle_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 获取文章列表
	public static final CompanyQueryArticleListResp QueryArticleList_NotAllowedInMainThread(CompanyQueryArticleReq req) {
		PacketBuffer _buf = new PacketBuffer();
		// A null request becomes an empty CompanyQueryArticleReq, whose two long fields are zero
		// and whose strings are null.
		_kmgGaoc_Marshal_CompanyQueryArticleS_Req(_buf, req != null ? req : new CompanyQueryArticleReq());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_QueryArticleList_1NotAllowedInMainThread, _buf);
		CompanyQueryArticleListResp _ret = new CompanyQueryArticleListResp();
		// The reply is a counted ArticleDetail list, then ErrMsg.
		_kmgGaoc_Unmarshal_CompanyQueryArticleS_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 查询企业信息
	public static final CompanyUserDetailResp QueryCompanyInfo_NotAllowedInMainThread(String SID) {
		PacketBuffer _buf = new PacketBuffer();
		// The SID is the only argument.
		_buf.writeString(SID);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_QueryCompanyInfo_1NotAllowedInMainThread, _buf);
		CompanyUserDetailResp _ret = new CompanyUserDetailResp();
		// The reply is a CompanyUserDetail followed by ErrMsg. KeywordList is read before
		// IndustryTypeList in this layout.
		_kmgGaoc_Unmarshal_CompanyUserDetail_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 查询企业列表
	public static final QueryCompanyListResp QueryCompanyList_NotAllowedInMainThread(QueryCompanyListReq req) {
		PacketBuffer _buf = new PacketBuffer();
		// A null request becomes an empty QueryCompanyListReq. Its long PageIndex and PageSize are
		// written with writeInt, not writeInt64.
		_kmgGaoc_Marshal_QueryCompanyListV2_Req(_buf, req != null ? req : new QueryCompanyListReq());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_QueryCompanyList_1NotAllowedInMainThread, _buf);
		QueryCompanyListResp _ret = new QueryCompanyListResp();
		// In this reply PageInfo comes first, then the counted company list, and ErrMsg last.
		_kmgGaoc_Unmarshal_QueryCompanyListV2_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 安检信息提交
	public static final String SafetyCheckSubmit__NotAllowedInMainThread(SafetyCheckUIInfo info) {
		PacketBuffer _buf = new PacketBuffer();
		// A null info becomes an empty SafetyCheckUIInfo. The marshaller is shared with
		// DbSaveSafetyCheckUIInfo, but only this call reads a reply string.
		_kmgGaoc_Marshal_SafetyCheckUIInfo(_buf, info != null ? info : new SafetyCheckUIInfo());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_SafetyCheckSubmit_1_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 保存隐私政策已展示记录
	public static final void SavePrivacyPolicyShown() {
		// Passes null as the buffer: nothing is sent or read, so no allocation or free is needed.
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_SavePrivacyPolicyShown, null);
	}
	
	// 发表回复
	public static final String SendClueReply__NotAllowedInMainThread(ClueReplyReq req) {
		PacketBuffer _buf = new PacketBuffer();
		// A null request becomes an empty ClueReplyReq. Its attachment id list is sent as a count
		// and the ids, and null is sent as zero.
		_kmgGaoc_Marshal_ClueReply_Req(_buf, req != null ? req : new ClueReplyReq());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_SendClueReply_1_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 发送消息
	public static final String SendMsg__NotAllowedInMainThread(String content, String receiverId, String sendId) {
		PacketBuffer _buf = new PacketBuffer();
		// Three strings in fixed order: content, receiverId, sendId. Only the order separates them
		// on the wire.
		_buf.writeString(content);
		_buf.writeString(receiverId);
		_buf.writeString(sendId);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_SendMsg_1_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 发送验证码
	public static final SendSmsResp SendSms__NotAllowedInMainThread(String phone, boolean isFirstHand) {
		PacketBuffer _buf = new PacketBuffer();
		// The phone number is written before the boolean.
		_buf.writeString(phone);
		_buf.writeBool(isFirstHand);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_SendSms_1_1NotAllowedInMainThread, _buf);
		SendSmsResp _ret = new SendSmsResp();
		// NextSendTime is rebuilt from two int64 values by the decoder before ErrMsg is read.
		_kmgGaoc_Unmarshal_AllUserSendLoginSmsResp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 修改关注词
	public static final String SetKeywords__NotAllowedInMainThread(String[] keywords) {
		PacketBuffer _buf = new PacketBuffer();
		// A null keyword array is sent as count zero, which the native side cannot tell apart from
		// an empty array. For example, {"a","b"} is sent as 2, "a", "b".
		if (keywords != null) {
			_buf.writeInt(keywords.length);
			for (int i = 0; i < keywords.length; i++) {
				_buf.writeString(keywords[i]);
			}
		} else { _buf.writeInt(0); }
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_SetKeywords_1_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 上传文件
	public static final AttachmentInfo UploadFileData__NotAllowedInMainThread(byte[] data, String name) {
		PacketBuffer _buf = new PacketBuffer();
		// The raw bytes are written as a byte slice, then the display name.
		_buf.writeByteSlice(data);
		_buf.writeString(name);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UploadFileData_1_1NotAllowedInMainThread, _buf);
		AttachmentInfo _ret = new AttachmentInfo();
		// The reply is four strings: id, display name, download URL and error.
		_kmgGaoc_Unmarshal_AttachmentInfo_View(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 根据所在路径上传文件
	public static final AttachmentInfo UploadFile__NotAllowedInMainThread(String filePath) {
		PacketBuffer _buf = new PacketBuffer();
		// Only the path is sent. The reply has the same AttachmentInfo layout as uploading raw
		// data.
		_buf.writeString(filePath);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UploadFile_1_1NotAllowedInMainThread, _buf);
		AttachmentInfo _ret = new AttachmentInfo();
		_kmgGaoc_Unmarshal_AttachmentInfo_View(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 用户首次登录后需要更改当前登录密码
	public static final ModifyPasswordErrorResp UserFirstUpdatePassword_NotAllowedInMainThread(String oldPwd, String newPwd) {
		PacketBuffer _buf = new PacketBuffer();
		_buf.writeString(oldPwd);
		// The same two-string layout as ModifyUserPassword: old first, new second.
		_buf.writeString(newPwd);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UserFirstUpdatePassword_1NotAllowedInMainThread, _buf);
		// This reply has no presence flag: the error object is always decoded, so this method
		// never returns null, unlike ModifyUserPassword.
		ModifyPasswordErrorResp _ret = new ModifyPasswordErrorResp();
		_kmgGaoc_Unmarshal_ModifyPasswordErrorResp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 用户使用账号登录
	public static final UserLoginResp UserLoginByAccount_NotAllowedInMainThread(String account, String pwd) {
		PacketBuffer _buf = new PacketBuffer();
		// Account first, password second.
		_buf.writeString(account);
		_buf.writeString(pwd);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UserLoginByAccount_1NotAllowedInMainThread, _buf);
		UserLoginResp _ret = new UserLoginResp();
		// The decoder reads the field error map first, then both user views, then RedirectUrl,
		// ErrMsg, TokenId and IsSuperUser.
		_kmgGaoc_Unmarshal_AllUserLogin_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 用户使用手机号验证码登录
	public static final UserLoginResp UserLoginByPhone_NotAllowedInMainThread(String phone, String code) {
		PacketBuffer _buf = new PacketBuffer();
		// Phone then code. The reply shares the login decoder with account login, so both login
		// paths return the same shape.
		_buf.writeString(phone);
		_buf.writeString(code);
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UserLoginByPhone_1NotAllowedInMainThread, _buf);
		UserLoginResp _ret = new UserLoginResp();
		_kmgGaoc_Unmarshal_AllUserLogin_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 注销当前登录用户
	public static final String UserLogout_NotAllowedInMainThread() {
		// No arguments are sent; a single string comes back.
		PacketBuffer _buf = new PacketBuffer();
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UserLogout_1NotAllowedInMainThread, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
	
	// 注册第1步
	public static final CompanyUserFormatErrResp UserRegisterStep1_NotAllowedInMainThread(RegisterStep1Req req) {
		PacketBuffer _buf = new PacketBuffer();
		// A null request becomes an empty RegisterStep1Req, and its four strings are sent in the
		// marshaller's order.
		_kmgGaoc_Marshal_RegisterStp1(_buf, req != null ? req : new RegisterStep1Req());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UserRegisterStep1_1NotAllowedInMainThread, _buf);
		CompanyUserFormatErrResp _ret = new CompanyUserFormatErrResp();
		// The reply is ErrMsg followed by a per-field error map; a zero count gives an empty,
		// non-null map.
		_kmgGaoc_Unmarshal_CompanyUserOnlyFormatErr_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 注册第2步
	public static final CompanyUserFormatErrResp UserRegisterStep2_NotAllowedInMainThread(RegisterStep2Req req) {
		PacketBuffer _buf = new PacketBuffer();
		// A null request becomes an empty RegisterStep2Req. Both of its lists are sent with a
		// count, and a null list counts as zero.
		_kmgGaoc_Marshal_RegisterStp2(_buf, req != null ? req : new RegisterStep2Req());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UserRegisterStep2_1NotAllowedInMainThread, _buf);
		CompanyUserFormatErrResp _ret = new CompanyUserFormatErrResp();
		_kmgGaoc_Unmarshal_CompanyUserOnlyFormatErr_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 完成整个用户注册流程
	public static final CompanyUserFormatErrResp UserRegister_NotAllowedInMainThread(CompanyUserBaseReq req) {
		PacketBuffer _buf = new PacketBuffer();
		// The full CompanyUserBaseReq marshaller is shared with UserUpdateInfo, so both calls send
		// an identical layout.
		_kmgGaoc_Marshal_CompanyUserBase_Req(_buf, req != null ? req : new CompanyUserBaseReq());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UserRegister_1NotAllowedInMainThread, _buf);
		CompanyUserFormatErrResp _ret = new CompanyUserFormatErrResp();
		// The reply is decoded the same way as the two registration steps: error string, then
		// field error map.
		_kmgGaoc_Unmarshal_CompanyUserOnlyFormatErr_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	// 用户信息变动提交
	public static final UserUpdateInfoResp UserUpdateInfo_NotAllowedInMainThread(CompanyUserBaseReq req) {
		PacketBuffer _buf = new PacketBuffer();
		// A null request becomes an empty CompanyUserBaseReq before marshalling, as in
		// UserRegister.
		_kmgGaoc_Marshal_CompanyUserBase_Req(_buf, req != null ? req : new CompanyUserBaseReq());
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_UserUpdateInfo_1NotAllowedInMainThread, _buf);
		UserUpdateInfoResp _ret = new UserUpdateInfoResp();
		// The reply is a CompanyUserWithIndustry (which carries its own ErrMsg), then a field
		// error map, then the outer ErrMsg.
		_kmgGaoc_Unmarshal_CompanyUserSetCompanyInfo_Resp(_buf, _ret);
		_buf.free();
		return _ret;
	}
	
	/**
	 * Writes the four request strings in this fixed order. req must be non-null; the public caller
	 * makes sure of that.
	 */
	private static void _kmgGaoc_Marshal_AddReport_Req(PacketBuffer _buf, AddReportReq req) {
		_buf.writeString(req.SessionId);
		_buf.writeString(req.ObjType);
		_buf.writeString(req.ObjId);
		_buf.writeString(req.ReasonType);
	}
	
	/**
	 * Three strings and then the attachment id list as a count and the ids. A null list is written
	 * as count zero.
	 */
	private static void _kmgGaoc_Marshal_ClueReply_Req(PacketBuffer _buf, ClueReplyReq req) {
		_buf.writeString(req.SessionId);
		_buf.writeString(req.ClueId);
		_buf.writeString(req.ReplyContent);
		if (req.AttachmentList != null) {
			_buf.writeInt(req.AttachmentList.length);
			for (int i = 0; i < req.AttachmentList.length; i++) {
				_buf.writeString(req.AttachmentList[i]);
			}
		} else { _buf.writeInt(0); }
	}
	
	/**
	 * The cursor timestamp is sent twice, first as int64 and then as a string, before Size (int64)
	 * and the two filter strings.
	 */
	private static void _kmgGaoc_Marshal_CompanyQueryArticleS_Req(PacketBuffer _buf, CompanyQueryArticleReq req) {
		_buf.writeInt64(req.LastArticleCreateTimeStamp);
		_buf.writeString(req.LastArticleCreateTimeStampStr);
		_buf.writeInt64(req.Size);
		_buf.writeString(req.SearchLike);
		_buf.writeString(req.ArticleTypeId);
	}
	
	/**
	 * The longest request layout: nine strings, the industry list, two addresses, the product
	 * list, two strings, a boolean and three more strings. A null product element is replaced by
	 * an empty Product, so [p, null] still sends count 2 followed by eight strings.
	 */
	private static void _kmgGaoc_Marshal_CompanyUserBase_Req(PacketBuffer _buf, CompanyUserBaseReq req) {
		_buf.writeString(req.Id);
		_buf.writeString(req.Account);
		_buf.writeString(req.ConnectorName);
		_buf.writeString(req.ConnectorPhone);
		_buf.writeString(req.EnterpriseName);
		_buf.writeString(req.LogoId);
		_buf.writeString(req.LogoBase64);
		_buf.writeString(req.UniformCreditCode);
		_buf.writeString(req.EnterpriseLegalPerson);
		if (req.IndustryTypeList != null) {
			_buf.writeInt(req.IndustryTypeList.length);
			for (int i = 0; i < req.IndustryTypeList.length; i++) {
				_buf.writeString(req.IndustryTypeList[i]);
			}
		} else { _buf.writeInt(0); }
		_buf.writeString(req.EnterpriseAddr);
		_buf.writeString(req.RegisterAddr);
		if (req.ProductList != null) {
			_buf.writeInt(req.ProductList.length);
			for (int i = 0; i < req.ProductList.length; i++) {
				// An empty Product is substituted, rather than the element skipped, so that the
				// count already written matches the number of entries that follow.
				_kmgGaoc_Marshal_Product(_buf, req.ProductList[i] != null ? req.ProductList[i] : new Product());
			}
		} else { _buf.writeInt(0); }
		_buf.writeString(req.CompanyDesc);
		_buf.writeString(req.SmsCode);
		_buf.writeBool(req.IsConfirm);
		_buf.writeString(req.SessionId);
		_buf.writeString(req.NodeId);
		_buf.writeString(req.ClientIp);
	}
	
	/**
	 * Writes the user, then the keyword list, the industry list and two booleans. The keyword list
	 * comes before the industry list here, the reverse of the CompanyUserView reader.
	 */
	private static void _kmgGaoc_Marshal_CompanyUserDetail_V(PacketBuffer _buf, CompanyUserDetail v) {
		// Writing into v.User changes the caller's object whenever it arrives with a null User.
		if (v.User == null) { v.User = new CompanyUser(); }
		_kmgGaoc_Marshal_CompanyUser_D(_buf, v.User);
		if (v.KeywordList != null) {
			_buf.writeInt(v.KeywordList.length);
			for (int i = 0; i < v.KeywordList.length; i++) {
				_buf.writeString(v.KeywordList[i]);
			}
		} else { _buf.writeInt(0); }
		if (v.IndustryTypeList != null) {
			_buf.writeInt(v.IndustryTypeList.length);
			for (int i = 0; i < v.IndustryTypeList.length; i++) {
				_buf.writeString(v.IndustryTypeList[i]);
			}
		} else { _buf.writeInt(0); }
		_buf.writeBool(v.IsWatch);
		_buf.writeBool(v.IsImportCompany);
	}
	
	/**
	 * Mirrors the CompanyUser reader field for field: eleven strings, the product list, three
	 * strings, a boolean and five int64 values. Any change must be made on both sides.
	 */
	private static void _kmgGaoc_Marshal_CompanyUser_D(PacketBuffer _buf, CompanyUser v) {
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
		if (v.ProductList != null) {
			_buf.writeInt(v.ProductList.length);
			for (int i = 0; i < v.ProductList.length; i++) {
				_kmgGaoc_Marshal_Product(_buf, v.ProductList[i] != null ? v.ProductList[i] : new Product());
			}
		} else { _buf.writeInt(0); }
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
	
	/**
	 * Session, title and body strings, then the attachment id list, with null sent as count zero.
	 */
	private static void _kmgGaoc_Marshal_MbCluePublish_Req(PacketBuffer _buf, CluePublishReq req) {
		_buf.writeString(req.SessionId);
		_buf.writeString(req.Title);
		_buf.writeString(req.MainBody);
		if (req.AttachmentList != null) {
			_buf.writeInt(req.AttachmentList.length);
			for (int i = 0; i < req.AttachmentList.length; i++) {
				_buf.writeString(req.AttachmentList[i]);
			}
		} else { _buf.writeInt(0); }
	}
	
	/**
	 * Four strings: name, link, product scale and data scale.
	 */
	private static void _kmgGaoc_Marshal_Product(PacketBuffer _buf, Product v) {
		_buf.writeString(v.Name);
		_buf.writeString(v.LinkUrl);
		_buf.writeString(v.ProductScale);
		_buf.writeString(v.DataScale);
	}
	
	/**
	 * Search text, then PageIndex and PageSize with writeInt, then the session string and the
	 * boolean.
	 */
	private static void _kmgGaoc_Marshal_QueryCompanyListV2_Req(PacketBuffer _buf, QueryCompanyListReq req) {
		_buf.writeString(req.SearchLike);
		_buf.writeInt(req.PageIndex);
		_buf.writeInt(req.PageSize);
		_buf.writeString(req.SessionId);
		_buf.writeBool(req.IsSuperUser);
	}
	
	/**
	 * Four strings in the order shown; the field declaration order does not matter, only this
	 * write order.
	 */
	private static void _kmgGaoc_Marshal_RegisterStp1(PacketBuffer _buf, RegisterStep1Req req) {
		_buf.writeString(req.EnterpriseName);
		_buf.writeString(req.UniformCreditCode);
		_buf.writeString(req.RegisterAddr);
		_buf.writeString(req.EnterpriseLegalPerson);
	}
	
	/**
	 * Industry list, address string, then the product list with null elements replaced by empty
	 * Products.
	 */
	private static void _kmgGaoc_Marshal_RegisterStp2(PacketBuffer _buf, RegisterStep2Req req) {
		if (req.IndustryTypeList != null) {
			_buf.writeInt(req.IndustryTypeList.length);
			for (int i = 0; i < req.IndustryTypeList.length; i++) {
				_buf.writeString(req.IndustryTypeList[i]);
			}
		} else { _buf.writeInt(0); }
		_buf.writeString(req.EnterpriseAddr);
		if (req.ProductList != null) {
			_buf.writeInt(req.ProductList.length);
			for (int i = 0; i < req.ProductList.length; i++) {
				_kmgGaoc_Marshal_Product(_buf, req.ProductList[i] != null ? req.ProductList[i] : new Product());
			}
		} else { _buf.writeInt(0); }
	}
	
	/**
	 * Title and group id, then the field list, with each null field replaced by an empty
	 * SafetyCheckFieldInfo.
	 */
	private static void _kmgGaoc_Marshal_SafetyCheckFieldGroupInfo(PacketBuffer _buf, SafetyCheckFieldGroup v) {
		_buf.writeString(v.Title);
		_buf.writeString(v.GroupId);
		if (v.FieldList != null) {
			_buf.writeInt(v.FieldList.length);
			for (int i = 0; i < v.FieldList.length; i++) {
				_kmgGaoc_Marshal_SafetyCheckFieldInfo(_buf, v.FieldList[i] != null ? v.FieldList[i] : new SafetyCheckFieldInfo());
			}
		} else { _buf.writeInt(0); }
	}
	
	/**
	 * FieldType, MaximumLength and KeyboardType are long fields written with writeInt, matching
	 * the readInt calls in the reader.
	 */
	private static void _kmgGaoc_Marshal_SafetyCheckFieldInfo(PacketBuffer _buf, SafetyCheckFieldInfo v) {
		_buf.writeString(v.ID);
		_buf.writeString(v.Placeholder);
		_buf.writeString(v.Content);
		_buf.writeInt(v.FieldType);
		if (v.SelectionData != null) {
			_buf.writeInt(v.SelectionData.length);
			for (int i = 0; i < v.SelectionData.length; i++) {
				_kmgGaoc_Marshal_SelectionData(_buf, v.SelectionData[i] != null ? v.SelectionData[i] : new SelectionData());
			}
		} else { _buf.writeInt(0); }
		// The YesOrNoData block has no count or presence flag, so a value must always be written.
		// A null one is replaced inside the caller's object.
		if (v.YesOrNoData == null) { v.YesOrNoData = new YesOrNoData(); }
		_kmgGaoc_Marshal_YesOrNoData(_buf, v.YesOrNoData);
		_buf.writeInt(v.MaximumLength);
		_buf.writeBool(v.IsRequired);
		_buf.writeInt(v.KeyboardType);
		_buf.writeString(v.Unit);
		_buf.writeBool(v.Disable);
	}
	
	/**
	 * The tag title, then the group list, with null groups replaced by empty ones.
	 */
	private static void _kmgGaoc_Marshal_SafetyCheckFieldTagInfo(PacketBuffer _buf, SafetyCheckFieldTag v) {
		_buf.writeString(v.TagTitle);
		if (v.GroupList != null) {
			_buf.writeInt(v.GroupList.length);
			for (int i = 0; i < v.GroupList.length; i++) {
				_kmgGaoc_Marshal_SafetyCheckFieldGroupInfo(_buf, v.GroupList[i] != null ? v.GroupList[i] : new SafetyCheckFieldGroup());
			}
		} else { _buf.writeInt(0); }
	}
	
	/**
	 * Mirrors the SafetyCheckUIInfo reader: three strings, the tag list, the signature bytes,
	 * Version with writeInt and ErrMsg.
	 */
	private static void _kmgGaoc_Marshal_SafetyCheckUIInfo(PacketBuffer _buf, SafetyCheckUIInfo v) {
		_buf.writeString(v.ID);
		_buf.writeString(v.TaskID);
		_buf.writeString(v.Status);
		if (v.TagInfo != null) {
			_buf.writeInt(v.TagInfo.length);
			for (int i = 0; i < v.TagInfo.length; i++) {
				_kmgGaoc_Marshal_SafetyCheckFieldTagInfo(_buf, v.TagInfo[i] != null ? v.TagInfo[i] : new SafetyCheckFieldTag());
			}
		} else { _buf.writeInt(0); }
		_buf.writeByteSlice(v.SignatureImage);
		_buf.writeInt(v.Version);
		_buf.writeString(v.ErrMsg);
	}
	
	/**
	 * A string and its selected flag.
	 */
	private static void _kmgGaoc_Marshal_SelectionData(PacketBuffer _buf, SelectionData v) {
		_buf.writeString(v.Content);
		_buf.writeBool(v.IsSelected);
	}
	
	/**
	 * Title string and the Status long, written with writeInt.
	 */
	private static void _kmgGaoc_Marshal_YesOrNoData(PacketBuffer _buf, YesOrNoData v) {
		_buf.writeString(v.Title);
		_buf.writeInt(v.Status);
	}
	
	/**
	 * The error string comes first, then the company view and the super user view, each decoded in
	 * full, then the contact string and two flags.
	 */
	private static void _kmgGaoc_Unmarshal_AllUserCurrentStatus_Resp(PacketBuffer _buf, AllUserCurrentStatusResp v) {
		v.ErrMsg = _buf.readString();
		CompanyUserView temp0_UserView = new CompanyUserView();
		_kmgGaoc_Unmarshal_CompanyUserView(_buf, temp0_UserView);
		v.UserView = temp0_UserView;
		SuperUserView temp1_SuperUserView = new SuperUserView();
		_kmgGaoc_Unmarshal_SuperUser_View(_buf, temp1_SuperUserView);
		v.SuperUserView = temp1_SuperUserView;
		v.AdminContactWay = _buf.readString();
		v.NeedConfirmCompanyInfo = _buf.readBool();
		v.IsSuperUser = _buf.readBool();
	}
	
	/**
	 * The field error map is read first: a pair count, then key and value strings. RedirectUrl is
	 * read before ErrMsg and TokenId even though the class declares them in a different order;
	 * only this read order has to match the wire.
	 */
	private static void _kmgGaoc_Unmarshal_AllUserLogin_Resp(PacketBuffer _buf, UserLoginResp v) {
		long temp0_ErrorCount = _buf.readInt();
		HashMap<String, String> temp0_Error = new HashMap<>((int)temp0_ErrorCount);
		// A duplicate key in the pairs keeps the later value, because put overwrites.
		for (int i = 0; i < temp0_ErrorCount; i++) {
			temp0_Error.put(_buf.readString(), _buf.readString());
		}
		v.Error = temp0_Error;
		CompanyUserView temp1_UserView = new CompanyUserView();
		_kmgGaoc_Unmarshal_CompanyUserView(_buf, temp1_UserView);
		v.UserView = temp1_UserView;
		SuperUserView temp2_SuperUserView = new SuperUserView();
		_kmgGaoc_Unmarshal_SuperUser_View(_buf, temp2_SuperUserView);
		v.SuperUserView = temp2_SuperUserView;
		v.RedirectUrl = _buf.readString();
		v.ErrMsg = _buf.readString();
		v.TokenId = _buf.readString();
		v.IsSuperUser = _buf.readBool();
	}
	
	private static void _kmgGaoc_Unmarshal_AllUserSendLoginSmsResp(PacketBuffer _buf, SendSmsResp v) {
		// The first int64 is scaled by 1000 and the second divided by 1000000, and their sum
		// becomes the Date's milliseconds. Java evaluates the left operand first, so the order of
		// the two reads is fixed. For example, 5 and 750000000 give 5750 ms, and any remainder
		// below one millisecond is dropped.
		v.NextSendTime = new Date(_buf.readInt64() * 1000 + _buf.readInt64() / 1000000);
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Six strings, read in declaration order.
	 */
	private static void _kmgGaoc_Unmarshal_ArticleCommentRecord_V(PacketBuffer _buf, ArticleCommentRecord v) {
		v.Id = _buf.readString();
		v.CompanyUserId = _buf.readString();
		v.CompanyUserName = _buf.readString();
		v.LogoId = _buf.readString();
		v.Comment = _buf.readString();
		v.CreateTimeStr = _buf.readString();
	}
	
	/**
	 * Two strings and an int64 sort key.
	 */
	private static void _kmgGaoc_Unmarshal_ArticleComment_V(PacketBuffer _buf, ArticleComment v) {
		v.Id = _buf.readString();
		v.Comment = _buf.readString();
		v.SortNumber = _buf.readInt64();
	}
	
	/**
	 * Nine strings and two int64 values are interleaved. The creation time comes as a string, an
	 * int64 and a second string, and the counted comment records come last.
	 */
	private static void _kmgGaoc_Unmarshal_ArticleDetail_V(PacketBuffer _buf, ArticleDetail v) {
		v.Id = _buf.readString();
		v.TypeId = _buf.readString();
		v.TypeName = _buf.readString();
		v.PublishUserId = _buf.readString();
		v.PublishUserName = _buf.readString();
		v.Title = _buf.readString();
		v.BodyContent = _buf.readString();
		v.CreateTimeStr = _buf.readString();
		v.CreateTimeStamp = _buf.readInt64();
		v.CreateTimeStampStr = _buf.readString();
		v.BodyContentText = _buf.readString();
		v.LikeNumber = _buf.readInt64();
		ArticleCommentRecord[] temp0_CommentRecordList = new ArticleCommentRecord[_buf.readInt()];
		for (int i = 0; i < temp0_CommentRecordList.length; i++) {
			ArticleCommentRecord _tempObj = new ArticleCommentRecord();
			_kmgGaoc_Unmarshal_ArticleCommentRecord_V(_buf, _tempObj);
			temp0_CommentRecordList[i] = _tempObj;
		}
		v.CommentRecordList = temp0_CommentRecordList;
	}
	
	/**
	 * A boolean, an int64 count and an error string.
	 */
	private static void _kmgGaoc_Unmarshal_ArticleLikeS_Resp(PacketBuffer _buf, ArticleLikeResp v) {
		v.Status = _buf.readBool();
		v.LikeNumber = _buf.readInt64();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Id, an int64 sort key, a name and an int64 count.
	 */
	private static void _kmgGaoc_Unmarshal_ArticleType_V(PacketBuffer _buf, ArticleType v) {
		v.Id = _buf.readString();
		v.SortNumber = _buf.readInt64();
		v.Name = _buf.readString();
		v.Count = _buf.readInt64();
	}
	
	/**
	 * Shared by both upload calls and by every attachment list inside the clue types, so a layout
	 * change here affects all of them.
	 */
	private static void _kmgGaoc_Unmarshal_AttachmentInfo_View(PacketBuffer _buf, AttachmentInfo v) {
		v.Id = _buf.readString();
		v.ShowName = _buf.readString();
		v.DownloadUrl = _buf.readString();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Shared by the grouped and the paged clue lists. Each time is read as an int64 followed by
	 * its string form.
	 */
	private static void _kmgGaoc_Unmarshal_CLueCompanyUser_View(PacketBuffer _buf, CompanyClueItem v) {
		v.ClueId = _buf.readString();
		v.Title = _buf.readString();
		v.Status = _buf.readString();
		v.IsRead = _buf.readBool();
		v.PublishTime = _buf.readInt64();
		v.PublishTimeStr = _buf.readString();
		v.StatusChangeTime = _buf.readInt64();
		v.StatusChangeTimeStr = _buf.readString();
	}
	
	/**
	 * Five variable-length sections (attachments, product names, company replies, super user
	 * feedback and records) are each read as a count and then the entries. All of them are
	 * non-null afterwards.
	 */
	private static void _kmgGaoc_Unmarshal_ClueDetail_V(PacketBuffer _buf, ClueDetail v) {
		v.Id = _buf.readString();
		v.Title = _buf.readString();
		v.MainBody = _buf.readString();
		v.PublishTime = _buf.readInt64();
		v.PublishTimeStr = _buf.readString();
		AttachmentInfo[] temp0_AttachmentList = new AttachmentInfo[_buf.readInt()];
		for (int i = 0; i < temp0_AttachmentList.length; i++) {
			AttachmentInfo _tempObj = new AttachmentInfo();
			_kmgGaoc_Unmarshal_AttachmentInfo_View(_buf, _tempObj);
			temp0_AttachmentList[i] = _tempObj;
		}
		v.AttachmentList = temp0_AttachmentList;
		v.CompanyAccount = _buf.readString();
		v.CompanyUserId = _buf.readString();
		v.EnterpriseName = _buf.readString();
		v.ConnectorName = _buf.readString();
		v.ConnectorPhone = _buf.readString();
		String[] temp1_ProductNameList = new String[_buf.readInt()];
		for (int i = 0; i < temp1_ProductNameList.length; i++) {
			temp1_ProductNameList[i] = _buf.readString();
		}
		v.ProductNameList = temp1_ProductNameList;
		v.Status = _buf.readString();
		v.ClientStatus = _buf.readString();
		v.IsCompanyNeedRead = _buf.readBool();
		ClueCompanyReply[] temp2_CompanyReply = new ClueCompanyReply[_buf.readInt()];
		for (int i = 0; i < temp2_CompanyReply.length; i++) {
			ClueCompanyReply _tempObj = new ClueCompanyReply();
			_kmgGaoc_Unmarshal_ClueReply_View(_buf, _tempObj);
			temp2_CompanyReply[i] = _tempObj;
		}
		v.CompanyReply = temp2_CompanyReply;
		ClueFeedback[] temp3_SuperUserFeedback = new ClueFeedback[_buf.readInt()];
		for (int i = 0; i < temp3_SuperUserFeedback.length; i++) {
			ClueFeedback _tempObj = new ClueFeedback();
			_kmgGaoc_Unmarshal_ClueFeedback_View(_buf, _tempObj);
			temp3_SuperUserFeedback[i] = _tempObj;
		}
		v.SuperUserFeedback = temp3_SuperUserFeedback;
		ClueRecord[] temp4_RecordList = new ClueRecord[_buf.readInt()];
		for (int i = 0; i < temp4_RecordList.length; i++) {
			ClueRecord _tempObj = new ClueRecord();
			_kmgGaoc_Unmarshal_ClueRecord_View(_buf, _tempObj);
			temp4_RecordList[i] = _tempObj;
		}
		v.RecordList = temp4_RecordList;
	}
	
	/**
	 * Two strings and the content, then the attachments, then the time as int64 and as a string.
	 */
	private static void _kmgGaoc_Unmarshal_ClueFeedback_View(PacketBuffer _buf, ClueFeedback v) {
		v.SuperUserName = _buf.readString();
		v.SuperUserAccount = _buf.readString();
		v.FeedbackContent = _buf.readString();
		AttachmentInfo[] temp0_AttachmentList = new AttachmentInfo[_buf.readInt()];
		for (int i = 0; i < temp0_AttachmentList.length; i++) {
			AttachmentInfo _tempObj = new AttachmentInfo();
			_kmgGaoc_Unmarshal_AttachmentInfo_View(_buf, _tempObj);
			temp0_AttachmentList[i] = _tempObj;
		}
		v.AttachmentList = temp0_AttachmentList;
		v.FeedbackTime = _buf.readInt64();
		v.FeedbackTimeStr = _buf.readString();
	}
	
	/**
	 * The four status lists share one item decoder and are read in a fixed order; ErrMsg comes
	 * after all of them.
	 */
	private static void _kmgGaoc_Unmarshal_ClueListByStatus_resp(PacketBuffer _buf, ClueListByStatusResp v) {
		CompanyClueItem[] temp0_SendClueList = new CompanyClueItem[_buf.readInt()];
		for (int i = 0; i < temp0_SendClueList.length; i++) {
			CompanyClueItem _tempObj = new CompanyClueItem();
			_kmgGaoc_Unmarshal_CLueCompanyUser_View(_buf, _tempObj);
			temp0_SendClueList[i] = _tempObj;
		}
		v.SendClueList = temp0_SendClueList;
		CompanyClueItem[] temp1_OnlyReadClueList = new CompanyClueItem[_buf.readInt()];
		for (int i = 0; i < temp1_OnlyReadClueList.length; i++) {
			CompanyClueItem _tempObj = new CompanyClueItem();
			_kmgGaoc_Unmarshal_CLueCompanyUser_View(_buf, _tempObj);
			temp1_OnlyReadClueList[i] = _tempObj;
		}
		v.OnlyReadClueList = temp1_OnlyReadClueList;
		CompanyClueItem[] temp2_FeedbackClueList = new CompanyClueItem[_buf.readInt()];
		for (int i = 0; i < temp2_FeedbackClueList.length; i++) {
			CompanyClueItem _tempObj = new CompanyClueItem();
			_kmgGaoc_Unmarshal_CLueCompanyUser_View(_buf, _tempObj);
			temp2_FeedbackClueList[i] = _tempObj;
		}
		v.FeedbackClueList = temp2_FeedbackClueList;
		CompanyClueItem[] temp3_FinishedClueList = new CompanyClueItem[_buf.readInt()];
		for (int i = 0; i < temp3_FinishedClueList.length; i++) {
			CompanyClueItem _tempObj = new CompanyClueItem();
			_kmgGaoc_Unmarshal_CLueCompanyUser_View(_buf, _tempObj);
			temp3_FinishedClueList[i] = _tempObj;
		}
		v.FinishedClueList = temp3_FinishedClueList;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Only reached through the paged clue list reply. It reads the list, two int64 totals, three
	 * count-and-notice pairs and the page block.
	 */
	private static void _kmgGaoc_Unmarshal_ClueList_resp(PacketBuffer _buf, ClueListResp v) {
		CompanyClueItem[] temp0_ClueList = new CompanyClueItem[_buf.readInt()];
		for (int i = 0; i < temp0_ClueList.length; i++) {
			CompanyClueItem _tempObj = new CompanyClueItem();
			_kmgGaoc_Unmarshal_CLueCompanyUser_View(_buf, _tempObj);
			temp0_ClueList[i] = _tempObj;
		}
		v.ClueList = temp0_ClueList;
		v.TotalNum = _buf.readInt64();
		v.SendNum = _buf.readInt64();
		CountAndNotice temp1_OnlyReadNum = new CountAndNotice();
		_kmgGaoc_Unmarshal_CountAndNotice(_buf, temp1_OnlyReadNum);
		v.OnlyReadNum = temp1_OnlyReadNum;
		CountAndNotice temp2_FeedbackNum = new CountAndNotice();
		_kmgGaoc_Unmarshal_CountAndNotice(_buf, temp2_FeedbackNum);
		v.FeedbackNum = temp2_FeedbackNum;
		CountAndNotice temp3_FinishedNum = new CountAndNotice();
		_kmgGaoc_Unmarshal_CountAndNotice(_buf, temp3_FinishedNum);
		v.FinishedNum = temp3_FinishedNum;
		PageInfo temp4_PageInfo = new PageInfo();
		_kmgGaoc_Unmarshal_PageInfo(_buf, temp4_PageInfo);
		v.PageInfo = temp4_PageInfo;
	}
	
	/**
	 * The record type, then product names, seven strings, attachments and the time as int64 and
	 * string. Fields that don't apply to a record type still take their place on the wire.
	 */
	private static void _kmgGaoc_Unmarshal_ClueRecord_View(PacketBuffer _buf, ClueRecord v) {
		v.Type = _buf.readString();
		String[] temp0_ProductNameList = new String[_buf.readInt()];
		for (int i = 0; i < temp0_ProductNameList.length; i++) {
			temp0_ProductNameList[i] = _buf.readString();
		}
		v.ProductNameList = temp0_ProductNameList;
		v.EnterpriseName = _buf.readString();
		v.ConnectorName = _buf.readString();
		v.ConnectorPhone = _buf.readString();
		v.ReplyContent = _buf.readString();
		v.CompanyReplyAccount = _buf.readString();
		v.SuperUserName = _buf.readString();
		v.SuperUserAccount = _buf.readString();
		v.FeedbackContent = _buf.readString();
		AttachmentInfo[] temp1_AttachmentList = new AttachmentInfo[_buf.readInt()];
		for (int i = 0; i < temp1_AttachmentList.length; i++) {
			AttachmentInfo _tempObj = new AttachmentInfo();
			_kmgGaoc_Unmarshal_AttachmentInfo_View(_buf, _tempObj);
			temp1_AttachmentList[i] = _tempObj;
		}
		v.AttachmentList = temp1_AttachmentList;
		v.Time = _buf.readInt64();
		v.TimeStr = _buf.readString();
	}
	
	/**
	 * Product names come first, before the reply's own strings and attachments.
	 */
	private static void _kmgGaoc_Unmarshal_ClueReply_View(PacketBuffer _buf, ClueCompanyReply v) {
		String[] temp0_ProductNameList = new String[_buf.readInt()];
		for (int i = 0; i < temp0_ProductNameList.length; i++) {
			temp0_ProductNameList[i] = _buf.readString();
		}
		v.ProductNameList = temp0_ProductNameList;
		v.EnterpriseName = _buf.readString();
		v.ConnectorName = _buf.readString();
		v.ConnectorPhone = _buf.readString();
		v.ReplyContent = _buf.readString();
		v.Account = _buf.readString();
		AttachmentInfo[] temp1_AttachmentList = new AttachmentInfo[_buf.readInt()];
		for (int i = 0; i < temp1_AttachmentList.length; i++) {
			AttachmentInfo _tempObj = new AttachmentInfo();
			_kmgGaoc_Unmarshal_AttachmentInfo_View(_buf, _tempObj);
			temp1_AttachmentList[i] = _tempObj;
		}
		v.AttachmentList = temp1_AttachmentList;
		v.ReplyTime = _buf.readInt64();
		v.ReplyTimeStr = _buf.readString();
	}
	
	/**
	 * Font is read with readFloat64 into a double, the only floating point value in these layouts.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyDetailAdminUIInfo(PacketBuffer _buf, CompanyDetailAdminUIInfo v) {
		v.FieldName = _buf.readString();
		v.FieldContent = _buf.readString();
		v.Font = _buf.readFloat64();
	}
	
	/**
	 * Raw logo bytes, then the MIME string, then the error.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyLogo_Resp(PacketBuffer _buf, CompanyLogoResp v) {
		v.Byte = _buf.readByteSlice();
		v.Mime = _buf.readString();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * A counted list of full ArticleDetail entries, each with its own nested comment records, then
	 * ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyQueryArticleS_Resp(PacketBuffer _buf, CompanyQueryArticleListResp v) {
		ArticleDetail[] temp0_ArticleList = new ArticleDetail[_buf.readInt()];
		for (int i = 0; i < temp0_ArticleList.length; i++) {
			ArticleDetail _tempObj = new ArticleDetail();
			_kmgGaoc_Unmarshal_ArticleDetail_V(_buf, _tempObj);
			temp0_ArticleList[i] = _tempObj;
		}
		v.ArticleList = temp0_ArticleList;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * A single ArticleDetail with no count or presence flag, then ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyQueryArticle_Resp(PacketBuffer _buf, CompanyQueryArticleResp v) {
		ArticleDetail temp0_ArticleDetail = new ArticleDetail();
		_kmgGaoc_Unmarshal_ArticleDetail_V(_buf, temp0_ArticleDetail);
		v.ArticleDetail = temp0_ArticleDetail;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * This differs from the per-status list block only in having ErrMsg after HasNext.
	 */
	private static void _kmgGaoc_Unmarshal_CompanySecurityCheckHistoryListResp(PacketBuffer _buf, CompanySecurityCheckHistoryListResp v) {
		CompanySecurityCheckTask[] temp0_List = new CompanySecurityCheckTask[_buf.readInt()];
		for (int i = 0; i < temp0_List.length; i++) {
			CompanySecurityCheckTask _tempObj = new CompanySecurityCheckTask();
			_kmgGaoc_Unmarshal_CompanySecurityCheckTask(_buf, _tempObj);
			temp0_List[i] = _tempObj;
		}
		v.List = temp0_List;
		v.HasNext = _buf.readBool();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Three list blocks in the order need-commit, committed, archive. Swapping them would put
	 * tasks in the wrong bucket.
	 */
	private static void _kmgGaoc_Unmarshal_CompanySecurityCheckListTwoStatusResp(PacketBuffer _buf, CompanySecurityCheckListTwoStatusResp v) {
		CompanySecurityCheckList temp0_NeedCommit = new CompanySecurityCheckList();
		_kmgGaoc_Unmarshal_CompanySecurityList(_buf, temp0_NeedCommit);
		v.NeedCommit = temp0_NeedCommit;
		CompanySecurityCheckList temp1_Committed = new CompanySecurityCheckList();
		_kmgGaoc_Unmarshal_CompanySecurityList(_buf, temp1_Committed);
		v.Committed = temp1_Committed;
		CompanySecurityCheckList temp2_Archive = new CompanySecurityCheckList();
		_kmgGaoc_Unmarshal_CompanySecurityList(_buf, temp2_Archive);
		v.Archive = temp2_Archive;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Three strings per task.
	 */
	private static void _kmgGaoc_Unmarshal_CompanySecurityCheckTask(PacketBuffer _buf, CompanySecurityCheckTask v) {
		v.Id = _buf.readString();
		v.Status = _buf.readString();
		v.LastUpdateTimeStr = _buf.readString();
	}
	
	/**
	 * A counted task list and a HasNext flag, with no error string of its own; the enclosing reply
	 * carries that.
	 */
	private static void _kmgGaoc_Unmarshal_CompanySecurityList(PacketBuffer _buf, CompanySecurityCheckList v) {
		CompanySecurityCheckTask[] temp0_List = new CompanySecurityCheckTask[_buf.readInt()];
		for (int i = 0; i < temp0_List.length; i++) {
			CompanySecurityCheckTask _tempObj = new CompanySecurityCheckTask();
			_kmgGaoc_Unmarshal_CompanySecurityCheckTask(_buf, _tempObj);
			temp0_List[i] = _tempObj;
		}
		v.List = temp0_List;
		v.HasNext = _buf.readBool();
	}
	
	/**
	 * Eight strings, an int64 unread count, two booleans and an error string, one record per chat
	 * contact.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserChatContactView(PacketBuffer _buf, CompanyUserChatContact v) {
		v.Id = _buf.readString();
		v.SendUserId = _buf.readString();
		v.ReceiveUserId = _buf.readString();
		v.ReceiveUserName = _buf.readString();
		v.ReceiveUserLogoId = _buf.readString();
		v.LastMessage = _buf.readString();
		v.LastMessageTimeStr = _buf.readString();
		v.LastMessageTimeUint64ToStr = _buf.readString();
		v.ReceiveUnReadNum = _buf.readInt64();
		v.IsBan = _buf.readBool();
		v.IsWatch = _buf.readBool();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * The same leading fields as the all-user status reply, but without the super user view or the
	 * trailing IsSuperUser flag.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserCurrentStatus_Resp(PacketBuffer _buf, CompanyUserCurrentStatusResp v) {
		v.ErrMsg = _buf.readString();
		CompanyUserView temp0_UserView = new CompanyUserView();
		_kmgGaoc_Unmarshal_CompanyUserView(_buf, temp0_UserView);
		v.UserView = temp0_UserView;
		v.AdminContactWay = _buf.readString();
		v.NeedConfirmCompanyInfo = _buf.readBool();
	}
	
	/**
	 * The detail block is followed by ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserDetail_Resp(PacketBuffer _buf, CompanyUserDetailResp v) {
		CompanyUserDetail temp0_CompanyDetail = new CompanyUserDetail();
		_kmgGaoc_Unmarshal_CompanyUserDetail_V(_buf, temp0_CompanyDetail);
		v.CompanyDetail = temp0_CompanyDetail;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * KeywordList is read before IndustryTypeList here. The CompanyUserView reader uses the
	 * opposite order, so the two are not interchangeable.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserDetail_V(PacketBuffer _buf, CompanyUserDetail v) {
		CompanyUser temp0_User = new CompanyUser();
		_kmgGaoc_Unmarshal_CompanyUser_D(_buf, temp0_User);
		v.User = temp0_User;
		String[] temp1_KeywordList = new String[_buf.readInt()];
		for (int i = 0; i < temp1_KeywordList.length; i++) {
			temp1_KeywordList[i] = _buf.readString();
		}
		v.KeywordList = temp1_KeywordList;
		String[] temp2_IndustryTypeList = new String[_buf.readInt()];
		for (int i = 0; i < temp2_IndustryTypeList.length; i++) {
			temp2_IndustryTypeList[i] = _buf.readString();
		}
		v.IndustryTypeList = temp2_IndustryTypeList;
		v.IsWatch = _buf.readBool();
		v.IsImportCompany = _buf.readBool();
	}
	
	/**
	 * Two booleans around the check id string, then the clue flag and the error.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserHasRedPointResp(PacketBuffer _buf, CompanyUserRedPointResp v) {
		v.HasNoticeSign = _buf.readBool();
		v.HasSecurityCheck = _buf.readBool();
		v.SecurityCheckId = _buf.readString();
		v.HasClueCheck = _buf.readBool();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * A counted NoticeUser list, then HasNext and ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserNoticeListResp(PacketBuffer _buf, CompanyUserNoticeListResp v) {
		NoticeUser[] temp0_Data = new NoticeUser[_buf.readInt()];
		for (int i = 0; i < temp0_Data.length; i++) {
			NoticeUser _tempObj = new NoticeUser();
			_kmgGaoc_Unmarshal_NoticeUser_D(_buf, _tempObj);
			temp0_Data[i] = _tempObj;
		}
		v.Data = temp0_Data;
		v.HasNext = _buf.readBool();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * ErrMsg comes first and the map second, the reverse of the login reply, where the map leads.
	 * The map is non-null even when the count is zero.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserOnlyFormatErr_Resp(PacketBuffer _buf, CompanyUserFormatErrResp v) {
		v.ErrMsg = _buf.readString();
		long temp0_ErrorCount = _buf.readInt();
		HashMap<String, String> temp0_Error = new HashMap<>((int)temp0_ErrorCount);
		for (int i = 0; i < temp0_ErrorCount; i++) {
			temp0_Error.put(_buf.readString(), _buf.readString());
		}
		v.Error = temp0_Error;
	}
	
	/**
	 * Id, an int64 score change and two strings.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserSecurityScoreApp_View(PacketBuffer _buf, CompanyUserSecurityScoreItem v) {
		v.CompanyUserId = _buf.readString();
		v.Value = _buf.readInt64();
		v.Note = _buf.readString();
		v.CreateTime = _buf.readString();
	}
	
	/**
	 * The item list, then TotalScore, NextNil and ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserSecurityScore_Resp(PacketBuffer _buf, CompanyUserSecurityScoreListResp v) {
		CompanyUserSecurityScoreItem[] temp0_Data = new CompanyUserSecurityScoreItem[_buf.readInt()];
		for (int i = 0; i < temp0_Data.length; i++) {
			CompanyUserSecurityScoreItem _tempObj = new CompanyUserSecurityScoreItem();
			_kmgGaoc_Unmarshal_CompanyUserSecurityScoreApp_View(_buf, _tempObj);
			temp0_Data[i] = _tempObj;
		}
		v.Data = temp0_Data;
		v.TotalScore = _buf.readInt64();
		v.NextNil = _buf.readBool();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * The user block (which has its own ErrMsg), then the error map, then a second, outer ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserSetCompanyInfo_Resp(PacketBuffer _buf, UserUpdateInfoResp v) {
		CompanyUserWithIndustry temp0_User = new CompanyUserWithIndustry();
		_kmgGaoc_Unmarshal_CompanyUserWithIndustry(_buf, temp0_User);
		v.User = temp0_User;
		long temp1_ErrorCount = _buf.readInt();
		HashMap<String, String> temp1_Error = new HashMap<>((int)temp1_ErrorCount);
		for (int i = 0; i < temp1_ErrorCount; i++) {
			temp1_Error.put(_buf.readString(), _buf.readString());
		}
		v.Error = temp1_Error;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * The user, then the session, then IndustryTypeList before KeywordList, the reverse of
	 * CompanyUserDetail.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserView(PacketBuffer _buf, CompanyUserView v) {
		CompanyUser temp0_User = new CompanyUser();
		_kmgGaoc_Unmarshal_CompanyUser_D(_buf, temp0_User);
		v.User = temp0_User;
		UserSession temp1_Session = new UserSession();
		_kmgGaoc_Unmarshal_UserSession(_buf, temp1_Session);
		v.Session = temp1_Session;
		String[] temp2_IndustryTypeList = new String[_buf.readInt()];
		for (int i = 0; i < temp2_IndustryTypeList.length; i++) {
			temp2_IndustryTypeList[i] = _buf.readString();
		}
		v.IndustryTypeList = temp2_IndustryTypeList;
		String[] temp3_KeywordList = new String[_buf.readInt()];
		for (int i = 0; i < temp3_KeywordList.length; i++) {
			temp3_KeywordList[i] = _buf.readString();
		}
		v.KeywordList = temp3_KeywordList;
	}
	
	/**
	 * A full CompanyUser, its industries and an error string.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUserWithIndustry(PacketBuffer _buf, CompanyUserWithIndustry v) {
		CompanyUser temp0_CompanyUser = new CompanyUser();
		_kmgGaoc_Unmarshal_CompanyUser_D(_buf, temp0_CompanyUser);
		v.CompanyUser = temp0_CompanyUser;
		String[] temp1_IndustryTypeList = new String[_buf.readInt()];
		for (int i = 0; i < temp1_IndustryTypeList.length; i++) {
			temp1_IndustryTypeList[i] = _buf.readString();
		}
		v.IndustryTypeList = temp1_IndustryTypeList;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Eleven strings, the counted product list, three strings, a boolean and five int64 values.
	 * This must mirror the CompanyUser writer.
	 */
	private static void _kmgGaoc_Unmarshal_CompanyUser_D(PacketBuffer _buf, CompanyUser v) {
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
		Product[] temp0_ProductList = new Product[_buf.readInt()];
		for (int i = 0; i < temp0_ProductList.length; i++) {
			Product _tempObj = new Product();
			_kmgGaoc_Unmarshal_Product(_buf, _tempObj);
			temp0_ProductList[i] = _tempObj;
		}
		v.ProductList = temp0_ProductList;
		v.ProductNameListStr = _buf.readString();
		v.CompanyDesc = _buf.readString();
		v.Status = _buf.readString();
		v.NeedChangePassword = _buf.readBool();
		v.CreateTimestamp = _buf.readInt64();
		v.ConfirmTimestamp = _buf.readInt64();
		v.LastLoginTimestamp = _buf.readInt64();
		v.ExpireTimestamp = _buf.readInt64();
		v.SecurityScore = _buf.readInt64();
	}
	
	/**
	 * An int64 count and a flag.
	 */
	private static void _kmgGaoc_Unmarshal_CountAndNotice(PacketBuffer _buf, CountAndNotice v) {
		v.Count = _buf.readInt64();
		v.NeedNotice = _buf.readBool();
	}
	
	/**
	 * ErrMsg is read before the list in this reply.
	 */
	private static void _kmgGaoc_Unmarshal_GetArticleComment_Resp(PacketBuffer _buf, ArticleCommentListResp v) {
		v.ErrMsg = _buf.readString();
		ArticleComment[] temp0_Data = new ArticleComment[_buf.readInt()];
		for (int i = 0; i < temp0_Data.length; i++) {
			ArticleComment _tempObj = new ArticleComment();
			_kmgGaoc_Unmarshal_ArticleComment_V(_buf, _tempObj);
			temp0_Data[i] = _tempObj;
		}
		v.Data = temp0_Data;
	}
	
	/**
	 * The same ErrMsg-first layout as the comment list.
	 */
	private static void _kmgGaoc_Unmarshal_GetArticleType_Resp(PacketBuffer _buf, ArticleTypeListResp v) {
		v.ErrMsg = _buf.readString();
		ArticleType[] temp0_Data = new ArticleType[_buf.readInt()];
		for (int i = 0; i < temp0_Data.length; i++) {
			ArticleType _tempObj = new ArticleType();
			_kmgGaoc_Unmarshal_ArticleType_V(_buf, _tempObj);
			temp0_Data[i] = _tempObj;
		}
		v.Data = temp0_Data;
	}
	
	/**
	 * Detail first, then ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_MbClueDetail_resp(PacketBuffer _buf, MbClueDetailResp v) {
		ClueDetail temp0_Data = new ClueDetail();
		_kmgGaoc_Unmarshal_ClueDetail_V(_buf, temp0_Data);
		v.Data = temp0_Data;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * The nested list reply first, then ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_MbClueList_resp(PacketBuffer _buf, MbClueListResp v) {
		ClueListResp temp0_Data = new ClueListResp();
		_kmgGaoc_Unmarshal_ClueList_resp(_buf, temp0_Data);
		v.Data = temp0_Data;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Two strings. Callers decide whether this runs at all, depending on a presence flag or not.
	 */
	private static void _kmgGaoc_Unmarshal_ModifyPasswordErrorResp(PacketBuffer _buf, ModifyPasswordErrorResp v) {
		v.ErrorType = _buf.readString();
		v.ErrorMsg = _buf.readString();
	}
	
	/**
	 * SendID and SenderId are distinct fields read in this order, so swapping the reads would
	 * silently exchange them.
	 */
	private static void _kmgGaoc_Unmarshal_MsgInfo(PacketBuffer _buf, MsgInfo v) {
		v.Id = _buf.readString();
		v.IsSender = _buf.readBool();
		v.SendTimeStr = _buf.readString();
		v.SendTimeReqStr = _buf.readString();
		v.SendID = _buf.readString();
		v.SenderId = _buf.readString();
		v.ReceiverID = _buf.readString();
		v.Content = _buf.readString();
		v.IsSending = _buf.readBool();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * HasLast leads, then the messages, then ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_MsgLoadMoreData(PacketBuffer _buf, MsgLoadMoreResp v) {
		v.HasLast = _buf.readBool();
		MsgInfo[] temp0_MessageData = new MsgInfo[_buf.readInt()];
		for (int i = 0; i < temp0_MessageData.length; i++) {
			MsgInfo _tempObj = new MsgInfo();
			_kmgGaoc_Unmarshal_MsgInfo(_buf, _tempObj);
			temp0_MessageData[i] = _tempObj;
		}
		v.MessageData = temp0_MessageData;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * The contacts, the current room block, the int64 unread total and ErrMsg. Three public paths
	 * decode through this one method.
	 */
	private static void _kmgGaoc_Unmarshal_MsgReloadData(PacketBuffer _buf, MsgReloadDataResp v) {
		CompanyUserChatContact[] temp0_ContactList = new CompanyUserChatContact[_buf.readInt()];
		for (int i = 0; i < temp0_ContactList.length; i++) {
			CompanyUserChatContact _tempObj = new CompanyUserChatContact();
			_kmgGaoc_Unmarshal_CompanyUserChatContactView(_buf, _tempObj);
			temp0_ContactList[i] = _tempObj;
		}
		v.ContactList = temp0_ContactList;
		MsgRoomInfo temp1_MessageRoomData = new MsgRoomInfo();
		_kmgGaoc_Unmarshal_MsgRoomInfo(_buf, temp1_MessageRoomData);
		v.MessageRoomData = temp1_MessageRoomData;
		v.UnreadMessageCount = _buf.readInt64();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * The blocked flag and the receiver id, then the counted message list.
	 */
	private static void _kmgGaoc_Unmarshal_MsgRoomInfo(PacketBuffer _buf, MsgRoomInfo v) {
		v.IsBlockReceiverMsg = _buf.readBool();
		v.ReceiverID = _buf.readString();
		MsgInfo[] temp0_MsgInfoList = new MsgInfo[_buf.readInt()];
		for (int i = 0; i < temp0_MsgInfoList.length; i++) {
			MsgInfo _tempObj = new MsgInfo();
			_kmgGaoc_Unmarshal_MsgInfo(_buf, _tempObj);
			temp0_MsgInfoList[i] = _tempObj;
		}
		v.MsgInfoList = temp0_MsgInfoList;
	}
	
	/**
	 * Five strings and two int64 counters.
	 */
	private static void _kmgGaoc_Unmarshal_NoticeContent_D(PacketBuffer _buf, NoticeContent v) {
		v.Id = _buf.readString();
		v.Title = _buf.readString();
		v.SuperUserId = _buf.readString();
		v.Content = _buf.readString();
		v.SendTimeStr = _buf.readString();
		v.AllUserNum = _buf.readInt64();
		v.SignNum = _buf.readInt64();
	}
	
	/**
	 * The notice and the company user are each preceded by a presence flag. When the flag is false
	 * the field stays null and none of its fields are read, so the next read is the following
	 * field.
	 */
	private static void _kmgGaoc_Unmarshal_NoticeUser_D(PacketBuffer _buf, NoticeUser v) {
		v.Id = _buf.readString();
		v.NoticeId = _buf.readString();
		NoticeContent temp0_Notice = null;
		if (_buf.readBool()) {
			temp0_Notice = new NoticeContent();
			_kmgGaoc_Unmarshal_NoticeContent_D(_buf, temp0_Notice);
		}
		v.Notice = temp0_Notice;
		v.CompanyUserId = _buf.readString();
		CompanyUser temp1_CompanyUser = null;
		if (_buf.readBool()) {
			temp1_CompanyUser = new CompanyUser();
			_kmgGaoc_Unmarshal_CompanyUser_D(_buf, temp1_CompanyUser);
		}
		v.CompanyUser = temp1_CompanyUser;
		v.IsSign = _buf.readBool();
		v.SendTimeStr = _buf.readString();
		v.SignTimeStr = _buf.readString();
	}
	
	/**
	 * Four int64 values in the order total, current page, page size, page total.
	 */
	private static void _kmgGaoc_Unmarshal_PageInfo(PacketBuffer _buf, PageInfo v) {
		v.Total = _buf.readInt64();
		v.PageCurrentNum = _buf.readInt64();
		v.PageSize = _buf.readInt64();
		v.PageTotal = _buf.readInt64();
	}
	
	/**
	 * Six booleans, the overall result first.
	 */
	private static void _kmgGaoc_Unmarshal_PasswordVerifyInfo(PacketBuffer _buf, PasswordVerifyInfo v) {
		v.AllPass = _buf.readBool();
		v.Upper = _buf.readBool();
		v.Lower = _buf.readBool();
		v.Number = _buf.readBool();
		v.Special = _buf.readBool();
		v.Length = _buf.readBool();
	}
	
	/**
	 * Mirrors the Product writer's four strings.
	 */
	private static void _kmgGaoc_Unmarshal_Product(PacketBuffer _buf, Product v) {
		v.Name = _buf.readString();
		v.LinkUrl = _buf.readString();
		v.ProductScale = _buf.readString();
		v.DataScale = _buf.readString();
	}
	
	/**
	 * PageInfo comes before the list, unlike the clue list, where it comes last.
	 */
	private static void _kmgGaoc_Unmarshal_QueryCompanyListV2_Resp(PacketBuffer _buf, QueryCompanyListResp v) {
		PageInfo temp0_PageInfo = new PageInfo();
		_kmgGaoc_Unmarshal_PageInfo(_buf, temp0_PageInfo);
		v.PageInfo = temp0_PageInfo;
		CompanyUserDetail[] temp1_CompanyList = new CompanyUserDetail[_buf.readInt()];
		for (int i = 0; i < temp1_CompanyList.length; i++) {
			CompanyUserDetail _tempObj = new CompanyUserDetail();
			_kmgGaoc_Unmarshal_CompanyUserDetail_V(_buf, _tempObj);
			temp1_CompanyList[i] = _tempObj;
		}
		v.CompanyList = temp1_CompanyList;
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Mirrors the group writer: title, group id, then counted fields.
	 */
	private static void _kmgGaoc_Unmarshal_SafetyCheckFieldGroupInfo(PacketBuffer _buf, SafetyCheckFieldGroup v) {
		v.Title = _buf.readString();
		v.GroupId = _buf.readString();
		SafetyCheckFieldInfo[] temp0_FieldList = new SafetyCheckFieldInfo[_buf.readInt()];
		for (int i = 0; i < temp0_FieldList.length; i++) {
			SafetyCheckFieldInfo _tempObj = new SafetyCheckFieldInfo();
			_kmgGaoc_Unmarshal_SafetyCheckFieldInfo(_buf, _tempObj);
			temp0_FieldList[i] = _tempObj;
		}
		v.FieldList = temp0_FieldList;
	}
	
	/**
	 * Mirrors the field writer. The YesOrNoData block has no presence flag, so it is always
	 * allocated and filled.
	 */
	private static void _kmgGaoc_Unmarshal_SafetyCheckFieldInfo(PacketBuffer _buf, SafetyCheckFieldInfo v) {
		v.ID = _buf.readString();
		v.Placeholder = _buf.readString();
		v.Content = _buf.readString();
		v.FieldType = _buf.readInt();
		SelectionData[] temp0_SelectionData = new SelectionData[_buf.readInt()];
		for (int i = 0; i < temp0_SelectionData.length; i++) {
			SelectionData _tempObj = new SelectionData();
			_kmgGaoc_Unmarshal_SelectionData(_buf, _tempObj);
			temp0_SelectionData[i] = _tempObj;
		}
		v.SelectionData = temp0_SelectionData;
		YesOrNoData temp1_YesOrNoData = new YesOrNoData();
		_kmgGaoc_Unmarshal_YesOrNoData(_buf, temp1_YesOrNoData);
		v.YesOrNoData = temp1_YesOrNoData;
		v.MaximumLength = _buf.readInt();
		v.IsRequired = _buf.readBool();
		v.KeyboardType = _buf.readInt();
		v.Unit = _buf.readString();
		v.Disable = _buf.readBool();
	}
	
	/**
	 * Mirrors the tag writer.
	 */
	private static void _kmgGaoc_Unmarshal_SafetyCheckFieldTagInfo(PacketBuffer _buf, SafetyCheckFieldTag v) {
		v.TagTitle = _buf.readString();
		SafetyCheckFieldGroup[] temp0_GroupList = new SafetyCheckFieldGroup[_buf.readInt()];
		for (int i = 0; i < temp0_GroupList.length; i++) {
			SafetyCheckFieldGroup _tempObj = new SafetyCheckFieldGroup();
			_kmgGaoc_Unmarshal_SafetyCheckFieldGroupInfo(_buf, _tempObj);
			temp0_GroupList[i] = _tempObj;
		}
		v.GroupList = temp0_GroupList;
	}
	
	/**
	 * Mirrors the SafetyCheckUIInfo writer. The signature is read as a byte slice before Version
	 * and ErrMsg.
	 */
	private static void _kmgGaoc_Unmarshal_SafetyCheckUIInfo(PacketBuffer _buf, SafetyCheckUIInfo v) {
		v.ID = _buf.readString();
		v.TaskID = _buf.readString();
		v.Status = _buf.readString();
		SafetyCheckFieldTag[] temp0_TagInfo = new SafetyCheckFieldTag[_buf.readInt()];
		for (int i = 0; i < temp0_TagInfo.length; i++) {
			SafetyCheckFieldTag _tempObj = new SafetyCheckFieldTag();
			_kmgGaoc_Unmarshal_SafetyCheckFieldTagInfo(_buf, _tempObj);
			temp0_TagInfo[i] = _tempObj;
		}
		v.TagInfo = temp0_TagInfo;
		v.SignatureImage = _buf.readByteSlice();
		v.Version = _buf.readInt();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * A string and its flag.
	 */
	private static void _kmgGaoc_Unmarshal_SelectionData(PacketBuffer _buf, SelectionData v) {
		v.Content = _buf.readString();
		v.IsSelected = _buf.readBool();
	}
	
	/**
	 * The URL, then the error.
	 */
	private static void _kmgGaoc_Unmarshal_SuperUserCtDataView_Resp(PacketBuffer _buf, SuperUserDataBoardResp v) {
		v.Url = _buf.readString();
		v.ErrMsg = _buf.readString();
	}
	
	/**
	 * Strings, booleans and int64 values are interleaved in a fixed order, for example
	 * NeedChangePassword second, between Id and Account.
	 */
	private static void _kmgGaoc_Unmarshal_SuperUser_D(PacketBuffer _buf, SuperUserInfo v) {
		v.Id = _buf.readString();
		v.NeedChangePassword = _buf.readBool();
		v.Account = _buf.readString();
		v.LowerAccount = _buf.readString();
		v.Name = _buf.readString();
		v.Phone = _buf.readString();
		v.Status = _buf.readString();
		v.Password = _buf.readString();
		v.Gol2faSecretKey = _buf.readString();
		v.Gol2faIsConfirm = _buf.readBool();
		v.GolCreateTime = _buf.readInt64();
		v.LoginWay = _buf.readString();
		v.LastLoginTimeStr = _buf.readString();
		v.LastLoginTime = _buf.readInt64();
		v.LastLoginIp = _buf.readString();
		v.LastLocation = _buf.readString();
	}
	
	/**
	 * The info block and then a session block in the same format as the company user's session.
	 */
	private static void _kmgGaoc_Unmarshal_SuperUser_View(PacketBuffer _buf, SuperUserView v) {
		SuperUserInfo temp0_User = new SuperUserInfo();
		_kmgGaoc_Unmarshal_SuperUser_D(_buf, temp0_User);
		v.User = temp0_User;
		UserSession temp1_Session = new UserSession();
		_kmgGaoc_Unmarshal_UserSession(_buf, temp1_Session);
		v.Session = temp1_Session;
	}
	
	/**
	 * ErrMsg leads and the keyword list follows.
	 */
	private static void _kmgGaoc_Unmarshal_SystemKeywordList_Resp(PacketBuffer _buf, SystemKeywordListResp v) {
		v.ErrMsg = _buf.readString();
		String[] temp0_KeywordList = new String[_buf.readInt()];
		for (int i = 0; i < temp0_KeywordList.length; i++) {
			temp0_KeywordList[i] = _buf.readString();
		}
		v.KeywordList = temp0_KeywordList;
	}
	
	/**
	 * Four strings, an expiry Date built from two int64 values the same way as NextSendTime, then
	 * five booleans.
	 */
	private static void _kmgGaoc_Unmarshal_UserSession(PacketBuffer _buf, UserSession v) {
		v.Id = _buf.readString();
		v.UserId = _buf.readString();
		v.NodeId = _buf.readString();
		v.LoginWay = _buf.readString();
		v.ExpireTime = new Date(_buf.readInt64() * 1000 + _buf.readInt64() / 1000000);
		v.NeedInitTwoFA = _buf.readBool();
		v.NeedCheckTwoFA = _buf.readBool();
		v.HasCheckTwoFa = _buf.readBool();
		v.IsTwoFaGoogle = _buf.readBool();
		v.IsTwoFaPhoneMsg = _buf.readBool();
	}
	
	/**
	 * The title, then Status with readInt.
	 */
	private static void _kmgGaoc_Unmarshal_YesOrNoData(PacketBuffer _buf, YesOrNoData v) {
		v.Title = _buf.readString();
		v.Status = _buf.readInt();
	}
	
	/**
	 * Decodes a MsgReloadDataResp from the buffer it is given and passes it to
	 * MessageListener.triggerMsgCb. It does not free the buffer, so ownership stays with whoever
	 * supplied it.
	 */
	public static final void kmgGaoc_java_triggerMsgCb(PacketBuffer _buf) {
		MsgReloadDataResp data = new MsgReloadDataResp();
		_kmgGaoc_Unmarshal_MsgReloadData(_buf, data);
		MessageListener.triggerMsgCb(data);
	}
	
	/**
	 * The buffer's contents are not read; the listener is triggered without data.
	 */
	public static final void kmgGaoc_java_triggerNotifyCb(PacketBuffer _buf) {
		NotifyListener.triggerNotifyCb();
	}
	
	/**
	 * The buffer is ignored here as well; only the sign-out listener is triggered.
	 */
	public static final void kmgGaoc_java_triggerUserSignOut(PacketBuffer _buf) {
		SignOutListener.triggerUserSignOut();
	}
	
	/**
	 * Filled by the caller for AddReport. The marshaller reads all four fields in its own order,
	 * not this declaration order.
	 */
	public static final class AddReportReq {
		public String SessionId;
		public String ObjType; // 被举报对象类型
		public String ObjId; // 被举报对象id
		public String ReasonType; // 举报原因类型
	}
	
	/**
	 * Both views are always non-null after decoding, whatever the value of IsSuperUser.
	 */
	public static final class AllUserCurrentStatusResp {
		public String ErrMsg;
		public CompanyUserView UserView;
		public SuperUserView SuperUserView;
		public String AdminContactWay;
		public boolean NeedConfirmCompanyInfo;
		public boolean IsSuperUser;
	}
	
	/**
	 * Returned by both upload calls and nested in clue details, feedback, replies and records.
	 */
	public static final class AttachmentInfo {
		public String Id; // 文件ID
		public String ShowName; // 显示的附件名称
		public String DownloadUrl; // 文件下载地址
		public String ErrMsg; // 错误描述
	}
	
	public static final class ArticleCommentRecord {
		public String Id; // 记录ID
		public String CompanyUserId; // 用户ID
		public String CompanyUserName; // 发表评论的用户名称
		public String LogoId; // LogoId
		public String Comment; // 评论内容
		public String CreateTimeStr; // 创建时间
	}
	
	/**
	 * Decoded as a list entry in the article comment reply.
	 */
	public static final class ArticleComment {
		public String Id; // 点评ID
		public String Comment; // 点评内容
		public long SortNumber; // 顺序
	}
	
	public static final class ArticleCommentListResp {
		public String ErrMsg; // 错误描述
		public ArticleComment[] Data; // 点评列表
	}
	
	/**
	 * The creation time appears three times: as a display string, as an int64 and as a string form
	 * of the timestamp. CommentRecordList is non-null after decoding.
	 */
	public static final class ArticleDetail {
		public String Id; // 文章ID
		public String TypeId; // 文章所属类型ID
		public String TypeName; // 文章所属类型名称
		public String PublishUserId; // 作者ID
		public String PublishUserName; // 作者名称
		public String Title; // 文章标题
		public String BodyContent; // 内容
		public String CreateTimeStr; // 创建时间
		public long CreateTimeStamp; // 创建时间戳
		public String CreateTimeStampStr; // 创建时间戳
		public String BodyContentText; // 内容
		public long LikeNumber; // 点赞数量
		public ArticleCommentRecord[] CommentRecordList; // 点评列表
	}
	
	public static final class ArticleLikeResp {
		public boolean Status; // 点赞是否成功
		public long LikeNumber; // 点赞总数
		public String ErrMsg; // 错误描述
	}
	
	public static final class ArticleType {
		public String Id;
		public long SortNumber; // 顺序
		public String Name; // 类型名称
		public long Count;
	}
	
	public static final class ArticleTypeListResp {
		public String ErrMsg; // 错误描述
		public ArticleType[] Data; // 文章类型列表
	}
	
	/**
	 * Decoded inside ClueDetail.CompanyReply; both arrays are non-null after decoding.
	 */
	public static final class ClueCompanyReply {
		public String[] ProductNameList; // 产品名称集
		public String EnterpriseName; // 企业名称
		public String ConnectorName; // 联系人名称
		public String ConnectorPhone; // 联系人电话
		public String ReplyContent; // 回复内容
		public String Account; // 回复人
		public AttachmentInfo[] AttachmentList; // 附件
		public long ReplyTime; // 回复时间
		public String ReplyTimeStr; // 回复时间
	}
	
	/**
	 * Every array field here is non-null after decoding, and a zero count gives an empty array.
	 */
	public static final class ClueDetail {
		public String Id; // 线索ID
		public String Title; // 线索标题
		public String MainBody; // 线索说明
		public long PublishTime; // 发布时间
		public String PublishTimeStr; // 发布时间
		public AttachmentInfo[] AttachmentList; // 附件
		public String CompanyAccount; // 企业登录帐号
		public String CompanyUserId; // 企业用户ID
		public String EnterpriseName; // 企业名称
		public String ConnectorName; // 联系人名称
		public String ConnectorPhone; // 联系人电话
		public String[] ProductNameList; // 产品名称集
		public String Status; // 当前状态
		public String ClientStatus; // 客户端使用的状态
		public boolean IsCompanyNeedRead; // 企业是否未读
		public ClueCompanyReply[] CompanyReply; // 企业回复
		public ClueFeedback[] SuperUserFeedback; // 超级用户反馈
		public ClueRecord[] RecordList; // 操作记录
	}
	
	public static final class ClueFeedback {
		public String SuperUserName; // 超级用户名称
		public String SuperUserAccount; // 超级用户登录账号
		public String FeedbackContent; // 回复内容
		public AttachmentInfo[] AttachmentList; // 附件
		public long FeedbackTime; // 创建时间
		public String FeedbackTimeStr; // 创建时间
	}
	
	/**
	 * All four lists are non-null after decoding.
	 */
	public static final class ClueListByStatusResp {
		public CompanyClueItem[] SendClueList; // 已发送需求
		public CompanyClueItem[] OnlyReadClueList; // 仅查看需求
		public CompanyClueItem[] FeedbackClueList; // 超管反馈需求
		public CompanyClueItem[] FinishedClueList; // 已完成需求
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * Reached only through MbClueListResp.Data.
	 */
	public static final class ClueListResp {
		public CompanyClueItem[] ClueList; // 线索列表
		public long TotalNum; // 总数
		public long SendNum; // 已发送
		public CountAndNotice OnlyReadNum; // 仅查看
		public CountAndNotice FeedbackNum; // 超管反馈
		public CountAndNotice FinishedNum; // 已完成
		public PageInfo PageInfo; // 分页相关
	}
	
	public static final class ClueRecord {
		public String Type; // 记录类型
		public String[] ProductNameList; // 线索产品
		public String EnterpriseName; // 企业名称
		public String ConnectorName; // 企业联系人名称
		public String ConnectorPhone; // 企业联系人电话
		public String ReplyContent; // 企业回复内容
		public String CompanyReplyAccount; // 企业处理人
		public String SuperUserName; // 超级用户名称
		public String SuperUserAccount; // 超级用户帐号
		public String FeedbackContent; // 反馈内容
		public AttachmentInfo[] AttachmentList; // 附件
		public long Time; // 创建时间
		public String TimeStr; // 创建时间
	}
	
	/**
	 * AttachmentList holds ids as strings, and null is sent as count zero.
	 */
	public static final class ClueReplyReq {
		public String SessionId;
		public String ClueId; // 线索ID
		public String ReplyContent; // 回复内容
		public String[] AttachmentList; // 附件ID集合
	}
	
	/**
	 * AttachmentList is sent the same way as in ClueReplyReq: a count and ids, with null as zero.
	 */
	public static final class CluePublishReq {
		public String SessionId;
		public String Title; // 发布需求-标题
		public String MainBody; // 发布需求-需求说明
		public String[] AttachmentList; // 线索附件列表
	}
	
	/**
	 * Each time is stored both as a number and as a string.
	 */
	public static final class CompanyClueItem {
		public String ClueId; // 线索Id
		public String Title; // 线索标题
		public String Status; // 线索状态
		public boolean IsRead; // 企业是否已读
		public long PublishTime; // 发布时间
		public String PublishTimeStr; // 发布时间
		public long StatusChangeTime; // 状态变更时间
		public String StatusChangeTimeStr; // 状态变更时间
	}
	
	/**
	 * Entries of the two-level array returned by GetCompanyDetailAdminUIData.
	 */
	public static final class CompanyDetailAdminUIInfo {
		public String FieldName; // 字段名称
		public String FieldContent; // 字段内容
		public double Font; // 字体
	}
	
	/**
	 * Byte comes straight from a byte slice read.
	 */
	public static final class CompanyLogoResp {
		public byte[] Byte; // 文件byte数据
		public String Mime; // 文件类型
		public String ErrMsg; // 错误描述
	}
	
	public static final class CompanyQueryArticleListResp {
		public ArticleDetail[] ArticleList; // 文章列表
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * The cursor is sent both as int64 and as a string; Size is sent as int64.
	 */
	public static final class CompanyQueryArticleReq {
		public long LastArticleCreateTimeStamp; // 上一页最后一条文章 创建时间时间戳
		public String LastArticleCreateTimeStampStr; // 上一页最后一条文章 创建时间时间戳
		public long Size; // 分页数量
		public String SearchLike; // 模糊搜索
		public String ArticleTypeId; // 文章类型
	}
	
	public static final class CompanyQueryArticleResp {
		public ArticleDetail ArticleDetail; // 文章详情
		public String ErrMsg; // 错误描述
	}
	
	public static final class CompanySecurityCheckHistoryListResp {
		public CompanySecurityCheckTask[] List; // 任务类表
		public boolean HasNext; // 是否有下一页
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * Each block is always allocated on decode, even when its list is empty.
	 */
	public static final class CompanySecurityCheckListTwoStatusResp {
		public CompanySecurityCheckList NeedCommit; // 待提交
		public CompanySecurityCheckList Committed; // 已提交
		public CompanySecurityCheckList Archive; // 已归档
		public String ErrMsg; // 错误描述
	}
	
	public static final class CompanySecurityCheckList {
		public CompanySecurityCheckTask[] List; // 任务类表
		public boolean HasNext; // 是否有下一页
	}
	
	public static final class CompanySecurityCheckTask {
		public String Id; // ID
		public String Status; // 状态
		public String LastUpdateTimeStr; // 更新时间
	}
	
	/**
	 * Written by the CompanyUser marshaller and read by its mirror reader, so field layout changes
	 * must touch both.
	 */
	public static final class CompanyUser {
		public String Id;
		public String Account;
		public String LowerAccount;
		public String ConnectorName;
		public String ConnectorPhone;
		public String EnterpriseName;
		public String LogoId;
		public String UniformCreditCode;
		public String EnterpriseLegalPerson;
		public String EnterpriseAddr;
		public String RegisterAddr;
		public Product[] ProductList; // 产品列表
		public String ProductNameListStr;
		public String CompanyDesc;
		public String Status;
		public boolean NeedChangePassword;
		public long CreateTimestamp;
		public long ConfirmTimestamp;
		public long LastLoginTimestamp;
		public long ExpireTimestamp;
		public long SecurityScore;
	}
	
	/**
	 * Shared by UserRegister and UserUpdateInfo. A null element in ProductList is sent as an empty
	 * Product.
	 */
	public static final class CompanyUserBaseReq {
		public String Id;
		public String Account;
		public String ConnectorName;
		public String ConnectorPhone;
		public String EnterpriseName;
		public String LogoId;
		public String LogoBase64;
		public String UniformCreditCode;
		public String EnterpriseLegalPerson;
		public String[] IndustryTypeList; // 所属行业
		public String EnterpriseAddr;
		public String RegisterAddr;
		public Product[] ProductList; // 产品列表
		public String CompanyDesc;
		public String SmsCode;
		public boolean IsConfirm;
		public String SessionId;
		public String NodeId;
		public String ClientIp;
	}
	
	/**
	 * Entries of MsgReloadDataResp.ContactList; each carries its own ErrMsg.
	 */
	public static final class CompanyUserChatContact {
		public String Id; // 主键/消息提示id
		public String SendUserId; // 用户ID
		public String ReceiveUserId; // 接收消息用户ID
		public String ReceiveUserName; // 接收消息用户名
		public String ReceiveUserLogoId; // 接收消息用户LogoId
		public String LastMessage; // 最后一条消息
		public String LastMessageTimeStr; // 最后一条消息时间
		public String LastMessageTimeUint64ToStr; // 发送时间戳转化为 uint64 数字
		public long ReceiveUnReadNum; // 未读消息数量
		public boolean IsBan; // 是否屏蔽接收人消息
		public boolean IsWatch; // 是否关注接收人
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * Returned by CluePublish.
	 */
	public static final class CompanyUserCurrentStatusResp {
		public String ErrMsg; // 错误描述
		public CompanyUserView UserView; // 用户视图
		public String AdminContactWay; // 管理员联系方式
		public boolean NeedConfirmCompanyInfo; // 需要确认公司信息
	}
	
	/**
	 * When passed to GetCompanyDetailAdminUIData with a null User, that field is set to a new
	 * CompanyUser by the marshaller.
	 */
	public static final class CompanyUserDetail {
		public CompanyUser User;
		public String[] KeywordList; // 关注词
		public String[] IndustryTypeList; // 所属行业
		public boolean IsWatch; // 是否关注
		public boolean IsImportCompany; // 是否重点企业
	}
	
	public static final class CompanyUserDetailResp {
		public CompanyUserDetail CompanyDetail; // 企业详情
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * Error is always non-null after decoding, and a repeated key keeps its last value.
	 */
	public static final class CompanyUserFormatErrResp {
		public HashMap<String, String> Error; // 返回错误的字段集合
		public String ErrMsg; // 返回错误汇总值
	}
	
	public static final class CompanyUserNoticeListResp {
		public NoticeUser[] Data; // 通知列表
		public boolean HasNext; // 是否存在下一页
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * Decoded field by field with no presence flags.
	 */
	public static final class CompanyUserRedPointResp {
		public boolean HasNoticeSign; // 通知中心是否有红点
		public boolean HasSecurityCheck; // 安全自查是否有红点
		public String SecurityCheckId; // 进行中的安全自查Id
		public boolean HasClueCheck; // 线索是否有红点
		public String ErrMsg; // 错误描述
	}
	
	public static final class CompanyUserSecurityScoreItem {
		public String CompanyUserId;
		public long Value; // 分数变动
		public String Note; // 变动说明
		public String CreateTime; // 变动时间
	}
	
	/**
	 * Data is non-null after decoding.
	 */
	public static final class CompanyUserSecurityScoreListResp {
		public CompanyUserSecurityScoreItem[] Data; // 数组信息
		public long TotalScore; // 当前总安全分数
		public boolean NextNil; // 下一页数据是否为空
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * Read with industries before keywords.
	 */
	public static final class CompanyUserView {
		public CompanyUser User;
		public UserSession Session;
		public String[] IndustryTypeList; // 所属行业
		public String[] KeywordList; // 关注词
	}
	
	/**
	 * Carries an ErrMsg of its own besides the one on UserUpdateInfoResp.
	 */
	public static final class CompanyUserWithIndustry {
		public CompanyUser CompanyUser;
		public String[] IndustryTypeList; // 所属行业
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * Used for three of the clue list counters.
	 */
	public static final class CountAndNotice {
		public long Count;
		public boolean NeedNotice;
	}
	
	public static final class MbClueDetailResp {
		public ClueDetail Data; // 线索详情
		public String ErrMsg; // 错误描述
	}
	
	public static final class MbClueListResp {
		public ClueListResp Data; // 线索列表数据
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * ModifyUserPassword may return null in place of this type; UserFirstUpdatePassword always
	 * returns an instance.
	 */
	public static final class ModifyPasswordErrorResp {
		public String ErrorType; // 错误类型
		public String ErrorMsg; // 错误描述
	}
	
	/**
	 * Used both in message room lists and in load-more pages.
	 */
	public static final class MsgInfo {
		public String Id; // 消息主键ID
		public boolean IsSender; // 消息是否为当前登录用户发送
		public String SendTimeStr; // 本地消息 发送时间
		public String SendTimeReqStr; // 请求返回 发送时间
		public String SendID; // 发送者 消息ID
		public String SenderId; // 发送者 用户ID
		public String ReceiverID; // 接收者 用户ID
		public String Content; // 消息内容
		public boolean IsSending; // 是否正在发送
		public String ErrMsg; // 错误提示
	}
	
	public static final class MsgLoadMoreResp {
		public boolean HasLast; // 是否有上一页聊天信息
		public MsgInfo[] MessageData; // 消息列表
		public String ErrMsg; // 错误提示
	}
	
	/**
	 * Produced by three paths: entering a room, the cached reload and the message callback.
	 */
	public static final class MsgReloadDataResp {
		public CompanyUserChatContact[] ContactList; // 聊天列表
		public MsgRoomInfo MessageRoomData; // 单个接收者消息内容对象
		public long UnreadMessageCount; // 总未读消息数量
		public String ErrMsg; // 错误提示
	}
	
	/**
	 * MsgInfoList is non-null after decoding.
	 */
	public static final class MsgRoomInfo {
		public boolean IsBlockReceiverMsg;
		public String ReceiverID;
		public MsgInfo[] MsgInfoList; // 消息列表
	}
	
	public static final class NoticeContent {
		public String Id;
		public String Title;
		public String SuperUserId;
		public String Content;
		public String SendTimeStr;
		public long AllUserNum;
		public long SignNum;
	}
	
	/**
	 * Notice and CompanyUser are null when their presence flags were false; the other fields are
	 * always read.
	 */
	public static final class NoticeUser {
		public String Id;
		public String NoticeId;
		public NoticeContent Notice;
		public String CompanyUserId;
		public CompanyUser CompanyUser;
		public boolean IsSign;
		public String SendTimeStr;
		public String SignTimeStr;
	}
	
	/**
	 * Read as four int64 values in declaration order.
	 */
	public static final class PageInfo {
		public long Total; // 总数量
		public long PageCurrentNum; // 页码
		public long PageSize; // 分页大小
		public long PageTotal; // 总共多少页
	}
	
	/**
	 * Decoded from six booleans in declaration order.
	 */
	public static final class PasswordVerifyInfo {
		public boolean AllPass; // 所有条件都满足
		public boolean Upper; // 大写
		public boolean Lower; // 小写
		public boolean Number; // 数字
		public boolean Special; // 特殊字符
		public boolean Length; // 长度
	}
	
	/**
	 * A null element of a product array is replaced by a fresh instance during marshalling, so all
	 * four strings of a substituted entry are null.
	 */
	public static final class Product {
		public String Name; // 产品名称
		public String LinkUrl; // 产品链接Url
		public String ProductScale; // 产品规模
		public String DataScale; // 数据规模
	}
	
	/**
	 * PageIndex and PageSize are longs but are written with writeInt.
	 */
	public static final class QueryCompanyListReq {
		public String SearchLike; // 模糊搜索
		public long PageIndex; // 分页查询
		public long PageSize; // 分页大小
		public String SessionId; // 当前用户SessionId
		public boolean IsSuperUser; // 是否是超级用户
	}
	
	/**
	 * PageInfo is decoded before CompanyList.
	 */
	public static final class QueryCompanyListResp {
		public PageInfo PageInfo; // 分页相关
		public CompanyUserDetail[] CompanyList; // 企业用户列表
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * All four strings are sent in the order declared.
	 */
	public static final class RegisterStep1Req {
		public String EnterpriseName;
		public String UniformCreditCode;
		public String RegisterAddr;
		public String EnterpriseLegalPerson;
	}
	
	/**
	 * IndustryTypeList and ProductList go out as count plus entries, with null as zero.
	 */
	public static final class RegisterStep2Req {
		public String[] IndustryTypeList; // 所属行业
		public String EnterpriseAddr;
		public Product[] ProductList; // 产品列表
	}
	
	public static final class SafetyCheckFieldGroup {
		public String Title; // 标题
		public String GroupId; // Title下面的分组Id
		public SafetyCheckFieldInfo[] FieldList; // 组内字段显示列表
	}
	
	/**
	 * The marshaller may replace a null YesOrNoData here with a new instance, changing the
	 * caller's object. The long fields are sent with writeInt.
	 */
	public static final class SafetyCheckFieldInfo {
		public String ID; // ID
		public String Placeholder; // placeholder
		public String Content; // Textfield内容
		public long FieldType; // 字段类型
		public SelectionData[] SelectionData; // selection 列表
		public YesOrNoData YesOrNoData; // Yes/No数据
		public long MaximumLength; // 最大长度
		public boolean IsRequired; // 是否是必填项目
		public long KeyboardType; // 键盘类型
		public String Unit; // 字段单位
		public boolean Disable; // 是否禁用修改
	}
	
	public static final class SafetyCheckFieldTag {
		public String TagTitle; // 标题
		public SafetyCheckFieldGroup[] GroupList; // 展示类表
	}
	
	/**
	 * Round-trips unchanged: the reader and the writer use the same field order, so a decoded
	 * instance can be passed back to either save or submit.
	 */
	public static final class SafetyCheckUIInfo {
		public String ID;
		public String TaskID;
		public String Status;
		public SafetyCheckFieldTag[] TagInfo; // 分类展示列表
		public byte[] SignatureImage; // 签名图片
		public long Version; // 版本
		public String ErrMsg; // 错误提示
	}
	
	public static final class SelectionData {
		public String Content; // 选框中的内容
		public boolean IsSelected; // 选中状态
	}
	
	/**
	 * NextSendTime is built from two int64 values, the first times 1000 plus the second divided by
	 * 1000000.
	 */
	public static final class SendSmsResp {
		public Date NextSendTime; // 下次可发送时间
		public String ErrMsg; // 错误描述
	}
	
	public static final class SuperUserDataBoardResp {
		public String Url; // 超级用户数据看板链接
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * Decoded inside SuperUserView in the order the reader lists, not this declaration order.
	 */
	public static final class SuperUserInfo {
		public String Id;
		public boolean NeedChangePassword; // 需要修改登录密码
		public String Account;
		public String LowerAccount;
		public String Name;
		public String Phone;
		public String Status;
		public String Password;
		public String Gol2faSecretKey;
		public boolean Gol2faIsConfirm;
		public long GolCreateTime; // 当前账号创建时间
		public String LoginWay; // 用户登录方式
		public String LastLoginTimeStr; // 上次登录时间
		public long LastLoginTime; // 上次登录时间
		public String LastLoginIp; // 上次登录Ip地址
		public String LastLocation; // 上次登录地址
	}
	
	public static final class SuperUserView {
		public SuperUserInfo User;
		public UserSession Session;
	}
	
	public static final class SystemKeywordListResp {
		public String ErrMsg; // 错误描述
		public String[] KeywordList; // 默认关注词
	}
	
	/**
	 * Error is decoded first on the wire and is always non-null; RedirectUrl is read before ErrMsg
	 * and TokenId.
	 */
	public static final class UserLoginResp {
		public HashMap<String, String> Error; // 返回错误的字段集合
		public CompanyUserView UserView;
		public SuperUserView SuperUserView;
		public String ErrMsg;
		public String TokenId;
		public String RedirectUrl; // 跳转链接
		public boolean IsSuperUser; // 是否是超级用户
	}
	
	/**
	 * ExpireTime is built with the same seconds-and-nanoseconds formula as
	 * SendSmsResp.NextSendTime.
	 */
	public static final class UserSession {
		public String Id;
		public String UserId; // 当前用户Id
		public String NodeId; // 节点id
		public String LoginWay; // 用户登录方式
		public Date ExpireTime; // 过期时间
		public boolean NeedInitTwoFA; // 是否需要配置2fa
		public boolean NeedCheckTwoFA; // 需要检查2fa
		public boolean HasCheckTwoFa; // 是否已经检查过2fa
		public boolean IsTwoFaGoogle; // 是否使用google动态验证码
		public boolean IsTwoFaPhoneMsg; // 是否使用手机发送的验证码
	}
	
	/**
	 * User and Error are always non-null after decoding.
	 */
	public static final class UserUpdateInfoResp {
		public CompanyUserWithIndustry User;
		public HashMap<String, String> Error; // 返回错误的字段集合
		public String ErrMsg; // 错误描述
	}
	
	/**
	 * Status is sent and received with writeInt and readInt.
	 */
	public static final class YesOrNoData {
		public String Title; // yes or no display title
		public long Status; // 状态
	}
	
}
