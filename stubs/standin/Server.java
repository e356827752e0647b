// Part of the native-core stand-in (see README, "stubs/"): the server's shared state (accounts,
// sessions, ids, the seed) and the table that routes each outbound call id to its handler.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.ServerApi.CompanyUser;
import api.ServerApi.SuperUserInfo;
import app.nativebridge.NativeCallBridge;
import gaoc.PacketBuffer;

public final class Server {

    /** A handler reads its call's arguments from the buffer, resets it and writes the results. */
    interface Handler {
        void handle(PacketBuffer buf) throws Exception;
    }

    /** One account on the server: a company user, or a super user when superUser is set. */
    static final class Account {
        CompanyUser company;
        SuperUserInfo superUser;
        String password;
        String[] industries = new String[0];
        String[] keywords = new String[0];
        String id() { return company != null ? company.Id : superUser.Id; }
        String account() { return company != null ? company.Account : superUser.Account; }
        String phone() { return company != null ? company.ConnectorPhone : superUser.Phone; }
    }

    static final Object lock = new Object();
    private static final Map<Integer, Handler> handlers = new LinkedHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    static JSONObject seed;
    /** Accounts by id, in the order they were created. */
    static final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Open sessions: session id to account id. */
    static final Map<String, String> sessions = new LinkedHashMap<>();

    static void register(int id, Handler h) {
        handlers.put(id, h);
    }

    static {
        Client.register();
        Accounts.register();
        Articles.register();
        Companies.register();
        Messages.register();
        Notices.register();
        Clues.register();
        SafetyChecks.register();
        reset();
    }

    /** Dispatches one outbound call; an id the stand-in does not serve fails loudly. */
    public static void call(int id, PacketBuffer buf) {
        Handler h = handlers.get(id);
        if (h == null) {
            throw new UnsupportedOperationException("stand-in: call " + id + " is not served");
        }
        synchronized (lock) {
            try {
                h.handle(buf);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalStateException("stand-in: call " + id + " failed", e);
            }
        }
    }

    /** Drops all server state and loads the seed again, as a fresh server would start. */
    public static void reset() {
        synchronized (lock) {
            try {
                load();
            } catch (org.json.JSONException e) {
                throw new IllegalStateException("stand-in: bad seed", e);
            }
        }
    }

    private static void load() throws org.json.JSONException {
        {
            seed = readSeed();
            accounts.clear();
            sessions.clear();
            JSONArray supers = seed.optJSONArray("superUsers");
            for (int i = 0; supers != null && i < supers.length(); i++) {
                JSONObject o = supers.getJSONObject(i);
                Account a = new Account();
                a.superUser = new SuperUserInfo();
                a.superUser.Id = o.getString("id");
                a.superUser.Account = o.getString("account");
                a.superUser.LowerAccount = a.superUser.Account.toLowerCase();
                a.superUser.Name = o.getString("name");
                a.superUser.Phone = o.getString("phone");
                a.superUser.Status = "normal";
                a.superUser.NeedChangePassword = o.optBoolean("needChangePassword");
                a.superUser.GolCreateTime = System.currentTimeMillis() / 1000;
                a.password = o.getString("password");
                accounts.put(a.id(), a);
            }
            JSONArray companies = seed.optJSONArray("companies");
            for (int i = 0; companies != null && i < companies.length(); i++) {
                JSONObject o = companies.getJSONObject(i);
                Account a = new Account();
                CompanyUser c = a.company = new CompanyUser();
                c.Id = o.getString("id");
                c.Account = o.getString("account");
                c.LowerAccount = c.Account.toLowerCase();
                c.ConnectorName = o.getString("connectorName");
                c.ConnectorPhone = o.getString("phone");
                c.EnterpriseName = o.getString("enterpriseName");
                c.UniformCreditCode = o.getString("creditCode");
                c.EnterpriseLegalPerson = o.getString("legalPerson");
                c.EnterpriseAddr = o.getString("address");
                c.RegisterAddr = o.getString("registerAddr");
                c.CompanyDesc = o.optString("desc");
                c.LogoId = "";
                c.Status = "normal";
                c.NeedChangePassword = o.optBoolean("needChangePassword");
                c.SecurityScore = o.optLong("securityScore", 100);
                c.CreateTimestamp = System.currentTimeMillis() / 1000;
                c.ProductList = new api.ServerApi.Product[0];
                c.ProductNameListStr = "";
                a.password = o.getString("password");
                a.industries = strings(o.optJSONArray("industries"));
                a.keywords = strings(o.optJSONArray("keywords"));
                accounts.put(a.id(), a);
            }
            Client.reset();
            Accounts.reset();
            Articles.reset();
            Companies.reset();
            Messages.reset();
            Notices.reset();
            Clues.reset();
            SafetyChecks.reset();
        }
    }

    static String[] strings(JSONArray arr) throws org.json.JSONException {
        List<String> list = new ArrayList<>();
        for (int i = 0; arr != null && i < arr.length(); i++) {
            list.add(arr.getString(i));
        }
        return list.toArray(new String[0]);
    }

    private static JSONObject readSeed() {
        try (InputStream in = Server.class.getResourceAsStream("/standin/seed.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in: can't read standin/seed.json", e);
        }
    }

    /** A new random id of 24 hex digits. */
    static String newId() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static SecureRandom random() {
        return random;
    }

    /** The signed-in account of this device's session, or null. */
    static Account currentAccount() {
        String userId = sessions.get(Client.sessionId());
        return userId == null ? null : accounts.get(userId);
    }

    /** The signed-in company user, or null (a super user is not one). */
    static CompanyUser currentCompany() {
        Account a = currentAccount();
        return a == null ? null : a.company;
    }

    static Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(a.phone())) {
                return a;
            }
        }
        return null;
    }

    static Account accountByName(String account) {
        for (Account a : accounts.values()) {
            if (account != null && account.equalsIgnoreCase(a.account())) {
                return a;
            }
        }
        return null;
    }

    /** Opens a session for the account and keeps its id on the device. */
    static String openSession(Account a) {
        String sid = newId();
        sessions.put(sid, a.id());
        Client.setSessionId(sid);
        return sid;
    }

    /** Ends every session of the account on the server side (deleted account, password changed). */
    static void endSessions(String accountId) {
        sessions.values().removeIf(accountId::equals);
    }

    // ---- calls into the app, as the native core makes them ----

    /** gjFn with a fresh buffer; returns it for reading the answer. */
    static PacketBuffer callApp(int id, PacketBuffer args) {
        NativeCallBridge.gjFn(id, args);
        return args;
    }

    static String kvGet(String key) {
        PacketBuffer pb = new PacketBuffer();
        pb.writeString(key);
        String v = callApp(98, pb).readString();
        pb.free();
        return v;
    }

    static void kvSet(String key, String value) {
        PacketBuffer pb = new PacketBuffer();
        pb.writeString(key);
        pb.writeString(value);
        callApp(99, pb);
        pb.free();
    }

    static String filesDir() {
        PacketBuffer pb = new PacketBuffer();
        String v = callApp(74, pb).readString();
        pb.free();
        return v;
    }
}
