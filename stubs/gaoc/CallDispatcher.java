// Stand-in for the native core's call dispatcher (see README, "stubs/"). The shipped app hands each
// outbound call (ids 1 to 66) to a compiled native core that talks to the platform's server; here each
// id goes to the Java class in package standin that does that call's work.
package gaoc;

import standin.Server;

public final class CallDispatcher {
    public static void call(int id, PacketBuffer buf) {
        Server.call(id, buf);
    }
}
