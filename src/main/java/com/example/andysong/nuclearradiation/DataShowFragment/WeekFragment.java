/*
 * Builds a yellow bar chart with twelve month labels whose values are random numbers from 0.00 to
 * 0.30, generated each time the view is created. No data source, presenter or event is involved.
 * onViewCreated finds the chart, wraps the label array and calls initdata, which runs initBarChart
 * once.
 */
package com.example.andysong.nuclearradiation.DataShowFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.andysong.nuclearradiation.R;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class WeekFragment extends Fragment {

    private BarChart barChart;
    private YAxis rightAxis;
    private YAxis leftAxis;
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;
    private BarChart week_barchart;
    private List<String> mX;
    /**
     * Twelve month labels; bar x value i shows label i.
     */
    private String[] x = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_week, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initview(view);
        mX = Arrays.asList(x);
        initdata();
    }

    private void initdata() {
        initBarChart(week_barchart);
    }

    private void initBarChart(BarChart chart) {
        //背景
        week_barchart.setBackgroundColor(getResources().getColor(R.color.colorBlue1));
        week_barchart.setDrawGridBackground(false);
        week_barchart.setDrawBarShadow(false);
        week_barchart.setHighlightFullBarEnabled(false);
        week_barchart.animateY(1000, Easing.EasingOption.Linear);
        week_barchart.animateX(1000, Easing.EasingOption.Linear);

        //x坐标轴的设置
        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x数值显示的个数
        xAxis.setLabelCount(mX.size());
        //x轴最小值
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        //隐藏垂直网格线
        xAxis.setDrawGridLines(false);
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
        //y轴从0开始
        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0);

        //底部图例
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
        week_barchart.moveViewToX(50);
        // Rounds the axis position to the nearest label index, for example 10.6 gives index 11,
        // "十二月". There is no catch, so an index outside 0..11 throws.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return mX.get(Math.round(value));
            }
        });
        Random rand = new Random();
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < mX.size(); i++) {
            // nextInt(31) gives 0..30, formatted to two digits. For example, 7 gives "0.07" and
            // then 0.07f, so every bar lies between 0.00 and 0.30.
            String  randomValue= "0."+String.format("%02d",rand.nextInt(31));
            values.add(new BarEntry(i, Float.parseFloat(randomValue)));
        }
        //y轴的数据集合
        BarDataSet set = new BarDataSet(values, "s");
        initBarDataSet(set,Color.YELLOW);
        //设置是否可以双击缩放
        week_barchart.setDoubleTapToZoomEnabled(false);
        //设置是否可以缩放
        week_barchart.setScaleEnabled(false);
        //设置是否只能x轴缩放
        week_barchart.setScaleXEnabled(false);
        //设置是否只能y轴缩放
        week_barchart.setScaleYEnabled(false);
//        图表的缩放
        float ratio = (float) mX.size() / 6;
        week_barchart.zoom(ratio, 1f, 0f, 0f);
        // 设置动画效果X\Y轴
        week_barchart.animateXY(800, 800, Easing.EasingOption.EaseInSine, Easing.EasingOption.EaseInSine);

        BarData barData = new BarData(set);
        week_barchart.setData(barData);
        //清空图表描述
        Description description = new Description();
        description.setText("");
        week_barchart.setDescription(description);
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
        week_barchart = view.findViewById(R.id.week_barchart);

    }
}
