/*
 * Shows one day of per-minute radiation readings for the current user as a line chart, with their
 * total and average. When the view is created, the date label is set to today, today's range in
 * seconds is computed, and GetMinPerImp is created with this fragment as its GetMinView; results
 * come back through GetminSucess or GetminError. Tapping the date label opens a bottom picker
 * dialog whose date changes set start_time and end_time, and its confirm button clears the shared
 * lists, asks for that range again and relabels the day. GetminSucess fills timeList and dataList,
 * and show_data and the x-axis formatter read them.
 */
package com.example.andysong.nuclearradiation.DataShowFragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.andysong.nuclearradiation.DB.DBBean;
import com.example.andysong.nuclearradiation.Entity.MinData;
import com.example.andysong.nuclearradiation.Persenter.PersenterImp.GetMinPerImp;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.DateChange;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Code;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;
import com.example.andysong.nuclearradiation.View.GetMinView;
import com.example.andysong.nuclearradiation.datepicker.CustomDatePicker;
import com.example.andysong.nuclearradiation.datepicker.DateFormatUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import top.defaults.view.DateTimePickerView;

public class DayFragment extends Fragment implements View.OnClickListener, GetMinView {
    private SimpleDateFormat formatter;
    private Calendar calendar;
    private ImageView image_back;
    private LineChart lc_data;
    private TextView textView_time;
    private TextView dialog_dateselect_cancel;
    private TextView dialog_dateselect_define;
    private DateTimePickerView dialog_dateselect_picker;
    private TextView textView_rijun, textView_zong;
    private TextView text_tips;
    /**
     * Bounds of the requested range, sent as strings to minPer; initdata puts them 86400 apart,
     * while the picker callback puts them 86399 apart.
     */
    private long start_time = 0;
    private long end_time = 0;
    private SimpleDateFormat df = new SimpleDateFormat("HH:mm");
    private List<String> mX;
    /**
     * Parallel to dataList: entry i of each is the time label and the value of the same chart
     * point, so both lists must keep the same length.
     */
    private List<String> timeList = new ArrayList<>();
    private List<String> dataList = new ArrayList<>();
    private List<DBBean> dbBeanList;
    private double datadouble;
    private Dialog dialog;
    private CustomDatePicker customDatePicker;
    private int hou;
    private int min;
    private XAxis xAxis;
    private GetMinPerImp getMinPerImp;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        return inflater.inflate(R.layout.fragment_day,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //日历
        calendar = Calendar.getInstance();//获取日历对象
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        initview(view);
        initdata();
    }

    /**
     * Wires the back button and makes the first request, for today.
     */
    private void initdata() {
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Midnight in milliseconds is divided by 1000, so a midnight of 1,700,000,000,000 ms gives
        // start 1,700,000,000 and end 1,700,086,400.
        end_time = (DateChange.getTodayZeroPointTimestamps() / 1000) + 86400;
        start_time = DateChange.getTodayZeroPointTimestamps() / 1000;
        getMinPerImp = new GetMinPerImp(this);
        // A recreated view starts from empty lists, as a newly picked day does.
        timeList.clear();
        dataList.clear();
        // The user id is turned into a string by appending an empty string.
        getMinPerImp.minPer(String.valueOf(start_time), String.valueOf(end_time), AppSp.getuserReturn().getId() + "");
        Log.e("时间", "initdata: " + start_time + "-----" + end_time + "--");
    }

    private void initview(View view) {
        lc_data = view.findViewById(R.id.lc_data);
        text_tips = view.findViewById(R.id.text_Tips);
        textView_time = view.findViewById(R.id.textview_time);
        textView_time.setOnClickListener(this);
        textView_rijun = view.findViewById(R.id.text_rijun_data);
        textView_zong = view.findViewById(R.id.text_zong_data);
        image_back = view.findViewById(R.id.image_back);
        dateSelect();


    }

    /**
     * Callers must ensure dataList is not empty, because the average divides by its size and the
     * formatter takes a modulus by timeList's size. datadouble is reset first so that drawing a
     * second day does not add to the first day's total.
     */
    private void show_data() {
        datadouble = 0;
        lc_data.setVisibility(View.VISIBLE);
        text_tips.setVisibility(View.GONE);
        xAxis = lc_data.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Asks for one x label per point; granularity 1 keeps labels on whole indices.
        xAxis.setLabelCount(dataList.size());
        xAxis.setTextColor(Color.WHITE);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is the entry index from the loop below. The modulus keeps any other
                // value in range, so with 3 labels a value of 4 shows label 1.
                return timeList.get((int) value % timeList.size());
            }
        });
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = lc_data.getAxisLeft();
        leftAxis.setAxisMaximum(0.20f);
        LimitLine limitLine = new LimitLine(0.15f, "预警");
        limitLine.setLabel("0.15uSv/h");
        limitLine.setTextColor(getResources().getColor(R.color.colorOragl));
        limitLine.setLineColor(getResources().getColor(R.color.colorOrgle1));
        limitLine.setLineWidth(1f);

        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);

        YAxis rightAxis = lc_data.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);

        lc_data.moveViewToX(50);
        List<Entry> vals_list1 = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // These strings were written with Locale.US and "%.2f", so a dot is always the decimal
            // mark and they parse back here.
            datadouble += Double.parseDouble(dataList.get(i));
            vals_list1.add(new Entry(i, Float.parseFloat(dataList.get(i))));
        }
        // Three values of 0.10, 0.12 and 0.14 show a total of 0.360 and an average of 0.120 here.
        // This format uses the default locale.
        textView_zong.setText(String.format("%.3f", datadouble));
        textView_rijun.setText(String.format("%.3f", datadouble / dataList.size()));
        LineDataSet lineDataSet = new LineDataSet(vals_list1, "时间");
        lineDataSet.setDrawFilled(true);
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setValueTextColor(Color.WHITE);
        lineDataSet.setDrawValues(true);
        lc_data.setDoubleTapToZoomEnabled(false);
        lc_data.setScaleEnabled(false);
        lc_data.setScaleXEnabled(true);
        lc_data.setScaleYEnabled(true);
        // Zooms x so that about six points fill the width: 60 points give a factor of 10.
        // GetminSucess calls fitScreen before this, so the zoom does not build up from one day to
        // the next.
        float scales = ((float) dataList.size()) / 6;
        lc_data.zoom(scales, 1, 0, 0);
        // Zero durations draw the chart at once without a visible animation.
        lc_data.animateXY(0, 0, Easing.EasingOption.EaseInSine, Easing.EasingOption.EaseInSine);
        LineData lineData = new LineData(lineDataSet);
        lc_data.setData(lineData);
        Description description = new Description();
        description.setText("");
        lc_data.setDescription(description);
    }


    //显示当前日期
    private void dateSelect() {
        Log.e("=====", "onCreate: " + formatter.format(calendar.getTime()));
        textView_time.setText(formatter.format(calendar.getTime()));
    }

    /**
     * Each tap makes a new Dialog and rebinds the cancel and confirm fields to that dialog's
     * views.
     */
    private void setDialog() {
        dialog = new Dialog(getContext(), R.style.BottomDialog1);
        LinearLayout root = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_dateselect, null);
        dialog_dateselect_cancel = root.findViewById(R.id.dialog_dateselect_cancel);
        dialog_dateselect_define = root.findViewById(R.id.dialog_dateselect_define);
        dialog_dateselect_picker = root.findViewById(R.id.dialog_dateselect_picker);
        // The picker starts on the day the label shows, so it reopens on the last confirmed day.
        calendar.setTime(DateChange.parseServerTime(textView_time.getText().toString(), "yyyy-MM-dd"));

        dialog_dateselect_picker.setSelectedDate(calendar);
        dialog_dateselect_picker.setStartDate(new GregorianCalendar(2000, 0, 1));
        dialog_dateselect_picker.setEndDate(Calendar.getInstance());
        dialog_dateselect_cancel.setOnClickListener(this::onClick);
        dialog_dateselect_define.setOnClickListener(this::onClick);
        dialog_dateselect_picker.setOnSelectedDateChangedListener(new DateTimePickerView.OnSelectedDateChangedListener() {
            @Override
            public void onSelectedDateChanged(Calendar date) {
                // Clears the time of day, so the range starts at the picked day's midnight.
                date.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                start_time = DateFormatUtils.str2Long(DateFormatUtils.DateToString(date.getTime()), true);
                // If the user confirms without moving the picker, this never runs and the previous
                // start_time and end_time are sent again.
                end_time = start_time + 86400 - 1;
            }
        });
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // This fragment listens for taps on the date label and on both dialog buttons.
        switch (v.getId()) {
            case R.id.textview_time:
                setDialog();
                break;
            case R.id.dialog_dateselect_cancel:
                // dialog is set here because these buttons exist only inside a dialog made by
                // setDialog.
                dialog.dismiss();
                break;
            case R.id.dialog_dateselect_define:
                Log.e("------", "onClick: " + start_time + "=====" + end_time);
                // GetminSucess appends to both lists, so they are cleared before the request to
                // keep the last day's points out.
                timeList.clear();
                dataList.clear();
                getMinPerImp.minPer(String.valueOf(start_time), String.valueOf(end_time), AppSp.getuserReturn().getId() + "");
                // The label changes as soon as the request is sent, before any reply arrives.
                textView_time.setText(DateChange.getDateStringByTimeSTamp(start_time, "yyyy-MM-dd"));
                dialog.dismiss();
                break;


        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void netWorkError(String error) {

    }

    @Override
    public void GetminSucess(MinData success) {
        for (int i = 0; i < success.getData().getRandiantDataList().size(); i++) {
            long time = DateFormatUtils.str2Long(DateFormatUtils.DateString2formatString(success.getData().getRandiantDataList().get(i).getDt()), true);
            for (int j = 0; j < success.getData().getRandiantDataList().get(i).getMinuteList().size(); j++) {
                double val = Double.parseDouble(success.getData().getRandiantDataList().get(i).getMinuteList().get(j));
                //数字为0不显示
                if (j == 0) {
                    if (val != 0) {
                        dataList.add(String.format(Locale.US, "%.2f", val));
                        timeList.add(DateChange.getDateStringByTimeSTamp(time, "HH:mm"));
                    }

                } else {
                    if (val != 0) {
                        dataList.add(String.format(Locale.US, "%.2f", val));
                        timeList.add(DateChange.getDateStringByTimeSTamp(time + (j *60) , "HH:mm"));
                    }
                }
            }
        }
        // A day with no nonzero readings hides the chart, shows the tip text, and skips show_data,
        // which needs data.
        if (dataList.size() == 0 || timeList.size() == 0) {
            lc_data.setVisibility(View.GONE);
            text_tips.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(),"无数据",Toast.LENGTH_SHORT).show();
        } else {
            // Resets any earlier zoom before show_data applies the zoom for the new point count.
            lc_data.fitScreen();
            show_data();
        }

    }

    @Override
    public void GetminError(String error) {
        // Shows whatever text Code.returnvalue gives for the error string.
        Toast.makeText(getActivity(), Code.returnvalue(error),Toast.LENGTH_SHORT).show();
    }
}
