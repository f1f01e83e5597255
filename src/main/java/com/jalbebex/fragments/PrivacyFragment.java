/*
 * Shows the privacy policy by reading the bundled asset privacypolicy.txt into a string, parsing
 * it as HTML and setting the result on the text view when the view is created.
 */
package com.jalbebex.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalbebex.R;
import com.jalbebex.utils.Methods;

import java.io.IOException;
import java.io.InputStream;

public class PrivacyFragment extends Fragment {

	private String policyText;

	private TextView textview_privacy_policy;

	public PrivacyFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState) {

		// Inflating the root layout
		View view = inflater.inflate(R.layout.fragment_privacy, container, false);

		// Finding the TextView reference
		textview_privacy_policy = view.findViewById(R.id.textview_privacy_policy);

		// Setting ActionBar Title
		Methods.getActionBar(getActivity()).setTitle(getString(R.string.privacy_policy));

		// Reading file assets/privacypolicy.txt
		try {
			InputStream is = getContext().getAssets().open("privacypolicy.txt");

			// The buffer is sized from available() and filled by one read call, and the bytes are
			// decoded with the platform default charset, which is UTF-8 on Android.
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			policyText = new String(buffer);
		} catch (IOException e) {
			// A missing or unreadable asset is rethrown unchecked, so it surfaces from
			// onCreateView as a crash rather than an empty screen.
			throw new RuntimeException(e);
		}

		// Setting the text from HTML
		textview_privacy_policy.setText(Html.fromHtml(policyText));

		return view;
	}

}
