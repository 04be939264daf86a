package com.jaltavio.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quicklist.apps.R;

/**
 * Bottom-sheet dialog that lists countries and reports the picked one back to the hosting
 * ActJaltavioPay.
 */
public class FCountries extends DialogFragment implements ADCountry.OnItemClickListener {

    private ActJaltavioPay context;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.view_coutries, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The host activity must be an ActJaltavioPay; any other host throws here, the error is
            // only printed, and the list stays empty.
            context = (ActJaltavioPay) getActivity();

            RecyclerView listView = view.findViewById(R.id.list_view);

            listView.setLayoutManager(new LinearLayoutManager(
                    requireContext()));
            listView.setAdapter(new ADCountry(context,this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(Country country) {
        try {
            // The dialog is dismissed before the host is told. If the view was never created,
            // context is null and the callback fails silently.
            dismiss();
            context.onCountrySelected(country);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
