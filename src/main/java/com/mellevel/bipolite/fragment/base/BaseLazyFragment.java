package com.mellevel.bipolite.fragment.base;

import android.os.Bundle;
import android.view.View;

/**
 * A page that loads its data only once it is first shown to the user (loadData), and is told
 * when it is shown again later (refreshData). In a ViewPager "shown" follows the user-visible
 * hint; elsewhere a page counts as shown once its view exists. Back closes the host activity, as
 * in BasicFragment (the bottom-bar frame takes a first press itself and closes on a second).
 */
public abstract class BaseLazyFragment extends BasicFragment {

    private boolean viewCreated = false;
    private boolean loaded = false;

    public abstract void loadData();

    public void refreshData() {
    }

    @Override
    public void onbackForward() {
        super.onbackForward();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && loaded && viewCreated) {
            refreshData();
        } else {
            tryLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        loaded = false;
    }

    private void tryLoad() {
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            loadData();
        }
    }
}
