/*
 * Sends a view click to one of the ActJaltavioPay handlers, chosen by the action code fixed in the
 * constructor, so one listener class can serve several controls on the payment screen. Each
 * handler receives the clicked view. No state is kept apart from the activity and the code.
 */
package com.jaltavio.core;

import android.view.View;

/**
 * Maps action codes to ActJaltavioPay click handlers: 0 pay, 1 saved-card pay, 2 state select, 3
 * back, 4 billing toggle, 5 save card, 6 new card. Any other value opens the country picker.
 */
public final class PayActionClickListener implements View.OnClickListener {
    public final int action;
    public final ActJaltavioPay activity;

    public PayActionClickListener(ActJaltavioPay activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: 
                this.activity.handlePayClick(view);
                return;
            case 1: 
                this.activity.handleSaveCardPayClick(view);
                return;
            case 2: 
                this.activity.handleStateClick(view);
                return;
            case 3: 
                this.activity.handleBackIconClick(view);
                return;
            case 4: 
                this.activity.handleBillingToggleClick(view);
                return;
            case 5: 
                this.activity.handleSaveThisCardClick(view);
                return;
            case 6: 
                this.activity.handleNewCardClick(view);
                return;
            // An unknown code, including a negative one, is not ignored; it opens the country
            // picker.
            default:
                this.activity.handleCountryPickClick(view);
                return;
        }
    }
}
