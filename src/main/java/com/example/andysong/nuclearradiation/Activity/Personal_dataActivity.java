/*
 * Read-only profile screen that fills its text views from the user record returned by
 * AppSp.getuserReturn, which is read again for each field. The back image finishes the activity.
 */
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
        // setvalue uses the views found in initview, so it must run after it.
        setvalue();
    }

    private void setvalue() {
        name.setText(AppSp.getuserReturn().getRealName());
        // Sex codes: 0 shows unknown, 1 shows male, and any other value, for example 2 or -1,
        // shows female.
        if (AppSp.getuserReturn().getSex()==0){
            sex.setText("未知");
        }else if (AppSp.getuserReturn().getSex()==1){
            sex.setText("男");
        }else {
            sex.setText("女");
        }
        nation.setText(AppSp.getuserReturn().getNation());
        // Birthdate is always cleared rather than filled from the record.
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
        image_back=findViewById(R.id.image_back);
        name=findViewById(R.id.name);
        sex=findViewById(R.id.sex);
        nation=findViewById(R.id.Nation);
        birthdate=findViewById(R.id.Birthdate);
        address=findViewById(R.id.address);
        positionName=findViewById(R.id.PositionName);
        hosName=findViewById(R.id.HosName);
        departName=findViewById(R.id.DepartName);
        major=findViewById(R.id.Major);
        education=findViewById(R.id.Education);
        title=findViewById(R.id.Title);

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
