/*
 * Test screen for a DateTimePickerView that allows dates from 1 January 2000 up to the current
 * moment, starting on today. Each selection is logged three ways: as a formatted date, as epoch
 * seconds next to the value 24 hours earlier, and as a midnight value round-tripped through
 * DateFormatUtils.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.datepicker.DateFormatUtils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import top.defaults.view.DateTimePickerView;

public class MainActivity2 extends AppCompatActivity {
    private DateTimePickerView dateTimePickerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        dateTimePickerView =  findViewById(R.id.eee);
        // This first setStartDate(now) is replaced two lines below by 1 January 2000
        // (GregorianCalendar month 0 is January), so the range ends at now.
        dateTimePickerView.setStartDate(Calendar.getInstance());
        dateTimePickerView.setEndDate(Calendar.getInstance());
        Calendar start=new GregorianCalendar(2000, 0, 1);
        dateTimePickerView.setStartDate(start);
        dateTimePickerView.setSelectedDate(Calendar.getInstance());
        dateTimePickerView.setOnSelectedDateChangedListener(new DateTimePickerView.OnSelectedDateChangedListener() {
            @Override
            public void onSelectedDateChanged(Calendar date) {
                int year = date.get(Calendar.YEAR);
                int month = date.get(Calendar.MONTH);
                int day = date.get(Calendar.DAY_OF_MONTH);
                int hour = date.get(Calendar.HOUR_OF_DAY);
                int minute = date.get(Calendar.MINUTE);

                // Calendar.MONTH is zero-based, hence month + 1: a March date has MONTH 2 and
                // prints as 03.
                Log.e("--------", "new date: " + String.format(Locale.getDefault(), "%d年%02d月%02d日",
                        year, month + 1, day));
                long seconds = date.getTimeInMillis() / 1000;
                // One day is 86400 seconds, so for example 1000000 becomes 913600.
                long dayBefore = seconds - 60 * 60 * 24;
                Log.e("--------", "new date: "+seconds+"----"+dayBefore);
                // reset the selected date to midnight
                date.set(year, month,day,0,0,0);
                // set(...) leaves MILLISECOND untouched and changes the Calendar handed to the
                // listener. The result is then converted to a string and back with
                // DateFormatUtils.
                long midnight = DateFormatUtils.str2Long(DateFormatUtils.DateToString(date.getTime()), true);
                Log.e("--------", "new date: " + midnight);
            }
        });

    }
}
