/*
 * Holds a branch selector, three untyped arguments and an int, and forwards them to one function
 * each time invoke runs with a composer and an Integer. The constructors only store values. invoke
 * reads them, casts owner, payload and extra to the types the chosen branch expects, and passes
 * them on with the composer. Branches 0 to 6 and the default build a changed value through
 * x1.t_2.x and return Unit.INSTANCE. Branches 7 to 28 pass flags and the unboxed Integer on
 * unchanged and return the callee's result. All fields are final, so every invoke on one instance
 * takes the same branch with the same field references.
 */
package app.wrapper;

import Uc.Q;

import androidx.lifecycle.E_2;

import b1.u0_2;
import b1.z_2;

import com.stripe.android.common.taptoadd.ui.TapToAddDelayScreenKt;
import com.stripe.android.common.taptoadd.ui.TapToAddErrorScreenKt;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.financialconnections.features.accountupdate.AccountUpdateRequiredModalKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupState;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationState;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationState;
import com.stripe.android.financialconnections.features.notice.NoticeSheetState;
import com.stripe.android.financialconnections.features.success.SuccessContentKt;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.financialconnections.ui.components.TopAppBarKt;
import com.stripe.android.link.LinkScreen;
import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.LinkContentKt;
import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.wallet.DefaultPaymentUI;
import com.stripe.android.model.CardBrand;
import com.stripe.android.model.LinkBrand;
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedNavigator;
import com.stripe.android.paymentelement.embedded.sheet.EmbeddedSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity;
import com.stripe.android.paymentsheet.addresselement.AddressElementNavigator;
import com.stripe.android.paymentsheet.addresselement.AutocompleteScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountEmittersKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonKt;
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateButtonType;
import com.stripe.android.paymentsheet.paymentdatacollection.polling.QrCodeWebViewKt;
import com.stripe.android.uicore.elements.PhoneNumberController;
import com.stripe.android.uicore.elements.TextFieldController;
import com.stripe.android.uicore.elements.bottomsheet.StripeBottomSheetState;
import com.stripe.android.uicore.navigation.KeyboardController;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

// Shared recomposition callback; `kind` selects which composable is re-invoked with the captured arguments.
public final class ScreenContent implements bf.e_2 {
    /**
     * Chooses the branch in invoke: 0 to 28 each have a case, and any other value reaches the
     * default. It is never checked against the field types, so a mismatch shows up only as a
     * ClassCastException on the first invoke.
     */
    public final int kind;
    /**
     * Cast to a different type in almost every branch, for example ComposableContent in case 0,
     * Async in case 11 and d1.j_2 in the default, so its runtime type must suit kind.
     */
    public final Object owner;
    /**
     * Passed on without a cast in cases 0, 1 and the default; every other branch casts it first.
     */
    public final Object payload;
    /**
     * Passed on without a cast in case 0 and the default; case 1 casts it to I1.g_2 and calls a
     * method on it instead of passing it.
     */
    public final Object extra;
    /**
     * In cases 0 to 4 and 6 it only feeds x1.t_2.x; in case 5, cases 7 to 28 and the default it is
     * passed as a separate argument next to the changed value.
     */
    public final int flags;

    /**
     * Both ints come first here, flags then kind; because both are int, swapping them still
     * compiles and silently selects another branch.
     */
    public ScreenContent(int flags, int kind, Object owner, Object payload, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Every branch casts composerObj to x1.o_2 and changedObj to Integer, so other types throw
     * ClassCastException. A null changedObj throws NullPointerException, because every branch
     * unboxes it or calls getClass on it.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // All casting happens here, at invoke time rather than at construction, so a wrongly built
        // instance is created without error and fails only when first invoked.
        switch (kind) {
            // Cases 0 to 6 ignore the incoming Integer's value: it is only unboxed or
            // null-checked, and the value passed on is derived from flags instead. They return
            // Unit.INSTANCE rather than the callee's result.
            case 0: {
                // owner is the receiver here: render is called on it with payload and extra as
                // stored.
                ComposableContent owner = (ComposableContent) this.owner;
                x1.o_2 composer = (x1.o_2) composerObj;
                ((Integer) changedObj).intValue();
                // Unlike cases 1 to 4 and 6, the 1 is ORed onto the result of x1.t_2.x rather than
                // into flags before the call, so the low bit of changed is set whatever x returns.
                int changed = x1.t_2.x(flags) | 1;
                owner.render(this.payload, this.extra, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                // Here extra is the receiver and owner becomes the second argument after payload,
                // so the callee sees payload, owner, composer, changed in that order.
                I1.g_2 extra = (I1.g_2) this.extra;
                ComposableContent owner = (ComposableContent) this.owner;
                x1.o_2 composer = (x1.o_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = x1.t_2.x(flags | 1);
                extra.a(this.payload, owner, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                // Static call with the three fields in field order, followed by the changed value
                // built from flags with its low bit set.
                bf.f_2 owner = (bf.f_2) this.owner;
                L1.s_2 payload = (L1.s_2) this.payload;
                bf.c_2 extra = (bf.c_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                ((Integer) changedObj).getClass();
                N2.m_2.d(owner, payload, extra, composer, x1.t_2.x(flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // payload is the receiver, and extra is passed before owner.
                Q payload = (Q) this.payload;
                bf.c_2 extra = (bf.c_2) this.extra;
                ComposableContent owner = (ComposableContent) this.owner;
                x1.o_2 composer = (x1.o_2) composerObj;
                ((Integer) changedObj).getClass();
                payload.c(extra, owner, composer, x1.t_2.x(flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                // Same shape as case 2, but calls Of.b_2.d with owner cast to E_2 and payload to
                // V3.c_2.
                E_2 owner = (E_2) this.owner;
                V3.c_2 payload = (V3.c_2) this.payload;
                bf.c_2 extra = (bf.c_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                ((Integer) changedObj).intValue();
                Of.b_2.d(owner, payload, extra, composer, x1.t_2.x(flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                // The only branch among 0 to 6 whose changed ignores flags: it is always
                // x1.t_2.x(1), and flags follows as a separate last argument, matching the kind-5
                // constructor that stores its final int there.
                L1.s_2 owner = (L1.s_2) this.owner;
                X0.c_2 payload = (X0.c_2) this.payload;
                bf.c_2 extra = (bf.c_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                ((Integer) changedObj).getClass();
                X0.i.b(owner, payload, extra, composer, x1.t_2.x(1), flags);
                return Unit.INSTANCE;
            }
            case 6: {
                // Calls X0.i.a, next to case 5's X0.i.b, with payload, extra and owner in that
                // order and flags folded into changed.
                X0.c_2 payload = (X0.c_2) this.payload;
                L1.s_2 extra = (L1.s_2) this.extra;
                ComposableContent owner = (ComposableContent) this.owner;
                x1.o_2 composer = (x1.o_2) composerObj;
                ((Integer) changedObj).getClass();
                X0.i.a(payload, extra, owner, composer, x1.t_2.x(flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                z_2 owner = (z_2) this.owner;
                CardBrand payload = (CardBrand) this.payload;
                String extra = (String) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                // Auto-unboxing; unlike cases 0 to 6, the caller's value is forwarded as changed
                // without modification.
                int changed = (Integer) changedObj;
                // flags goes in before the composer and the caller's changed after it; this
                // six-argument layout repeats through case 28, and the callee's result is returned
                // as is.
                return TapToAddDelayScreenKt.a(owner, payload, extra, flags, composer, changed);
            }
            case 8: {
                z_2 owner = (z_2) this.owner;
                ResolvableString payload = (ResolvableString) this.payload;
                ResolvableString extra = (ResolvableString) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return TapToAddErrorScreenKt.a(owner, payload, extra, flags, composer, changed);
            }
            case 9: {
                NoticeSheetState.NoticeSheetContent.UpdateRequired owner = (NoticeSheetState.NoticeSheetContent.UpdateRequired) this.owner;
                bf.a_2 payload = (bf.a_2) this.payload;
                bf.a_2 extra = (bf.a_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return AccountUpdateRequiredModalKt.b(owner, payload, extra, flags, composer, changed);
            }
            // From here on every call receives owner, payload and extra in field order.
            case 10: {
                NetworkingLinkLoginWarmupState owner = (NetworkingLinkLoginWarmupState) this.owner;
                bf.a_2 payload = (bf.a_2) this.payload;
                bf.a_2 extra = (bf.a_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return NetworkingLinkLoginWarmupScreenKt.h(owner, payload, extra, flags, composer, changed);
            }
            case 11: {
                Async owner = (Async) this.owner;
                // payload is a nested Payload type and extra a bf.c_2, whereas case 10 casts both
                // to bf.a_2.
                NetworkingLinkVerificationState.Payload payload = (NetworkingLinkVerificationState.Payload) this.payload;
                bf.c_2 extra = (bf.c_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return NetworkingLinkVerificationScreenKt.h(owner, payload, extra, flags, composer, changed);
            }
            case 12: {
                NetworkingSaveToLinkVerificationState owner = (NetworkingSaveToLinkVerificationState) this.owner;
                bf.a_2 payload = (bf.a_2) this.payload;
                bf.c_2 extra = (bf.c_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return NetworkingSaveToLinkVerificationScreenKt.a(owner, payload, extra, flags, composer, changed);
            }
            case 13: {
                Async owner = (Async) this.owner;
                Async payload = (Async) this.payload;
                bf.a_2 extra = (bf.a_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return SuccessContentKt.w(owner, payload, extra, flags, composer, changed);
            }
            case 14: {
                CoroutineScope owner = (CoroutineScope) this.owner;
                KeyboardController payload = (KeyboardController) this.payload;
                // Cases 14 and 15 read the same owner and payload types and differ in extra, I.E_2
                // here and bf.a_2 there, and in the callee, TopAppBarKt.m versus TopAppBarKt.p.
                I.E_2 extra = (I.E_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return TopAppBarKt.m(owner, payload, extra, flags, composer, changed);
            }
            case 15: {
                CoroutineScope owner = (CoroutineScope) this.owner;
                KeyboardController payload = (KeyboardController) this.payload;
                bf.a_2 extra = (bf.a_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return TopAppBarKt.p(owner, payload, extra, flags, composer, changed);
            }
            case 16: {
                DefaultPaymentUI owner = (DefaultPaymentUI) this.owner;
                // Cases 16 to 18 share the payload and extra types and differ only in the owner
                // type, DefaultPaymentUI, String or u0_2, and in which LinkButtonKt function they
                // call.
                PaymentSheet.ButtonThemes.LinkButtonTheme payload = (PaymentSheet.ButtonThemes.LinkButtonTheme) this.payload;
                LinkBrand extra = (LinkBrand) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return LinkButtonKt.t(owner, payload, extra, flags, composer, changed);
            }
            case 17: {
                String owner = (String) this.owner;
                PaymentSheet.ButtonThemes.LinkButtonTheme payload = (PaymentSheet.ButtonThemes.LinkButtonTheme) this.payload;
                LinkBrand extra = (LinkBrand) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return LinkButtonKt.e(owner, payload, extra, flags, composer, changed);
            }
            case 18: {
                u0_2 owner = (u0_2) this.owner;
                PaymentSheet.ButtonThemes.LinkButtonTheme payload = (PaymentSheet.ButtonThemes.LinkButtonTheme) this.payload;
                LinkBrand extra = (LinkBrand) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return LinkButtonKt.d(owner, payload, extra, flags, composer, changed);
            }
            case 19: {
                String owner = (String) this.owner;
                LinkScreen.UpdateCard.BillingDetailsUpdateFlow payload = (LinkScreen.UpdateCard.BillingDetailsUpdateFlow) this.payload;
                bf.c_2 extra = (bf.c_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return LinkContentKt.h(owner, payload, extra, flags, composer, changed);
            }
            case 20: {
                // All three fields are cast to bf.c_2, so swapping them at construction passes
                // every cast and only changes what LinkContentKt.j receives in each position.
                bf.c_2 owner = (bf.c_2) this.owner;
                bf.c_2 payload = (bf.c_2) this.payload;
                bf.c_2 extra = (bf.c_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return LinkContentKt.j(owner, payload, extra, flags, composer, changed);
            }
            case 21: {
                PhoneNumberController owner = (PhoneNumberController) this.owner;
                TextFieldController payload = (TextFieldController) this.payload;
                SignUpScreenState extra = (SignUpScreenState) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return SignUpScreenKt.x(owner, payload, extra, flags, composer, changed);
            }
            case 22: {
                EmbeddedSheetActivity owner = (EmbeddedSheetActivity) this.owner;
                EmbeddedNavigator navigator = (EmbeddedNavigator) this.payload;
                EmbeddedNavigator.Screen extra = (EmbeddedNavigator.Screen) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                // The activity is passed as the first argument to its own static t rather than
                // being used as the receiver.
                return EmbeddedSheetActivity.t(owner, navigator, extra, flags, composer, changed);
            }
            case 23: {
                AddressElementActivity owner = (AddressElementActivity) this.owner;
                StripeBottomSheetState sheetState = (StripeBottomSheetState) this.payload;
                t5.E_2 navigationCallback = (t5.E_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                // Same pattern as case 22, with the sheet state and the t5.E_2 value as the second
                // and third arguments.
                return AddressElementActivity.t(owner, sheetState, navigationCallback, flags, composer, changed);
            }
            case 24: {
                Me.a_2 owner = (Me.a_2) this.owner;
                AddressElementNavigator navigator = (AddressElementNavigator) this.payload;
                String address = (String) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return AutocompleteScreenKt.k(owner, navigator, address, flags, composer, changed);
            }
            case 25: {
                USBankAccountFormViewModel owner = (USBankAccountFormViewModel) this.owner;
                USBankAccountFormArguments arguments = (USBankAccountFormArguments) this.payload;
                bf.a_2 extra = (bf.a_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return USBankAccountEmittersKt.a(owner, arguments, extra, flags, composer, changed);
            }
            case 26: {
                bf.a_2 owner = (bf.a_2) this.owner;
                bf.a_2 payload = (bf.a_2) this.payload;
                String mandate = (String) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return USBankAccountFormKt.g(owner, payload, mandate, flags, composer, changed);
            }
            case 27: {
                // owner holds the button type here and payload a String, so this kind needs a
                // BacsMandateButtonType in the owner slot, not a ComposableContent.
                BacsMandateButtonType type = (BacsMandateButtonType) this.owner;
                String url = (String) this.payload;
                bf.a_2 onClick = (bf.a_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return BacsMandateButtonKt.b(type, url, onClick, flags, composer, changed);
            }
            case 28: {
                // owner and payload are both Strings, so swapping them at construction passes the
                // casts and only changes what QrCodeWebViewKt.c receives.
                String owner = (String) this.owner;
                String url = (String) this.payload;
                bf.a_2 onCloseClick = (bf.a_2) this.extra;
                x1.o_2 composer = (x1.o_2) composerObj;
                int changed = (Integer) changedObj;
                return QrCodeWebViewKt.c(owner, url, onCloseClick, flags, composer, changed);
            }
            default: {
                // Reached by any kind outside 0 to 28, not only the 29 set by the matching
                // constructor; negative values land here too.
                d1.j_2 state = (d1.j_2) this.owner;
                x1.o_2 composer = (x1.o_2) composerObj;
                ((Integer) changedObj).getClass();
                int changed = x1.t_2.x(1);
                // flags sits between payload and extra in this call, mirroring the parameter order
                // of the kind-29 constructor, and changed is fixed at x1.t_2.x(1).
                e1.n_2.d(state, this.payload, flags, this.extra, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind to 1 and fills the fields in reverse: first argument to extra, second to payload,
     * third to owner, the last to flags.
     */
    public ScreenContent(I1.g_2 extra, Object payload, ComposableContent owner, int flags) {
        // Case 1 hands payload to extra.a without a cast, so any object or null is accepted for
        // it; owner and extra are typed exactly as case 1 casts them.
        this.kind = 1;
        this.extra = extra;
        this.payload = payload;
        this.owner = owner;
        this.flags = flags;
    }

    /**
     * Fixes kind to 5. unused is never stored.
     */
    public ScreenContent(L1.s_2 owner, X0.c_2 payload, bf.c_2 extra, int unused, int flags) {
        // The parameter types equal the casts in case 5, so those field casts succeed for any
        // value this constructor stores, null included.
        this.kind = 5;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * Fixes kind to 29 so invoke takes the default branch. unused is never stored.
     */
    public ScreenContent(d1.j_2 owner, Object payload, int flags, Object extra, int unused) {
        // The default branch casts only owner; payload and extra are forwarded as Object, so their
        // types go unchecked.
        this.kind = 29;
        this.owner = owner;
        this.payload = payload;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * The last argument is the kind. It must name a branch that casts owner to ComposableContent
     * (0, 1, 3 or 6) and whose other casts accept payload and extra, or invoke throws
     * ClassCastException.
     */
    public ScreenContent(Object payload, Object extra, ComposableContent owner, int flags, int kind) {
        // The ComposableContent parameter type guarantees only the owner cast; payload and extra
        // are checked by the chosen branch when invoke runs.
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
        this.flags = flags;
    }
}
