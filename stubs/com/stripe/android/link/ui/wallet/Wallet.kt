/*
 * Stands in for the Stripe Link wallet UI (com.stripe.android.link.ui.wallet): the payment-method
 * menu, the add-payment-method click and the default-payment UI, as plain stand-ins, and wallet content that records in
 * the composer what it is given; and g_2, a Compose menu label lambda
 * that R8 placed in this package.
 */
package com.stripe.android.link.ui.wallet

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Label lambdas: 24 a menu item's label, 25 a classification's label, 26 a RemoteAction's title. */
class g_2(private val source: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        24 -> (source as l1.d_2).b
        25 -> (source as TextClassification).label
        else -> (source as RemoteAction).title
    }
}

sealed class WalletPaymentMethodMenuItem {
    object EditCard : WalletPaymentMethodMenuItem()
    object RemoveItem : WalletPaymentMethodMenuItem()
    object Cancel : WalletPaymentMethodMenuItem()
}

enum class AddPaymentMethodOption { Bank, Card }

object WalletPaymentMethodMenuKt {
    /** onItemPress: edit, remove or cancel by item. */
    @JvmStatic
    fun b(onEdit: bf.a_2, onRemove: bf.a_2, onCancel: bf.a_2, item: WalletPaymentMethodMenuItem): Any? = when (item) {
        WalletPaymentMethodMenuItem.EditCard -> onEdit.invoke()
        WalletPaymentMethodMenuItem.RemoveItem -> onRemove.invoke()
        WalletPaymentMethodMenuItem.Cancel -> onCancel.invoke()
    }
}

open class WalletUiState

object WalletScreenKt {
    @JvmStatic
    fun t(context: android.content.Context, scope: b1.u0_2, composer: x1.o_2, changed: Int): Any? =
        composer.record("WalletAddButton", context, scope, changed)

    @JvmStatic
    fun w(state: WalletUiState, scope: T0.J_2, composer: x1.o_2, changed: Int): Any? = composer.record("WalletBody", state, scope, changed)

    @JvmStatic
    fun q(message: com.stripe.android.core.strings.ResolvableString, scope: T0.J_2, composer: x1.o_2, changed: Int): Any? =
        composer.record("WalletAlert", message, scope, changed)

    /** Add-payment-method click: hide the sheet in the scope, then forward the option. */
    @JvmStatic
    fun y(hideSheet: (Any?) -> Any?, scope: CoroutineScope, onAdd: (Any?) -> Any?, option: AddPaymentMethodOption): Any? {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            hideSheet(null)
            onAdd(option)
        }
        return Unit
    }
}

open class DefaultPaymentUI
