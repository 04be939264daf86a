/* Stands in for the Stripe HTML text (com.stripe.android.uicore.text): composable content that records in the composer what it is given. */
package com.stripe.android.uicore.text


open class EmbeddableImage {
    open class Bitmap : EmbeddableImage()
}

object HtmlKt {
        @JvmStatic
    fun k(image: EmbeddableImage.Bitmap, description: String?, composer: x1.o_2, changed: Int): Any? = composer.record("HtmlImage", image, description, changed)
}
