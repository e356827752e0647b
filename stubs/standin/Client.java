// Part of the native-core stand-in (see README, "stubs/"): the client-side calls of the core: start-up,
// the device's session id and privacy flag (kept on the device through gjFn 98/99), the poll loop that
// pushes into the app (gjFn 67 to 69), network info, debug mode, version and random ids.
package standin;

import java.util.ArrayList;
import java.util.List;

import gaoc.PacketBuffer;

final class Client {
    static final String KEY_SESSION = "cpoSessionId";
    static final String KEY_PRIVACY = "cpoPrivacyPolicyShown";
    private static final String READABLE = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    /** A push check run by each turn of the poll loop; it returns the pushes to send. */
    interface Poller {
        void poll(List<Runnable> pushes);
    }

    private static final List<Poller> pollers = new ArrayList<>();
    private static String sessionId;
    private static boolean debugMode;
    private static Thread pollThread;

    static void register() {
        Server.register(28, buf -> answer(buf, Server.seed.getString("privacyPolicyUrl")));
        Server.register(34, buf -> startPollLoop());
        Server.register(44, buf -> Server.kvSet(KEY_PRIVACY, "1"));
        Server.register(45, buf -> {
            boolean shown = "1".equals(Server.kvGet(KEY_PRIVACY));
            buf.ResetToWrite();
            buf.writeBool(shown);
        });
        Server.register(46, buf -> {
            debugMode = buf.readBool();
            buf.ResetToWrite();
            sessionId = Server.kvGet(KEY_SESSION);
            // the core asks the app for its network interfaces at start-up
            Server.callApp(100, new PacketBuffer()).free();
        });
        Server.register(47, buf -> answer(buf, sessionId()));
        Server.register(61, buf -> {
            setSessionId("");
            answer(buf, "");
        });
        // the device's network interfaces: the stand-in routes nothing by them
        Server.register(62, PacketBuffer::ResetToWrite);
        Server.register(63, buf -> {
            buf.ResetToWrite();
            buf.writeBool(debugMode);
        });
        Server.register(64, buf -> answer(buf, Server.seed.getString("version")));
        Server.register(65, buf -> {
            int n = buf.readInt();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < n; i++) {
                sb.append(READABLE.charAt(Server.random().nextInt(READABLE.length())));
            }
            answer(buf, sb.toString());
        });
        Server.register(66, buf -> answer(buf, Server.newId()));
    }

    static void reset() {
        sessionId = null;
    }

    static void answer(PacketBuffer buf, String s) {
        buf.ResetToWrite();
        buf.writeString(s);
    }

    static void addPoller(Poller p) {
        pollers.add(p);
    }

    /** The device's session id, read from the device's store the first time. */
    static String sessionId() {
        if (sessionId == null) {
            sessionId = Server.kvGet(KEY_SESSION);
        }
        return sessionId;
    }

    static void setSessionId(String sid) {
        sessionId = sid;
        Server.kvSet(KEY_SESSION, sid);
    }

    /** One turn of the poll loop: collects the pushes under the lock, sends them outside it. */
    static void pollOnce() {
        List<Runnable> pushes = new ArrayList<>();
        synchronized (Server.lock) {
            String sid = sessionId();
            if (sid != null && !sid.isEmpty() && !Server.sessions.containsKey(sid)) {
                // the server ended this session: forget it on the device and tell the app
                setSessionId("");
                pushes.add(() -> Server.callApp(67, new PacketBuffer()).free());
            }
            for (Poller p : pollers) {
                p.poll(pushes);
            }
        }
        for (Runnable r : pushes) {
            r.run();
        }
    }

    /**
     * Starts the loop that polls once a second, or every standin.pollMillis ms; 0 starts none (the
     * tests drive pollOnce() themselves, so no push comes at a time they don't choose).
     */
    private static synchronized void startPollLoop() {
        long millis = Long.getLong("standin.pollMillis", 1000);
        if (pollThread != null || millis <= 0) {
            return;
        }
        pollThread = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(millis);
                    pollOnce();
                } catch (InterruptedException e) {
                    return;
                } catch (Throwable ignored) {
                    // a failed turn is tried again on the next one
                }
            }
        }, "standin-poll");
        pollThread.setDaemon(true);
        pollThread.start();
    }
}
