/*
 * An empty Fragment subclass with no views, fields or lifecycle overrides of its own.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.support.v4.app.Fragment;

public class HomeTopRankFragment extends Fragment {
}
