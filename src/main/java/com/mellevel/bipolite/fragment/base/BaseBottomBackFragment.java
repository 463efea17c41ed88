package com.mellevel.bipolite.fragment.base;

/**
 * The base of the web and page screens reached from the bottom bar.
 */
public class BaseBottomBackFragment extends BasicFragment {
}
