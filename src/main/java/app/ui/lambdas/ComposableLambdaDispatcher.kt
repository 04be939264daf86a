/*
 * Packs twenty-five two-argument function bodies into one class. The constructors store three
 * values and an integer kind, and invoke casts those values and its two arguments to the types
 * that kind's branch expects. Many branches forward to a screen or element function, with p1 as a
 * composer and p2 as changed flags, and return that function's result; others build their layout
 * inline and return Unit. Branch 0 is the per-frame step that ScrollByAnimationLambda creates: it
 * adds the scroll actually consumed to a Ref.FloatRef that animateScrollBy reads once logic.f
 * returns. Nothing in the class itself changes after construction; only objects reached through
 * the stored references are mutated.
 */
package app.ui.lambdas

import Y0.Y0_2
import Y0.c1_2
import Y0.f1_2
import com.stripe.android.financialconnections.features.common.IconSize
import com.stripe.android.financialconnections.features.common.ShapedIconKt
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupState
import com.stripe.android.financialconnections.ui.components.TopAppBarKt
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState
import com.stripe.android.link.ui.signup.SignUpScreenKt
import com.stripe.android.link.ui.signup.SignUpScreenState
import com.stripe.android.link.ui.verification.VerificationBodyKt
import com.stripe.android.link.ui.verification.VerificationViewState
import com.stripe.android.paymentelement.WalletButtonsViewClickHandler
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedNavigator
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedSheetActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteAppearanceContext
import com.stripe.android.paymentsheet.addresselement.AutocompleteContract
import com.stripe.android.paymentsheet.ui.GooglePayButtonKt
import com.stripe.android.paymentsheet.ui.PaymentSheetFlowType
import com.stripe.android.paymentsheet.ui.PaymentSheetScreenKt
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.ui.PrimaryButtonProcessingState
import com.stripe.android.paymentsheet.ui.WalletButtonsContent
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.shoppay.ShopPayActivity
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.IdentifierSpec
import com.stripe.android.uicore.elements.OTPElement
import com.stripe.android.uicore.elements.SameAsShippingElement
import com.stripe.android.uicore.elements.TextFieldController
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import com.stripe.android.uicore.navigation.KeyboardController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Several two-argument lambda bodies sharing one class; [kind] selects which one runs.
 */
class ComposableLambdaDispatcher(
    @JvmField val contextData: Any?,
    @JvmField val actionProvider: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * mode is dropped; only kind decides which branch runs, and callback is stored as a
     * plain Any?.
     */
    constructor(
        contextData: Any?,
        actionProvider: Any?,
        callback: F1.k?,
        mode: Int,
        kind: Int
    ) : this(contextData, actionProvider, callback, kind)

    /**
     * Returns the callee's result for kinds 1 to 16 and Unit for every other kind, so callers
     * should not rely on one return type. The unchecked-cast suppression covers casts to function
     * types and to Map and List. On the JVM only the raw type is checked, so a Map with other key
     * or value types passes the cast and fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts its three stored values and two arguments to fixed types; pairing a
        // kind with other types throws ClassCastException. Any value outside 0 to 23,
        // negative included, reaches the else branch.
        when (kind) {
            0 -> {
                // offsetRef must be the same instance that animateScrollBy reads afterwards;
                // ScrollByAnimationLambda passes it here as contextData.
                val offsetRef = contextData as Ref.FloatRef
                val logic = actionProvider as f1_2
                val scope = callback as c1_2
                // ScrollByAnimationLambda passes 0.0f and logic.g(offset) as the first two
                // arguments of the call that receives this step, so target minus offsetRef.element
                // is what is still left to scroll.
                val target = p1 as Float

                // For example, with offsetRef.element at 4 and target 10, the difference 6 goes
                // through d and then h before being offered as step. If the scroll result converts
                // back to 2, element becomes 6, and a later target of 10 asks for the remaining 4.
                val step = logic.h(logic.d(target - offsetRef.element))
                // The scroll call uses scopeLogic's own k and the scope object given as callback,
                // so logic is used here only to convert values before and after it.
                val scopeLogic = scope.a
                // The converted result of the scroll call, not step, is what gets added below, so
                // a partly consumed step is asked for again next frame.
                val consumed = logic.d(logic.g(scopeLogic.c(scopeLogic.k, step, 1)))

                // Accumulate the amount actually consumed by the scroll
                offsetRef.element += consumed

                // The Float is not returned; the caller sees Unit, and the consumed amount travels
                // only through offsetRef.
                return Unit
            }

            // p2 is handed on unchanged as the flags argument; a null callback fails the cast,
            // because iconDescription is a non-null String.
            1 -> {
                val size = contextData as IconSize
                val backgroundColor = actionProvider as X1.c_2
                val iconDescription = callback as String
                val composer = p1 as x1.o_2
                val changed = p2 as Int
                return ShapedIconKt.a(size, backgroundColor, iconDescription, composer, changed)
            }

            // Both click handlers are cast to () -> Unit; the cast checks the function's arity,
            // not that it returns Unit.
            2 -> {
                return NetworkingLinkLoginWarmupScreenKt.i(
                    contextData as NetworkingLinkLoginWarmupState,
                    actionProvider as () -> Unit,
                    callback as () -> Unit,
                    p1 as x1.o_2,
                    p2 as Int
                )
            }

            // launchWebAuthFlow is cast to x1.e0_2, the same type that branches 21 and 23 read
            // through x1.h1_2 variables.
            3 -> {
                val payload = contextData as NetworkingLinkSignupState.Payload
                val linkTextInteractor = actionProvider as Q1.C_2
                val launchWebAuthFlow = callback as x1.e0_2
                val composer = p1 as x1.o_2
                val changed = p2 as Int
                return NetworkingLinkSignupScreenKt.B(
                    payload,
                    linkTextInteractor,
                    launchWebAuthFlow,
                    composer,
                    changed
                )
            }

            4 -> {
                val scope = contextData as CoroutineScope
                val keyboardController = actionProvider as KeyboardController
                val onSearch = callback as I.E_2
                val composer = p1 as x1.o_2
                val changed = p2 as Int
                return TopAppBarKt.e(scope, keyboardController, onSearch, composer, changed)
            }

            // A String comes first and the state second here, so contextData must hold the String
            // and actionProvider the PaymentMethodState.
            5 -> {
                return PaymentMethodScreenKt.g(
                    contextData as String,
                    actionProvider as PaymentMethodState,
                    callback as (Any?) -> Unit,
                    p1 as x1.o_2,
                    p2 as Int
                )
            }

            // onLegalAccepted has the Q1.C_2 type also used by branches 3 and 7, so confusing this
            // kind with one of those still fails at the first cast, on contextData.
            6 -> {
                val signUpState = contextData as SignUpScreenState
                val nameElement = actionProvider as TextFieldController
                val onLegalAccepted = callback as Q1.C_2
                val composer = p1 as x1.o_2
                val bits = p2 as Int
                return SignUpScreenKt.n(
                    signUpState,
                    nameElement,
                    onLegalAccepted,
                    composer,
                    bits
                )
            }

            // For the verification body, the OTP element sits in actionProvider and the resend
            // callback in callback.
            7 -> {
                val state = contextData as VerificationViewState
                val otpElement = actionProvider as OTPElement
                val onResendOtp = callback as Q1.C_2
                val composer = p1 as x1.o_2
                val changedFlags = p2 as Int
                return VerificationBodyKt.j(
                    state,
                    otpElement,
                    onResendOtp,
                    composer,
                    changedFlags
                )
            }

            // The activity itself travels in callback and is handed to EmbeddedSheetActivity.w
            // together with its screen and navigator.
            8 -> {
                val screen = contextData as EmbeddedNavigator.Screen
                val navigator = actionProvider as EmbeddedNavigator
                val activity = callback as EmbeddedSheetActivity
                val composer = p1 as x1.o_2
                val changedFlags = p2 as Int
                return EmbeddedSheetActivity.w(
                    screen,
                    navigator,
                    activity,
                    composer,
                    changedFlags
                )
            }

            // Branches 9, 11 and 15 all expect a StripeBottomSheetState in contextData and differ
            // only in the other two slots.
            9 -> {
                val bottomSheetState = contextData as StripeBottomSheetState
                val activity = actionProvider as AddressElementActivity
                val navigationCallback = callback as t5.E_2
                val composer = p1 as x1.o_2
                val changedFlags = p2 as Int
                return AddressElementActivity.o(
                    bottomSheetState,
                    activity,
                    navigationCallback,
                    composer,
                    changedFlags
                )
            }

            // Branches 10 and 11 both reach AutocompleteActivity but call different functions, o
            // and p, and put the activity in different slots: contextData here, actionProvider in
            // branch 11.
            10 -> {
                val autocompleteActivity = contextData as AutocompleteActivity
                val args = actionProvider as AutocompleteContract.Args
                val appearanceContext = callback as AutocompleteAppearanceContext
                val composer = p1 as x1.o_2
                val changedFlags = p2 as Int
                return AutocompleteActivity.o(
                    autocompleteActivity,
                    args,
                    appearanceContext,
                    composer,
                    changedFlags
                )
            }

            // Swapping kinds 10 and 11 fails on the first cast, since contextData here must be the
            // sheet state rather than the activity.
            11 -> {
                val bottomSheetState = contextData as StripeBottomSheetState
                val activity = actionProvider as AutocompleteActivity
                val appearanceContext = callback as AutocompleteAppearanceContext
                val composer = p1 as x1.o_2
                val changedFlags = p2 as Int
                return AutocompleteActivity.p(bottomSheetState, activity, appearanceContext, composer, changedFlags)
            }

            // The modifier, processing state and button state go to GooglePayButtonKt.g in that
            // order, and its result is returned.
            12 -> {
                val modifier = contextData as L1.s_2
                val processingState = actionProvider as PrimaryButtonProcessingState
                val buttonState = callback as PrimaryButton.State
                val composer = p1 as x1.o_2
                val changedFlags = p2 as Int
                return GooglePayButtonKt.g(
                    modifier,
                    processingState,
                    buttonState,
                    composer,
                    changedFlags
                )
            }

            // scrollState has the W0.X0_2 type that branch 22 also reads, from actionProvider.
            13 -> {
                val viewModel = contextData as BaseSheetViewModel
                val flowType = actionProvider as PaymentSheetFlowType
                val scrollState = callback as W0.X0_2
                val composer = p1 as x1.o_2
                val changedFlags = p2 as Int
                return PaymentSheetScreenKt.g(
                    viewModel,
                    flowType,
                    scrollState,
                    composer,
                    changedFlags
                )
            }

            14 -> {
                val content = contextData as WalletButtonsContent
                val clickHandler = actionProvider as WalletButtonsViewClickHandler
                val state = callback as x1.h1_2
                val composer = p1 as x1.o_2
                val changedFlags = p2 as Int
                return WalletButtonsContent.e(
                    content,
                    clickHandler,
                    state,
                    composer,
                    changedFlags
                )
            }

            // The coroutine scope sits in actionProvider here, unlike branch 4 and the else
            // branch, where it is contextData.
            15 -> {
                val bottomSheetState = contextData as StripeBottomSheetState
                val scope = actionProvider as CoroutineScope
                val activity = callback as ShopPayActivity
                val composer = p1 as x1.o_2
                val changedFlags = p2 as Int
                return ShopPayActivity.p(
                    bottomSheetState,
                    scope,
                    activity,
                    composer,
                    changedFlags
                )
            }

            // Only this branch reads p1 and p2 as data: p1 is a country String and p2 a list of
            // Strings, and no composer is involved.
            16 -> {
                val element = contextData as AddressElement
                val sameAsShippingElement = actionProvider as SameAsShippingElement
                // The Map cast checks only that callback is a Map; its keys and values are not
                // checked to be IdentifierSpec and String?.
                val rawValuesMap = callback as Map<IdentifierSpec, String?>
                val country = p1 as String
                val supportedCountries = p2 as List<String?>
                return AddressElement.d(
                    element,
                    sameAsShippingElement,
                    rawValuesMap,
                    country,
                    supportedCountries
                )
            }

            // p2 is never read. The flags argument is computed from a fixed constant by x1.t_2.x,
            // so the caller's changed bits do not reach i1.Q.f.
            17 -> {
                i1.Q.f(
                    contextData as L1.s_2,
                    actionProvider as t1.d0_2,
                    callback as F1.k,
                    p1 as x1.o_2,
                    x1.t_2.x(0x181)
                )
                // Unit is returned whatever i1.Q.f produces.
                return Unit
            }

            18 -> {
                val modifier = contextData as L1.s_2
                val sizeState = actionProvider as x1.e0_2
                val content = callback as F1.k
                val composer = p1 as x1.s_2
                val changedFlags = p2 as Int
                // The second argument to O is false only when the low two bits of changedFlags
                // equal 2: 2 or 6 give false, while 0, 1 or 3 give true. When O returns false,
                // only composer.R() runs and none of the layout code below executes.
                if (composer.O(changedFlags and 1, changedFlags and 3 != 2)) {
                    // Remembered callback, created on first composition only
                    val remembered = composer.L()
                    // The identity check against x1.n_2.a decides whether a new Y0_2 is built. Any
                    // other stored value is reused as it is, so a later, different sizeState does
                    // not replace the holder.
                    val stateHolder = if (remembered === x1.n_2.a) {
                        Y0_2(sizeState, 7).also {
                            composer.h0(it)
                        }
                    } else {
                        remembered
                    }

                    // The cast to (Any?) -> Unit does not check the parameter type, and whatever
                    // was stored earlier reaches j2.G_2.n.
                    val actualModifier = j2.G_2.n(modifier, stateHolder as (Any?) -> Unit)
                    val measurePolicy = b1.n_2.d(L1.d_2.a, true)

                    // The hash and skippableUpdate are read before a0 is called; the hash is
                    // applied only after the measure policy.
                    val compositeKeyHash = composer.T.hashCode()
                    val skippableUpdate = composer.l()
                    val element = L1.a_2.c(actualModifier, composer)

                    val setCompositeKeyHash = l2.g_2.b

                    // composer.S chooses between k with setCompositeKeyHash and k0; exactly one of
                    // the two runs before the u calls.
                    composer.a0()
                    if (composer.S) {
                        composer.k(setCompositeKeyHash)
                    } else {
                        composer.k0()
                    }

                    // The steps run in this order: measurePolicy under f, skippableUpdate under e,
                    // then the hash and q, and element under d last. Branches 19, 22 and 23 keep
                    // this order but make the hash step conditional.
                    x1.t_2.u(l2.g_2.f, measurePolicy, composer)
                    x1.t_2.u(l2.g_2.e, skippableUpdate, composer)
                    x1.t_2.l(composer, compositeKeyHash, l2.g_2.g)
                    x1.t_2.q(composer, l2.g_2.h)
                    x1.t_2.u(l2.g_2.d, element, composer)
                    // content gets 0, not changedFlags, so the outer flags are not forwarded to
                    // it.
                    content.invoke(composer, 0)
                    // On this path p(true) follows content; the skipped path calls R instead.
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // Either modifier callback may be null; each null check picks a different key for X
            // and leaves the matching F1.k null.
            19 -> {
                val editViewModifier = contextData as ((Any?, Any?) -> Unit)?
                val attachIconModifier = actionProvider as ((Any?, Any?) -> Unit)?
                val content = callback as F1.k
                val composer = p1 as x1.s_2
                val changedFlags = p2 as Int
                if (composer.O(changedFlags and 1, changedFlags and 3 != 2)) {
                    // measurePolicy is built by b1.w_2.a from b1.h.c and L1.d_2.m, the same call
                    // that branch 22 uses.
                    val measurePolicy = b1.w_2.a(b1.h.c, L1.d_2.m, composer, 0)

                    val compositeKeyHash = composer.T.hashCode()
                    val skippableUpdate = composer.l()
                    // The element starts from L1.p_2.a alone, because this branch receives no
                    // modifier.
                    val element = L1.a_2.c(L1.p_2.a, composer)

                    val setCompositeKeyHash = l2.g_2.b

                    composer.a0()
                    if (composer.S) {
                        composer.k(setCompositeKeyHash)
                    } else {
                        composer.k0()
                    }

                    x1.t_2.u(l2.g_2.f, measurePolicy, composer)
                    x1.t_2.u(l2.g_2.e, skippableUpdate, composer)

                    val materializer = l2.g_2.g
                    // o0.u_2.l runs only when composer.S is true or the stored value differs from
                    // compositeKeyHash; with S false and an equal value, the step is skipped.
                    if (composer.S || composer.L() != compositeKeyHash) {
                        o0.u_2.l(compositeKeyHash, composer, compositeKeyHash, materializer)
                    }

                    x1.t_2.u(l2.g_2.d, element, composer)

                    val editModifier: F1.k?
                    if (editViewModifier == null) {
                        // The two keys for the edit slot differ by one between the null and
                        // non-null paths, and each path calls p(false) itself right after its X.
                        composer.X(-97968969)
                        composer.p(false)
                        editModifier = null
                    } else {
                        composer.X(-97968968)
                        // I1.a_2 wraps the callback with 13, while the attach slot uses 14, and
                        // F1.q_2.c ties each wrapper to its own fixed key.
                        editModifier = F1.q_2.c(1737550099, I1.a_2(editViewModifier, 13, 0.toByte()), composer)
                        composer.p(false)
                    }

                    // Unlike the edit slot, both paths here share the single p(false) below, so
                    // each X call is still followed by exactly one p(false).
                    var attachModifier: F1.k? = null
                    if (attachIconModifier == null) {
                        composer.X(-97547524)
                    } else {
                        composer.X(-97547523)
                        attachModifier = F1.q_2.c(1265552690, I1.a_2(attachIconModifier, 14, 0.toByte()), composer)
                    }
                    composer.p(false)

                    // u1.i.a receives both possibly-null results and the fixed flag 6 before
                    // content runs.
                    u1.i.a(editModifier, attachModifier, composer, 6)
                    content.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            // p2 is not read. As in branch 17, the flags come from x1.t_2.x with a fixed constant,
            // and contextData and callback must both be F1.k.
            20 -> {
                val content: F1.k = contextData as F1.k
                val modifier: L1.s_2 = actionProvider as L1.s_2
                val onAddressDetailsComingSoon: F1.k = callback as F1.k
                val composer = p1 as x1.o_2
                u1.O_2.a(
                    content,
                    modifier,
                    onAddressDetailsComingSoon,
                    composer,
                    x1.t_2.x(0x187)
                )
                return Unit
            }

            21 -> {
                // contextData must be an x1.e0_2; it is held as x1.h1_2, which this assignment
                // shows e0_2 can be used as.
                val contentColor: x1.h1_2 = contextData as x1.e0_2
                val padding = actionProvider as b1.l0_2
                val content = callback as (Any?, Any?, Any?) -> Unit
                val composer = p1 as x1.s_2
                val changedFlags = p2 as Int
                // changedFlags is read only by this check; the call below passes the fixed value
                // 56. contextData's value must hold an S1.t_2, whose a is converted by S1.t_2.d
                // when the call runs.
                if (composer.O(changedFlags and 1, changedFlags and 3 != 2)) {
                    // Provide the state's color to the content
                    x1.t_2.a(
                        u1.Y_2.a.b(S1.t_2.d((contentColor.value as S1.t_2).a)),
                        F1.q_2.c(
                            -869936862,
                            com.stripe.android.paymentsheet.verticalmode.y_2(padding, content, 1),
                            composer
                        ),
                        composer,
                        56
                    )
                } else {
                    // On the skipped path only R is called, and no color is provided to content.
                    composer.R()
                }
                return Unit
            }

            22 -> {
                val body = contextData as L1.s_2
                val scrollState = actionProvider as W0.X0_2
                val content = callback as F1.k
                val composer = p1 as x1.s_2
                val changedFlags = p2 as Int
                // The same skip rule applies: when the low two bits of changedFlags are 2, only R
                // runs.
                if (composer.O(changedFlags and 1, changedFlags and 3 != 2)) {
                    // body is the starting point; the extra modifiers and scrollState wrap
                    // it in this order.
                    val contentModifier = b1.c_2.w(body, 0.0f, u1.K0_2.c, 1)

                    val weightedModifier = b1.c_2.A(contentModifier)
                    val updatedModifier = W0.A_2.u(weightedModifier, scrollState)

                    val measurePolicy = b1.w_2.a(b1.h.c, L1.d_2.m, composer, 0)

                    val compositeKeyHash = composer.T.hashCode()
                    val skippableUpdate = composer.l()
                    val element = L1.a_2.c(updatedModifier, composer)

                    val setCompositeKeyHash = l2.g_2.b

                    composer.a0()
                    if (composer.S) {
                        composer.k(setCompositeKeyHash)
                    } else {
                        composer.k0()
                    }

                    x1.t_2.u(l2.g_2.f, measurePolicy, composer)
                    x1.t_2.u(l2.g_2.e, skippableUpdate, composer)

                    val materializer = l2.g_2.g
                    if (composer.S || composer.L() != compositeKeyHash) {
                        o0.u_2.l(compositeKeyHash, composer, compositeKeyHash, materializer)
                    }

                    x1.t_2.u(l2.g_2.d, element, composer)
                    // content is invoked with b1.A_2.a first, then the composer and 6, whereas
                    // branches 18 and 19 pass only the composer and 0.
                    content.invoke(b1.A_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            23 -> {
                val sizeState: x1.h1_2 = contextData as x1.e0_2
                val padding = actionProvider as b1.l0_2
                // content may be null; in that case nothing is invoked, but the X and p calls
                // still run.
                val content = callback as ((Any?, Any?) -> Unit)?
                val composer = p1 as x1.s_2
                val changedFlags = p2 as Int
                if (composer.O(changedFlags and 1, changedFlags and 3 != 2)) {
                    val borderModifier = j2.G_2.m(L1.p_2.a, "border")
                    // sizeState.value is read here and must be an R1.e_2; its a and padding feed
                    // e1.s_2 together with 2.
                    val size = (sizeState.value as R1.e_2).a
                    val drawModifier = P1.f_2.f(borderModifier, e1.s_2(size, padding, 2))
                    val measurePolicy = b1.n_2.d(L1.d_2.a, true)

                    val compositeKeyHash = composer.T.hashCode()
                    val skippableUpdate = composer.l()
                    val element = L1.a_2.c(drawModifier, composer)

                    val setCompositeKeyHash = l2.g_2.b

                    composer.a0()
                    if (composer.S) {
                        composer.k(setCompositeKeyHash)
                    } else {
                        composer.k0()
                    }

                    x1.t_2.u(l2.g_2.f, measurePolicy, composer)
                    x1.t_2.u(l2.g_2.e, skippableUpdate, composer)

                    val materializer = l2.g_2.g
                    if (composer.S || composer.L() != compositeKeyHash) {
                        o0.u_2.l(compositeKeyHash, composer, compositeKeyHash, materializer)
                    }

                    x1.t_2.u(l2.g_2.d, element, composer)

                    // Both paths choose a key for X and reach the same p(false) and p(true) below,
                    // so a null content changes only which key is used.
                    if (content == null) {
                        composer.X(-1295979683)
                    } else {
                        composer.X(235288868)
                        content.invoke(composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            else -> {
                // p2 is never read. p1 must be a Float, so a caller passing a composer with an
                // unmatched kind fails on that cast.
                val scope = contextData as CoroutineScope
                val animationState = actionProvider as U0.i0_2
                val entry = callback as t5.j_2
                val value = p1 as Float
                // of.I_2.p gets the scope, null, a v5.B_2 built from value, animationState and
                // entry with a null last argument, and 3; invoke returns Unit right after this
                // call.
                of.I_2.p(scope, null, v5.B_2(value, animationState, entry, null), 3)
                return Unit
            }
        }
    }
}
