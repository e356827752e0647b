// Part of the native-core stand-in (see README, "stubs/"): notices, their signing and the red dots (37-40).
package standin;

final class Notices {

    static void register() {
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
    }
}
