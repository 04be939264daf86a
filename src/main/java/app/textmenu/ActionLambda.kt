/*
 * Bundles many unrelated one-argument callbacks into a single function class. Each instance stores
 * a selector and up to three captured values, and invoke casts the captures and its one argument
 * to whatever the chosen branch expects before running it. The branches build a text context menu,
 * move the selection and handle key commands, draw a text field's highlight and text, walk
 * undo/redo history, keep a preference record, place layout children, cancel a scroll, and forward
 * to Stripe SDK helpers. Three constructors set the selector: a general one takes it as an
 * argument, and the other two fix it to 4 or 19. Captures must be stored in the order the branch
 * reads them, or invoke fails with ClassCastException.
 */
package app.textmenu

import B2.A_2
import B2.G_2
import B2.t_2
import S1.S_2
import S1.r_2
import Y0.I1_2
import Y0.c1_2
import Y0.u0_2
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.quicklist.apps.R
import com.stripe.android.core.networking.ApiRequest
import com.stripe.android.financialconnections.features.common.ErrorContentKt
import com.stripe.android.link.ui.wallet.AddPaymentMethodOption
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuItem
import com.stripe.android.link.ui.wallet.WalletPaymentMethodMenuKt
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.paymentelement.confirmation.intent.IntentConfirmationModule
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncherAssistedFactory
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.ui.DefaultAddPaymentMethodInteractor
import com.stripe.android.paymentsheet.verticalmode.BankFormInteractor
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState
import d1.q_2
import f2.u_2
import i1.W_2
import i1.m0_2
import j2.b0_2
import j2.n0_2
import j2.o0_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import of.p0
import t1.Q
import t1.d0_2
import t1.h0_2
import t1.i0_2
import t1.j0_2
import u1.O_2
import u1.r0_2
import w2.H_2
import w2.P_2
import w2.o_2
import x1.e0_2

/**
 * Several single-argument lambdas sharing one class; [typeId] selects which body runs.
 */
class ActionLambda : (Any?) -> Any? {
    /**
     * Fixed at construction. invoke dispatches on it, matching 0 through 24 by value; any other
     * number falls to the final branch that appends an item to a list.
     */
    @JvmField val typeId: Int
    /**
     * The three captures are untyped and their meaning depends on typeId. For example, under 19
     * arg0 is the key, arg1 the value and arg2 the group key, while under 4 they are the
     * scrollable, the job and the scroll scope.
     */
    @JvmField val arg0: Any?
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?

    constructor(scrollable: Y0.i?, state: I1_2?, job: p0?, scrollScope: c1_2?) {
        typeId = 4
        arg0 = scrollable
        arg1 = job
        arg2 = scrollScope
    }

    /** Fills the text context menu with cut, copy, paste, select all and (API 26+) autofill. */
    private fun addTextMenuItems(param: Any?): Any? {
        // Expects arg0, arg1 and arg2 to hold the manager, a coroutine scope and a Context, in
        // that order. This is the layout branch 22 relies on when it delegates here.
        val manager = arg0 as d0_2
        val coroutineScope = arg1 as CoroutineScope
        val context = arg2 as Context
        val builder = param as k1.a_2
        val items = builder.a
        val separator = l1.f_2.b
        // The same separator object is added first and again at the end. The text actions
        // therefore sit between two separators, whichever of them end up being added.
        items.a(separator)

        // Cut requires three things: P_2.c on the current selection range must be false,
        // manager.j() must be true, and manager.h must be non-null. Copy drops the j() check, so a
        // field where j() is false still offers copy but neither cut nor paste.
        val canCut = !P_2.c(manager.n().b) && manager.j() && manager.h != null
        // The task and its click wrapper are built whether or not the item is shown. Only the add
        // to the list is guarded by canCut, and copy, paste and autofill follow the same pattern.
        val cutTask = okhttp3.internal.http2.g_2(coroutineScope, h0_2(manager, null))
        val cutResources = context.resources
        val onCut = com.stripe.android.paymentsheet.paymentdatacollection.polling.e_2(28, cutTask, null)
        if (canCut) {
            val label = cutResources.getString(android.R.string.cut)
            items.a(l1.d_2(l1.e_2.a, label, android.R.attr.actionModeCutDrawable, onCut))
        }

        // Same selection and manager.h tests as cut, without manager.j(). An item can therefore be
        // copied from in cases where it cannot be cut.
        val canCopy = !P_2.c(manager.n().b) && manager.h != null
        val copyTask = okhttp3.internal.http2.g_2(coroutineScope, i0_2(manager, null))
        val copyResources = context.resources
        val onCopy = com.stripe.android.paymentsheet.paymentdatacollection.polling.e_2(28, copyTask, null)
        if (canCopy) {
            val label = copyResources.getString(android.R.string.copy)
            items.a(l1.d_2(l1.e_2.b, label, android.R.attr.actionModeCopyDrawable, onCopy))
        }

        // Paste does not look at the selection. It needs j(), a true value in manager.x and a
        // non-null h. The cast of x.value to Boolean throws if that state ever holds something
        // else.
        val canPaste = manager.j() && (manager.x.value as Boolean) && manager.h != null
        val pasteTask = okhttp3.internal.http2.g_2(coroutineScope, j0_2(manager, null))
        val pasteResources = context.resources
        val onPaste = com.stripe.android.paymentsheet.paymentdatacollection.polling.e_2(28, pasteTask, null)
        if (canPaste) {
            val label = pasteResources.getString(android.R.string.paste)
            items.a(l1.d_2(l1.e_2.c, label, android.R.attr.actionModePasteDrawable, onPaste))
        }

        // Select all is offered only when P_2.d of the selection differs from the text length.
        // With a 10-character text and P_2.d returning 10 the item is left out; with P_2.d
        // returning 4 it is added.
        val canSelectAll = P_2.d(manager.n().b) != manager.n().a.b.length
        // Two t1.g0_2 instances over the same manager, told apart by 0 and 1, are passed to the
        // click wrapper. The action goes first and the check second, whereas the other items pass
        // null as the second argument.
        val selectAllCheck = t1.g0_2(manager, 0)
        val selectAllAction = t1.g0_2(manager, 1)
        val selectAllResources = context.resources
        val onSelectAll = com.stripe.android.paymentsheet.paymentdatacollection.polling.e_2(28,
                selectAllAction, selectAllCheck)
        if (canSelectAll) {
            val label = selectAllResources.getString(android.R.string.selectAll)
            items.a(l1.d_2(l1.e_2.d, label, android.R.attr.actionModeSelectAllDrawable, onSelectAll))
        }

        // Autofill is considered only on API 26 (O) and later. Its condition needs P_2.c of the
        // selection to be true, the exact opposite of the test used by cut and copy, so autofill
        // never appears together with either of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val autofill = i1.g0_2.Autofill
            val canAutofill = manager.j() && P_2.c(manager.n().b)
            val autofillAction = t1.g0_2(manager, 2)
            val autofillResources = context.resources
            val onAutofill = com.stripe.android.paymentsheet.paymentdatacollection.polling.e_2(28,
                    autofillAction, null)
            if (canAutofill) {
                // Unlike the other items, the key, the label resource id and the icon all come
                // from the Autofill entry instead of from android.R constants.
                val key = autofill.a
                val label = autofillResources.getString(autofill.b)
                val icon = autofill.c
                items.a(l1.d_2(key, label, icon, onAutofill))
            }
        }
        items.a(separator)
        // Returns Unit to fit the (Any?) -> Any? signature. The caller learns nothing about how
        // many items were added, only through the builder's list.
        return Unit
    }

    /**
     * Every branch casts param and the captures without checking, so a typeId paired with the
     * wrong captures throws ClassCastException here. Most branches return Unit; 16 returns a
     * range, 19 returns null, and 0, 3, 5 to 13 and the last branch return whatever their final
     * call produces.
     */
    override fun invoke(param: Any?): Any? {
        return when (typeId) {
            // Registers the registry in arg2 under the key in arg1. If holder.b reports the key
            // through b(), it throws IllegalArgumentException, so reaching this point twice with
            // one key fails. The order is: remove the key from holder.a, store it in holder.b via
            // m, then return an object over holder, key and registry built with selector 0.
            0 -> {
                val holder = arg0 as I1.g_2
                val registry = arg2 as I1.l
                val registries = holder.b
                if (registries.b(arg1)) {
                    throw IllegalArgumentException("Key $arg1 was used multiple times ")
                }
                holder.a.remove(arg1)
                registries.m(arg1, registry)
                I1.f_2(holder, arg1, registry, 0)
            }
            1 -> {
                val update = arg0 as (Any?) -> Any?
                val fragment = arg1 as Fragment?
                val context = arg2 as Context
                val view = param as View
                // The tag stored under R.id.binding_reference is passed to update. The cast fails
                // when the view has no such tag or holds another type, so the tag must be set
                // before this callback runs.
                val tag = view.getTag(R.id.binding_reference)
                update.invoke(tag as X5.a_2)
                // Only a ViewGroup gets the second step. A plain View just receives the update.
                val group = if (view is ViewGroup) view else null
                if (group != null) {
                    // Fragment manager lookup order: the given fragment's childFragmentManager
                    // first. If there is no fragment, the activity's supportFragmentManager is
                    // used when the context is a FragmentActivity. Otherwise null, and that null
                    // is still passed on.
                    var childFragmentManager: FragmentManager? = fragment?.childFragmentManager
                    if (childFragmentManager == null) {
                        val activity = if (context is FragmentActivity) context else null
                        childFragmentManager = activity?.supportFragmentManager
                    }
                    N2.m_2.i(group, A2.k(childFragmentManager, 8))
                }
                Unit
            }
            // The height is the low 32 bits of the packed value in param.a, converted through
            // density.c0. For a = (100L shl 32) or 240L, the low bits give 240. State is written
            // and onHeightChange is called only when the converted value differs from the stored
            // one, so an identical size does not notify again.
            2 -> {
                val density = arg0 as K2.c_2
                val onHeightChange = arg1 as (Any?) -> Any?
                val heightState = arg2 as e0_2
                val height = density.c0(((param as K2.l).a and 0xffffffffL).toInt())
                if (!K2.f_2.b(height, (heightState.value as K2.f_2).a)) {
                    heightState.value = K2.f_2(height)
                    onHeightChange.invoke(height)
                }
                Unit
            }
            // Adds a lifecycle observer built from the handler, a fresh empty ObjectRef and the
            // callback. It then returns an object over the owner, the observer and that same ref
            // with selector 2. Both receive the same ObjectRef instance, so a value either one
            // stores there is visible to the other.
            3 -> {
                val owner = arg0 as LifecycleOwner
                val handler = arg1 as V3.c_2
                val callback = arg2 as (Any?) -> Any?
                val observerRef = Ref.ObjectRef<Any?>()
                val observer = V3.a_2(handler, observerRef, callback, 0)
                owner.lifecycle.addObserver(observer)
                I1.f_2(owner, observer, observerRef, 2)
            }
            // l0 sets the sign: true keeps the delta and false flips it. The delta goes through
            // k0's h and e, is dispatched by the scroll scope's logic, and comes back through e
            // and g with the sign restored. Example: delta 10f with sign -1 gives scaled -10f; if
            // -4f is consumed, consumed becomes 4f, and since 4 < 10 the job is cancelled.
            4 -> {
                val scrollable = arg0 as Y0.i
                val job = arg1 as p0
                val scrollScope = arg2 as c1_2
                val delta = param as Float
                val sign = if (scrollable.l0) 1.0f else -1.0f
                val scaled = sign * delta
                val logic = scrollable.k0
                val offset = logic.e(logic.h(scaled))
                val scrollLogic = scrollScope.a
                val consumed = logic.g(logic.e(scrollLogic.c(scrollLogic.k, offset, 1))) * sign
                if (Math.abs(consumed) < Math.abs(delta)) {
                    // kotlinx.coroutines' CancellationException is an alias of
                    // java.util.concurrent.CancellationException on the JVM, so the job treats
                    // this as an ordinary cancellation rather than a failure.
                    val cancellation = CancellationException(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)")
                    // Throwable allows initCause only once, so setting the cause to null here
                    // means it cannot be attached later.
                    cancellation.initCause(null)
                    job.cancel(cancellation)
                }
                Unit
            }
            // Branches 5 to 13 only cast and forward the captures and param to Stripe SDK
            // functions. Each target wants its own argument order, so the captures must be stored
            // exactly in the order its branch reads them.
            5 -> ErrorContentKt.j(arg0 as bf.e_2, arg1 as String, arg2 as String, param as q_2)
            6 -> WalletPaymentMethodMenuKt.b(arg0 as bf.a_2, arg1 as bf.a_2, arg2 as bf.a_2,
                    param as WalletPaymentMethodMenuItem)
            7 -> WalletScreenKt.y(arg0 as (Any?) -> Any?, arg1 as CoroutineScope, arg2 as (Any?) -> Any?,
                    param as AddPaymentMethodOption)
            // Branches 8 and 9 both take the repository and request options, but in different
            // slots. Under 8 the repository sits in arg0 and the setup-intent params in arg1;
            // under 9 the payment-intent params sit in arg0 and the repository in arg1.
            8 -> StripeApiRepository.Q(arg0 as StripeApiRepository, arg1 as ConfirmSetupIntentParams,
                    arg2 as ApiRequest.Options, param as Ne.n_2)
            9 -> StripeApiRepository.i(arg0 as ConfirmPaymentIntentParams, arg1 as StripeApiRepository,
                    arg2 as ApiRequest.Options, param as Ne.n_2)
            10 -> IntentConfirmationModule.b(arg0 as StripePaymentLauncherAssistedFactory, arg1 as Int?,
                    arg2 as Me.a_2, param as M.d_2)
            11 -> AddressElementActivity.w(arg0 as CoroutineScope, arg1 as StripeBottomSheetState,
                    arg2 as AddressElementActivity, param as AddressLauncherResult)
            12 -> USBankAccountEmittersKt.b(arg0 as USBankAccountFormViewModel, arg1 as M.j_2,
                    arg2 as USBankAccountFormArguments, param as x1.J_2)
            13 -> DefaultAddPaymentMethodInteractor.Companion.b(arg0 as BaseSheetViewModel,
                    arg1 as PaymentMethodMetadata, arg2 as BankFormInteractor, param as String)
            // Stores every new value, but calls onTextChange only when the text part changed. A
            // new value whose text equals the current text still updates valueState and skips the
            // callback, so it is not reported as a text edit.
            14 -> {
                val onTextChange = arg0 as (Any?) -> Any?
                val valueState = arg1 as e0_2
                val textState = arg2 as e0_2
                val newValue = param as A_2
                valueState.value = newValue
                // The comparison has to happen before textState is overwritten two lines below.
                // Otherwise it would always find the texts equal and the callback would never
                // fire.
                val unchanged = textState.value == newValue.a.b
                val annotated = newValue.a
                textState.value = annotated.b
                if (!unchanged) {
                    onTextChange.invoke(annotated.b)
                }
                Unit
            }
            // Paints the field's background highlight, optional clip and text onto the draw
            // scope's canvas. Nothing at all is drawn while state.d() returns null, which is the
            // case before a layout result exists.
            15 -> {
                val state = arg0 as W_2
                val value = arg1 as A_2
                val offsetMapping = arg2 as t_2
                val drawScope = param as U1.d_2
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.o0().l()
                    val selection = (state.A.value as P_2).a
                    val highlight = (state.B.value as P_2).a
                    val textLayout = layoutResult.a
                    val input = textLayout.a
                    val paragraph = textLayout.b
                    val paint = state.y
                    val selectionColor = state.z
                    // Background for the selection, else the highlight, else the value's own selection
                    if (!P_2.c(selection)) {
                        paint.j(selectionColor)
                        // Selection offsets refer to the original text, but the layout holds
                        // transformed text, so both ends are mapped first. A range that maps to
                        // equal start and end draws nothing.
                        val start = offsetMapping.originalToTransformed(P_2.f(selection))
                        val end = offsetMapping.originalToTransformed(P_2.e(selection))
                        if (start != end) {
                            canvas.c(textLayout.h(start, end), paint)
                        }
                    } else if (!P_2.c(highlight)) {
                        // The highlight is painted in the text style's color, with the factor from
                        // S1.t_2.d scaled by 0.2f. A style color of 16L takes the same path as no
                        // color and falls back to S1.t_2.b. Example: a factor of 1.0f becomes
                        // 0.2f.
                        val color = input.b.b()
                        var colorBox: S1.t_2? = S1.t_2(color)
                        if (color == 16L) {
                            colorBox = null
                        }
                        val baseColor = if (colorBox != null) colorBox.a else S1.t_2.b
                        paint.j(S1.t_2.b(baseColor, S1.t_2.d(baseColor) * 0.2f, 14))
                        // Like the selection case, the highlight range is mapped into transformed
                        // offsets. It is only painted when the mapped ends differ.
                        val start = offsetMapping.originalToTransformed(P_2.f(highlight))
                        val end = offsetMapping.originalToTransformed(P_2.e(highlight))
                        if (start != end) {
                            canvas.c(textLayout.h(start, end), paint)
                        }
                    } else if (!P_2.c(value.b)) {
                        paint.j(selectionColor)
                        val range = value.b
                        val start = offsetMapping.originalToTransformed(P_2.f(range))
                        val end = offsetMapping.originalToTransformed(P_2.e(range))
                        if (start != end) {
                            canvas.c(textLayout.h(start, end), paint)
                        }
                    }
                    // textLayout.c packs two 32-bit ints: the high half is read as width and the
                    // low half as height. For size = (200L shl 32) or 50L, clipping happens if
                    // paragraph.d > 200, paragraph.e > 50 or paragraph.c is set, unless input.f
                    // equals 3.
                    val size = textLayout.c
                    // Clip only when the text overflows and overflow is not visible
                    val clip = ((size shr 32).toInt() < paragraph.d || paragraph.c ||
                            (size and 0xffffffffL).toInt() < paragraph.e) && input.f != 3
                    if (clip) {
                        val width = (size shr 32).toInt().toFloat()
                        val height = (size and 0xffffffffL).toInt().toFloat()
                        // Repacks width and height as the raw bits of two Floats, width in the
                        // high half and height in the low half, to form the size passed with
                        // origin 0L.
                        val bounds = E8.h.b(0L,
                                (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL))
                        // canvas.q() here and canvas.j() in the finally block are paired through
                        // the same clip flag. Because j() runs in finally, it still runs if
                        // drawing the paragraph throws.
                        canvas.q()
                        r_2.b(canvas, bounds)
                    }
                    val style = input.b.a
                    val decoration = style.m
                    val foreground = style.a
                    // Missing decoration, shadow or draw style fall back to H2.l.b, S_2.d and
                    // U1.g_2.a. The paragraph draw calls below therefore always receive non-null
                    // values.
                    val textDecoration = decoration ?: H2.l.b
                    val styleShadow = style.n
                    val shadow: S_2 = styleShadow ?: S_2.d
                    val styleDrawStyle = style.p
                    val drawStyle: U1.e_2 = styleDrawStyle ?: U1.g_2.a
                    try {
                        val brush = foreground.c()
                        val unspecified = H2.n_2.a
                        // When the foreground yields a brush, the paragraph is drawn with that
                        // brush and foreground.a(), or 1.0f for the unspecified foreground.
                        // Otherwise it is drawn in a solid color, foreground.b() or S1.t_2.b when
                        // unspecified.
                        if (brush != null) {
                            o_2.j(paragraph, canvas, brush,
                                    if (foreground !== unspecified) foreground.a() else 1.0f,
                                    shadow, textDecoration, drawStyle)
                        } else {
                            val textColor = if (foreground !== unspecified) foreground.b() else S1.t_2.b
                            o_2.i(paragraph, canvas, textColor, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        if (clip) {
                            canvas.j()
                        }
                    }
                }
                Unit
            }
            // Called once per range during a pass over a list of ranges, with matched carrying a
            // flag from one call to the next. A range that follows one equal to target is swapped
            // for one carrying style, but only if it holds an H_2 and has target's exact start and
            // end. Example: for ranges [A, B] with A == target and B an H_2 over A's span, B is
            // replaced.
            16 -> {
                val matched = arg0 as Ref.BooleanRef
                val target = arg1 as w2.d_2
                val style = arg2 as H_2?
                val range = param as w2.d_2
                val result: w2.d_2
                if (matched.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    result = if (item is H_2 && start == target.b && end == target.c) {
                        // When no style was captured, an H_2 built from zero and null arguments
                        // stands in, so the matched range is still replaced rather than kept.
                        w2.d_2(style
                                ?: H_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65535), start, end)
                    } else {
                        range
                    }
                } else {
                    result = range
                }
                // The flag is updated after the result is chosen. Each range is therefore judged
                // by whether the previous range equalled target, not by whether it does itself.
                matched.element = target == range
                result
            }
            // Applies the edit commands through the processor, then passes the new value to the
            // session held in sessionRef, if there is one, and then to onValueChange. The session
            // is read from the ref at call time, so a session stored after construction is still
            // used.
            17 -> {
                val processor = arg0 as mb.g_2
                val onValueChange = arg1 as (Any?) -> Any?
                val sessionRef = arg2 as Ref.ObjectRef<*>
                val commands = param as List<Nothing>
                val session = sessionRef.element as G_2?
                val newValue = processor.d(commands)
                // With no session in the ref, the session update is skipped but onValueChange
                // still receives the new value.
                session?.a(null, newValue)
                onValueChange.invoke(newValue)
                Unit
            }
            // Dispatches on command.ordinal, so the declaration order of i1.M_2's constants
            // decides what each key does. Reordering them changes behaviour, and an ordinal
            // outside 0 to 48 throws NoWhenBranchMatchedException.
            18 -> {
                val command = arg0 as i1.M_2
                val keyInput = arg1 as m0_2
                val handled = arg2 as Ref.BooleanRef
                val selection = param as Q
                when (command.ordinal) {
                    // Clears the cached e.a and acts only on non-empty text. If P_2.c of the range
                    // f holds, it calls i(). Otherwise it collapses the range to one of its ends,
                    // P_2.f when f() is true and P_2.e when it is false.
                    0 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (P_2.c(selection.f)) {
                                selection.i()
                            } else if (selection.f()) {
                                val start = P_2.f(selection.f)
                                selection.q(start, start)
                            } else {
                                val end = P_2.e(selection.f)
                                selection.q(end, end)
                            }
                        }
                    }
                    // Mirror of 0. It calls m() where 0 calls i(), and collapses to the opposite
                    // end in each f() case.
                    1 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (P_2.c(selection.f)) {
                                selection.m()
                            } else if (selection.f()) {
                                val end = P_2.e(selection.f)
                                selection.q(end, end)
                            } else {
                                val start = P_2.f(selection.f)
                                selection.q(start, start)
                            }
                        }
                    }
                    // Collapses the selection to the offset from d() when f() is true, or from e()
                    // when it is false. Case 3 and case 35 use the reverse pairing, and case 36
                    // matches this one. A null offset leaves the selection unchanged.
                    2 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.b.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        // The nullable number's integer value is used for both
                                        // ends, so the selection becomes a caret at that position.
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.b.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.b.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.b.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    // Cases 4 to 7 call one selection method each, with no empty-text check here.
                    // Cases 37 to 40 repeat these and then call p().
                    4 -> selection.j()
                    5 -> selection.l()
                    6 -> selection.o()
                    7 -> selection.n()
                    // Cases 8 and 9 choose between o() and n() by f(), in opposite order, and skip
                    // empty text. Cases 41 and 42 repeat them and then call p().
                    8 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                    }
                    9 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                    }
                    // Steps through g with the layout in selection.c, -1 here and +1 in case 11,
                    // and collapses to the result. When c is null or the text is empty the key
                    // does nothing. Cases 13 and 14 do the same with selection.i and h.
                    10 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    // Ordinals 12 and 48 do nothing. Listing them keeps them out of the else
                    // branch, which throws.
                    12, 48 -> {
                    }
                    13 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                    }
                    // Cases 15 and 16 place a caret at 0 or at the text length. For a 5-character
                    // text, 16 gives 5..5. Empty text is left alone.
                    15 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.q(0, 0)
                        }
                    }
                    16 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            val length = text.b.length
                            selection.q(length, length)
                        }
                    }
                    // Cases 17 to 19 go straight to keyInput.b and never touch the selection.
                    17 -> keyInput.b.d(false)
                    18 -> keyInput.b.p()
                    19 -> keyInput.b.f()
                    // Cases 20 to 25 each ask the selection for a command list built from eb.N_2
                    // with their own value, from 24 to 29. They send it to keyInput only when the
                    // list is non-null.
                    20 -> {
                        val commands = selection.a(eb.N_2(24))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    21 -> {
                        val commands = selection.a(eb.N_2(25))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    22 -> {
                        val commands = selection.a(eb.N_2(26))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    23 -> {
                        val commands = selection.a(eb.N_2(27))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    24 -> {
                        val commands = selection.a(eb.N_2(28))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    25 -> {
                        val commands = selection.a(eb.N_2(29))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    // Selects the whole text. For a 3-character text the range becomes 0..3; empty
                    // text is left untouched.
                    26 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            selection.q(0, text.b.length)
                        }
                    }
                    // Cases 27 to 42 repeat the moves of 0, 1, 10, 11, 13 to 16, 3, 2 and 4 to 9
                    // in that order, then call p(). p() runs even when the move itself was skipped
                    // for empty text. Cases 27 and 28 call i() and m() directly, without the
                    // empty-text and range checks of 0 and 1.
                    27 -> {
                        selection.i()
                        selection.p()
                    }
                    28 -> {
                        selection.m()
                        selection.p()
                    }
                    29 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    30 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.c
                            if (layout != null) {
                                val offset = selection.g(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    31 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, -1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    32 -> {
                        if (selection.g.b.length > 0) {
                            val layout = selection.i
                            if (layout != null) {
                                val offset = selection.h(layout, 1)
                                selection.q(offset, offset)
                            }
                        }
                        selection.p()
                    }
                    33 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            selection.q(0, 0)
                        }
                        selection.p()
                    }
                    34 -> {
                        selection.e.a = null
                        val text = selection.g
                        if (text.b.length > 0) {
                            val length = text.b.length
                            selection.q(length, length)
                        }
                        selection.p()
                    }
                    35 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.b.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.b.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    36 -> {
                        val cache = selection.e
                        cache.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                cache.a = null
                                if (selection.g.b.length > 0) {
                                    val offset = selection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (selection.g.b.length > 0) {
                                    val offset = selection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        selection.q(position, position)
                                    }
                                }
                            }
                        }
                        selection.p()
                    }
                    37 -> {
                        selection.j()
                        selection.p()
                    }
                    38 -> {
                        selection.l()
                        selection.p()
                    }
                    39 -> {
                        selection.o()
                        selection.p()
                    }
                    40 -> {
                        selection.n()
                        selection.p()
                    }
                    41 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                selection.o()
                            } else {
                                selection.n()
                            }
                        }
                        selection.p()
                    }
                    42 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            if (selection.f()) {
                                selection.n()
                            } else {
                                selection.o()
                            }
                        }
                        selection.p()
                    }
                    // Collapses to the low 32 bits of the packed range f. For f = (2L shl 32) or
                    // 7L the caret lands at 7.
                    43 -> {
                        selection.e.a = null
                        if (selection.g.b.length > 0) {
                            val range = selection.f
                            val end = (range and 0xffffffffL).toInt()
                            selection.q(end, end)
                        }
                    }
                    // When keyInput.e is false, Enter sends a one-element command list inserting a
                    // newline. Otherwise the IME action l is passed to the text state's r.b, and
                    // its Boolean result becomes the handled flag.
                    44 -> {
                        if (!keyInput.e) {
                            keyInput.a(com.google.android.gms.internal.play_billing.p0.p0(B2.a_2("\n", 1)))
                        } else {
                            val textState = keyInput.a.x
                            val imeAction = keyInput.l
                            handled.element = textState.b.r.b(imeAction)
                        }
                    }
                    // Tab inserts a tab character when e is false. When e is true it only sets
                    // handled to false, so the key is reported as not handled.
                    45 -> {
                        if (!keyInput.e) {
                            keyInput.a(com.google.android.gms.internal.play_billing.p0.p0(B2.a_2("\t", 1)))
                        } else {
                            handled.element = false
                        }
                    }
                    46 -> {
                        // Undo: remember the current value, then step back one entry
                        val undoManager = keyInput.h
                        // Before stepping back, a() is called on the undo manager with a value
                        // built from the selection's h, g and f and selector 4. The state at the
                        // moment of undo is therefore handed over first.
                        undoManager?.a(A_2.a(selection.h, selection.g, selection.f, 4))
                        val history = keyInput.h
                        if (history != null) {
                            // History is a linked stack. a is the top node, a node's b is the node
                            // below it and its c is the stored value. history.b is the redo stack
                            // and history.c is a running total of text lengths. Undo needs at
                            // least two nodes; with only one, nothing is restored.
                            val top = history.a
                            var restored: A_2? = null
                            if (top != null) {
                                val below = top.b as bb.W_2?
                                if (below != null) {
                                    history.a = below
                                    // The total drops by the popped value's text length. Popping a
                                    // 12-character entry from a total of 30 leaves 18, and redo
                                    // adds the same 12 back.
                                    history.c -= (top.c as A_2).a.b.length
                                    val undone = top.c as A_2
                                    val redoStack = history.b
                                    // The popped value is pushed onto the redo stack as a new
                                    // node, and the node below becomes the current top. Its value
                                    // is what gets restored through keyInput.k.
                                    history.b = bb.W_2(17, redoStack, undone)
                                    restored = below.c as A_2
                                }
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        // Redo: move the top redo entry back onto the undo stack
                        val history = keyInput.h
                        if (history != null) {
                            val redoTop = history.b
                            var restored: A_2? = null
                            // An empty redo stack leaves history unchanged and calls nothing.
                            // Otherwise one node moves from b to a, its text length is added to c,
                            // and its value is passed to keyInput.k.
                            if (redoTop != null) {
                                history.b = redoTop.b as bb.W_2?
                                val redone = redoTop.c as A_2
                                val undoStack = history.a
                                history.a = bb.W_2(17, undoStack, redone)
                                val total = history.c
                                history.c = redone.a.b.length + total
                                restored = redoTop.c as A_2
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            19 -> {
                val key = arg0 as String?
                val value = arg1 as String?
                val groupKey = arg2 as L3.e_2
                // Keeps the key in its group's set and tracks a count and the last key seen. When
                // the key equals the stored last key, only a changed value triggers lb.i.d and
                // re-adding the key to its group. A new key is added to its group, the count goes
                // up and the key becomes the last key.
                val prefs = param as L3.b_2
                val countKey = lb.i.c
                val lastKey = lb.i.d
                var oldestGroupName = ""
                if ((df.a_2.n0(prefs, lastKey, "") as String) == key) {
                    val existing = lb.i.c(prefs, key)
                    if (existing != null && existing.a != value) {
                        lb.i.d(prefs, key)
                        val entries = HashSet<Any?>(df.a_2.n0(prefs, groupKey, HashSet<Any?>()) as Collection<*>)
                        entries.add(key)
                        prefs.f(groupKey, entries)
                    }
                } else {
                    // Example: a stored count of 29 gives 29 + 1 == 30, so one entry is trimmed,
                    // the count is saved as 28, and 29 is saved after the add. The count therefore
                    // settles at 29. Because the test is equality, a count already at 30 or more
                    // skips trimming.
                    var count = df.a_2.n0(prefs, countKey, 0L) as Long
                    // At the limit of 30, drop the smallest stored value from whichever set holds it
                    if (count + 1L == 30L) {
                        val currentCount = df.a_2.n0(prefs, countKey, 0L) as Long
                        var oldestSet: Set<*> = HashSet<Any?>()
                        var oldest: String? = null
                        for (entry in prefs.a().entries) {
                            val entryValue = entry.value
                            if (entryValue is Set<*>) {
                                for (candidate in entryValue as Set<String>) {
                                    // The smallest value by String.compareTo is found across every
                                    // set-valued preference. On a tie the first one found is kept.
                                    // oldestGroupName records which preference key held it.
                                    if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                        continue
                                    }
                                    oldestGroupName = (entry.key as L3.e_2).a
                                    oldest = candidate
                                    oldestSet = entryValue
                                }
                            }
                        }
                        // A copy without the oldest entry is written back under a key rebuilt from
                        // the group name through r0.f_2.Y. The stored set is replaced rather than
                        // changed in place.
                        val trimmed = HashSet<Any?>(oldestSet)
                        trimmed.remove(oldest)
                        prefs.f(r0.f_2.Y(oldestGroupName), trimmed)
                        count = currentCount - 1L
                        prefs.f(countKey, count)
                    }
                    // new HashSet(collection) copies the stored set before adding, so the set read
                    // from prefs is not modified before prefs.f writes the new one.
                    val entries = HashSet<Any?>(df.a_2.n0(prefs, groupKey, HashSet<Any?>()) as Collection<*>)
                    entries.add(key)
                    prefs.f(groupKey, entries)
                    prefs.f(countKey, count + 1L)
                    prefs.f(lastKey, key)
                }
                null
            }
            20 -> {
                val menuData = arg0 as l1.c_2
                val context = arg1 as Context?
                val session = arg2 as l1.g_2
                // Turns the collected components into menu scope entries. Plain items become
                // clickable entries, with no icon when their c is 0. Separators go straight into
                // menuScope.a. Any other component type is skipped.
                val menuScope = param as X0.e_2
                val components = menuData.a as List<*>
                val size = components.size
                for (index in 0 until size) {
                    val component = components[index] as l1.b_2
                    if (component is l1.d_2) {
                        val label = com.stripe.android.link.ui.wallet.g_2(component, 24)
                        val icon: F1.k? = if (component.c == 0) {
                            null
                        } else {
                            F1.k(-1930700965, true, n1.l(component, 0))
                        }
                        X0.e_2.b(menuScope, label, icon,
                                com.stripe.android.paymentsheet.paymentdatacollection.ach.h(26, component, session), 6)
                    } else if (component is l1.h) {
                        // Classification entries are added only on API 28 (P) and later, and only
                        // with a non-null context. Otherwise they are silently dropped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            if (context != null) {
                                val actionIndex = component.c
                                val classification = component.b
                                // A negative actionIndex uses the classification itself for the
                                // label, icon and click. Its icon is shown only when
                                // classification.icon is non-null.
                                if (actionIndex < 0) {
                                    val label = com.stripe.android.link.ui.wallet.g_2(classification, 25)
                                    val drawable = classification.icon
                                    val icon: F1.k? = if (drawable != null) {
                                        F1.k(-1123224187, true, n1.l(drawable, 1))
                                    } else {
                                        null
                                    }
                                    X0.e_2.b(menuScope, label, icon,
                                            com.stripe.android.paymentsheet.paymentdatacollection.ach.h(27,
                                                    context, classification), 6)
                                } else {
                                    // actionIndex must be less than the number of actions, since
                                    // the list is indexed without a check. Index 0 always gets an
                                    // icon; the others get one only when shouldShowIcon() is true.
                                    val action = classification.actions[actionIndex] as RemoteAction
                                    val isPrimary = actionIndex == 0
                                    val label = com.stripe.android.link.ui.wallet.g_2(action, 26)
                                    val icon: F1.k? = if (!isPrimary && !action.shouldShowIcon()) {
                                        null
                                    } else {
                                        F1.k(-1261173016, true, n1.l(action, 2))
                                    }
                                    X0.e_2.b(menuScope, label, icon, n1.j_2(action, 1), 6)
                                }
                            }
                        }
                    } else if (component is l1.f_2) {
                        menuScope.a.add(X0.b_2.b)
                    }
                }
                Unit
            }
            21 -> {
                val handler = arg0 as Aa.d_2
                val adjustment = arg1 as q0.o_2
                val consumed = arg2 as Ref.BooleanRef
                // Handles a pointer change. handler.A updates the selection at the change position
                // only when manager.k() holds, the text is non-empty and manager.d exists with a
                // non-null d(). Only then is the change consumed through a() and the shared flag
                // set. This branch never resets the flag to false.
                val change = param as u_2
                val position = change.c
                val manager = handler.d as d0_2
                var handled = false
                if (manager.k() && manager.n().a.b.length != 0) {
                    val state = manager.d
                    if (state != null && state.d() != null) {
                        handler.A(manager.n(), position, false, adjustment)
                        handled = true
                    }
                }
                if (handled) {
                    change.a()
                    consumed.element = true
                }
                Unit
            }
            // Branch 22 delegates to addTextMenuItems, which reads the same three captures as the
            // manager, the coroutine scope and the Context.
            22 -> addTextMenuItems(param)
            23 -> {
                val placeable = arg0 as o0_2
                val density: K2.c_2 = arg1 as b0_2
                val leading = arg2 as o0_2
                val scope = param as n0_2
                // Places leading at the origin and the placeable to its right, separated by a gap.
                // The gap is O_2.b when placeable.a exceeds twice O_2.a in pixels, and O_2.c
                // otherwise. Example: leading.a 40, a gap of 8px and placeable.b 21 put the
                // placeable at (48, -10), since -21 / 2 rounds toward zero.
                val gap = if (placeable.a > density.H(O_2.a) * 2) O_2.b else O_2.c
                n0_2.q(scope, leading, 0, 0)
                val leadingWidth = leading.a
                n0_2.q(scope, placeable, density.H(gap) + leadingWidth, -placeable.b / 2)
                Unit
            }
            24 -> {
                val measureScope: j2.z_2 = arg0 as b0_2
                val state = arg1 as r0_2
                val placeable = arg2 as o0_2
                val scope = param as n0_2
                // The offset comes from j0.f().d applied to j0.h_2's value when measureScope.A()
                // is true, and from j0.o() otherwise.
                val offset = if (measureScope.A()) {
                    state.j0.f().d((state.j0.h_2 as x1.G_2).value)
                } else {
                    state.j0.o()
                }
                val orientation = state.l0
                // A Horizontal orientation moves the placeable along x and a Vertical one along y.
                // The other axis stays 0, and df.a_2.J0 converts both floats before placement.
                val x = if (orientation == u0_2.Horizontal) offset else 0.0f
                val y = if (orientation != u0_2.Vertical) 0.0f else offset
                n0_2.o(scope, placeable, df.a_2.J0(x), df.a_2.J0(y))
                Unit
            }
            else -> {
                val list = arg0 as J1.u_2
                val item = arg1 as t5.j_2
                val owner = arg2 as v5.q_2
                list.add(item)
                I1.f_2(owner, item, list, 3)
            }
        }
    }

    /**
     * Takes typeId directly. The caller must pass the captures in the order the chosen branch
     * casts them, because nothing checks them before invoke.
     */
    constructor(first: Any?, second: Any?, third: Any?, typeId: Int) {
        this.typeId = typeId
        arg0 = first
        arg1 = second
        arg2 = third
    }

    /**
     * Fixes typeId to 19. The store parameter is not kept: branch 19 only uses lb.i's own members,
     * never the instance passed here.
     */
    constructor(store: lb.i?, key: String?, value: String?, groupKey: L3.e_2?) {
        typeId = 19
        arg0 = key
        arg1 = value
        arg2 = groupKey
    }
}
