/*
 * Tests the get method of CryptoThreadLocal, whose integer kind chooses what it returns: ciphers,
 * secure randoms, date formats, a coroutine context for the main looper and an executor for the
 * calling thread's looper. get builds a fresh instance for each call. getOnPlainThread makes the
 * same call on a new thread with no Looper, so tests can compare what each kind gives on a looper
 * thread and on a plain one.
 */
package app.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.HandlerThread;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CryptoThreadLocalTest {

    private static Object get(int kind) {
        return new CryptoThreadLocal(kind).get();
    }

    /** The kind's value as a thread without a Looper sees it. */
    private static Object getOnPlainThread(int kind) throws Exception {
        // An IllegalStateException is returned rather than thrown so the caller can assert on it.
        // Any other failure reaches the caller from task.get as an ExecutionException.
        FutureTask<Object> task = new FutureTask<>(() -> {
            try {
                return get(kind);
            } catch (IllegalStateException e) {
                return e;
            }
        });
        new Thread(task).start();
        return task.get();
    }

    @Test
    public void cipherOfOneKindOpensWhatTheOtherSealed() throws Exception {
        // Sixteen random bytes give an AES-128 key. The all-zero 12-byte nonce and 128-bit tag
        // match the GCM parameters both ciphers are set up with.
        byte[] keyBytes = new byte[16];
        ((SecureRandom) get(8)).nextBytes(keyBytes);
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        GCMParameterSpec nonce = new GCMParameterSpec(128, new byte[12]);
        Cipher seal = (Cipher) get(5);
        seal.init(Cipher.ENCRYPT_MODE, key, nonce);
        byte[] sealed = seal.doFinal("card 4242".getBytes(StandardCharsets.UTF_8));
        // Kinds 5 and 14 must give compatible ciphers, so text sealed by one opens with the other.
        // Otherwise doFinal would fail the tag check.
        Cipher open = (Cipher) get(14);
        open.init(Cipher.DECRYPT_MODE, key, nonce);
        assertArrayEquals("card 4242".getBytes(StandardCharsets.UTF_8), open.doFinal(sealed));
        // Kind 6 is only checked to be non-null.
        assertNotNull(get(6));
    }

    @Test
    public void secureRandomsComeFromTheNamedProvider() {
        // Kind 8 must come from the SUN provider, kind 16 must use SHA1PRNG, and kind 21 need only
        // be a SecureRandom.
        assertEquals("SUN", ((SecureRandom) get(8)).getProvider().getName());
        assertEquals("SHA1PRNG", ((SecureRandom) get(16)).getAlgorithm());
        assertTrue(get(21) instanceof SecureRandom);
    }

    @Test
    public void dateFormatsWriteUtcAndExifDates() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Tokyo is nine hours ahead of UTC, so a formatter that used the default zone would print
        // 09:00 for epoch 0. Kind 13 must print midnight. The finally restores the zone for later
        // tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            assertEquals("1970-01-01T00:00:00", ((SimpleDateFormat) get(13)).format(new Date(0)));
        } finally {
            TimeZone.setDefault(zone);
        }
        SimpleDateFormat exif = (SimpleDateFormat) get(26);
        // Kind 26 uses colons in the date part. Parsing and formatting must round-trip the text
        // unchanged, leap day included.
        assertEquals("2024:02:29 13:05:09", exif.format(exif.parse("2024:02:29 13:05:09")));
    }

    @Test
    public void uiDispatcherRunsOnTheLooperThread() throws Exception {
        CoroutineContext context = (CoroutineContext) get(23);
        boolean[] ran = {false};
        ((CoroutineDispatcher) context.get(ContinuationInterceptor.Key)).dispatch(context, () -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
        // On a thread with no Looper, kind 23 throws IllegalStateException.
        assertTrue(getOnPlainThread(23) instanceof IllegalStateException);
    }

    @Test
    public void executorRunsOnTheCallersLooper() throws Exception {
        boolean[] ran = {false};
        ((Executor) get(99)).execute(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
        // Kind 99 gives an executor that posts to the main looper on the test thread, but null on
        // a thread with no Looper.
        assertNull(getOnPlainThread(99));

        HandlerThread worker = new HandlerThread("worker");
        worker.start();
        FutureTask<Thread> onWorker = new FutureTask<>(Thread::currentThread);
        // The executor is read on the worker, so it posts to the worker's looper and its tasks run
        // on that thread.
        FutureTask<Object> read = new FutureTask<>(() -> get(99));
        new android.os.Handler(worker.getLooper()).post(read);
        ((Executor) read.get()).execute(onWorker);
        assertSame(worker, onWorker.get());
        // quitSafely lets tasks already posted finish before the worker's looper stops.
        worker.quitSafely();
    }
}
