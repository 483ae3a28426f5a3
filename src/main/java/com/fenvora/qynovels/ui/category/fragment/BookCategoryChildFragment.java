/*
 * Support Fragment subclass declaring no members, so it adds nothing to Fragment.
 */
package com.fenvora.qynovels.ui.category.fragment;

import android.support.v4.app.Fragment;

public class BookCategoryChildFragment extends Fragment {
}
