/*
 * Shows the signed-in user's profile page. It inflates its layout, binds its views, loads the head
 * picture with Glide, and sends row clicks to other screens or to toasts. Once the views are
 * bound, it creates a GetInfoPerImp presenter with itself as the GetInfoView and asks for the info
 * of the user id kept in AppSp. The reply arrives in GetInfoSucess, which fills in the name, the
 * monitoring day count and two radiation figures derived from the total. getInstance hands out one
 * shared instance.
 */
package com.example.andysong.nuclearradiation.Frgment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.example.andysong.nuclearradiation.Activity.AboutActivity;
import com.example.andysong.nuclearradiation.Activity.FeedbackActivity;
import com.example.andysong.nuclearradiation.Activity.FunctionSeetingActivity;
import com.example.andysong.nuclearradiation.Activity.Personal_dataActivity;
import com.example.andysong.nuclearradiation.Activity.RepairActivity;
import com.example.andysong.nuclearradiation.Activity.SeetingActivity;
import com.example.andysong.nuclearradiation.Entity.GetInfo;
import com.example.andysong.nuclearradiation.Persenter.PersenterImp.GetInfoPerImp;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.GetInfoPer;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;
import com.example.andysong.nuclearradiation.View.GetInfoView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Locale;

public class MyFragment extends Fragment implements View.OnClickListener, GetInfoView {

    /**
     * Holds the instance that getInstance returns; it is created on the first call and never reset
     * here.
     */
    private static MyFragment myFragment;

    public static MyFragment getInstance() {
        if (myFragment == null)
            myFragment = new MyFragment();
        return myFragment;
    }

    private RoundedImageView img;
    private TextView text_name;

    private RelativeLayout relativeLayout_my_repair, relativeLayout_my_shoop, relativeLayout_my_feedback, relativeLayout_my_praise
            , relativeLayout_my_share, relativeLayout_my_about, relativeLayout_my_setting;

    private ImageView imageView_write, seeting;

    private TextView text_about;

    private TextView textView_rijun, textView_leiji, textView_day;

    private GetInfoPer per;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_my1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because initData sets listeners on, and loads into, the fields
        // initView fills; without it those fields would still be null.
        initView(view);
        initData();
    }

    private void initData() {

        // The head picture URL comes from the user saved in AppSp; if Glide cannot load it, the
        // equipment_electric drawable is shown instead.
        Glide.with(getActivity()).load(AppSp.getuserReturn().getHeadPic()).error(R.drawable.equipment_electric).into(img);

        relativeLayout_my_repair.setOnClickListener(this);
        relativeLayout_my_shoop.setOnClickListener(this);
        relativeLayout_my_feedback.setOnClickListener(this);
        relativeLayout_my_praise.setOnClickListener(this);
        relativeLayout_my_share.setOnClickListener(this);
        relativeLayout_my_about.setOnClickListener(this);
        relativeLayout_my_setting.setOnClickListener(this);
        imageView_write.setOnClickListener(this);

        seeting.setOnClickListener(this);

        // Each new view gets its own presenter bound to this fragment, and the answer comes back
        // later through the GetInfoView callbacks below.
        per = new GetInfoPerImp(this);
        per.InfoPer(AppSp.getuserReturn().getId());
    }

    private void initView(View view) {

        img = view.findViewById(R.id.img);
        text_name = view.findViewById(R.id.text_name);
        relativeLayout_my_repair = view.findViewById(R.id.my_Repair);
        relativeLayout_my_shoop = view.findViewById(R.id.my_shoop);
        relativeLayout_my_feedback = view.findViewById(R.id.my_feedback);
        relativeLayout_my_praise = view.findViewById(R.id.my_Praise);
        relativeLayout_my_share = view.findViewById(R.id.my_share);
        relativeLayout_my_about = view.findViewById(R.id.my_about);
        relativeLayout_my_setting = view.findViewById(R.id.my_setting);
        imageView_write = view.findViewById(R.id.image_my_write);
        seeting = view.findViewById(R.id.seeting);

        textView_rijun = view.findViewById(R.id.text_rijun);
        textView_leiji = view.findViewById(R.id.text_leiji);
        textView_day = view.findViewById(R.id.text_day);


    }

    @Override
    public void onClick(View v) {

        // Each case matches an id whose view got this listener in initData. A row either starts
        // the Activity for its screen or shows a short toast, and any other id falls to default
        // and is ignored.
        switch (v.getId()) {

            case R.id.my_Repair:
                //跳转到报修界面
                startActivity(new Intent(getContext(), RepairActivity.class));
                break;

            case R.id.my_shoop:
                //提示我的申购
                Toast.makeText(getContext(), "我的申购", Toast.LENGTH_SHORT).show();

                break;

            case R.id.my_feedback:
                //跳转到意见反馈页面
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;

            case R.id.my_Praise:
                //提示去好评
                Toast.makeText(getContext(), "去好评", Toast.LENGTH_SHORT).show();
                break;

            case R.id.my_share:
                //提示分享
                Toast.makeText(getContext(), "分享", Toast.LENGTH_SHORT).show();
                break;

            case R.id.my_about:
                //跳转到关于
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.my_setting:
                //跳转到功能设置
                startActivity(new Intent(getContext(), FunctionSeetingActivity.class));
                break;
            case R.id.image_my_write:
                //跳转到个人信息页
                startActivity(new Intent(getContext(), Personal_dataActivity.class));
                break;
            case R.id.seeting:
                //跳转到系统设置页
                startActivity(new Intent(getContext(), SeetingActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void GetInfoSucess(GetInfo getInfo) {

        // Logs the whole reply as JSON through GsonUtils before it is shown.
        Log.e("------", "GetInfoSucess: "+ GsonUtils.toJson( getInfo));

        text_name.setText(getInfo.getNickName());

        // Both branches give the same text, because a day count of 0 concatenated with "" is also
        // "0".
        if (getInfo.getMonitorDays() == 0) {
            textView_day.setText("0");

        } else {
            textView_day.setText(getInfo.getMonitorDays()+"");
        }


        //计算日均
        if (getInfo.getMonitorTotalRadiation().equals("0")){
            // The total is compared as text, so only the exact string "0" takes this branch; "0.0"
            // would still go through the formula.
            textView_rijun.setText("0");

        }else {
            // The total radiation arrives as a string and is divided by 100 and then by 60, kept
            // to four decimals with a dot, whatever the locale. For "360000" this gives "60.0000".
            String result = String.format(Locale.US, "%.4f",Double.parseDouble(getInfo.getMonitorTotalRadiation()) / 100 /60);
            // The daily mean divides the rounded cumulative figure by the day count and keeps two
            // decimals, this time in the default locale. For example, "360000" over 3 days gives
            // 60.0000 / 3, shown as "20.00".
            textView_rijun.setText(String.format("%.2f",Double.parseDouble(result)/getInfo.getMonitorDays()));

        }

        //计算累积
        if (getInfo.getMonitorTotalRadiation().equals("0")){
            textView_leiji.setText("0");

        }else {
            // Uses the same /100/60 conversion as the daily mean, but keeps four decimals in the
            // default locale, so "360000" shows "60.0000".
            textView_leiji.setText(String.format("%.4f",Double.parseDouble(getInfo.getMonitorTotalRadiation()) / 100 / 60));

        }

    }

    @Override
    public void GetInfoError(String ms) {

    }

    @Override
    public void netWorkError(String ms) {

    }


}
