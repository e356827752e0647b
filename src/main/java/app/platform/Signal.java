/*
 * A one-way wake-up signal built on a semaphore that starts at zero: recv blocks, ignoring
 * interrupts, until a send arrives, and earlier sends are counted, not lost.
 */
package app.platform;

import java.util.concurrent.Semaphore;

public final class Signal {
    private Semaphore sem;

    /**
     * Create instances here; the implicit constructor leaves sem null.
     */
    public static Signal New() {
        Signal sig = new Signal();
        sig.sem = new Semaphore(0, false);
        return sig;
    }

    public void send() {
        sem.release();
    }

    public void recv() {
        sem.acquireUninterruptibly();
    }

}
