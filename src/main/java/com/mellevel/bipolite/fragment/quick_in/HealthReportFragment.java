/*
 * Only inflates fragment_health_report and returns it, with no view binding, data loading or
 * listeners.
 */
package com.mellevel.bipolite.fragment.quick_in;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.fragment.base.BasicFragment;

public class HealthReportFragment extends BasicFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_report, container, false);

        return view;
    }

}
