package api;

/** Receives the message pushes (gjFn 68) for the screen that is listening. */
public final class MessageListener {
	public interface MsgListener {
		void triggerMsgCb(ServerApi.MsgReloadDataResp data);
	}

	public static volatile MsgListener listener;

	public static void triggerMsgCb(ServerApi.MsgReloadDataResp data) {
		// Read once so a concurrent clear can't cause a null call.
		MsgListener l = listener;
		if (l != null) {
			l.triggerMsgCb(data);
		}
	}
}
