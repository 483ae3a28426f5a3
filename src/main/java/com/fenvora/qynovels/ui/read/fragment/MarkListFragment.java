/*
 * An empty support Fragment, adding no members to the library class.
 */
package com.fenvora.qynovels.ui.read.fragment;

import android.support.v4.app.Fragment;

public class MarkListFragment extends Fragment {
}
