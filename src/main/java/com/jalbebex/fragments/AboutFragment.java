/*
 * Builds the about screen: it sets the action bar title, writes a fixed version label and makes
 * the developer card open an external chat link through an ACTION_VIEW intent.
 */
package com.jalbebex.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.jalbebex.R;
import com.jalbebex.utils.Methods;

public class AboutFragment extends Fragment {

    public View view;
    TextView textView_about_version;

    CardView dev_card;


    public AboutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_about, container, false);

        Methods.getActionBar(getActivity()).setTitle(getString(R.string.about_us));
        textView_about_version = view.findViewById(R.id.textView_about_version);
        // The version shown is this literal, not a value read from the installed package, so it
        // changes only when this line is edited.
        textView_about_version.setText("2.5");

        dev_card=view.findViewById(R.id.dev_card);
        dev_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSupportChat();
            }
        });


        return view;
    }

    /**
     * Hands the link to whatever app handles it; any exception from parsing or starting the
     * activity, such as no handler being installed, is caught and printed, so the tap then does
     * nothing instead of crashing.
     */
    private void startSupportChat() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://wa.me/" + "+910000000000" + "/?text=" + "Hello"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
