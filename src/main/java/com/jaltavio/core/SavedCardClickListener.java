/*
 * Handles clicks for saved-card rows. Action 0 passes the clicked view to the adapter's
 * onDeleteClick, and every other action passes it to itemCheckChanged. No card reference is kept
 * here; only the view is passed on.
 */
package com.jaltavio.core;

import android.view.View;

public final class SavedCardClickListener implements View.OnClickListener {
    public final int action;
    public final ActJaltavioPay.SavedCardListAdapter adapter;

    public SavedCardClickListener(ActJaltavioPay.SavedCardListAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: 
                this.adapter.onDeleteClick(view);
                return;
            default: 
                this.adapter.itemCheckChanged(view);
                return;
        }
    }
}
