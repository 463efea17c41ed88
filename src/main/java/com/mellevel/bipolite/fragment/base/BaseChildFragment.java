package com.mellevel.bipolite.fragment.base;

/**
 * The base of the screens opened from another screen (forms, details, settings pages).
 */
public class BaseChildFragment extends BasicFragment {
}
