/*
 * Runs ActionLambda instances built from three captured objects and an integer selector, and
 * checks what each selected job did to layout, effect, preference, fragment and Stripe objects.
 * Each test builds the captured objects, invokes the lambda with the argument that job takes and
 * asserts on what those objects recorded. Jobs that return a DisposableEffectResult are checked
 * twice, after invoke and again after dispose. Coroutines launched by the jobs run on the
 * unconfined scope, so their effects are visible as soon as invoke returns.
 */
package app.textmenu

import android.app.Activity
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.quicklist.apps.R
import com.stripe.android.PaymentConfiguration
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.link.ui.wallet.AddPaymentMethodOption
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuItem
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncher
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Layout, effect, preference and Stripe jobs J7-J21 of ActionLambda. */
@RunWith(RobolectricTestRunner::class)
class ActionLambdaTest {
    /**
     * Unconfined dispatcher: coroutines launched here start on the calling thread, so asserts can
     * follow invoke directly.
     */
    private val scope = object : CoroutineScope { override val coroutineContext = Dispatchers.Unconfined }
    /**
     * Density 2 with A() returning false; the lookahead case below overrides only A() to return
     * true.
     */
    private val density = object : j2.b0_2 {
        override val density = 2f
        override fun A() = false
    }

    @Test
    fun scrollStepCancelsWhenNotConsumed() {
        val target = Y0.ScrollTarget(0f, 5f)
        val logic = Y0.ScrollLogic(Y0.u0_2.Vertical, false, target)
        val job = of.p0()
        val step = ActionLambda(Y0.i(false, logic), null, job, Y0.c1_2(logic))
        // Delta -3 moves the target from 0 to 3 and is fully consumed, so the job keeps running.
        step.invoke(-3f)
        assertEquals(3f, target.value)
        assertFalse(job.job.isCancelled)
        // Delta -4 asks for 4, but only 2 fit below the limit of 5. The target stops at 5, and the
        // unconsumed remainder cancels the job.
        step.invoke(-4f)
        assertEquals(5f, target.value)
        assertTrue(job.job.isCancelled)
    }

    @Test
    fun badgeAnchoredPlacementAndHeightReport() {
        val badge = j2.o0_2(20, 40)
        val anchor = j2.o0_2(30, 30)
        val placement = j2.n0_2()
        // A 20x40 badge over a 30x30 anchor: the anchor sits at the origin and the badge at (18,
        // -20), raised by half its height.
        ActionLambda(badge, density, anchor, 23).invoke(placement)
        assertEquals(0 to 0, placement.placements[anchor])
        assertEquals(18 to -20, placement.placements[badge])
        // A 10x10 badge lands at (22, -5), again raised by half its height.
        ActionLambda(j2.o0_2(10, 10), density, anchor, 23).invoke(placement)
        assertEquals(22 to -5, placement.placements.values.last())

        val state = u1.AnchoredState(u1.Anchors(mapOf("open" to 120.4f)), x1.e0_2("open"), 33.6f)
        val lookahead = object : j2.b0_2 by density { override fun A() = true }
        // In lookahead mode the horizontal placement uses the anchor of the current target, so
        // 120.4 rounds to 120 on x.
        ActionLambda(lookahead, u1.r0_2(state, Y0.u0_2.Horizontal), badge, 24).invoke(placement)
        assertEquals(120 to 0, placement.placements[badge])
        // Outside lookahead the vertical placement uses the current offset instead, so 33.6 rounds
        // to 34 on y.
        ActionLambda(density, u1.r0_2(state, Y0.u0_2.Vertical), badge, 24).invoke(placement)
        assertEquals(0 to 34, placement.placements[badge])

        val heights = ArrayList<Any?>()
        val heightState = x1.e0_2(K2.f_2(0f))
        // The first measured size produces no report. The second reports 100f once and also stores
        // it in heightState.
        val report = ActionLambda(density, { h: Any? -> heights.add(h) }, heightState, 2)
        report.invoke(K2.l((64L shl 32) or 200L))
        report.invoke(K2.l((99L shl 32) or 200L))
        assertEquals(listOf<Any?>(100f), heights)
        assertEquals(K2.f_2(100f), heightState.value)
    }

    @Test
    fun saveableRegistryLifecycleEffectAndDialogEntry() {
        val holder = I1.g_2()
        val registry = I1.l().apply { providers["count"] = { 3 } }
        // Registers the registry under "screen". Registering another one under the same key while
        // the first is live fails with the message checked below.
        val handle = ActionLambda(holder, "screen", registry, 0).invoke(null) as x1.DisposableEffectResult
        try {
            ActionLambda(holder, "screen", I1.l(), 0).invoke(null)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("Key screen was used multiple times ", e.message)
        }
        // Dispose saves each provider's value as a one-element list under the key, then
        // unregisters the key.
        handle.dispose()
        assertEquals(mapOf("count" to listOf(3)), holder.a["screen"])
        assertFalse(holder.b.b("screen"))

        val owner = object : LifecycleOwner {
            val registryOwner = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registryOwner
        }
        val events = ArrayList<String>()
        // ON_START runs the start block and dispose runs the returned stop block. The later
        // ON_STOP adds nothing, so each entry appears once.
        val effect = ActionLambda(owner, V3.c_2(), { _: Any? -> events.add("start"); { events.add("stop") } }, 3)
            .invoke(null) as x1.DisposableEffectResult
        owner.registryOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
        effect.dispose()
        owner.registryOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertEquals(listOf("start", "stop"), events)

        val dialogs = J1.u_2()
        val navigator = v5.q_2()
        val entry = t5.j_2("dialog")
        // Job 25 adds the entry to the dialog list; dispose removes it and reports the entry
        // completed to the navigator.
        val tracked = ActionLambda(dialogs, entry, navigator, 25).invoke(null) as x1.DisposableEffectResult
        assertEquals(listOf<Any?>(entry), dialogs)
        tracked.dispose()
        assertTrue(dialogs.isEmpty())
        assertEquals(listOf(entry), navigator.completed)
    }

    @Test
    fun viewBindingReleaseRemovesChildFragments() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        // Fixed id, so the fragment can be added to this container and then looked up by it.
        val container = FragmentContainerView(activity).apply { id = 0x7f0a1234 }
        root.addView(container)
        activity.setContentView(root)
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        val binding = object : X5.a_2 {}
        root.setTag(R.id.binding_reference, binding)
        val released = ArrayList<Any?>()
        // Job 1 hands the binding stored under the binding_reference tag to the release callback
        // and removes the fragment hosted in the container.
        ActionLambda({ b: Any? -> released.add(b) }, null, activity, 1).invoke(root)
        assertEquals(listOf<Any?>(binding), released)
        assertNull(activity.supportFragmentManager.findFragmentById(container.id))
    }

    @Test
    fun recentKeysAreCappedAtThirty() {
        val prefs = L3.b_2()
        val group = L3.e_2("cards")
        prefs.f(L3.e_2("older"), hashSetOf("b", "a"))
        // Starts one below the cap, with 28 keys counted.
        prefs.f(lb.i.c, 28L)
        ActionLambda(lb.i(), "z", "1", group).invoke(prefs)
        // Adding z raises the count from 28 to 29.
        assertEquals(29L, prefs.a()[lb.i.c])
        ActionLambda(lb.i(), "y", "1", group).invoke(prefs)
        // The 30th key evicts the smallest stored key.
        assertEquals(setOf("b"), prefs.a()[L3.e_2("older")])
        assertEquals(setOf("y", "z"), prefs.a()[group])
        assertEquals(29L, prefs.a()[lb.i.c])
        // Adding y and evicting a nets zero, so the count stays 29, and y is recorded as the last
        // key.
        assertEquals("y", prefs.a()[lb.i.d])

        // Repeating the last key drops its stored entry when the value changed, and keeps the count.
        lb.i.put(prefs, "y", "1")
        ActionLambda(lb.i(), "y", "2", group).invoke(prefs)
        assertNull(lb.i.c(prefs, "y"))
        assertEquals(29L, prefs.a()[lb.i.c])
    }

    @Test
    fun stripeLambdas() {
        val calls = ArrayList<Any?>()
        ActionLambda(bf.a_2 { calls.add("edit") }, bf.a_2 { calls.add("remove") }, bf.a_2 { calls.add("cancel") }, 6)
            .invoke(WalletPaymentMethodMenuItem.RemoveItem)
        ActionLambda({ _: Any? -> calls.add("hide") }, scope, { o: Any? -> calls.add(o) }, 7)
            .invoke(AddPaymentMethodOption.Card)
        assertEquals(listOf("remove", "hide", AddPaymentMethodOption.Card), calls)

        val repository = StripeApiRepository()
        val options = ApiRequest.Options("pk_test")
        ActionLambda(repository, ConfirmSetupIntentParams("seti_1", "card"), options, 8).invoke(Ne.n_2("ok"))
        ActionLambda(ConfirmPaymentIntentParams("pi_1", "us_bank_account"), repository, options, 9)
            .invoke(Ne.n_2(IllegalStateException("declined")))
        // Jobs 8 and 9 log one confirmation event each, holding the params' payment method type,
        // the failure message or null, and the key from the request options.
        assertEquals(listOf(listOf("setup_intent_confirmation", "card", null, "pk_test"),
            listOf("payment_intent_confirmation", "us_bank_account", "declined", "pk_test")), repository.analyticsEvents)

        val hostLauncher = M.d_2()
        val launcher = ActionLambda(StripePaymentLauncherAssistedFactory(), 7,
            Me.a_2 { PaymentConfiguration("pk_live", "acct_1") }, 10).invoke(hostLauncher) as StripePaymentLauncher
        assertEquals("pk_live", launcher.publishableKey())
        assertEquals("acct_1", launcher.stripeAccountId())
        assertSame(hostLauncher, launcher.hostActivityLauncher)

        val activity = Robolectric.buildActivity(AddressElementActivity::class.java).setup().get()
        val sheet = StripeBottomSheetState()
        // Job 11 hides the sheet, then finishes the activity with the result code carried by the
        // launcher result.
        ActionLambda(scope, sheet, activity, 11).invoke(AddressLauncherResult(Activity.RESULT_OK))
        assertFalse(sheet.visible)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val sheetViewModel = BaseSheetViewModel()
        val args = ActionLambda(sheetViewModel, PaymentMethodMetadata("Shop"), BankFormInteractor(), 13)
            .invoke("link") as USBankAccountFormArguments
        assertEquals("payment_element", args.hostedSurface)
        assertTrue(args.instantDebits)
        val bankViewModel = USBankAccountFormViewModel()
        val registryOwner = M.j_2()
        args.primaryButtonState = "Continue"
        val registration = ActionLambda(bankViewModel, registryOwner, args, 12).invoke(x1.J_2()) as x1.DisposableEffectResult
        // Job 12 registers the view model with the owner. Dispose records destruction and clears
        // the primary button state set above.
        registration.dispose()
        assertEquals(listOf(registryOwner, "destroyed"), bankViewModel.events)
        assertNull(args.primaryButtonState)

        val list = d1.q_2()
        val slot = bf.e_2 { _, _ -> Unit }
        // Job 5 adds a single item holding the slot, the title and the message.
        ActionLambda(slot, "Something went wrong", "Try again", 5).invoke(list)
        assertEquals(listOf(listOf(slot, "Something went wrong", "Try again")), list.items)
    }
}
