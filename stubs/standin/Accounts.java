// Part of the native-core stand-in (see README, "stubs/"): sign-in, SMS codes, passwords, registration, the user's profile, logo, keywords, account deletion and security scores (41-43, 48-59, 26, 27).
package standin;

final class Accounts {

    static void register() {
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
    }
}
