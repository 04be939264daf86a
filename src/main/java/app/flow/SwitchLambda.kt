/*
 * Packs many three-argument callbacks into one function object that picks its body by the integer
 * kind and feeds it the captured value plus the three call arguments. Most kinds cast the
 * arguments and forward them to a library screen, view-model or helper function, returning
 * whatever that call returns. The inline bodies follow one caching pattern: read the next slot
 * with L(), and rebuild and store with h0 only when a change check fires or the slot still holds
 * the empty sentinel. Kind 22 builds and caches a SwitchLambda of kind 23 around a mutable
 * minimum-size holder, so kind 23 later measures with the values kind 22 last wrote.
 */
package app.flow

import android.content.Context
import com.stripe.android.core.strings.ResolvableString
import com.stripe.android.financialconnections.features.consent.ConsentScreenKt
import com.stripe.android.financialconnections.features.consent.ConsentState
import com.stripe.android.financialconnections.features.generic.GenericScreenKt
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerState
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState
import com.stripe.android.financialconnections.features.success.SuccessContentKt
import com.stripe.android.financialconnections.model.ConsentPane
import com.stripe.android.financialconnections.ui.TextResource
import com.stripe.android.financialconnections.ui.theme.`ComposableSingletons$LayoutKt`
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodScreenKt
import com.stripe.android.link.ui.paymentmenthod.PaymentMethodState
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.link.ui.wallet.WalletUiState
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedWalletsHelper
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.model.PaymentMethodIncentive
import com.stripe.android.paymentsheet.paymentdatacollection.ach.BankFormScreenState
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodRowButtonKt
import com.stripe.android.uicore.text.EmbeddableImage
import com.stripe.android.uicore.text.HtmlKt
import kotlin.coroutines.CoroutineContext

/**
 * The kind picks the behaviour, and captured must have the type that kind casts it to, or the cast
 * throws ClassCastException. Any kind other than 0 through 28 runs the else branch.
 */
class SwitchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Takes the kind first and drops the third argument, so both constructors build the same object.
   */
  constructor(kind: Int, captured: Any?, ignored: Any?) : this(captured, kind)

  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // Sentinel the composer returns for a slot that holds no remembered value yet
    val empty = x1.n_2.a
    // Unbound casts such as "p3 as Int" only check the type. A wrong type, or null where the cast
    // is non-nullable, throws before any work is done.
    return when (kind) {
      0 -> {
        captured as W0.r0_2
        p1 as L1.s_2?
        val composer = p2 as x1.s_2
        p3 as Int
        // Two groups are opened here. One is closed at once and the other just before returning,
        // so the group calls stay balanced.
        composer.X(-353972293)
        composer.X(1257603829)
        composer.p(false)
        val changed = composer.f(W0.J0_2.a)
        var remembered = composer.L()
        // The same W0.u0_2 instance comes back on every call until W0.J0_2.a changes or the slot
        // is empty.
        if (changed || remembered === empty) {
          remembered = W0.u0_2()
          composer.h0(remembered)
        }
        val result = remembered as W0.u0_2
        composer.p(false)
        result
      }
      1 -> {
        val target = captured as i1.Z_2
        p1 as f2.u_2?
        val change = p2 as f2.u_2
        p3 as R1.b_2?
        target.b.b(change.c, t1.v_2.d)
        Unit
      }
      // Kinds 2 through 21 pass captured as the first argument and the three call arguments in
      // order. Kinds 15 to 17 take plain values instead of a composer and an Int.
      2 -> ConsentScreenKt.r(captured as ConsentPane, p1 as b1.u0_2, p2 as x1.o_2, p3 as Int)
      3 -> ConsentScreenKt.b(captured as ConsentState.Payload, p1 as d1.c_2, p2 as x1.o_2, p3 as Int)
      4 -> LinkAccountPickerScreenKt.t(captured as F1.k, p1 as b1.u_2, p2 as x1.o_2, p3 as Int)
      5 -> LinkAccountPickerScreenKt.i(captured as LinkAccountPickerState.Payload, p1 as d1.c_2, p2 as x1.o_2, p3 as Int)
      6 -> LinkAccountPickerScreenKt.u(captured as TextResource, p1 as b1.u0_2, p2 as x1.o_2, p3 as Int)
      7 -> NetworkingLinkVerificationScreenKt.b(
        captured as NetworkingLinkVerificationState.Payload, p1 as d1.c_2, p2 as x1.o_2, p3 as Int
      )
      8 -> NetworkingSaveToLinkVerificationScreenKt.m(
        captured as NetworkingSaveToLinkVerificationState.Payload, p1 as d1.c_2, p2 as x1.o_2, p3 as Int
      )
      9 -> SuccessContentKt.o(captured as x1.c0_2, p1 as Boolean, p2 as x1.o_2, p3 as Int)
      10 -> `ComposableSingletons$LayoutKt`.b(captured as d1.v_2, p1 as b1.l0_2, p2 as x1.o_2, p3 as Int)
      11 -> PaymentMethodScreenKt.c(captured as PaymentMethodState, p1 as T0.J_2, p2 as x1.o_2, p3 as Int)
      12 -> WalletScreenKt.t(captured as Context, p1 as b1.u0_2, p2 as x1.o_2, p3 as Int)
      13 -> WalletScreenKt.w(captured as WalletUiState, p1 as T0.J_2, p2 as x1.o_2, p3 as Int)
      14 -> WalletScreenKt.q(captured as ResolvableString, p1 as T0.J_2, p2 as x1.o_2, p3 as Int)
      15 -> DefaultEmbeddedWalletsHelper.c(
        captured as PaymentMethodMetadata, p1 as Boolean, p2 as String?, p3 as LinkAccount?
      )
      16 -> USBankAccountFormViewModel.k(
        captured as USBankAccountFormViewModel, p1 as BankFormScreenState, p2 as PaymentMethod.BillingDetails?, p3 as Boolean
      )
      17 -> DefaultVerticalModeFormInteractor.a(
        captured as DefaultVerticalModeFormInteractor, p1 as Boolean, p2 as PaymentMethodIncentive?, p3 as Boolean
      )
      18 -> PaymentMethodEmbeddedLayoutUIKt.x(
        captured as PaymentSheet.Appearance.Embedded, p1 as b1.u0_2, p2 as x1.o_2, p3 as Int
      )
      19 -> PaymentMethodRowButtonKt.r(
        captured as PaymentSheet.Appearance.Embedded.RowStyle.FlatWithDisclosure, p1 as b1.u0_2, p2 as x1.o_2, p3 as Int
      )
      20 -> SavedPaymentMethodRowButtonKt.a(captured as DisplayableSavedPaymentMethod, p1 as b1.u0_2, p2 as x1.o_2, p3 as Int)
      21 -> HtmlKt.k(captured as EmbeddableImage.Bitmap, p1 as String?, p2 as x1.o_2, p3 as Int)
      22 -> {
        val style = captured as w2.Q
        p1 as L1.s_2?
        val composer = p2 as x1.s_2
        p3 as Int
        composer.X(1582736677)
        val density = composer.j(m2.k0_2.h) as K2.c_2
        val fontFamilyResolver = composer.j(m2.k0_2.k) as A2.i
        val layoutDirection = composer.j(m2.k0_2.n) as K2.m_2
        // Because "or" does not short-circuit, both change checks run on every call.
        val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
        var resolvedValue = composer.L()
        if (styleChanged || resolvedValue === empty) {
          // The resolved style is rebuilt only when style or the layout direction's ordinal
          // changes.
          resolvedValue = w2.G_2.i(style, layoutDirection)
          composer.h0(resolvedValue)
        }
        val resolvedStyle = resolvedValue as w2.Q
        val resolverChanged = composer.f(fontFamilyResolver) or composer.f(resolvedStyle)
        var typefaceValue = composer.L()
        if (resolverChanged || typefaceValue === empty) {
          val spanStyle = resolvedStyle.a
          val fontFamily = spanStyle.f
          // Null span fields fall back to fixed defaults before the resolver is called.
          val fontWeight = spanStyle.c ?: A2.w_2.Y
          val fontStyle = spanStyle.d?.a ?: 0
          val fontSynthesis = spanStyle.e?.a ?: 65535
          typefaceValue = (fontFamilyResolver as A2.m_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
          composer.h0(typefaceValue)
        }
        val typefaceState = typefaceValue as x1.h1_2
        var sizeValue = composer.L()
        // The holder is created once with no change check. Later changes reach it through the
        // field comparison below.
        if (sizeValue === empty) {
          val typeface = typefaceState.value
          val size = i1.w0()
          sizeValue = size
          size.a = layoutDirection
          size.b = density
          size.c = fontFamilyResolver
          size.d = style
          size.e = typeface
          size.f = i1.l0_2.b(style, density, fontFamilyResolver)
          composer.h0(sizeValue)
        }
        // The same holder instance is captured by the kind 23 measure lambda, which reads its
        // fields at measure time.
        val minSize = sizeValue as i1.w0
        val typeface = typefaceState.value
        // Recompute the minimum size only when one of its inputs changed
        if (layoutDirection !== minSize.a || density != minSize.b || fontFamilyResolver != minSize.c ||
          resolvedStyle != minSize.d || typeface != minSize.e
        ) {
          minSize.a = layoutDirection
          minSize.b = density
          minSize.c = fontFamilyResolver
          minSize.d = resolvedStyle
          minSize.e = typeface
          // f packs the width in the high 32 bits and the height in the low 32. For example, width
          // 100 and height 40 give (100 shl 32) or 40.
          minSize.f = i1.l0_2.b(resolvedStyle, density, fontFamilyResolver)
        }
        // This checks the holder itself, not its fields. Writing to the same instance therefore
        // keeps the cached measure lambda.
        val minSizeChanged = composer.h(minSize)
        var measureValue = composer.L()
        if (minSizeChanged || measureValue === empty) {
          // Kind 23 is the measuring body that unpacks minSize.f.
          measureValue = SwitchLambda(minSize, 23)
          composer.h0(measureValue)
        }
        val measure = measureValue as Function3<*, *, *, *>
        val modifier = j2.G_2.l(L1.p_2.a, measure)
        // Closes the group opened by X(1582736677).
        composer.p(false)
        modifier
      }
      23 -> {
        val minSize = captured as i1.w0
        val scope = p1 as j2.b0_2
        val measurable = p2 as j2.Y_2
        val constraints = p3 as K2.a_2
        // The high half of size bounds the width and the low half bounds the height. With the
        // example above, width 100 meets the j/h constraint bounds and height 40 meets the i/g
        // bounds.
        val size = minSize.f
        val constraintsValue = constraints.a
        val minWidth = K2.a_2.j(constraintsValue)
        // Clamp the packed width/height of the minimum size into the incoming constraints
        val placeable = measurable.P(
          K2.a_2.a(
            C8.a_2.l((size shr 32).toInt(), minWidth, K2.a_2.h(constraintsValue)), 0,
            C8.a_2.l((size and 0xffffffffL).toInt(), K2.a_2.i(constraintsValue), K2.a_2.g(constraintsValue)), 0,
            10, constraintsValue
          )
        )
        val width = placeable.a
        val height = placeable.b
        val placement = Uc.x_2(placeable, 9)
        // The layout takes the placeable's own width and height, so whatever the clamped
        // constraints produced becomes the node size.
        scope.y(width, height, Oe.t_2.a, placement)
      }
      24 -> GenericScreenKt.j(captured as unnamed.D_2, p1 as b1.u0_2, p2 as x1.o_2, p3 as Int)
      25 -> {
        // p2 is ignored. Only the cause, which may be null, reaches the handler.
        val handler = captured as xf.b_2
        val cause = p1 as Throwable?
        p3 as CoroutineContext?
        handler.invoke(cause)
        Unit
      }
      26 -> {
        val state = captured as r1.j_2
        var start = p1 as Int
        var end = p2 as Int
        val isOriginal = p3 as Boolean
        var changed = false
        // Offsets given in transformed text are mapped back to original offsets, so the checks
        // below compare against the original text.
        if (!isOriginal) {
          start = state.q0.transformedToOriginal(start)
        }
        if (!isOriginal) {
          end = state.q0.transformedToOriginal(end)
        }
        // When p0 is false nothing changes and the result is false.
        if (state.p0) {
          val selection = state.m0.b
          // The current selection packs its start in the high 32 bits and its end in the low 32.
          // An identical range is a no-op that returns false.
          if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
            // With text length 5, a range of 3 to 7 fails this check. The manager is reset and the
            // result stays false.
            if (Math.min(start, end) >= 0 && Math.max(start, end) <= state.m0.a.b.length) {
              // A non-empty range from transformed offsets calls h(true). A collapsed range, or
              // original offsets, resets the manager the same way the out-of-range path does.
              if (!isOriginal && start != end) {
                state.r0.h(true)
              } else {
                val manager = state.r0
                manager.t(false)
                manager.q(i1.I_2.None)
              }
              val onValueChange = state.n0.v
              val text = state.m0.a
              val range = w2.G_2.b(start, end)
              // The same text is reported with the new range, for example 2 to 4. Only this path
              // returns true.
              onValueChange.invoke(B2.A_2(text, range, null))
              changed = true
            } else {
              val manager = state.r0
              manager.t(false)
              manager.q(i1.I_2.None)
            }
          }
        }
        changed
      }
      27 -> {
        val manager = captured as t1.d0_2
        val parent = p1 as L1.s_2
        val composer = p2 as x1.s_2
        p3 as Int
        composer.X(1980580247)
        val density = composer.j(m2.k0_2.h) as K2.c_2
        var sizeValue = composer.L()
        if (sizeValue === empty) {
          // One size state, starting from K2.l(0L), is shared by the position and size-change
          // objects built below.
          sizeValue = x1.t_2.n(K2.l(0L))
          composer.h0(sizeValue)
        }
        val sizeState = sizeValue as x1.e0_2
        val managerChanged = composer.h(manager)
        var positionValue = composer.L()
        // The position object is rebuilt when the manager changes, and the size callback is
        // rebuilt when the density changes. Both keep the same sizeState.
        if (managerChanged || positionValue === empty) {
          positionValue = okhttp3.internal.http2.g_2(3, manager, sizeState)
          composer.h0(positionValue)
        }
        val position = positionValue as bf.a_2
        val densityChanged = composer.f(density)
        var sizeChangedValue = composer.L()
        if (densityChanged || sizeChangedValue === empty) {
          sizeChangedValue = com.stripe.android.financialconnections.features.success.c_2(density, sizeState, 4)
          composer.h0(sizeChangedValue)
        }
        val onSizeChanged = sizeChangedValue as bf.c_2
        // Attaches the element built from both objects to the incoming parent modifier.
        val result = L1.a_2.a(parent, F2.a_2(15, position, onSizeChanged))
        composer.p(false)
        result
      }
      28 -> {
        val mutex = captured as xf.d_2
        p1 as Throwable?
        p2 as Unit?
        p3 as CoroutineContext?
        xf.d_2.g.set(mutex, null)
        mutex.f(null)
        Unit
      }
      else -> {
        // All three arguments are only type-checked. The call reaches target.b() alone.
        val target = captured as xf.h
        p1 as Throwable?
        p2 as Unit?
        p3 as CoroutineContext?
        target.b()
        Unit
      }
    }
  }
}
