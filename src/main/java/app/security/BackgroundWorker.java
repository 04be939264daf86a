/*
 * Runs one of two thread bodies, picked by which constructor built it. The group constructor makes
 * an idle thread that sits at lowest priority until interrupted. The name-only constructor makes a
 * worker that drains StateQueue, taking ModuleState.lock around each fetch and head check.
 */
package app.security;

import android.os.Process;

import java.util.concurrent.locks.ReentrantLock;

import queue.StateQueue;
import state.ModuleState;

/** A background worker. */
public final class BackgroundWorker extends Thread {
    /**
     * Set to 0 by the group constructor and 1 by the name-only one; any value other than 0 takes
     * the queue path.
     */
    public final int kind;

    public BackgroundWorker(String name) {
        super(name);
        kind = 1;
    }

    public BackgroundWorker(ThreadGroup group, String name) {
        super(group, name);
        kind = 0;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Lowest priority; waits until interrupted.
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            default:
                // Handles queued entries until the head entry comes back.
                while (true) {
                    // An interrupt only restarts the loop; only the head entry ends it.
                    try {
                        while (true) {
                            ReentrantLock lock = ModuleState.lock;
                            lock.lock();
                            ModuleState next;
                            try {
                                next = StateQueue.awaitNext();
                                // Reaching the entry held in ModuleState.head clears it and ends
                                // the thread, and the finally still unlocks. If awaitNext returns
                                // null while head is null, this also matches.
                                if (next == ModuleState.head) {
                                    ModuleState.head = null;
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            // process runs after the lock is released, so other threads can take
                            // it meanwhile.
                            if (next != null) {
                                next.process();
                            }
                        }
                    } catch (InterruptedException unused) {
                    }
                }
        }
    }
}
