/*
 * Shows a bottom-anchored, full-width dialog with three wheels: a two-entry day list built from
 * localized labels, hours 00 to 23, and minutes 00 to 59. The start position of each wheel comes
 * from the strings given to the four-argument constructor or to setTime, and setTime must be
 * called before the dialog is first created to affect them. On each wheel, the change listener and
 * the scroll-finished listener copy the centred item text into mSelectDay, mSelectHour or
 * mSelectMinute and restyle the visible rows. The OK button passes those three strings to the
 * OnTimePickListener, and any click dismisses the dialog.
 */
package com.mellevel.bipolite.widget.picker.date_picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.utils.SAKIUtils;
import com.mellevel.bipolite.widget.picker.wheel.OnWheelChangedListener;
import com.mellevel.bipolite.widget.picker.wheel.OnWheelScrollListener;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;
import com.mellevel.bipolite.widget.picker.wheel.adapter.DateWheelTextAdapter;

import java.util.ArrayList;

public class TimePickerDialog extends Dialog implements View.OnClickListener {

    /**
     * 选中项的字号大小
     * */
    private int maxTextSize = 18;

    /**
     * 未选中项的字号大小
     * */
    private int minTextSize = 16;

    private WheelView mWvDay;//日期轮滚动
    private WheelView mWvHours;//小时轮滚动
    private WheelView mWvMinute;//分钟轮滚动
    private CalendarTextAdapter mDayAdapter;//日期滚动条的数据适配器
    private CalendarTextAdapter mHoursAdapter;//小时滚动条的数据适配器
    private CalendarTextAdapter mMinuteAdapter;//分钟滚动条的数据适配器
    private ArrayList<String> mArrayDays = new ArrayList<String>();
    private ArrayList<String> mArrayHours = new ArrayList<String>();
    private ArrayList<String> mArrayMinute = new ArrayList<String>();
    /**
     * 按钮，取消和确定
     */
    private TextView mBtnCancel, mBtnSure;
    private String mSelectDay;
    private String mSelectHour;
    private String mSelectMinute;
    private Activity mContext;
    private OnTimePickListener mOnDatePickListener;

    /**
     * Set to true by setTime. onCreate reads it to decide whether the mSelect* values replace the
     * mCurrent* start positions.
     */
    private boolean mIsSetData = false;

    /**
     * Start values used when setTime is never called. The hour and minute are found on their
     * wheels only in two-digit form, matching the strings built by initHours and initMinute.
     */
    private String mCurrentDay = "当日", mCurrentHour = "00", mCurrentMinute = "00";

    public TimePickerDialog(Activity context) {
        super(context, R.style.BottomDialog);

        mContext = context;
    }

    /**
     * These values position the wheels only if setTime is not called before onCreate. Hour and
     * minute need two-digit form, such as "07" or "30".
     */
    public TimePickerDialog(Activity context, String day, String hour, String minute) {
        super(context, R.style.BottomDialog);

        mContext = context;
        mCurrentMinute = minute;
        mCurrentHour = hour;
        mCurrentDay = day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_picker);
        mWvDay = findViewById(R.id.mWvDay);
        mWvHours = findViewById(R.id.mWvHours);
        mWvMinute = findViewById(R.id.mWvMinute);
        mBtnSure = findViewById(R.id.btn_date_ok);
        mBtnCancel = findViewById(R.id.btn_date_cancel);
        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        // Without setTime this only fills the mSelect* fields. The wheel positions below come from
        // the mCurrent* fields, which take the values given to setTime, and mSelectDay is then
        // overwritten from mCurrentDay.
        if (!mIsSetData) {
            setTime(SAKIUtils.getLocalLanguage("CAF9QQ"), "00", "00");
        } else {
            mCurrentDay = mSelectDay;
            mCurrentHour = mSelectHour;
            mCurrentMinute = mSelectMinute;
        }

        initDays();
        // The day wheel has only two rows, so index 1 is chosen only when mCurrentDay equals the
        // second label from initDays. Any other string, including one not in the list, puts the
        // wheel on index 0.
        int currentDay = 0;
        if (mCurrentDay.equals(SAKIUtils.getLocalLanguage("TMX746"))) {
            currentDay = 1;
        } else {
            currentDay = 0;
        }
        mDayAdapter = new CalendarTextAdapter(mContext, mArrayDays, currentDay, maxTextSize, minTextSize);
        mWvDay.setVisibleItems(3);
        mWvDay.setViewAdapter(mDayAdapter);
        mWvDay.setCurrentItem(currentDay);
        // mSelectDay takes mCurrentDay itself, not the label at the chosen index, so OK reports
        // that string until the day wheel moves.
        mSelectDay = mCurrentDay;

        initHours();
        int currentHour = 0;
        // Linear search for the row whose text equals mCurrentHour. With no match the index stays
        // 0: for example, "7" does not equal "07", so the wheel lands on "00".
        for (int i = 0; i < mArrayHours.size(); i++) {
            if (mCurrentHour.equals(mArrayHours.get(i))) {
                currentHour = i;
            }
        }
        mHoursAdapter = new CalendarTextAdapter(mContext, mArrayHours, currentHour, maxTextSize, minTextSize);
        mWvHours.setVisibleItems(3);
        mWvHours.setViewAdapter(mHoursAdapter);
        mWvHours.setCurrentItem(currentHour);
        mSelectHour = mCurrentHour;

        initMinute();
        int currentMinute = 0;
        // Same lookup for minutes: "30" gives index 30, and an unmatched value gives 0.
        for (int i = 0; i < mArrayMinute.size(); i++) {
            if (mCurrentMinute.equals(mArrayMinute.get(i))) {
                currentMinute = i;
            }
        }
        mMinuteAdapter = new CalendarTextAdapter(mContext, mArrayMinute, currentMinute, maxTextSize, minTextSize);
        mWvMinute.setVisibleItems(3);
        mWvMinute.setViewAdapter(mMinuteAdapter);
        mWvMinute.setCurrentItem(currentMinute);
        mSelectMinute = mCurrentMinute;


        //滚动监听
        mWvDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mDayAdapter);
                mSelectDay = currentText;
            }
        });

        // Repeats the change-listener update once scrolling finishes, so the stored day and the
        // highlighting match the item the wheel rests on.
        mWvDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mDayAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mDayAdapter);
                mSelectDay = currentText;
            }
        });

        //滚动监听
        mWvHours.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mHoursAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mHoursAdapter);
                mSelectHour = currentText;
            }
        });

        mWvHours.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mHoursAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mHoursAdapter);
                mSelectHour = currentText;
            }
        });

        //滚动监听
        mWvMinute.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mMinuteAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mMinuteAdapter);
                mSelectMinute = currentText;
            }
        });

        mWvMinute.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mMinuteAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mMinuteAdapter);
                mSelectMinute = currentText;
            }
        });

        //弹出日期时间选择器
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM); //显示在屏幕底部
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the host Activity's full display width in pixels, and the gravity set above
        // keeps the dialog at the bottom of the screen.
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
        window.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }


    /**
     * Stores the three strings and sets mIsSetData. If called before onCreate, they become the
     * wheel start positions. If called later, they only replace what OK reports until a wheel
     * moves.
     */
    public void setTime(String day, String hour, String minute) {
        this.mSelectDay = day;
        this.mSelectHour = hour;
        this.mSelectMinute = minute;
        mIsSetData = true;
    }

    /**
     * 设置字体大小
     */
    public void setTextViewSize(String curriteItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxTextSize);
                textvew.setTextColor(Color.BLACK);
            } else {
                textvew.setTextSize(minTextSize);
                textvew.setTextColor(Color.GRAY);
            }
        }
    }

    /**
     * Builds 60 entries from "00" to "59". Values below 10 get a leading zero, so 5 becomes "05"
     * and 42 stays "42". Clearing first keeps a second call from doubling the list.
     */
    private void initMinute() {
        mArrayMinute.clear();
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                mArrayMinute.add("0" + i);
            } else {
                mArrayMinute.add("" + i);
            }
        }
    }

    /**
     * Same scheme for 24 entries, "00" to "23".
     */
    private void initHours() {
        mArrayHours.clear();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mArrayHours.add("0" + i);
            } else {
                mArrayHours.add("" + i);
            }
        }
    }

    /**
     * Exactly two entries in fixed order; onCreate relies on the second label being at index 1.
     */
    public void initDays() {
        mArrayDays.clear();
        mArrayDays.add(SAKIUtils.getLocalLanguage("CAF9QQ"));
        mArrayDays.add(SAKIUtils.getLocalLanguage("TMX746"));
    }


    @Override
    public void onClick(View v) {
        if (v == mBtnSure) {
            if (null != mOnDatePickListener) {
                mOnDatePickListener.onClick(mSelectDay, mSelectHour, mSelectMinute);
            }
        }
        dismiss();
    }

    public void setTimeListener(OnTimePickListener onDatePickListener) {
        mOnDatePickListener = onDatePickListener;
    }

    /**
     * 时间选择监听
     */
    public interface OnTimePickListener {
        void onClick(String day, String hours, String minute);
    }


    /**
     * 滚轮文本适配器
     */
    private class CalendarTextAdapter extends DateWheelTextAdapter {
        ArrayList<String> list;

        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // Appending "" turns the entry into a String, and an index outside the list makes
            // ArrayList.get throw IndexOutOfBoundsException.
            return list.get(index) + "";
        }
    }
}
