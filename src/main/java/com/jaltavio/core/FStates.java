/*
 * Shows a list of states or provinces in a RecyclerView and passes the tapped one to the host
 * ActJaltavioPay through onStateSelected, after the dialog is dismissed. setUsa must be called
 * before the view is created, because onViewCreated reads the flag once when it builds the
 * ADStates adapter. Changing the flag later does not change the list already shown. It reuses the
 * country-list layout and only replaces the title text.
 */
package com.jaltavio.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quicklist.apps.R;

public class FStates extends DialogFragment implements ADStates.OnItemClickListener {

    private ActJaltavioPay context;
    /**
     * Stays false unless setUsa is called, and it is read only in onViewCreated.
     */
    private boolean isUsa;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.view_coutries, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A host that is not an ActJaltavioPay throws ClassCastException here. The catch only
            // prints it, so the list is left without an adapter and context may stay null.
            context = (ActJaltavioPay) getActivity();

            TextView titleView = view.findViewById(R.id.txt_title);
            RecyclerView listView = view.findViewById(R.id.list_view);

            titleView.setText(R.string.fls_s_state);

            listView.setLayoutManager(new LinearLayoutManager(requireContext()));
            listView.setAdapter(new ADStates(context,isUsa,this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(State state) {
        try {
            // The dialog is dismissed before the host is called. If view setup failed and context
            // is null, the next call throws and is only printed.
            dismiss();
            context.onStateSelected(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUsa(boolean usa) {
        isUsa = usa;
    }

}
