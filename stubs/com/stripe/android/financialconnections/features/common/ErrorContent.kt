/* Stands in for the Stripe Financial Connections error screen (com.stripe.android.financialconnections.features.common), and the shaped icon, which records in the composer what it is given. */
package com.stripe.android.financialconnections.features.common

object ErrorContentKt {
    /** Error content: adds the slot, title and body as one item of the list scope. */
    @JvmStatic
    fun j(content: bf.e_2, title: String, body: String, scope: d1.q_2): Any? {
        scope.item(listOf(content, title, body))
        return Unit
    }
}

enum class IconSize { Small, Medium, Large }

object ShapedIconKt {
        @JvmStatic
    fun a(size: IconSize, background: X1.c_2, url: String, composer: x1.o_2, changed: Int): Any? = composer.record("ShapedIcon", size, background, url, changed)
}
