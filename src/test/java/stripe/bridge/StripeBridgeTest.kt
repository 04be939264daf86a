/*
 * Checks two bridge paths under Robolectric with one StripeHost. Card and bank-account token
 * requests must resolve their ResultPromise before createToken returns, with a map under "token"
 * or under "error". ActivityLifecycleHandler must finish Stripe sheet activities created after a
 * CustomPaymentMethodActivity is restored, and leave other activities alone. DeferredAction kinds
 * 1 and 4 then finish activities directly.
 */
package stripe.bridge

import android.app.Activity
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.reactnativestripesdk.CustomPaymentMethodActivity
import com.stripe.android.SheetTestActivity
import com.stripe.android.Stripe
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.CardParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import store.ResultPromise

@RunWith(RobolectricTestRunner::class)
class StripeBridgeTest {
    private val host = StripeHost(Stripe(RuntimeEnvironment.getApplication(), "pk_test_123"), "acct_1")

    /**
     * Each resolution is appended, so results[n] holds the outcome of the nth request, and the
     * assertions read it straight after createToken.
     */
    private fun promise(results: MutableList<Any?>) = ResultPromise { results.add(it) }

    @Test
    fun tokensResolveThePromiseWithTheTokenOrTheError() {
        val results = mutableListOf<Any?>()
        CardTokenRequest(host, CardParams("4242 4242 4242 4242", 12, 2099, "123"), promise(results)).createToken()
        val card = (results[0] as Map<*, *>)["token"] as Map<*, *>
        assertTrue((card["id"] as String).startsWith("tok_"))
        assertEquals("card", card["type"])
        assertEquals("4242", (card["card"] as Map<*, *>)["last4"])
        assertEquals("Visa", (card["card"] as Map<*, *>)["brand"])

        // Differs from the first card only in its last digit and has no CVC, and is expected to
        // give an error map with code "Failed" instead of a token.
        CardTokenRequest(host, CardParams("4242424242424241", 12, 2099), promise(results)).createToken()
        val error = (results[1] as Map<*, *>)["error"] as Map<*, *>
        assertEquals("Failed", error["code"])
        assertEquals("Your card number is incorrect.", error["message"])

        val bank = BankAccountTokenParams("US", "usd", "000123456789", BankAccountTokenParams.Type.Individual, "Jane", "110000000")
        BankAccountTokenRequest(host, bank, promise(results)).createToken()
        val account = ((results[2] as Map<*, *>)["token"] as Map<*, *>)["bankAccount"] as Map<*, *>
        assertEquals("6789", account["last4"])
        assertEquals("individual", account["accountHolderType"])

        // Without the holder type, name and routing number the request is expected to fail, here
        // on the routing number, which the first request gave as nine digits.
        BankAccountTokenRequest(host, BankAccountTokenParams("US", "usd", "000123456789"), promise(results)).createToken()
        assertEquals("Routing number must have 9 digits", ((results[3] as Map<*, *>)["error"] as Map<*, *>)["localizedMessage"])
    }

    @Test
    fun restoredCustomPaymentMethodDismissesStrayStripeActivities() {
        val handler = ActivityLifecycleHandler(host)
        val plain = Robolectric.buildActivity(Activity::class.java).get()
        val fresh = Robolectric.buildActivity(SheetTestActivity::class.java).get()
        handler.onActivityCreated(fresh, null)
        assertFalse(fresh.isFinishing)

        // A non-null Bundle marks this creation as a restore, after which the SheetTestActivity
        // created next is finished but the plain Activity is not.
        handler.onActivityCreated(Robolectric.buildActivity(CustomPaymentMethodActivity::class.java).get(), Bundle())
        val stray = Robolectric.buildActivity(SheetTestActivity::class.java).get()
        handler.onActivityCreated(stray, null)
        handler.onActivityCreated(plain, null)
        assertTrue(stray.isFinishing)
        assertFalse(plain.isFinishing)

        // Once the posted follow-up has run, a new Stripe activity is kept.
        ShadowLooper.idleMainLooper()
        val later = Robolectric.buildActivity(SheetTestActivity::class.java).get()
        handler.onActivityCreated(later, null)
        assertFalse(later.isFinishing)

        val custom = Robolectric.buildActivity(CustomPaymentMethodActivity::class.java).get()
        DeferredAction(custom, 1).run()
        val ref = kotlin.jvm.internal.Ref.ObjectRef<List<Activity>>()
        // The list goes into the ref only after the action is built, so the action has to read the
        // ref when it runs, not when it is constructed.
        val posted = DeferredAction(ref, 4)
        ref.element = listOf(later, fresh)
        posted.run()
        assertTrue(custom.isFinishing && later.isFinishing && fresh.isFinishing)
    }
}
