/*
 * Stands in for the Stripe financial-connections SDK's model serializers (com.stripe:financial-connections
 * brings Compose, navigation and the Stripe core with it): only the object that app.defaults names.
 */
package com.stripe.android.financialconnections.model.serializer

/** The serializer of a body entry of a financial-connections screen. */
object BodyEntrySerializer
