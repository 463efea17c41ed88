/*
 * Binds each cell of the schedule grid to a ScheduleContentEntity, and the entity's position in
 * the adapter's list, modulo seven, picks its column. convert first paints the column's flat
 * background, then fills up to three shift labels, then lets the entity's mode ("show" or "edit")
 * override the background through initStyle or a disabled colour. setTextColor styles each shift
 * label from the shift's colour name, the mode and the entity's click flag. Both helpers read
 * mContext, so they are meant to run during binding.
 */
package com.mellevel.bipolite.kotlin.view.schedule;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.helper.RecyclerViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ScheduleGridAdapter extends BaseQuickAdapter<ScheduleContentEntity, RecyclerViewHolder> {
    /**
     * Days per grid row. Every column test below takes the list position modulo this value, so the
     * even remainders 0, 2, 4, 6 and the odd remainders 1, 3, 5 together cover all seven columns.
     */
    private int num = 7;

    public ScheduleGridAdapter(List<ScheduleContentEntity> data) {
        super(R.layout.item_recyclerview_schedule_detail, data);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, ScheduleContentEntity item) {
        // A null item leaves the recycled view exactly as it was last bound.
        if (item != null) {
            LinearLayout linearLayout = helper.getView(R.id.item_schedule_rl);
            TextView one = helper.getView(R.id.shift_tv_item_one);
            TextView two = helper.getView(R.id.shift_tv_item_two);
            TextView three = helper.getView(R.id.shift_tv_item_three);
            View shiftViewLine = helper.getView(R.id.shift_view_line);

            // Columns alternate between blue and white backgrounds within each row of seven
            int n = mData.indexOf(item);
            // Example: position 9 gives 9 % 7 = 2, a blue column, and position 10 gives 3, a white
            // one. indexOf returns -1 for an item not in the list, and -1 % 7 is -1 in Java, so
            // neither branch runs and the old background stays. If equal entities occur twice,
            // both take the first one's index.
            if (n % num == 0 || n % num == 2 || n % num == 4 || n % num == 6) {
                linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_schedule_bg_blue));
            } else if (n % num == 1 || n % num == 3 || n % num == 5) {
                linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }

            // A null list skips the labels, and a list of more than three shifts matches no
            // branch. In both cases the three labels keep the visibility and text of whatever item
            // this view showed before.
            if (item.getContentScheduleShiftList() != null) {
                if (item.getContentScheduleShiftList().size() == 0) {
                    one.setVisibility(View.GONE);
                    two.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                } else if (item.getContentScheduleShiftList().size() == 1) {
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.GONE);
                    three.setVisibility(View.GONE);
                    // An empty short name clears the label's text. The colour
                    // styling still runs.
                    one.setText(item.getContentScheduleShiftList().get(0).getShiftShortName());
                    setTextColor(one, item.getMode(), item.getContentScheduleShiftList().get(0).getShiftColor(), item.getClick());
                } else if (item.getContentScheduleShiftList().size() == 2) {
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.VISIBLE);
                    three.setVisibility(View.GONE);
                    one.setText(item.getContentScheduleShiftList().get(0).getShiftShortName());
                    setTextColor(one, item.getMode(), item.getContentScheduleShiftList().get(0).getShiftColor(), item.getClick());
                    two.setText(item.getContentScheduleShiftList().get(1).getShiftShortName());
                    setTextColor(two, item.getMode(), item.getContentScheduleShiftList().get(1).getShiftColor(), item.getClick());
                } else if (item.getContentScheduleShiftList().size() == 3) {
                    one.setVisibility(View.VISIBLE);
                    two.setVisibility(View.VISIBLE);
                    three.setVisibility(View.VISIBLE);
                    one.setText(item.getContentScheduleShiftList().get(0).getShiftShortName());
                    setTextColor(one, item.getMode(), item.getContentScheduleShiftList().get(0).getShiftColor(), item.getClick());
                    two.setText(item.getContentScheduleShiftList().get(1).getShiftShortName());
                    setTextColor(two, item.getMode(), item.getContentScheduleShiftList().get(1).getShiftColor(), item.getClick());
                    three.setText(item.getContentScheduleShiftList().get(2).getShiftShortName());
                    setTextColor(three, item.getMode(), item.getContentScheduleShiftList().get(2).getShiftColor(), item.getClick());
                }
            }

            // This block runs after the column colour, so a disabled or checked state replaces
            // that colour. Any mode other than "show" or "edit" keeps the plain column colour and
            // leaves the divider line untouched.
            if ("show".equals(item.getMode())) {
                shiftViewLine.setVisibility(View.GONE);
                if (item.isDisabled()) {
                    linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_schedule_unclick));
                } else {
                    // The divider line appears only for enabled cells in show mode whose support
                    // day type is "BO". It was hidden just above so that a recycled cell does not
                    // keep it.
                    if ("BO".equals(item.getSupportDayType())) {
                        shiftViewLine.setVisibility(View.VISIBLE);
                    }
                    initStyle(item.getCheck(), n, linearLayout);
                }
            } else if ("edit".equals(item.getMode())) {
                shiftViewLine.setVisibility(View.GONE);
                if (item.isDisabled()) {
                    linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_schedule_unclick));
                } else {
                    initStyle(item.getCheck(), n, linearLayout);
                }
            }
        }
    }

    /**
     * Chooses an outlined drawable when the cell is checked and the same flat column colours
     * convert starts with when it is not. click is unboxed, so a null check flag throws. n must be
     * the position convert used, so that the outline matches the column's blue or white.
     */
    private void initStyle(Boolean click, int n, LinearLayout linearLayout) {
        if (click) {
            if (n % num == 0 || n % num == 2 || n % num == 4 || n % num == 6) {
                linearLayout.setBackgroundResource(R.drawable.bg_btn_schedule_circle_line_blue);
            } else if (n % num == 1 || n % num == 3 || n % num == 5) {
                linearLayout.setBackgroundResource(R.drawable.bg_btn_schedule_circle_line);
            }
        } else {
            if (n % num == 0 || n % num == 2 || n % num == 4 || n % num == 6) {
                linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_schedule_bg_blue));
            } else if (n % num == 1 || n % num == 3 || n % num == 5) {
                linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }

    /**
     * Text is always white, and only the label's background changes. In show mode the colour name
     * alone picks the drawable. In any other mode, including a null mode, an unclickable shift
     * gets the disabled drawable and a clickable one gets its colour drawable. Names match
     * case-sensitively, and an unknown name falls back to blue, so "blue" reaches blue through
     * default. color must be non-null, since a switch on a null String throws, and click is
     * unboxed only outside show mode.
     */
    private void setTextColor(TextView textView, String mode, String color, Boolean click) {
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        if ("show".equals(mode)) {
            switch (color) {
                case "Blue":
                    textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_blue);
                    break;
                case "Green":
                    textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_green);
                    break;
                case "Grey":
                    textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_rest);
                    break;
                case "Orange":
                    textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_orange);
                    break;
                case "Purple":
                    textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_purple);
                    break;
                case "Turquoise":
                    textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_turquoise);
                    break;
                case "Yellow":
                    textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_yellow);
                    break;
                default:
                    textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_blue);
                    break;
            }
        } else {
            if (click) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                switch (color) {
                    case "Blue":
                        textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_blue);
                        break;
                    case "Green":
                        textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_green);
                        break;
                    case "Grey":
                        textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_rest);
                        break;
                    case "Orange":
                        textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_orange);
                        break;
                    case "Purple":
                        textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_purple);
                        break;
                    case "Turquoise":
                        textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_turquoise);
                        break;
                    case "Yellow":
                        textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_yellow);
                        break;
                    default:
                        textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_blue);
                        break;
                }
            } else {
                textView.setBackgroundResource(R.drawable.bg_btn_schedule_rec_disable);
            }
        }
    }
}
