// Part of the native-core stand-in (see README, "stubs/"): the intelligence box: clues, replies, uploaded files and file icons (7-15).
package standin;

final class Clues {

    static void register() {
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
    }
}
