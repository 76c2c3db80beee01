/*
 * Shows a bar chart of radiation totals summed per calendar month for a year picked in a spinner.
 * onViewCreated finds the views, fills the year spinner and registers with EventBus. initdata then
 * creates the presenter and requests the 2021 range; later spinner picks request other years.
 * GetMonthSucess resets twelve accumulators and sums each record into its month on a worker
 * thread. It then fills list and posts MessageEvent "1", and Event redraws the chart from list on
 * the main thread. GetMonthError and netWorkError handle failures, and onDestroyView removes the
 * EventBus registration.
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
import android.widget.TextView;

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
import com.github.mikephil.charting.components.LimitLine;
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
import java.util.LinkedList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthFragment extends Fragment implements GetMonthView {

    private BarChart barChart;
    private YAxis rightAxis;
    private YAxis leftAxis;
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;
    /**
     * The chart that initBarChart, the callbacks and Event draw on and show or hide.
     */
    private BarChart month_barchart;
    private List<String> mX;
    /**
     * Twelve month labels; label index i matches list index i and the x value of bar i.
     */
    private String[] x = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    private NiceSpinner niceSpinner;
    private ImageView image_back;
    //逻辑
    private GetMonthPer per;
    private TextView text_tips;

    /**
     * One running sum per calendar month, January in data1. Each is reset at the start of
     * GetMonthSucess and added to on the worker thread.
     */
    private double data1,data2,data3,data4,data5,data6,data7,data8,data9,data10,data11,data12;
    private int month;
    /**
     * Twelve monthly sums in calendar order, January at index 0, with any sum of zero or less
     * stored as 0.0. It is rebuilt on each success and read by initBarChart.
     */
    private List<Double> list;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_month, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview(view);
        //nicesipnner
        List<String> dataset = new LinkedList<>(Arrays.asList("2018", "2019", "2020", "2021"));
        niceSpinner.attachDataSource(dataset);
        niceSpinner.setSelectedIndex(3);
        niceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // Each position sends the matching Command start/end pair for that year. The user
                // id from AppSp becomes a string by concatenation with "".
                switch (position) {
                    case 0:
                    Log.e("position", "onItemSelected: 1");
                        per.MonthPer(Command.MonthStartTimeSpan18,Command.MonthEndTimeSpan18, AppSp.getuserReturn().getId() + "");
                        break;
                    case 1:
                        Log.e("position", "onItemSelected: 2");
                        per.MonthPer(Command.MonthStartTimeSpan19,Command.MonthEndTimeSpan19, AppSp.getuserReturn().getId() + "");
                        break;
                    case 2:
                        Log.e("position", "onItemSelected: 3");
                        per.MonthPer(Command.MonthStartTimeSpan20,Command.MonthEndTimeSpan20, AppSp.getuserReturn().getId() + "");
                        break;
                    case 3:
                        Log.e("position", "onItemSelected: 4");
                        per.MonthPer(Command.MonthStartTimeSpan21,Command.MonthEndTimeSpan21, AppSp.getuserReturn().getId() + "");
                        break;
                }

            }
        });
        // Registered so the MessageEvent posted at the end of GetMonthSucess reaches Event;
        // onDestroyView undoes it.
        EventBus.getDefault().register(this);//绑定
        // Fixed-size list view over x; its size of 12 sets the label count, the entry loop bound
        // and the zoom ratio.
        mX = Arrays.asList(x);
        initdata();
    }

    /**
     * Wires the back button to finish the host activity, then creates the presenter with this
     * fragment as its view and makes the first request.
     */
    private void initdata() {
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        per = new GetMonthPerImp(this);
        // Same 2021 range as spinner index 3, so the chart and the preselected year agree on first
        // load.
        per.MonthPer(Command.MonthStartTimeSpan21,Command.MonthEndTimeSpan21, AppSp.getuserReturn().getId() + "");

    }

    /**
     * Configures axes, legend and interaction, then builds one bar per label from list. It needs
     * list to hold at least mX.size() values, so it is run from Event, after the worker thread has
     * filled list.
     */
    private void initBarChart(BarChart chart) {
        month_barchart.setDrawGridBackground(false);
        month_barchart.setDrawBarShadow(false);
        month_barchart.setHighlightFullBarEnabled(false);
        month_barchart.animateY(1000, Easing.EasingOption.Linear);
        month_barchart.animateX(1000, Easing.EasingOption.Linear);

        //x坐标轴的设置
        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x数值显示的个数
        xAxis.setLabelCount(mX.size());
        // 设置标签的间隔
        xAxis.setGranularity(1f);
        //隐藏垂直网格线
        xAxis.setDrawGridLines(false);
//        x轴文字颜色白
        xAxis.setTextColor(Color.WHITE);

        //y坐标轴的设置
        //两侧都不显示
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        leftAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        rightAxis.setDrawAxisLine(false);
        //不显示y坐标轴刻度
        leftAxis.setDrawLabels(false);
        rightAxis.setDrawLabels(false);

//        底部说明坐标
        legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        //显示位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(false);
        //移动视图
        month_barchart.moveViewToX(50);
        // Rounds the axis position to the nearest label index, so 2.4 gives index 2, "三月". An
        // index outside 0..11 throws; the catch then returns the last label held in i, or null if
        // none was set yet.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            private String i;

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    //做一个四舍五入
                    i = mX.get(Math.round(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return i;
            }
        });
        List<BarEntry> values = new ArrayList<>();
        // Each Double becomes a float by way of its string form, so 12.5 gives "12.5" and then
        // 12.5f; bar x equals the month index.
        for (int i = 0; i < mX.size(); i++) {
            String s = list.get(i) + "";
            values.add(new BarEntry(i, Float.parseFloat(s)));
        }
        //y轴的数据集合
        BarDataSet set = new BarDataSet(values, "s");
        set.setValueTextColor(Color.WHITE);

        set.setValueTextSize(16);
        initBarDataSet(set, Color.parseColor("#4293da"));
        //设置是否可以双击缩放
        month_barchart.setDoubleTapToZoomEnabled(false);
        //设置是否可以缩放
        month_barchart.setScaleEnabled(false);
        //设置是否只能x轴缩放
        month_barchart.setScaleXEnabled(false);
        //设置是否只能y轴缩放
        month_barchart.setScaleYEnabled(false);
//        图表的缩放
        float ratio = (float) mX.size() / 6;
        month_barchart.zoom(ratio, 1f, 0f, 0f);
        // 设置动画效果X\Y轴
        month_barchart.animateXY(0, 0, Easing.EasingOption.EaseInSine, Easing.EasingOption.EaseInSine);

        BarData barData = new BarData(set);
        month_barchart.setData(barData);
        // An empty description text stops the chart from drawing its default description label.
        Description description = new Description();
        description.setText("");
        month_barchart.setDescription(description);
    }

    /**
     * 柱形图属性及颜色
     *
     * @param set
     * @param color
     */
    private void initBarDataSet(BarDataSet set, int color) {
        set.setColor(color);
        set.setFormLineWidth(1f);
        set.setFormSize(15.f);
        set.setDrawValues(true);
    }

    private void initview(View view) {
        month_barchart = view.findViewById(R.id.month_barchart);
        niceSpinner = view.findViewById(R.id.nice_spinner);
        image_back = view.findViewById(R.id.image_back);
        text_tips = view.findViewById(R.id.text_Tips);
    }

    @Override
    public void GetMonthSucess(final MonthData monthData) {
        month_barchart.setVisibility(View.VISIBLE);
        text_tips.setVisibility(View.GONE);
        data1 = 0.0;
        data2 = 0.0;
        data3 = 0.0;
        data4 = 0.0;
        data5 = 0.0;
        data6 = 0.0;
        data7 = 0.0;
        data8 = 0.0;
        data9 = 0.0;
        data10 = 0.0;
        data11 = 0.0;
        data12 = 0.0;
        Log.e("TAG", "GetMonthSucess: "+monthData.getGuid() );
        // Parsing and summing run off the main thread. The chart is not touched here; the event
        // posted at the end hands drawing to Event on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each record's dtStr is parsed as "yyyy-MM-dd" and its totalRadiant is added to
                // that month's sum. For example, March records of 1.5 and 2.0 give data3 = 3.5.
                for (int i = 0; i < monthData.getData().getTotalRadiantDataList().size(); i++) {
                    Date date= DateChange.parseServerTime(monthData.getData().getTotalRadiantDataList().get(i).getDtStr(),"yyyy-MM-dd");
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar.MONTH is zero-based, so "2021-03-15" gives 2, and adding 1 makes it
                    // 3. month therefore ranges from 1 to 12.
                    month =calendar.get(Calendar.MONTH)+1;
                    Log.e("TAG", "dtstr: "+month );
                    if(month==1){
                        data1+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==2){
                        data2+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==3){
                        data3+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==4){
                        data4+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==5){
                        data5+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==6){
                        data6+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==7){
                        data7+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==8){
                        data8+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==9){
                        data9+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==10){
                        data10+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==11){
                        data11+= monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }else if(month==12){
                        data12+=monthData.getData().getTotalRadiantDataList().get(i).getTotalRadiant();
                    }
                }
                // A new list always gets exactly twelve entries in month order, with a zero or
                // negative sum written as 0.0.
                list=new ArrayList<>();
                if(data1>0){
                    list.add(data1);
                }else {
                    list.add(0.0);
                }
                if(data2>0){
                    list.add(data2);
                }else {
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
                if(data5>0){
                    list.add(data5);
                }else {
                    list.add(0.0);
                }
                if(data6>0){
                    list.add(data6);
                }else {
                    list.add(0.0);
                }
                if(data7>0){
                    list.add(data7);
                }else {
                    list.add(0.0);
                }
                if(data8>0){
                    list.add(data8);
                }else {
                    list.add(0.0);
                }
                if(data9>0){
                    list.add(data9);
                }else {
                    list.add(0.0);
                }
                if(data10>0){
                    list.add(data10);
                }else {
                    list.add(0.0);
                }
                if(data11>0){
                    list.add(data11);
                }else {
                    list.add(0.0);
                }
                if(data12>0){
                    list.add(data12);
                }else {
                    list.add(0.0);
                }
                Log.e("TAG", "size: "+list.size() );
                // "1" is the message Event checks before redrawing the chart from list.
                EventBus.getDefault().post(new MessageEvent("1"));
            }
        }).start();

    }
    /**
     * Runs on the main thread because of ThreadMode.MAIN. fitScreen resets any earlier zoom so the
     * zoom(2, ...) in initBarChart starts from an unzoomed chart on every reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("1")) {
            //重置缩放
            month_barchart.fitScreen();
            initBarChart(month_barchart);

        }
    }

    @Override
    public void GetMonthError(String bean) {
        month_barchart.setVisibility(View.GONE);
        text_tips.setVisibility(View.VISIBLE);
        Log.e("TAG", "GetMonthError: "+bean );
    }

    @Override
    public void netWorkError(String error) {
        // Reports the error to Umeng analytics under the event id "Exception". Chart and tip
        // visibility are not changed here.
        MobclickAgent.onEvent(getContext(), "Exception", error);
        Log.e("TAG", "netWorkError: "+error );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
