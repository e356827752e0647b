package api;

/** Receives the signed-out push (gjFn 67) for the resumed activity. */
public final class SignOutListener {
	public interface Listener {
		void triggerUserSignOut();
	}

	public static volatile Listener listener;

	public static void triggerUserSignOut() {
		// Read once; with no listener set the push is dropped.
		Listener l = listener;
		if (l != null) {
			l.triggerUserSignOut();
		}
	}
}
