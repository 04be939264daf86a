/*
 * Stands in for the Stripe React Native SDK's CustomPaymentMethodActivity (npm @stripe/stripe-react-native,
 * not on a Maven registry): the activity the SDK shows while a custom payment method runs.
 */
package com.reactnativestripesdk

import android.app.Activity

open class CustomPaymentMethodActivity : Activity()
