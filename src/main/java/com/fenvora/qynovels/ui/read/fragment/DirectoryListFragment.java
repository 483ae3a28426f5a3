/*
 * A bare Fragment subclass that overrides and adds nothing to the base class.
 */
package com.fenvora.qynovels.ui.read.fragment;

import android.support.v4.app.Fragment;

public class DirectoryListFragment extends Fragment {
}
