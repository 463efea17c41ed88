/*
 * Builds picker dialogs on a bare Activity, turns their WheelViews in code, and presses confirm or
 * cancel. It then checks what the listeners appended to picked. wheels() and click() find views by
 * walking the dialog's decor view through collect(), depth first and in layout order. Wheel
 * indexes therefore follow the order of the layout. click() idles the looper before searching,
 * since the shown dialog is only laid out on the next frame.
 */
package com.mellevel.bipolite.widget.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mellevel.bipolite.start.Screens;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.DatePicker;
import com.mellevel.bipolite.widget.picker.androidpicker.wheelPicker.picker.OptionPicker;
import com.mellevel.bipolite.widget.picker.date_picker.DatePickerDialog;
import com.mellevel.bipolite.widget.picker.date_picker.DateTimeMinutePickerDialog;
import com.mellevel.bipolite.widget.picker.photo_picker.PhotoDialog;
import com.mellevel.bipolite.widget.picker.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The pickers hand back what the user turned the wheels to when confirm is pressed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickerTest {

    /**
     * A fresh Activity is built for each test in setUp.
     */
    private Activity activity;
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void optionPickerReturnsTheTurnedTo() {
        OptionPicker picker = new OptionPicker(activity, Arrays.asList("FIXED", "SCHEDULING", "FREE"));
        picker.setSelectedIndex(1);
        picker.setOnOptionPickListener((index, item) -> picked.add(index + ":" + item));
        picker.show();
        List<WheelView> wheels = wheels(picker);
        // setSelectedIndex(1) is already reflected in the wheel position once the picker is shown.
        assertEquals(1, wheels.get(0).getCurrentItem());
        wheels.get(0).setCurrentItem(2);
        // The confirm button is found by the platform's OK label.
        click(picker, activity.getString(android.R.string.ok));
        // The listener gets the index and the item, here 2 and FREE.
        assertEquals(Arrays.asList("2:FREE"), picked);
        assertFalse(picker.isShowing());
    }

    @Test
    public void datePickerKeepsDaysInsideTheMonthAndPadsThem() {
        DatePicker picker = new DatePicker(activity);
        picker.setRangeStart(1950, 1, 1);
        picker.setRangeEnd(2100, 1, 1);
        picker.setSelectedItem(2024, 1, 31);
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener((year, month, day) -> picked.add(year + "/" + month + "/" + day));
        picker.show();
        List<WheelView> wheels = wheels(picker);
        wheels.get(1).setCurrentItem(1); // February of a leap year: the 31st becomes the 29th
        click(picker, activity.getString(android.R.string.ok));
        // Month and day come back zero-padded.
        assertEquals(Arrays.asList("2024/02/29"), picked);
    }

    @Test
    public void minuteStepDialogReportsStepMinutesAndCancelReportsNothing() {
        DateTimeMinutePickerDialog dialog = new DateTimeMinutePickerDialog(activity, false);
        dialog.setDate(2026, 3, 7, "09", "40");
        // With a 30-minute step, the preset minute 40 is reported as 30.
        dialog.setMinutesStep(30);
        dialog.setBirthdayListener((y, m, d, h, min) -> picked.add(y + "-" + m + "-" + d + " " + h + ":" + min));
        dialog.show();
        click(dialog, activity.getString(android.R.string.ok));
        dialog.show();
        // The fifth wheel found, index 4, is turned and then cancelled. Only the first confirm is
        // recorded, with unpadded year, month and day.
        wheels(dialog).get(4).setCurrentItem(0);
        click(dialog, activity.getString(android.R.string.cancel));
        assertEquals(Arrays.asList("2026-3-7 09:30"), picked);
    }

    @Test
    public void overtimeDateDialogReturnsTheTurnedToDayAndHalfHour() {
        // the first commit's own dialog (overtime form) on the WheelView and its text adapter
        DatePickerDialog dialog = new DatePickerDialog(activity);
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        dialog.setDate(year, 3, 7, "09:00");
        dialog.setBirthdayListener((y, m, d, hour) -> picked.add(y + "/" + m + "/" + d + " " + hour));
        dialog.show();
        WheelView day = (WheelView) dialog.findViewById(com.mellevel.bipolite.R.id.wv_birth_day);
        WheelView hours = (WheelView) dialog.findViewById(com.mellevel.bipolite.R.id.mWvHours);
        // Days are zero-based on the wheel, so index 6 is the 7th and index 9 is the 10th.
        assertEquals(6, day.getCurrentItem());
        day.setCurrentItem(9);
        // One step on the hours wheel moves 09:00 to 09:30.
        hours.setCurrentItem(hours.getCurrentItem() + 1);
        Screens.idle(100);
        Screens.click(dialog.findViewById(com.mellevel.bipolite.R.id.btn_date_ok));
        assertEquals(Arrays.asList(year + "/3/10 09:30"), picked);
    }

    @Test
    public void overtimeEndInTheNextMonthOffersOnlyThatMonthsDays() {
        // as the overtime form builds it for a shift that ends after midnight on 30 January, with
        // 1 February picked as the end before: the end may fall on 30 or 31 January or 1 February
        DatePickerDialog dialog = new DatePickerDialog(activity, false, true);
        // Three custom days are offered, 30 and 31 January and 1 February, with month 2 selected
        // among "1" and "2".
        dialog.initCustomDay(Arrays.asList("30", "31", "1"));
        dialog.initCustomMonths(Arrays.asList("1", "2"), 2);
        dialog.initCustomYear(Arrays.asList("2026"), 2026);
        dialog.setDate(2026, 2, 1, "09:00");
        dialog.setBirthdayListener((y, m, d, hour) -> picked.add(y + "/" + m + "/" + d + " " + hour));
        dialog.show();
        WheelView day = (WheelView) dialog.findViewById(com.mellevel.bipolite.R.id.wv_birth_day);
        day.setCurrentItem(0); // turned to the top of February's days
        Screens.idle(100);
        Screens.click(dialog.findViewById(com.mellevel.bipolite.R.id.btn_date_ok));
        // The top of the wheel reads as the 1st, so with February selected the wheel holds only
        // February's day.
        assertEquals(Arrays.asList("2026/2/1 09:00"), picked);
    }

    @Test
    public void photoDialogReportsTheTappedButtonAndCloses() {
        PhotoDialog dialog = PhotoDialog.newInstance(activity).setClickListener(new PhotoDialog.TwoSelDialog() {
            @Override public void captureClick() { picked.add("capture"); }
            @Override public void galleryClick() { picked.add("gallery"); }
            @Override public void cancelClick() { picked.add("cancel"); }
        });
        dialog.showDialog();
        Screens.idle(100);
        // The cancel view is reached through the dialog's field rather than found by text.
        Screens.click(dialog.mTvCancel);
        assertEquals(Arrays.asList("cancel"), picked);
        // Cancel both reports the tap and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    private static List<WheelView> wheels(Dialog dialog) {
        List<WheelView> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), WheelView.class, found);
        return found;
    }

    private static void click(Dialog dialog, String text) {
        // the shown dialog is laid out on the next frame
        Screens.idle(100);
        List<TextView> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), TextView.class, views);
        for (TextView view : views) {
            // A view must match the text and also have a click listener, so a plain label with the
            // same text is skipped.
            if (text.contentEquals(view.getText()) && view.hasOnClickListeners()) {
                Screens.click(view);
                // Idling the main looper lets the dismissal and any posted listener work run
                // before the assertions.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Failing loudly here keeps a renamed button from passing silently.
        throw new AssertionError("no button " + text);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        // The search does not descend into a WheelView when collecting TextViews, so the wheel's
        // item texts cannot be taken for buttons.
        if (view instanceof ViewGroup && !(view instanceof WheelView && type == TextView.class)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}
