/*
 * Tests binder proxies that load modules, the status taken from a module result, a background
 * worker that drains a queue of module states, and a helper that shows an activity over the lock
 * screen. The Loader binder reads the interface token and fields in the order a proxy must write
 * them and records each in calls. It answers with its own module binder, so a proxy's result can
 * be checked by identity.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import modules.ModuleResult;
import queue.StateQueue;
import state.ModuleState;
import wrapper.ModuleWrapper;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    /** A loader service that records each call and answers with its module binder. */
    static final class Loader extends Binder {
        /**
         * Returned in every reply, so the test can check that the proxy wraps exactly this binder.
         */
        final IBinder module = new Binder();
        final List<Object> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // enforceInterface throws if the proxy wrote a token other than loader, so the
            // transaction fails.
            data.enforceInterface("loader");
            calls.add(code);
            calls.add(data.readStrongBinder());
            calls.add(data.readString());
            calls.add(data.readInt());
            // A fifth field is read only if bytes remain, so four-field calls also parse. The
            // fallback check looks only at the first four entries.
            if (data.dataAvail() > 0) {
                calls.add(data.readStrongBinder());
            }
            // The exception header comes before the binder because the proxy reads it first.
            reply.writeNoException();
            reply.writeStrongBinder(module);
            return true;
        }
    }

    @Test
    public void loaderProxiesSendTheirFieldsInOrderUnderTheirCodes() throws Exception {
        Loader loader = new Loader();
        ModuleWrapper context = new ModuleWrapper(new Binder());
        ModuleWrapper cell = new ModuleWrapper(new Binder());

        ModuleWrapper module = new LoaderBinderProxy(loader, "loader", 0).loadModuleWithVersion(context, "mod", 7, cell);
        assertSame(loader.module, module.asBinder());
        // Code 8, then the context binder, the name, the version 7 and the cell binder, in that
        // order.
        assertEquals(List.of(8, context.asBinder(), "mod", 7, cell.asBinder()), loader.calls);

        loader.calls.clear();
        new LoaderBinderProxyV2(loader, "loader", 0).loadModuleFallback(context, "mod", 1, null);
        // The V2 fallback sends under code 3 with the same leading fields.
        assertEquals(List.of(3, context.asBinder(), "mod", 1), loader.calls.subList(0, 4));
    }

    @Test
    public void moduleStatusPrefersFailureThenUpToDateAndKeepsVersionsOnlyWhenOutOfDate() {
        ModuleResult result = new ModuleResult();
        result.failed = true;
        result.upToDate = true;
        result.localVersion = 3;
        result.remoteVersion = 5;
        // Failure wins even when upToDate is also set.
        assertTrue(ModuleStatus.fromResult(result).isFailed());

        result.failed = false;
        ModuleStatus upToDate = ModuleStatus.fromResult(result);
        assertEquals(ModuleStatus.STATUS_MODULE_UP_TO_DATE, upToDate.status);
        // Up to date reports a local version of 0, although the result held 3.
        assertEquals(0, upToDate.localVersion);

        result.upToDate = false;
        ModuleStatus outOfDate = ModuleStatus.fromResult(result);
        assertEquals(ModuleStatus.STATUS_MODULE_OUT_OF_DATE, outOfDate.status);
        assertEquals(3, outOfDate.localVersion);
        // Out of date keeps both versions, 3 and 5.
        assertEquals(5, outOfDate.remoteVersion);
    }

    @Test
    public void watchdogProcessesDueEntriesAndStopsOnceIdle() throws Exception {
        CountDownLatch processed = new CountDownLatch(1);
        // A short idle time lets the worker stop soon after the queue empties. This static setting
        // stays in force for later tests.
        StateQueue.idleMillis = 50;
        new ModuleState() {
            @Override
            public void process() {
                processed.countDown();
            }
        }.enter(10);

        // The worker must process the entry, then exit by itself within the timeout and leave the
        // queue head null.
        BackgroundWorker watchdog = new BackgroundWorker("watchdog");
        watchdog.start();
        assertTrue(processed.await(5, TimeUnit.SECONDS));
        watchdog.join(5000);
        assertFalse(watchdog.isAlive());
        assertNull(ModuleState.head);
    }

    @Test
    public void parkedWorkerWaitsUntilInterrupted() throws Exception {
        // Made with a thread group, this worker is still alive after 50 ms and ends only after the
        // interrupt.
        BackgroundWorker parked = new BackgroundWorker(new ThreadGroup("parked"), "parked");
        parked.start();
        Thread.sleep(50);
        assertTrue(parked.isAlive());
        parked.interrupt();
        parked.join(5000);
        assertFalse(parked.isAlive());
    }

    @Test
    public void showWhenLockedTurnsItOnForTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        WindowHelper.showWhenLocked(activity);
        // Robolectric's activity shadow records the flag that showWhenLocked sets.
        assertTrue(shadowOf(activity).getShowWhenLocked());
    }
}
