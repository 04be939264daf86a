/* Stands in for Stripe ui-core's keyboard controller (com.stripe.android.uicore.navigation). */
package com.stripe.android.uicore.navigation

open class KeyboardController
