// Part of the native-core stand-in (see README, "stubs/"): self-inspection tasks, check data and submissions (21-25).
package standin;

final class SafetyChecks {

    static void register() {
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
    }
}
