/*
 * Checks content classes that call a target composable with their captured values and a changed
 * flag derived from them. Constructor overloads select the target. The recompose helper invokes
 * the content with a changed value, requires Unit back, and returns the last call the recording
 * composer logged, so each assertion reads the newest entry. Each expected list gives the target's
 * name, then the captured arguments, then the flag the content computed.
 */
package app.wrapper

import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState
import com.stripe.android.model.CardBrand
import com.stripe.android.model.LinkBrand
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.uicore.navigation.KeyboardController
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenContentTest {
    private val composer = x1.o_2()
    private val update = bf.c_2 { it }
    private val modifier = object : L1.s_2 {}

    private fun recompose(content: ScreenContent, changed: Int = 0): List<Any?> {
        assertSame(Unit, content.invoke(composer, changed))
        return composer.calls.last()
    }

    @Test
    fun s1AppContentRecomposesWithSameFlags() {
        val seen = ArrayList<List<Any?>>()
        val content = ComposableContent(42) { p1: Any?, p2: Any?, _: Any?, changed: Any? -> seen.add(listOf(p1, p2, changed)) }
        // render is called with changed 4, and group key 42 must be opened on both the first run
        // and the scope's re-run.
        content.render("title", "body", composer, 4)
        // The group's scope re-runs the content: "Different" (0b100) becomes "Same" plus the forced bit.
        composer.scopes.single().invoke(composer, 0)
        assertEquals(listOf(listOf("title", "body", 4), listOf("title", "body", 3)), seen)
        assertEquals(listOf(42, 42), composer.groups)

        // In these cases the 4 captured at construction is logged as 3 even though invoke gets 0,
        // so the logged flag comes from the captured value, not the argument.
        assertEquals(listOf("SaveableStateProvider", "key", content, 3), recompose(ScreenContent(I1.g_2(), "key", content, 4)))
        val view = Uc.Q(RuntimeEnvironment.getApplication())
        assertEquals(listOf("Uc.Q.c", view, update, content, 3), recompose(ScreenContent(4, 3, content, view, update)))
        val state = X0.c_2()
        assertEquals(listOf("X0.i.a", state, modifier, content, 3), recompose(ScreenContent(state, modifier, content, 4, 6)))
    }

    @Test
    fun s2ComposeInternalsGetDerivedFlags() {
        val slot = object : bf.f_2 {}
        assertEquals(listOf("N2.m_2.d", slot, modifier, update, 3), recompose(ScreenContent(4, 2, slot, modifier, update)))
        val owner = androidx.lifecycle.E_2()
        val scope = V3.c_2()
        assertEquals(listOf("Of.b_2.d", owner, scope, update, 3), recompose(ScreenContent(4, 4, owner, scope, update)))
        val state = X0.c_2()
        // Here captured flags of 0 become 1 at the end of the call, while the extra 8 passes
        // through unchanged.
        assertEquals(listOf("X0.i.b", modifier, state, update, 1, 8), recompose(ScreenContent(modifier, state, update, 0, 8)))
        val holder = d1.j_2()
        // The same happens here: 0 becomes 1 in the last slot and 8 keeps its position.
        assertEquals(listOf("e1.n_2.d", holder, "payload", 8, "extra", 1),
            recompose(ScreenContent(holder, "payload", 8, "extra", 0)))
    }

    @Test
    fun s3PaymentSheetScreensGetCapturedArguments() {
        val scope = b1.z_2()
        val brand = CardBrand()
        // These targets get the captured flag unchanged, 4 and 6, unlike the derived flags above.
        assertEquals(listOf("TapToAddDelayScreen", scope, brand, "4242", 4), recompose(ScreenContent(4, 7, scope, brand, "4242")))
        val theme = PaymentSheet.ButtonThemes.LinkButtonTheme()
        val link = LinkBrand()
        assertEquals(listOf("LinkButton.e", "a@b.c", theme, link, 6), recompose(ScreenContent(6, 17, "a@b.c", theme, link)))
    }

    @Test
    fun s4FinancialConnectionsScreensGetCapturedArguments() {
        val state = NetworkingLinkLoginWarmupState()
        val onContinue = bf.a_2 { 1 }
        val onSkip = bf.a_2 { 2 }
        // Here 5 and 2 also pass through as given.
        assertEquals(listOf("NetworkingLinkLoginWarmupScreen", state, onContinue, onSkip, 5),
            recompose(ScreenContent(5, 10, state, onContinue, onSkip)))
        val bar = object : CoroutineScope { override val coroutineContext = kotlin.coroutines.EmptyCoroutineContext }
        val keyboard = KeyboardController()
        val onSearch = I.E_2()
        assertEquals(listOf("TopAppBar.m", bar, keyboard, onSearch, 2), recompose(ScreenContent(2, 14, bar, keyboard, onSearch)))
    }
}
