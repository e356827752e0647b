// Part of the native-core stand-in (see README, "stubs/"): the business directory, watch lists, reports, the admin area and the data board (16-20, 60).
package standin;

final class Companies {

    static void register() {
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
    }
}
