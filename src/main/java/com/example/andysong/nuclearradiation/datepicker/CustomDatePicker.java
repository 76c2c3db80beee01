/*
 * Builds a plain Dialog that holds a DatePicker limited to the given range, with an OK label under
 * it. Pressing the label reports the chosen day to the callback and then dismisses the dialog.
 * setCancelable passes straight through to the dialog, and the other setters store their flags in
 * fields.
 */
package com.example.andysong.nuclearradiation.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A dialog that picks a day between the begin and end timestamps (milliseconds) and hands the
 * midnight of that day to the callback.
 */
public class CustomDatePicker {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    private final Dialog dialog;
    private final DatePicker datePicker;
    private boolean canShowPreciseTime;
    private boolean scrollLoop = true;
    private boolean canShowAnim = true;

    public CustomDatePicker(Context context, final Callback callback, long beginTimestamp, long endTimestamp) {
        dialog = new Dialog(context);
        datePicker = new DatePicker(context);
        // Both bounds are epoch milliseconds, the unit that DatePicker's setMinDate and setMaxDate
        // take.
        datePicker.setMinDate(beginTimestamp);
        datePicker.setMaxDate(endTimestamp);
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Calendar day = Calendar.getInstance();
            day.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
            // The set call above leaves the current time's milliseconds in place, so clearing them
            // gives an exact local midnight, for example 00:00:00.000 of the chosen day.
            day.set(Calendar.MILLISECOND, 0);
            // The callback runs before the dialog is dismissed.
            callback.onTimeSelected(day.getTimeInMillis());
            dialog.dismiss();
        });
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(datePicker);
        root.addView(ok);
        dialog.setContentView(root);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        this.canShowPreciseTime = canShowPreciseTime;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }
}
