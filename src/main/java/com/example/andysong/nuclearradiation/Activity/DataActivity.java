/*
 * Switches the fragment_data container between day, month and year fragments. initdata maps each
 * button id to one fragment instance and shows the day view first; onClick then swaps in the
 * fragment for whichever button was tapped. initdatepicker sets up a CustomDatePicker whose
 * callback turns the picked time into start_time and end_time. The callback then shows either the
 * chart or a tips label, depending on whether dbBeanList holds any records.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.andysong.nuclearradiation.DB.DBBean;
import com.example.andysong.nuclearradiation.DataShowFragment.DayFragment;
import com.example.andysong.nuclearradiation.DataShowFragment.MonthFragment;
import com.example.andysong.nuclearradiation.DataShowFragment.YearFragment;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.DateChange;
import com.example.andysong.nuclearradiation.datepicker.CustomDatePicker;
import com.example.andysong.nuclearradiation.datepicker.DateFormatUtils;
import com.github.mikephil.charting.charts.LineChart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only the day, month and year buttons are bound and given click listeners in initview.
     */
    private Button button_day, button_mouth, button_year, button_week;
    private List<String> mX;
    private LineChart lc_data;
    private TextView textView_time, text_tips;
    private FragmentManager fragmentManager;
    private CustomDatePicker customDatePicker;
    private List<DBBean> dbBeanList;
    private long start_time = 0, end_time = 0;
    private FrameLayout frameLayout_data;
    private int hou;
    /**
     * Keys are the button view ids, and each value is created once in initdata, so selecting a tab
     * again reuses the same fragment instance.
     */
    private Map<Integer, Fragment> fragmentMap;
    private int min;

    @Override
    protected int view() {
        return R.layout.activity_data;
    }

    @Override
    protected void initdata() {
        fragmentManager = getSupportFragmentManager();
        fragmentMap = new HashMap<>();
        fragmentMap.put(R.id.btn_day, new DayFragment());
        fragmentMap.put(R.id.btn_month, new MonthFragment());
        fragmentMap.put(R.id.btn_year, new YearFragment());
        // The container exists here because initview has already run, so the day fragment is the
        // one shown on first open.
        onClickState(R.id.btn_day);
    }


    /**
     * It is called only with the three button ids, which are exactly the keys put into
     * fragmentMap.
     */
    private void onClickState(int id) {
        Fragment fragment = fragmentMap.get(id);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whichever fragment currently fills the container, so only one period
        // view is ever attached there.
        transaction.replace(R.id.fragment_data, fragment);
        // commit only schedules the transaction; the swap runs later on the main thread, not
        // before this method returns.
        transaction.commit();

    }

    @Override
    protected void initview() {
        button_day = findViewById(R.id.btn_day);
        button_mouth = findViewById(R.id.btn_month);
        button_year = findViewById(R.id.btn_year);
        frameLayout_data = findViewById(R.id.fragment_data);
        button_day.setOnClickListener(this);
        button_mouth.setOnClickListener(this);
        button_year.setOnClickListener(this);
    }

    private void initdatepicker() {
        // The picker allows dates from 2009-05-01 up to the current moment, and the label starts
        // out showing today.
        long beginTimestamp = DateFormatUtils.str2Long("2009-05-01", false);
        long endTimestamp = System.currentTimeMillis();
        textView_time.setText(DateFormatUtils.long2Str(endTimestamp, false));
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                textView_time.setText(DateFormatUtils.long2Str(timestamp, false));
                // For a picked timestamp, the moment is formatted as a "yyyy-MM-dd HH:mm:ss"
                // string and parsed back. It is then passed with 1 to getOldDateByDay, and the
                // string that comes back is converted to end_time below.
                String date = DateChange.timeStamp2Date(timestamp, "yyyy-MM-dd HH:mm:ss");
                String oldDateByDay = DateChange.getOldDateByDay(DateChange.parseServerTime(date, "yyyy-MM-dd HH:mm:ss"), 1, "yyyy-MM-dd HH:mm:ss");
                Log.e("sss", "onTimeSelected3: " + oldDateByDay);
                Log.e("sss", "onTimeSelected5: " + DateFormatUtils.str2Long(oldDateByDay, false));
                Log.e("sss", "onTimeSelected1: " + DateFormatUtils.long2Str(timestamp, true));
                Log.e("sss", "onTimeSelected2: " + timestamp);
                // start_time is the picked moment itself, while end_time comes from the shifted
                // date string.
                start_time = timestamp;
                end_time = DateFormatUtils.str2Long(oldDateByDay, false);
                // With no records the chart is hidden and the tips text shown in its place;
                // otherwise show_data draws the range.
                if (dbBeanList.size() == 0) {
                    lc_data.setVisibility(View.GONE);
                    text_tips.setVisibility(View.VISIBLE);
                } else {
                    show_data();
                }
            }
        }, beginTimestamp, endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        customDatePicker.setCancelable(false);
        // 不显示时和分
        customDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        customDatePicker.setScrollLoop(false);
        // 不显示滚动动画
        customDatePicker.setCanShowAnim(false);
    }

    private void show_data() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // All three cases fall through to one branch, because the clicked view's id is also
            // its key in fragmentMap.
            case R.id.btn_day:
            case R.id.btn_month:
            case R.id.btn_year:
                onClickState(view.getId());
                break;
        }
    }


}
