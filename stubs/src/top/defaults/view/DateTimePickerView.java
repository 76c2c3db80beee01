// Replacement for DateTimePickerView: a DatePicker kept between a start and an end date, which
// reports each change of the selected date.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.util.Calendar;

public class DateTimePickerView extends DatePicker {

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartDate(Calendar date) {
        setMinDate(date.getTimeInMillis());
    }

    public void setEndDate(Calendar date) {
        setMaxDate(date.getTimeInMillis());
    }

    public void setSelectedDate(Calendar date) {
        updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnSelectedDateChangedListener(final OnSelectedDateChangedListener listener) {
        setOnDateChangedListener((view, year, month, day) -> {
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            listener.onSelectedDateChanged(c);
        });
    }
}
