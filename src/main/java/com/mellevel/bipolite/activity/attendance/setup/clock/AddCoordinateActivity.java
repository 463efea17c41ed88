/*
 * Hosts the coordinate-editing fragment. It copies the group type, coordinate id and group id from
 * the launching intent's extras and passes them to AddCoordinateFragment, which is added once into
 * R.id.activity_container.
 */
package com.mellevel.bipolite.activity.attendance.setup.clock;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.attendence.setup.clock.AddCoordinateFragment;

public class AddCoordinateActivity extends BaseActivity {

    /**
     * These are the extra keys a launcher must use. Any extra that is left out stays null and
     * reaches the fragment as null.
     */
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_TYPE = "group_type";
    public static final String COORDINATE_ID = "coordinate_id";

    private String groupType;
    private String pinCoordinateId;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coordinate);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            groupType = bundle.getString(GROUP_TYPE);
            pinCoordinateId = bundle.getString(COORDINATE_ID);
            groupId = bundle.getString(GROUP_ID);
        }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The arguments go in the order type, coordinate id, group id, which differs from the
            // order of the key constants above.
            transaction.add(R.id.activity_container,AddCoordinateFragment.newInstance(groupType,pinCoordinateId,groupId));
            transaction.commit();
        }

    }
}
