/*
 * An empty support Fragment subclass that defines no layout or behaviour.
 */
package com.fenvora.qynovels.ui.mine.fragment;

import android.support.v4.app.Fragment;

public class MyFragment extends Fragment {
}
