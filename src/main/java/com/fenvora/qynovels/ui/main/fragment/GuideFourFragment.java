package com.fenvora.qynovels.ui.main.fragment;

/**
 * A page of the guide pager, shown as the first one is.
 */
public class GuideFourFragment extends GuideOneFragment {
}
