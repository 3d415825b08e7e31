/*
 * Builds the preference list by hand inside a support fragment. A PreferenceManager inflates the
 * preferences XML into a screen, the screen is bound to a new ListView, and the hosting activity
 * then wires that screen before the list is returned as the view.
 */
package com.ixbevel.pbtimerpaid;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbevel.pbtimer.R;

/**
 * Shows the preferences XML in a list and hands its screen to the activity's setupPreferences.
 */
public final class SettingsFragment extends Fragment
{
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		PreferenceManager manager = new PreferenceManager(getActivity(), 100);
		PreferenceScreen screen = manager.inflateFromResource(getActivity(), R.xml.preferences, null);
		ListView list = new ListView(getActivity());
		screen.bind(list);
		((PreferenceScreenListener)getActivity()).setupPreferences(screen);
		// The ListView is the fragment's whole view; the hosting activity must implement
		// PreferenceScreenListener, or the cast above throws ClassCastException.
		return list;
	}
}
