/*
 * Routes integer-tagged calls that carry a PacketBuffer payload, in two directions. Incoming calls
 * reach gjFn. It picks one static handler by an id from 67 to 103 and passes the payload on
 * unchanged. The handler lives in ServerApi, DeviceInfoBridge, ContextBridge, NativeCallbacks,
 * SystemInfoBridge, KeyValueStoreBridge or NetworkInfoBridge. Outgoing calls go through jgFn,
 * which hands its id and payload straight to CallDispatcher.call. The public int constants run
 * from 1 to 66, so none of them matches an id that gjFn routes. Every gjFn case shares the static
 * OnExceptionCallback: when it is set, handler failures go to it and are swallowed, and when it is
 * null they propagate to whoever called gjFn.
 */
package app.nativebridge;

import gaoc.PacketBuffer;
import gaoc.CallDispatcher;

import api.ServerApi;
import device.DeviceInfoBridge;
import appcontext.ContextBridge;
import app.platform.NativeCallbacks;
import sysinfo.SystemInfoBridge;
import kvdb.KeyValueStoreBridge;
import netinfo.NetworkInfoBridge;

/**
 * Every member is static, so the class is used without creating an instance, and final stops any
 * subclass from adding members to it.
 */
public final class NativeCallBridge {
    /**
     * These are call ids numbered 1 through 66 with no gaps and no repeats. As compile-time
     * constants, their values are copied by javac into every class that reads them, so a
     * renumbered constant takes effect there only after those classes are recompiled.
     */
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetArticleType_1NotAllowedInMainThread = 1;
    public static final int jg_cpo_2cpoClient_2cpoMobile_QueryArticleList_1NotAllowedInMainThread = 2;
    public static final int jg_cpo_2cpoClient_2cpoMobile_QueryArticleDetail_1NotAllowedInMainThread = 3;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetArticleComment_1NotAllowedInMainThread = 4;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetAndChangeArticleComplimentStatus_1NotAllowedInMainThread = 5;
    public static final int jg_cpo_2cpoClient_2cpoMobile_CreateArticleComment_1NotAllowedInMainThread = 6;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetAllClueList_1_1NotAllowedInMainThread = 7;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetClueList_1_1NotAllowedInMainThread = 8;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetClueDetail_1_1NotAllowedInMainThread = 9;
    public static final int jg_cpo_2cpoClient_2cpoMobile_CluePublish_1_1NotAllowedInMainThread = 10;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UploadFileData_1_1NotAllowedInMainThread = 11;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UploadFile_1_1NotAllowedInMainThread = 12;
    public static final int jg_cpo_2cpoClient_2cpoMobile_DeleteFile_1_1NotAllowedInMainThread = 13;
    public static final int jg_cpo_2cpoClient_2cpoMobile_SendClueReply_1_1NotAllowedInMainThread = 14;
    /**
     * Names with and without the NotAllowedInMainThread suffix share one numbering: 14, 15 and 16
     * run on without a gap even though the suffix comes and goes.
     */
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetFileIconByFileName = 15;
    public static final int jg_cpo_2cpoClient_2cpoMobile_QueryCompanyList_1NotAllowedInMainThread = 16;
    public static final int jg_cpo_2cpoClient_2cpoMobile_ChangeWatchCompany_1NotAllowedInMainThread = 17;
    public static final int jg_cpo_2cpoClient_2cpoMobile_QueryCompanyInfo_1NotAllowedInMainThread = 18;
    public static final int jg_cpo_2cpoClient_2cpoMobile_AddReport_1NotAllowedInMainThread = 19;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetCompanyDetailAdminUIData = 20;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetSafetyCheckListByStatus_1_1NotAllowedInMainThread = 21;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetAllSafetyCheckList_1_1NotAllowedInMainThread = 22;
    public static final int jg_cpo_2cpoClient_2cpoMobile_SafetyCheckSubmit_1_1NotAllowedInMainThread = 23;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetSafetyCheckData_1_1NotAllowedInMainThread = 24;
    public static final int jg_cpo_2cpoClient_2cpoMobile_DbSaveSafetyCheckUIInfo = 25;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetDefaultKeywordList_1_1NotAllowedInMainThread = 26;
    public static final int jg_cpo_2cpoClient_2cpoMobile_SetKeywords_1_1NotAllowedInMainThread = 27;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetPrivacyLinkUrl = 28;
    public static final int jg_cpo_2cpoClient_2cpoMobile_EnterMsgRoomWithRecvID_1_1NotAllowedInMainThread = 29;
    public static final int jg_cpo_2cpoClient_2cpoMobile_ConfirmRecvMsg_1_1NotAllowedInMainThread = 30;
    public static final int jg_cpo_2cpoClient_2cpoMobile_SendMsg_1_1NotAllowedInMainThread = 31;
    public static final int jg_cpo_2cpoClient_2cpoMobile_BlockUserMessage_1_1NotAllowedInMainThread = 32;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetMsgReloadDataCache = 33;
    public static final int jg_cpo_2cpoClient_2cpoMobile_InitPollService = 34;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetLastPageMsg_1_1NotAllowedInMainThread = 35;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetEmojiData = 36;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetNotifyList_1_1NotAllowedInMainThread = 37;
    public static final int jg_cpo_2cpoClient_2cpoMobile_ConfirmNotifySign_1_1NotAllowedInMainThread = 38;
    public static final int jg_cpo_2cpoClient_2cpoMobile_ConfirmNotifyRecv_1_1NotAllowedInMainThread = 39;
    public static final int jg_cpo_2cpoClient_2cpoMobile_HasNotifyNotSign_1_1NotAllowedInMainThread = 40;
    public static final int jg_cpo_2cpoClient_2cpoMobile_PasswordVerify = 41;
    public static final int jg_cpo_2cpoClient_2cpoMobile_ModifyUserPassword_1_1NotAllowedInMainThread = 42;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UserFirstUpdatePassword_1NotAllowedInMainThread = 43;
    public static final int jg_cpo_2cpoClient_2cpoMobile_SavePrivacyPolicyShown = 44;
    public static final int jg_cpo_2cpoClient_2cpoMobile_CheckIsPrivacyPolicyShown = 45;
    public static final int jg_cpo_2cpoClient_2cpoMobile_InitClient = 46;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetUserSessionIDStr = 47;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UserLoginByAccount_1NotAllowedInMainThread = 48;
    public static final int jg_cpo_2cpoClient_2cpoMobile_SendSms_1_1NotAllowedInMainThread = 49;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UserLoginByPhone_1NotAllowedInMainThread = 50;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetCurrentUserInfo_1NotAllowedInMainThread = 51;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UserLogout_1NotAllowedInMainThread = 52;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UserRegister_1NotAllowedInMainThread = 53;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetUserLogo_1NotAllowedInMainThread = 54;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UserUpdateInfo_1NotAllowedInMainThread = 55;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UserRegisterStep1_1NotAllowedInMainThread = 56;
    public static final int jg_cpo_2cpoClient_2cpoMobile_UserRegisterStep2_1NotAllowedInMainThread = 57;
    public static final int jg_cpo_2cpoClient_2cpoMobile_DeleteAccount_1NotAllowedInMainThread = 58;
    public static final int jg_cpo_2cpoClient_2cpoMobile_CompanyUserSecurityScoreList_1NotAllowedInMainThread = 59;
    public static final int jg_cpo_2cpoClient_2cpoMobile_GetSuperDataBoardUrl_1NotAllowedInMainThread = 60;
    public static final int jg_cpo_2cpoClient_2cpoMobile_CleanUserLoginCache = 61;
    /**
     * The count continues from 61 to 62 even though the name prefix changes here. Each value in
     * 1–66 therefore still names exactly one constant.
     */
    public static final int jg_cpo_2cpoClient_2cpoMobile_2androidUIFramework_SetAndroidNetworkInfo = 62;
    public static final int jg_cpo_2cpoClient_2cpoMobile_2androidUIFramework_IsDebugMode = 63;
    public static final int jg_cpo_2cpoClient_2cpoMobile_2androidUIFramework_GetVersionString = 64;
    /**
     * Ids 65 and 66 close this range. Any constant given a value from 67 to 103 would share its
     * number with a case that gjFn already routes.
     */
    public static final int jg_kmgv3_2kmgAndroid_RandToReadableAlphaNum = 65;
    public static final int jg_kmgv3_2kmgAndroid_RandNewId = 66;
    /**
     * This is the single process-wide hook that every gjFn case consults at the moment a handler
     * throws. It is public, non-final and starts as null, so until some code assigns it, handler
     * exceptions leave gjFn. Reassigning it changes the handling of all later failures, whichever
     * id raised them.
     */
    public static ExceptionCallback OnExceptionCallback;

    /**
     * Receives the failures caught in gjFn. It gets the caught Throwable object itself, Errors
     * included, not a wrapper around it.
     */
    public interface ExceptionCallback {
        /**
         * Runs on the thread that ran the failing handler, from inside the catch block. If this
         * method throws, that new exception leaves gjFn in place of the original one.
         */
        void onException(final Throwable exception);
    }

    // Entry point for calls from native code: routes a call id to its Java handler.
    public static void gjFn(final int messageId, final PacketBuffer payload) {
        // Every case below has the same shape: call one static handler with the payload, then
        // either report a failure to OnExceptionCallback or rethrow it. Because gjFn returns void,
        // anything the handler produces can only travel through the payload object or the
        // handler's own side effects. Example: id 84 reaches
        // SystemInfoBridge.kmgGaoc_java_kmgGetTimeZone(payload), while id 104 or -1 falls to
        // default and returns having done nothing.
        switch (messageId) {
            // Ids 67 to 69 go to ServerApi.
            case 67:
                // The try wraps only the handler call. The break below therefore runs both when
                // the handler succeeds and when its failure has been passed to the callback.
                try {
                    ServerApi.kmgGaoc_java_triggerUserSignOut(payload);
                } catch (Throwable e) {
                    // The static field is read at the moment of failure, so a callback installed
                    // after startup still applies to later calls.
                    if (OnExceptionCallback != null) {
                        // Once the callback returns, the exception counts as handled and control
                        // reaches the break. The caller of gjFn then sees a normal return.
                        OnExceptionCallback.onException(e);
                    } else {
                        // Rethrowing a caught Throwable compiles without a throws clause because
                        // of Java's precise rethrow: it narrows e to what the try block can throw.
                        // This holds only while the handler declares no checked exceptions, so
                        // adding one to its signature would stop this line from compiling.
                        throw e;
                    }
                }
                // Without this break, a successful call would fall through into case 68 and run
                // that handler as well.
                break;
            // Each case has its own try, so a failure in one handler leaves every other id's
            // handler reachable on later calls.
            case 68:
                try {
                    ServerApi.kmgGaoc_java_triggerMsgCb(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 69:
                try {
                    ServerApi.kmgGaoc_java_triggerNotifyCb(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            // Ids 70 to 73 go to DeviceInfoBridge, with one distinct method per id.
            case 70:
                try {
                    DeviceInfoBridge.kmgGaoc_java_GetAndroidDeviceOsVersion(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 71:
                try {
                    DeviceInfoBridge.kmgGaoc_java_GetAndroidDeviceName(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 72:
                try {
                    DeviceInfoBridge.kmgGaoc_java_GetAndroidDeviceModel(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 73:
                try {
                    DeviceInfoBridge.kmgGaoc_java_GetAndroidNetworkEnable(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            // Id 74 is the only id routed to ContextBridge.
            case 74:
                try {
                    ContextBridge.kmgGaoc_java_GetAndroidContextFilesDir(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            // Ids 75 to 81, seven cases, go to NativeCallbacks.
            case 75:
                try {
                    NativeCallbacks.kmgGaoc_java_AlertOk(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 76:
                try {
                    NativeCallbacks.kmgGaoc_java_KeepScreenOn(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 77:
                try {
                    NativeCallbacks.kmgGaoc_java_LogAlert(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            // Ids 77 and 78 call separate handlers, and this class holds no state that links them.
            // Any required order between the two calls must be kept by the code that issues them.
            case 78:
                try {
                    NativeCallbacks.kmgGaoc_java_LogAlertClean(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 79:
                try {
                    NativeCallbacks.kmgGaoc_java_AddLocalNotification(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 80:
                try {
                    NativeCallbacks.kmgGaoc_java_CancelAllLocalNotification(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 81:
                try {
                    NativeCallbacks.kmgGaoc_java_CancelOneLocalNotification(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            // Ids 82 to 97, sixteen cases, go to SystemInfoBridge, the largest group in the
            // switch.
            case 82:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetDeviceId(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 83:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetANDROID_ID(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 84:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetTimeZone(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            // No two ids in this switch call the same handler method, so even similarly named
            // handlers such as those for ids 85, 86 and 87 are reached only by their own id.
            case 85:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetLanguage(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 86:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetSystemLanguage(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 87:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetLanguageCode(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 88:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetCountryCode(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 89:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetOsVersion(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 90:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetDeviceModel(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 91:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetPackageName(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 92:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgDeviceIsRoot(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 93:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetNetWorkStatus(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 94:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetDeviceIPAddress(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 95:
                // The payload reference is passed on exactly as received: gjFn neither reads it
                // nor checks it for null, so a null payload reaches the handler as null.
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetMaxFdNum(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 96:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetTimeZoneName(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 97:
                try {
                    SystemInfoBridge.kmgGaoc_java_kmgGetTimeZoneOffset(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            // Ids 98 and 99 go to KeyValueStoreBridge, the Get handler at 98 and the Set handler
            // at 99. The switch imposes no order between them, so a call to 98 may arrive before
            // any call to 99.
            case 98:
                try {
                    KeyValueStoreBridge.kmgGaoc_java_kmgKvdbAndroidGet(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 99:
                try {
                    KeyValueStoreBridge.kmgGaoc_java_kmgKvdbAndroidSet(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            // Ids 100 to 103 go to NetworkInfoBridge and close the routed range, making 103 the
            // highest id that gjFn acts on.
            case 100:
                try {
                    NetworkInfoBridge.kmgGaoc_java_getNetworkInterfaceList(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 101:
                try {
                    NetworkInfoBridge.kmgGaoc_java_GetDefaultActiveRouteIPAddr(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 102:
                try {
                    NetworkInfoBridge.kmgGaoc_java_getNetworkInterfaceInfoLog(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            case 103:
                try {
                    NetworkInfoBridge.kmgGaoc_java_getActiveNetworkIPSlice(payload);
                } catch (Throwable e) {
                    if (OnExceptionCallback != null) {
                        OnExceptionCallback.onException(e);
                    } else {
                        throw e;
                    }
                }
                break;
            // Any id without a case, including this class's own constants 1 to 66, zero and
            // negative values, is ignored. No handler runs, the callback is not invoked, and
            // nothing is thrown, so a number with no case here has no effect and raises no error.
            default:
                break;
        }
    }

    // Forwards a Java-side call with the given id to the native dispatcher.
    public static void jgFn(final int messageId, final PacketBuffer payload) {
        // The id and payload are forwarded unchanged, with no range check and no exception
        // handling. Any int reaches CallDispatcher.call, and anything it throws goes directly to
        // the caller of jgFn without consulting OnExceptionCallback.
        CallDispatcher.call(messageId, payload);
    }
}
