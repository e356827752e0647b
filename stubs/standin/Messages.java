// Part of the native-core stand-in (see README, "stubs/"): chat rooms, messages, blocking and the emoji table (29-33, 35, 36).
package standin;

final class Messages {

    static void register() {
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
    }
}
