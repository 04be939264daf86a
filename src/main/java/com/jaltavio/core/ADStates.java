/*
 * RecyclerView adapter for the state picker that reuses ADCountry.Holder and the row_picker
 * layout. The constructor picks the state array once. Each bind sets the row's name and attaches a
 * new ItemClickListener that carries this adapter, the row's State and the value 1. handleRowClick
 * passes that State on to the listener.
 */
package com.jaltavio.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quicklist.apps.R;

/**
 * Lists Countries.US_STATES, or CA_STATES when isUsa is false, in the state picker; a tapped row
 * goes to the listener.
 */
public class ADStates extends RecyclerView.Adapter<ADCountry.Holder> {

    public interface OnItemClickListener {
        void onItemClick(State state);
    }

    private final State[] states;
    private final OnItemClickListener listener;

    public ADStates(Context context, boolean isUsa, OnItemClickListener listener) {
        // Chosen only here, so showing the other country's states needs a new adapter.
        this.states = isUsa ? Countries.US_STATES : Countries.CA_STATES;
        this.listener = listener;
    }

    static void handleRowClick(ADStates adapter, State state, View view) {
        adapter.listener.onItemClick(state);
    }

    @Override
    public int getItemCount() {
        return states.length;
    }

    @Override
    public void onBindViewHolder(ADCountry.Holder holder, int position) {
        State state = states[position];
        holder.name.setText(state.getName());
        // The third argument is 1 here and 0 in ADCountry. The listener is replaced on each bind,
        // so recycled rows report their current state.
        holder.itemView.setOnClickListener(new ItemClickListener(this, state, 1));
    }

    @Override
    public ADCountry.Holder onCreateViewHolder(ViewGroup group, int viewType) {
        return new ADCountry.Holder(LayoutInflater.from(group.getContext()).inflate(R.layout.row_picker, group, false));
    }
}
