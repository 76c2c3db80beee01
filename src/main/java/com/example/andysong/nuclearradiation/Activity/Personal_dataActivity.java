package com.example.andysong.nuclearradiation.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;

public class Personal_dataActivity extends BaseActivity implements View.OnClickListener {
    private ImageView image_back;
    private TextView name;
    private TextView sex;
    private TextView nation;
    private TextView birthdate;
    private TextView address;
    private TextView positionName;
    private TextView hosName;
    private TextView departName;
    private TextView major;
    private TextView education;
    private TextView title;

    @Override
    protected int view() {
        return R.layout.activity_personal_data;
    }

    @Override
    protected void initdata() {
        image_back.setOnClickListener(this);
        setvalue();
    }

    private void setvalue() {
        name.setText(AppSp.getuserReturn().getRealName());
        if (AppSp.getuserReturn().getSex()==0){
            sex.setText("未知");
        }else if (AppSp.getuserReturn().getSex()==1){
            sex.setText("男");
        }else {
            sex.setText("女");
        }
        nation.setText(AppSp.getuserReturn().getNation());
        birthdate.setText("");
        address.setText(AppSp.getuserReturn().getAddress());
        positionName.setText(AppSp.getuserReturn().getPostionName());
        hosName.setText(AppSp.getuserReturn().getHosName());
        departName.setText(AppSp.getuserReturn().getDepartName());
        major.setText(AppSp.getuserReturn().getMajor());
        education.setText(AppSp.getuserReturn().getEducation());
        title.setText(AppSp.getuserReturn().getTitle());
    }

    @Override
    protected void initview() {
        image_back=(ImageView)findViewById(R.id.image_back);
        name=(TextView)findViewById(R.id.name);
        sex=(TextView)findViewById(R.id.sex);
        nation=(TextView)findViewById(R.id.Nation);
        birthdate=(TextView)findViewById(R.id.Birthdate);
        address=(TextView)findViewById(R.id.address);
        positionName=(TextView)findViewById(R.id.PositionName);
        hosName=(TextView)findViewById(R.id.HosName);
        departName=(TextView)findViewById(R.id.DepartName);
        major=(TextView)findViewById(R.id.Major);
        education=(TextView)findViewById(R.id.Education);
        title=(TextView)findViewById(R.id.Title);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.image_back:
                finish();
         break;
        }
    }
}
