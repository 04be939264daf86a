/*
 * Robolectric tests for MultiStateHolder, whose constructors each make a different kind of holder.
 * The kinds are gradient stops, pointer data, content sensitivity of a view found by id, a device
 * allow-list and image tint from attributes. Further kinds are complex colors from XML,
 * native-library load recovery, a task-running thread and a lifecycle-callback registry. Each test
 * builds one kind and checks it through its methods or its public fields primary, secondary and
 * number.
 */
package app.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RadialGradient;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;

import com.facebook.soloader.r_2;
import com.facebook.soloader.w_2;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.quicklist.apps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import bridge.ChannelHandler;
import common.TintInfo;
import support.ContextTracker;
import tasks.Task;

/** The holder's kinds that work with views, resources, threads and the platform. */
@RunWith(RobolectricTestRunner.class)
public class MultiStateHolderAndroidTest {
    /**
     * The Robolectric application, shared by tests that need only a context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void constructorsCheckGradientStopsAndPointerChanges() {
        new MultiStateHolder(new int[] {1, 2}, new float[] {0f, 1f}, 0);
        // Two equal offsets are rejected, and so is one color given two offsets.
        assertThrows(IllegalArgumentException.class, () -> new MultiStateHolder(new int[] {1, 2}, new float[] {0f, 0f}, 0));
        assertThrows(IllegalArgumentException.class, () -> new MultiStateHolder(new int[] {1}, new float[] {0f, 1f}, 0));
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        // An empty list together with this down event is rejected.
        assertThrows(IllegalArgumentException.class, () -> new MultiStateHolder(new ArrayList<>(), 1, event));
    }

    @Test
    public void contentSensitivityReachesTheView() {
        // setup() drives the activity through create, start and resume, so the content view is in
        // place before the lookup.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View view = new View(activity);
        view.setId(42);
        activity.setContentView(view);
        // The holder finds the view by id 42 in the activity's content. Id 7 matches no view, so
        // reading its sensitivity throws.
        MultiStateHolder sensitivity = new MultiStateHolder(42, activity, new ChannelHandler());
        sensitivity.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, view.getContentSensitivity());
        assertEquals(View.CONTENT_SENSITIVITY_SENSITIVE, sensitivity.getContentSensitivity());
        assertThrows(IllegalArgumentException.class, () -> new MultiStateHolder(7, activity, new ChannelHandler()).getContentSensitivity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void deviceListEnablesListedDevice() {
        // Sets the ANDROID_ID that the device-list holder compares against.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        MultiStateHolder settings = new MultiStateHolder(context);
        // With an empty list the build is disabled. Adding the same id to primary enables the next
        // build, so the list is read again at each build.
        assertFalse(settings.build().enabled);
        ((ArrayList<Object>) settings.primary).add("dev-1");
        assertTrue(settings.build().enabled);
    }

    @Test
    public void imageTintLoadsFromAttributesAndApplies() {
        ImageView view = new ImageView(context);
        MultiStateHolder helper = new MultiStateHolder(view);
        // srcCompat, tint and tintMode are the appcompat attributes; the tint is opaque red in
        // ARGB.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(androidx.appcompat.R.attr.srcCompat, "@drawable/ic_check")
                .addAttribute(androidx.appcompat.R.attr.tint, "#ffff0000")
                .addAttribute(androidx.appcompat.R.attr.tintMode, "src_in")
                .build();
        helper.loadFromAttributes(attrs, 0);
        assertNotNull(view.getDrawable());
        assertEquals(0xffff0000, view.getImageTintList().getDefaultColor());
        assertEquals(PorterDuff.Mode.SRC_IN, view.getImageTintMode());
        TintInfo tint = new TintInfo();
        tint.tintList = ColorStateList.valueOf(Color.BLUE);
        tint.hasTintList = true;
        // This TintInfo sets only a blue list and no mode, yet the expected filter uses SRC_IN.
        helper.secondary = tint;
        helper.applySupportImageTint();
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN), view.getDrawable().getColorFilter());
    }

    @Test
    public void complexColorsInflateFromXml() throws Exception {
        Resources r = context.getResources();
        // complex_gradient yields a shader in primary, which is not stateful. complex_selector
        // yields a ColorStateList in secondary and its default color in number, which is stateful.
        MultiStateHolder gradient = MultiStateHolder.inflate(r, R.color.complex_gradient, null);
        assertTrue(gradient.primary instanceof RadialGradient);
        assertFalse(gradient.isStateful());
        MultiStateHolder selector = MultiStateHolder.inflate(r, R.color.complex_selector, null);
        ColorStateList list = (ColorStateList) selector.secondary;
        assertEquals(0xffff0000, list.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
        assertEquals(0xff808080, selector.number);
        assertTrue(selector.isStateful());
    }

    @Test
    public void soLoaderRecoveryReplacesSourcesAfterAppMove() throws Exception {
        // Points the application's sourceDir at a fresh temporary file, which is deleted at the
        // end.
        File apk = File.createTempFile("base", ".apk");
        context.getApplicationInfo().sourceDir = apk.getPath();
        ContextTracker tracker = new ContextTracker();
        MultiStateHolder recovery = new MultiStateHolder(context, tracker);
        w_2 fresh = new w_2() { };
        w_2 plain = new w_2() { };
        // Only the r_2 entry is swapped for what its a(Context) returns; the plain w_2 stays in
        // place.
        w_2[] sources = {new r_2() {
            @Override
            public w_2 a(Context c) {
                return fresh;
            }
        }, plain};
        assertTrue(recovery.recover(new UnsatisfiedLinkError(), sources));
        assertSame(fresh, sources[0]);
        assertSame(plain, sources[1]);
        // The path is known now: only a version change since construction lets a retry happen.
        assertTrue(recovery.recover(new UnsatisfiedLinkError(), sources));
        // A new holder sharing the tracker starts from the tracker's current version, so it
        // reports false.
        assertFalse(new MultiStateHolder(context, tracker).recover(new UnsatisfiedLinkError(), sources));
        apk.delete();
    }

    @Test
    public void taskRunnerRunsTasksOnItsThread() throws Exception {
        MultiStateHolder runner = new MultiStateHolder(Process.THREAD_PRIORITY_BACKGROUND, 29);
        runner.start();
        CountDownLatch ran = new CountDownLatch(1);
        String[] thread = new String[1];
        // The task records its thread name and releases the latch. The five-second wait then fails
        // the test instead of hanging it.
        runner.execute(new Task(() -> {
            thread[0] = Thread.currentThread().getName();
            ran.countDown();
        }));
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The task ran on the holder's own named thread, not on the test thread.
        assertEquals("Sqflite", thread[0]);
        runner.quit();
        // quit leaves primary null.
        assertNull(runner.primary);
    }

    @Test
    public void lifecycleCallbacksGetTheirOwnBundles() {
        MultiStateHolder registry = new MultiStateHolder(3, 'c');
        RecordingCallback a = new RecordingCallback("a");
        registry.addCallback("a", a);
        // A second callback under the same tag is rejected.
        assertThrows(IllegalArgumentException.class, () -> registry.addCallback("a", new RecordingCallback("x")));
        Bundle saved = new Bundle();
        Bundle forA = new Bundle();
        Bundle forB = new Bundle();
        saved.putBundle("a", forA);
        saved.putBundle("b", forB);
        // onCreate hands each registered callback the bundle saved under its tag.
        registry.onCreate(saved);
        assertSame(forA, a.created);
        // A callback added after onCreate is created on the main looper.
        RecordingCallback b = new RecordingCallback("b");
        registry.addCallback("b", b);
        // Until the main looper is idled, b has no bundle; idling it delivers forB, the bundle
        // saved under b.
        assertNull(b.created);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(forB, b.created);
        Bundle out = new Bundle();
        // Each callback gets its own child bundle under its tag, where RecordingCallback writes
        // its name.
        registry.onSaveInstanceState(out);
        assertEquals("a", out.getBundle("a").getString("tag"));
        assertEquals("b", out.getBundle("b").getString("tag"));
    }

    /**
     * Records the bundle it was created with and writes its name on save, so the test can tell
     * which bundle reached which callback.
     */
    private static final class RecordingCallback extends LifecycleCallback {
        final String name;
        Bundle created;

        RecordingCallback(String name) {
            super(null);
            this.name = name;
        }

        @Override
        public void onCreate(Bundle bundle) {
            created = bundle;
        }

        @Override
        public void onSaveInstanceState(Bundle bundle) {
            bundle.putString("tag", name);
        }
    }
}
