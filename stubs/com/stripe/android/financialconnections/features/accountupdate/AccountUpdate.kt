/* Stands in for the Stripe Financial Connections account-update modal: each composable records what it is given in the composer. */
package com.stripe.android.financialconnections.features.accountupdate

import com.stripe.android.financialconnections.features.notice.NoticeSheetState

object AccountUpdateRequiredModalKt {
    @JvmStatic
    fun b(content: NoticeSheetState.NoticeSheetContent.UpdateRequired, onContinue: bf.a_2, onCancel: bf.a_2, flags: Int,
          composer: x1.o_2, changed: Int): Any? = composer.record("AccountUpdateRequiredModal", content, onContinue, onCancel, flags)
}
