package com.mellevel.bipolite.fragment.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.activity.base.FragmentBackListener;

/**
 * The base of the app's screens: keeps the host activity in _mActivity and, while attached to a
 * BaseActivity, takes its back key (onbackForward). By default back closes the host activity.
 */
public class BasicFragment extends Fragment implements FragmentBackListener {

    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
        if (_mActivity instanceof BaseActivity) {
            ((BaseActivity) _mActivity).setBackListener(this);
            ((BaseActivity) _mActivity).setInterception(true);
        }
    }

    @Override
    public void onDetach() {
        if (_mActivity instanceof BaseActivity && ((BaseActivity) _mActivity).getBackListener() == this) {
            ((BaseActivity) _mActivity).setBackListener(null);
            ((BaseActivity) _mActivity).setInterception(false);
        }
        super.onDetach();
    }

    @Override
    public void onbackForward() {
        if (_mActivity != null) {
            _mActivity.finish();
        }
    }
}
