/*
 * Shows one user's totals per calendar year, 2018 through 2021, as a bar chart with one bar per
 * year. onViewCreated finds the views. initdata then subscribes the fragment to the default
 * EventBus and asks the presenter for records over a fixed span for the stored user id. The
 * presenter reports back through GetMonthSucess, which sums each record's TotalRadiant into the
 * bucket for its year on a new thread, fills list and posts MessageEvent "1". Event receives that
 * on the main thread and builds the chart, so list and mX must be set before it runs;
 * onDestroyView ends the subscription.
 */
package com.example.andysong.nuclearradiation.DataShowFragment;

import android.graphics.Color;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.andysong.nuclearradiation.Entity.MessageEvent;
import com.example.andysong.nuclearradiation.Entity.MonthData;
import com.example.andysong.nuclearradiation.Persenter.PersenterImp.GetMonthPerImp;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.GetMonthPer;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.Command;
import com.example.andysong.nuclearradiation.Uitl.DateChange;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;
import com.example.andysong.nuclearradiation.View.GetMonthView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YearFragment extends Fragment implements GetMonthView {
    private ImageView image_back;
    private BarChart year_barchart;
    /**
     * Presenter built in initdata with this fragment as its view; its results come back through
     * GetMonthSucess, GetMonthError and netWorkError.
     */
    private GetMonthPer per;
    /**
     * The axis and legend fields are filled from the chart each time initBarChart runs and are
     * only used there.
     */
    private XAxis xAxis;
    private Legend legend;
    private YAxis leftAxis;                         //Y轴左侧边线
    private YAxis rightAxis;                         //Y轴右侧边线
    /**
     * Per-year totals in the same order as x, index 0 for 2018. The worker thread in
     * GetMonthSucess replaces it, and initBarChart reads it by index, so it needs at least
     * mX.size() entries.
     */
    private List<Double> list;
    /**
     * Year of the record last parsed in GetMonthSucess; only read inside that loop.
     */
    private int year = 0;
    /**
     * Running sums for 2018, 2019, 2020 and 2021, zeroed at the start of each GetMonthSucess call.
     */
    private double data1,data2,data3,data4;
    /**
     * Axis labels. Their count sets how many bars and labels are built, and the year tests in
     * GetMonthSucess have to stay in step with them.
     */
    private String[] x = {"2018", "2019", "2020", "2021"};
    /**
     * Fixed-size list view over x, set in initdata and used for label lookup and bar count.
     */
    private List<String> mX;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_year, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview(view);
        initdata();
    }

    private void initdata() {
        // Subscribing before the request goes out lets the event posted after the response reach
        // this fragment; without a subscriber the chart would never be built.
        EventBus.getDefault().register(this);
        mX = Arrays.asList(x);
        per = new GetMonthPerImp(this);
        // Fixed start and end constants bound the query; the user id from AppSp is turned into a
        // string with + "".
        per.MonthPer(Command.MonthStartTimeSpan21, Command.MonthEndTimeSpan21, AppSp.getuserReturn().getId() + "");
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button closes the hosting activity rather than popping this fragment.
                getActivity().finish();
            }
        });
    }

    private void initview(View view) {
        image_back = view.findViewById(R.id.image_back);
        year_barchart = view.findViewById(R.id.year_barchart);
    }

    /**
     * Builds the whole chart from list and mX. It configures both the barChart argument and the
     * year_barchart field, so it expects year_barchart, as Event passes. It reads this.list at
     * indexes 0 to mX.size()-1, so list must already hold four values.
     */
    private void initBarChart(BarChart barChart) {
        //取消网格绘制
        year_barchart.setDrawGridBackground(false);
        year_barchart.setDrawBarShadow(false);
        year_barchart.setHighlightFullBarEnabled(false);
        //设置动画效果
        year_barchart.animateY(1000, Easing.EasingOption.Linear);
        year_barchart.animateX(1000, Easing.EasingOption.Linear);
        //x轴
        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(mX.size());
        // A granularity of 1 keeps labels on whole x values, which are the bar indexes the
        // formatter looks up.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.WHITE);
        //y轴
        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        rightAxis.setDrawLabels(false);
        //折线图例 标签 设置
        legend = barChart.getLegend();
        legend.setForm(com.github.mikephil.charting.components.Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        //显示位置 左下方
        legend.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);
        year_barchart.moveViewToX(50);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            private String i;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // Rounds the axis value to the nearest bar index, so 1.0f gives mX.get(1),
                    // "2019". A value outside 0..3 throws; the exception is caught and logged, and
                    // the label from the previous call is returned, or null if there was none.
                    i = mX.get(Math.round(value));
                    Log.e("value", "getFormattedValue: " + value);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("EEE", "getFormattedValue: " + e);
                }
                return i;
            }
        });
        //设置数据
        List<BarEntry> list = new ArrayList<>();
        // Bar i takes x = i so it lines up with label mX.get(i); this.list is the totals field,
        // shadowed here by the local entry list.
        for (int i = 0; i < mX.size(); i++) {
            // The Double goes through its string form to a float, for example 12.5 becomes "12.5"
            // and then 12.5f.
            list.add(new BarEntry(i, Float.parseFloat(String.valueOf(this.list.get(i)))));
        }
        BarDataSet barDataSet = new BarDataSet(list, "s");
        barDataSet.setValueTextColor(Color.WHITE);
        barDataSet.setValueTextSize(16f);
        initBarDataSet(barDataSet, Color.parseColor("#4293da"));
        year_barchart.setDoubleTapToZoomEnabled(false);
        year_barchart.setScaleEnabled(false);
        year_barchart.setScaleXEnabled(false);
        year_barchart.setScaleYEnabled(false);
        // With four labels the ratio is 4 / 6, about 0.67. It is used as the X scale factor, with
        // Y left at 1 and the zoom centered at 0,0.
        float ratio = (float) mX.size() / 6;
        year_barchart.zoom(ratio, 1f, 0.0F, 0.0F);
        year_barchart.animateXY(0,0, Easing.EasingOption.EaseInSine, Easing.EasingOption.EaseInSine);
        // Data is attached only after the axes, formatter and zoom are set up.
        BarData barData = new BarData(barDataSet);
        year_barchart.setData(barData);
        Description description = new Description();
        // Empty text replaces the chart's default description label.
        description.setText("");
        year_barchart.setDescription(description);
    }

    /**
     * 初始化BarDataSet，bar的样式，颜色等
     */

    private void initBarDataSet(BarDataSet barDataSet, int color) {
        //柱状图颜色
        barDataSet.setColor(color);
        // Form line width and size shape this set's legend entry, which the legend draws in LINE
        // form.
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        //显示数值
        barDataSet.setDrawValues(true);
    }

    /**
     * MAIN delivery puts this on the UI thread even though the event is posted from the worker
     * thread in GetMonthSucess, so chart building happens on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only the message "1" triggers a build; other MessageEvent values reaching this
        // subscriber are ignored.
        if (messageEvent.getMessage().equals("1")) {
            initBarChart(year_barchart);
        }
    }


    @Override
    public void GetMonthSucess(MonthData data) {
        // Sums are zeroed on the calling thread before the worker starts, so a second response
        // does not add onto the first.
        data1=0;
        data2=0;
        data3=0;
        data4=0;
        // Parsing and summing run on a new thread; the fields it writes reach the UI thread only
        // through the event posted at the end.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < data.getData().getTotalRadiantDataList().size(); i++) {
                    // Each record's DtStr is parsed with the pattern yyyy-MM-dd, and its year is
                    // picked out through an ICU Calendar.
                    Date date = DateChange.parseServerTime(data.getData().getTotalRadiantDataList().get(i).getDtStr(), "yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    year = calendar.get(Calendar.YEAR);
                    Log.e("TAG", "dtstr: " + year);
                    // Records from other years are skipped. For example, 2019-03-01 with 2.5 and
                    // 2019-07-10 with 1.5 give data2 = 4.0 and list [0.0, 4.0, 0.0, 0.0].
                    if (year == 2018) {
                        data1 = data1 + data.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    } else if (year == 2019) {
                        data2 = data2 + data.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    } else if (year == 2020) {
                        data3 = data3 + data.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    } else if (year == 2021) {
                        data4 = data4 + data.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }
                }
                // A fresh list is built each time, always with four entries in year order; a sum
                // of zero or less, such as -1.0, is stored as 0.0.
                list = new ArrayList<>();
                if (data1 > 0) {
                    list.add(data1);
                } else {
                    list.add(0.0);
                }
                if (data2 > 0) {
                    list.add(data2);
                } else {
                    list.add(0.0);
                }
                if(data3>0){
                    list.add(data3);
                }else {
                    list.add(0.0);
                }
                if(data4>0){
                    list.add(data4);
                }else {
                    list.add(0.0);
                }
                // Posting "1" hands the finished list to Event on the main thread.
                EventBus.getDefault().post(new MessageEvent("1"));
            }
        }).start();
    }

    @Override
    public void GetMonthError(String str) {

    }

    @Override
    public void netWorkError(String str) {
        // The message goes to Umeng analytics as an "Exception" event and to the log; no chart
        // update follows.
        MobclickAgent.onEvent(getContext(), "Exception", str);
        Log.e("TAG", "netWorkError: "+str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initdata registers again when the view is recreated. The check covers a view destroyed
        // before initdata ran, in which case it was never registered.
        if (EventBus.getDefault().isRegistered(this)) {    //加上判断
            EventBus.getDefault().unregister(this);
        }
    }
}
