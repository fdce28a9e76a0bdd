/*
 * Gives tabbed pages one CachedRequester each and a loading popup that covers the list until
 * dismissLoading is called. The popup is shown only after the list has been posted to the screen,
 * and a dismiss that arrives first keeps it from appearing.
 */
package com.example.util;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.example.net.CachedRequester;

/**
 * A page of a tabbed screen: holds the requester its loads go through and the loading popup that
 * covers its list until the first answer arrives.
 */
public class BaseFragment extends Fragment {

	protected CachedRequester requester = new CachedRequester();

	private LoadingPopup loadingPopup;

	/**
	 * True until the first dismissLoading call; the posted show task checks it.
	 */
	private boolean loading = true;

	/**
	 * Shows the loading popup over the list once the list is on screen, unless the answer came
	 * first.
	 */
	public void setupListView(final ListView listView) {
		loadingPopup = new LoadingPopup(getActivity());
		// Posting defers the show until the list is attached, because a popup cannot be anchored
		// to a view with no window.
		listView.post(new Runnable() {
			@Override
			public void run() {
				// This also avoids showing a popup for a detached fragment or a finishing
				// activity.
				if (loading && getActivity() != null && !getActivity().isFinishing()) {
					loadingPopup.showAt(listView);
				}
			}
		});
	}

	public void dismissLoading() {
		// The flag is set even when the popup is not created yet, so a later setupListView's
		// posted task skips showing it.
		loading = false;
		if (loadingPopup != null && loadingPopup.isShowing()) {
			loadingPopup.dismiss();
		}
	}
}
