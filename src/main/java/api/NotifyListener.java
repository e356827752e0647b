package api;

/** Receives the new-notice pushes (gjFn 69) for the resumed activity. */
public final class NotifyListener {
	public interface Listener {
		void triggerShowNotificationWindow();
	}

	public static volatile Listener listener;

	public static void triggerNotifyCb() {
		// Read once; with no listener set the push is dropped.
		Listener l = listener;
		if (l != null) {
			l.triggerShowNotificationWindow();
		}
	}
}
