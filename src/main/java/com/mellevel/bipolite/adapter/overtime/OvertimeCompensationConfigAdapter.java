/*
 * Shows one row per overtime compensation rule with its way and its value, getting display text
 * through SAKIUtils.getLocalLanguage from key tables filled in the constructor. The value row
 * appears only for the REST or CUSTOMIZATION ways, and the hint appears only for CUSTOMIZATION.
 * isFieldOk lets the host check that every such row has a value, and taps on the way and value
 * rows reach the host as child clicks.
 */
package com.mellevel.bipolite.adapter.overtime;

import android.support.annotation.Nullable;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.data.entity.attendence.OvertimeRuleCompensationEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OvertimeCompensationConfigAdapter extends BaseQuickAdapter<OvertimeRuleCompensationEntity, BaseViewHolder> {

    /**
     * Holds one row-label key per adapter position. Three keys are added, and they are indexed by
     * position, so row order decides each label.
     */
    private List<List<String>> trans = new ArrayList<>();
    /**
     * Maps a way code to a language key. The NOTHING key is the fallback for unknown ways.
     */
    private Map<String, String> wayMap = new HashMap<>();
    private Map<String, String> valueMap = new HashMap<>();
    private static final String NOTHING = "NOTHING";
    private static final String CUSTOMIZATION = "CUSTOMIZATION";
    private static final String REST = "REST";

    public OvertimeCompensationConfigAdapter(@Nullable List<OvertimeRuleCompensationEntity> data) {
        super(R.layout.layout_overtime_compensation_config_item, data);
        // initTransMap runs after super, so the tables are filled before any row is bound.
        initTransMap();
    }

    @Override
    protected void convert(BaseViewHolder helper, OvertimeRuleCompensationEntity item) {
        int position = helper.getAdapterPosition();
        List<String> setTrans = trans.get(position);
        boolean valueVisible = false;
        helper.setText(R.id.tv_way_label, SAKIUtils.getLocalLanguage(setTrans.get(0)))
                .setText(R.id.tv_value_label, SAKIUtils.getLocalLanguage("03JW1Q"))
                .setText(R.id.tv_hint, SAKIUtils.getLocalLanguage("2JU8TQ"))
                .setText(R.id.tv_way_value, getWayDisplay(item.getCompensationWay()));
        // A null, empty or NOTHING compensation blanks the value text instead of looking up a
        // label.
        if (isNothing(item.getCompensation())) {
            helper.setText(R.id.tv_value_value, "");
        } else {
            helper.setText(R.id.tv_value_value, getValueDisplay(item.getCompensation()));
        }

        // For example, way REST with compensation TWOHOURREST shows the value row with that label
        // and no hint. Way PAY hides the value row, although its text is still written.
        if (CUSTOMIZATION.equals(item.getCompensationWay())
                || REST.equals(item.getCompensationWay())) {
            valueVisible = true;
        }
        helper.setVisible(R.id.ll_value, valueVisible);
        helper.setVisible(R.id.line_value, valueVisible);
        helper.setVisible(R.id.ll_hint, CUSTOMIZATION.equals(item.getCompensationWay()));

        helper.addOnClickListener(R.id.ll_way);
        helper.addOnClickListener(R.id.ll_value);
    }

    /**
     * Returns false at the first REST or CUSTOMIZATION row whose compensation is null, empty or
     * NOTHING. An empty list returns true.
     */
    public boolean isFieldOk() {
        for (OvertimeRuleCompensationEntity entity : getData()) {
            if ((CUSTOMIZATION.equals(entity.getCompensationWay())
                    || REST.equals(entity.getCompensationWay()))
                    && isNothing(entity.getCompensation())) {
                return false;
            }
        }
        return true;
    }

    private boolean isNothing(String str) {
        return str == null || str.isEmpty() || NOTHING.equals(str);
    }

    public String getWayDisplay(String way) {
        // HashMap.containsKey accepts null, so a null way also falls back to the NOTHING label.
        return wayMap.containsKey(way) ? SAKIUtils.getLocalLanguage(wayMap.get(way)) :
                SAKIUtils.getLocalLanguage(wayMap.get(NOTHING));
    }

    public String getValueDisplay(String value) {
        // An unknown value gives an empty string rather than a fallback label.
        return valueMap.containsKey(value) ? SAKIUtils.getLocalLanguage(valueMap.get(value)) : "";
    }

    private void initTransMap() {
        trans.add(Arrays.asList("9UO4TT"));
        trans.add(Arrays.asList("FLKBKI"));
        trans.add(Arrays.asList("98FW5O"));

        wayMap.put(NOTHING, "S2XKQD");
        wayMap.put(REST, "RZLANL");
        wayMap.put("PAY", "RIGC62");
        wayMap.put(CUSTOMIZATION, "B6GQZO");

        valueMap.put("ONEHOURREST", "H0ALV0");
        valueMap.put("ONEHOUROVERTIMETWOHOURREST", "8Q8EA0");
        valueMap.put("ONEHOUROVERTIMETHREEHOURREST", "HNAUJJ");
        valueMap.put("TWOHOURREST", "DB2F1R");
        valueMap.put("THREEHOURREST", "HZIFWP");
        valueMap.put("ONETIMESPAY", "2E17OS");
        valueMap.put("OPFTIMEPAY", "3V5VOU");
        valueMap.put("TWOTIMESPAY", "VIXIXB");
        valueMap.put("THREETIMESPAY", "JY7RU3");
    }

}
