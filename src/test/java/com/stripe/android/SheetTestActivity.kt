package com.stripe.android

import android.app.Activity

/** A Stripe-package activity for the stray-activity clean-up test. */
class SheetTestActivity : Activity()
