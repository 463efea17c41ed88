/*
 * BaseActivity calls this in place of its default back-key handling while one is registered.
 */
package com.mellevel.bipolite.activity.base;

public interface FragmentBackListener {

    void onbackForward();

}
