/*
 * RecyclerView adapter with one row per entry of Countries.COUNTRIES, in array order.
 * onCreateViewHolder inflates row_picker into a Holder. onBindViewHolder sets the row's name and
 * attaches a new ItemClickListener built from this adapter, the country and the value 0.
 * handleRowClick passes a Country on to the listener given at construction.
 */
package com.jaltavio.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quicklist.apps.R;

/**
 * Lists Countries.COUNTRIES in the country picker; a tapped row goes to the listener.
 */
public class ADCountry extends RecyclerView.Adapter<ADCountry.Holder> {

    public interface OnItemClickListener {
        void onItemClick(Country country);
    }

    private final OnItemClickListener listener;

    public ADCountry(Context context, OnItemClickListener listener) {
        this.listener = listener;
    }

    static void handleRowClick(ADCountry adapter, Country country, View view) {
        // A null listener from the constructor would throw NullPointerException here.
        adapter.listener.onItemClick(country);
    }

    @Override
    public int getItemCount() {
        // The count is the array length, so every position passed to onBindViewHolder indexes
        // COUNTRIES directly.
        return Countries.COUNTRIES.length;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Country country = Countries.COUNTRIES[position];
        holder.name.setText(country.getName());
        // The click listener is replaced on every bind, so a recycled row reports the country it
        // now shows, not the one it first showed.
        holder.itemView.setOnClickListener(new ItemClickListener(this, country, 0));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup group, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(group.getContext()).inflate(R.layout.row_picker, group, false));
    }

    /**
     * A picker row: one name. ADStates uses it too.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            // Looked up once per holder, so binding only has to set text.
            name = view.findViewById(R.id.txt_name);
        }
    }
}
