package com.jaltavio.core;

/**
 * Lets the saved-card list hand an action (ActJaltavioPay.SAVE_CARD_CVV, DELETE_CARD_DETAILS) and
 * its data back to the screen.
 */
public interface ActivityListener {

    void updateAction(int action, Object data);
}
