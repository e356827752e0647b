// Part of the native-core stand-in (see README, "stubs/"): article types, articles, comments and likes (1-6).
package standin;

final class Articles {

    static void register() {
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
    }
}
