/*
 * Serves as the single click listener for both the country and the state adapters, and kind
 * selects which one handles the click. Kind 0 forwards the row's Country to
 * ADCountry.handleRowClick, and every other kind casts the owner and item to ADStates and State.
 * The owner and item must match the kind, or onClick throws ClassCastException.
 */
package com.jaltavio.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object item;

    public ItemClickListener(RecyclerView.Adapter owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: 
                ADCountry.handleRowClick(((ADCountry) this.owner), ((Country) this.item), view);
                return;
            default: 
                ADStates.handleRowClick(((ADStates) this.owner), ((State) this.item), view);
                return;
        }
    }
}
