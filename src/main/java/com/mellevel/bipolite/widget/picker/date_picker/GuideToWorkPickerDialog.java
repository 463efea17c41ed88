/*
 * Shows a bottom dialog with two wheels, an hour from "00" to "23" and a minute in steps of ten,
 * and passes the selected texts to a listener on confirm. Calling setTime before the first show
 * sets the texts onCreate uses to position each wheel. Otherwise both default to "00". Each
 * wheel's change listener records the current item's text and restyles the visible items, and the
 * scroll listener reapplies that styling when scrolling stops.
 */
package com.mellevel.bipolite.widget.picker.date_picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.widget.picker.wheel.OnWheelChangedListener;
import com.mellevel.bipolite.widget.picker.wheel.OnWheelScrollListener;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;
import com.mellevel.bipolite.widget.picker.wheel.adapter.DateWheelTextAdapter;

import java.util.ArrayList;

public class GuideToWorkPickerDialog extends Dialog implements View.OnClickListener {
    /**
     * Activity used as the adapter context and for the display width.
     */
    private Activity mContext;
    /*** 小时  ***/
    private WheelView mWvHours;
    /*** 分钟  ***/
    private WheelView mWvMinute;
    /*** 确定  ***/
    private TextView mBtnSure;
    /*** 取消  ***/
    private TextView mBtnCancel;

    /*** 选中项字号  ***/
    private int mMaxTextSize = 18;
    /*** 未选中项字号  ***/
    private int mMinTextSize = 16;


    /*** 存储小时  ***/
    private ArrayList<String> mArrayHours = new ArrayList<>();
    /*** 存储分钟  ***/
    private ArrayList<String> mArrayMinute = new ArrayList<>();


    private CalendarTextAdapter mHoursAdapter;
    private CalendarTextAdapter mMinuteAdapter;

    /**
     * When null, confirm just dismisses.
     */
    private OnTimePickListener mOnDatePickListener;
    /**
     * Text passed to the listener on confirm. setTime sets it and the hour change listener
     * replaces it with the current item's text.
     */
    private String mSelectHour;
    private String mSelectMinute;

    /**
     * Set by setTime so onCreate keeps caller values instead of resetting them to "00".
     */
    private boolean mIsSetData = false;

    /**
     * Looked up in the hour list by setHour to choose the starting item.
     */
    private String mCurrentHour = "00";
    private String mCurrentMinute = "00";



    /**
     * Stores the activity only. The wheels exist only after onCreate.
     */
    public GuideToWorkPickerDialog(Activity context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }



    public interface OnTimePickListener {
        public void onClick(String mHour,String mMinute);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_time_picker);


        mWvHours = findViewById(R.id.mWvHours);
        mWvMinute = findViewById(R.id.mWvMinute);
        mBtnSure = findViewById(R.id.btn_date_ok);
        mBtnCancel = findViewById(R.id.btn_date_cancel);

        mBtnSure.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        // Gives the selected texts a value, so confirming without scrolling reports "00" and "00".
        if(!mIsSetData){
            setTime("00","00");
        }

        // The list must be filled before setHour searches it, or the start index is always 0.
        initHours();
        // The adapter holds a reference to mArrayHours, and the start index goes to both the
        // adapter and the wheel.
        mHoursAdapter = new CalendarTextAdapter(mContext, mArrayHours, setHour(mCurrentHour), mMaxTextSize, mMinTextSize);
        mWvHours.setVisibleItems(3);
        mWvHours.setViewAdapter(mHoursAdapter);
        mWvHours.setCurrentItem(setHour(mCurrentHour));

        initMinute();
        mMinuteAdapter = new CalendarTextAdapter(mContext, mArrayMinute, setMinute(mCurrentMinute), mMaxTextSize, mMinTextSize);
        mWvMinute.setVisibleItems(3);
        mWvMinute.setViewAdapter(mMinuteAdapter);
        mWvMinute.setCurrentItem(setMinute(mCurrentMinute));



        // 添加change事件
        mWvHours.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The cast holds because getItemText returns a String built by concatenation.
                String currentText = (String) mHoursAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mHoursAdapter);
                mSelectHour = currentText;
            }
        });


        // 添加滚动事件
        mWvHours.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {}

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Restyles once scrolling ends, so the settled item is the one shown large and
                // black.
                String currentText = (String) mHoursAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mHoursAdapter);
            }
        });

        // 添加change事件
        mWvMinute.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Records the minute text that confirm will report.
                String currentText = (String) mMinuteAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mMinuteAdapter);
                mSelectMinute = currentText;
            }
        });


        // 添加滚动事件
        mWvMinute.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {}

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mMinuteAdapter.getItemText(wheel.getCurrentItem());
                setTextViewSize(currentText, mMinuteAdapter);
            }
        });


        // Bottom-aligned and stretched to the default display width in pixels.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = mContext.getWindowManager().getDefaultDisplay().getWidth();

        window.setAttributes(wl);
        // Touching outside cancels without notifying the listener.
        this.setCanceledOnTouchOutside(true);

    }



    /**
     * onCreate reads these values only when the dialog is first created, so call this before show
     * to move the wheels.
     */
    public void setTime(String mHour, String mMinute){
        mSelectHour = mHour;
        mSelectMinute = mMinute;
        mIsSetData = true;
        mCurrentHour = mHour;
        mCurrentMinute = mMinute;
    }

    /**
     *
     * @param minute 分钟文本
     * @return 该分钟在列表中的位置，找不到时为0
     */
    private int setMinute(String minute){


        // Returns the last index whose text equals the argument. "40" gives 4, and a value such as
        // "45" falls back to 0.
        int currentItem = 0;
        if(TextUtils.isEmpty(minute)){
            return 0;
        }

        if(this.mArrayMinute == null){
            return 0;
        }

        for (int i =0;i<mArrayMinute.size();i++){
            if(mArrayMinute.get(i).equals(minute)){
                currentItem = i;
            }
        }

        return currentItem;
    }


    /**
     *
     * @param hour 小时文本
     * @return 该小时在列表中的位置，找不到时为0
     */
    private int setHour(String hour){


        // Needs the padded form: "07" gives 7, but "7" matches nothing and gives 0.
        int currentItem = 0;
        if(TextUtils.isEmpty(hour)){
            return 0;
        }

        if(this.mArrayHours == null){
            return 0;
        }

        for (int i =0;i<mArrayHours.size();i++){
            if(mArrayHours.get(i).equals(hour)){
                currentItem = i;
            }
        }

        return currentItem;
    }

    /**
     * 选中项放大并加黑，其余缩小并置灰
     *
     * @param curriteItemText 选中项文本
     * @param adapter 滚轮适配器
     */
    public void setTextViewSize(String curriteItemText, CalendarTextAdapter adapter) {
        // Works on the item views the adapter has kept and compares their text with the selection.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {

            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(mMaxTextSize);
                textvew.setTextColor(Color.BLACK);
            } else {
                textvew.setTextSize(mMinTextSize);
                textvew.setTextColor(Color.GRAY);
            }
        }
    }




    private void initMinute(){
        mArrayMinute.clear();
        // Six values, 0 to 50 in steps of ten. Zero is prefixed to give "00".
        for(int i=0;i<6;i++){
            int minute = i*10;
            if(minute==0){
                mArrayMinute.add("0"+minute);
            }else{
                mArrayMinute.add(""+minute);
            }

        }
    }

    private void initHours(){
        mArrayHours.clear();
        // 24 entries, "00" to "23", with a leading zero below 10.
        for(int i=0;i<24;i++){
            if(i<10){
                mArrayHours.add("0"+i);
            }else{
                mArrayHours.add(""+i);
            }

        }
    }

    @Override
    public void onClick(View view) {

        // The listener fires only for confirm. Both buttons then dismiss.
        if(view==mBtnSure){
            if(null!=mOnDatePickListener){
                mOnDatePickListener.onClick(mSelectHour,mSelectMinute);
            }
        }

        dismiss();
    }



    /**
     * Wheel adapter over one of the dialog's string lists.
     */
    private class CalendarTextAdapter extends DateWheelTextAdapter {
        ArrayList<String> list;
        protected CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            // Uses the item_birth_year layout and passes the start index and text sizes to the
            // base adapter.
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.list = list;
            // Tells the base adapter which view in each item receives the text.
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // Reads the size of the shared list each time.
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // Concatenating "" yields a String, which the listeners' casts rely on.
            return list.get(index) + "";
        }


    }


    /**
     *
     * @param timePickListener 确定时回调所选小时和分钟
     */
    public void setTimeListener(OnTimePickListener timePickListener){
        // Replaces any listener set before. Passing null makes confirm only dismiss.
        this.mOnDatePickListener  = timePickListener;
    }

}
