/*
 * Hosts a department chooser: three optional string extras are read from the intent and forwarded
 * as type, departmentId and departmentList, in that order, to CommonChooseDepartmentFragment in
 * activity_container.
 */
package com.mellevel.bipolite.activity.choose;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.base.BaseActivity;
import com.mellevel.bipolite.fragment.choose.CommonChooseDepartmentFragment;

public class CommonChooseDepartmentActivity extends BaseActivity {

    private String type;  //由哪个选项跳转过来
    private String departmentId;  //部门ID 不为空或非"0"表示只获取该部门下的id
    private String departmentList;  //部门的ID和名称列表, 部门ID:名称-部门ID:名称-部门ID:名称 （用于标记在选择部门中不可再选中的部门）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_choose_department);

        // Without extras all three fields stay null; departmentList is forwarded as the raw
        // string, with no parsing or validation here.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getString("type");
            departmentId = bundle.getString("departmentId");
            departmentList = bundle.getString("departmentList");
        }

        // Restored instances skip this, so the fragment is not added twice.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.activity_container,CommonChooseDepartmentFragment.newInstance(type,departmentId,departmentList));
            ft.commit();
        }
    }
}
