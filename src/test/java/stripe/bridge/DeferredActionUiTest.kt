/*
 * Runs DeferredAction under Robolectric against three kinds of target: a view group, a dialog and
 * an activity, and the process lifecycle owner. Each test sets the target's state by hand, calls
 * run() directly and asserts the result, idling the main looper where the effect is posted.
 */
package stripe.bridge

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import widget.PendingDialog

@RunWith(RobolectricTestRunner::class)
class DeferredActionUiTest {
    /**
     * Counts onCreate calls in a companion field that every instance and every test shares, so a
     * test must reset it before measuring.
     */
    class CountingActivity : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            created++
        }

        companion object {
            var created = 0
        }
    }

    @Test
    fun viewsLayOutTheirChildrenOnTheNextFrame() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ExactMeasureView(activity)
        // The parent gets its 200 by 100 bounds before the child exists, so the asserted child
        // size can only come from the layout that the action runs.
        view.layout(0, 0, 200, 100)
        val child = View(activity)
        view.addView(child)
        DeferredAction(view, 0).run()
        assertEquals(200, child.width)
        assertEquals(100, child.height)
    }

    @Test
    fun dialogsShowAndActivitiesRecreate() {
        val controller = Robolectric.buildActivity(CountingActivity::class.java).setup()
        val dialog = PendingDialog(controller.get())
        DeferredAction(dialog, 5).run()
        assertTrue(ShadowDialog.getLatestDialog() === dialog && dialog.isShowing)

        // setup() above has already run onCreate once, so the count is cleared to see only
        // recreations.
        CountingActivity.created = 0
        DeferredAction(controller.get(), 6).run()
        ShadowLooper.idleMainLooper()
        assertEquals(1, CountingActivity.created)
        controller.get().finish()
        // The activity is now finishing, and the count staying at 1 shows that it is not
        // recreated.
        DeferredAction(controller.get(), 6).run()
        ShadowLooper.idleMainLooper()
        assertEquals(1, CountingActivity.created)
    }

    @Test
    fun delayedPauseAndStopFollowTheActivityCounts() {
        val owner = ProcessLifecycleOwner()
        owner.registry.currentState = Lifecycle.State.RESUMED
        owner.pauseSent = false
        // With one started activity the run should take the owner only to STARTED, and with none
        // on to CREATED with stopSent set.
        owner.startedCounter = 1
        DeferredAction(owner, 8).run()
        assertEquals(Lifecycle.State.STARTED, owner.lifecycle.currentState)
        owner.startedCounter = 0
        DeferredAction(owner, 8).run()
        assertEquals(Lifecycle.State.CREATED, owner.lifecycle.currentState)
        assertTrue(owner.stopSent)
    }
}
