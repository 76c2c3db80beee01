/*
 * Screen for filing a repair request. initview binds the widgets, then initdata wires the
 * listeners and creates the PostRepairPerImp presenter with this activity as its PostRepairView.
 * The repair-type spinner keeps numtype current, and the submit view hands the form to the
 * presenter. The presenter reports back through RepairSucess, RepairError or netWorkError, each of
 * which shows a short toast.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.andysong.nuclearradiation.Entity.UserReturn;
import com.example.andysong.nuclearradiation.Persenter.PersenterImp.PostRepairPerImp;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.PostRepairPer;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Code;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;
import com.example.andysong.nuclearradiation.View.PostRepairView;
import com.umeng.analytics.MobclickAgent;

public class RepairActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, PostRepairView {

    private Spinner spinner_repair, spinner_product;

    // 报修类型，取值 1~4，对应下拉框位置 0~3
    private int numtype = 1;
    private ImageView image_back;
    private EditText edit_msg;
    private TextView text_sub;

    private PostRepairPer per;


    @Override
    protected void initdata() {
        // Uses the fields assigned in initview, so initview has to have run first. Only the
        // repair-type spinner gets a listener; the product spinner's selection is not read
        // anywhere here.
        spinner_repair.setOnItemSelectedListener(this);

        image_back.setOnClickListener(this);
        text_sub.setOnClickListener(this);

        per = new PostRepairPerImp(this);
    }

    @Override
    protected void initview() {
        spinner_repair = findViewById(R.id.spinner_repairType);
        spinner_product = findViewById(R.id.spinner_productType);

        image_back = findViewById(R.id.image_back);
        text_sub = findViewById(R.id.text_sub);
        edit_msg = findViewById(R.id.edit_msg);
    }

    @Override
    protected int view() {
        return R.layout.activity_repair;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Maps the list position to a 1-based type code: the third entry (position 2) sets numtype
        // to 3. Any position past 3 leaves the previous value in place.
        switch (position) {
            case 0:
                numtype = 1;
                break;
            case 1:
                numtype = 2;
                break;
            case 2:
                numtype = 3;
                break;
            case 3:
                numtype = 4;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                RepairActivity.this.finish();
                break;

            case R.id.text_sub:

                // Sends literal "1" as the first and third arguments, then the chosen type, the id
                // and device number of the first device of the stored user, the user's real name,
                // account and address, and the typed message. An empty device list makes get(0)
                // throw IndexOutOfBoundsException.
                per.postrepair("1",numtype,"1",AppSp.getuserReturn().getDeviceList().get(0).getId(),
                        AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum(),
                        AppSp.getuserReturn().getRealName(),AppSp.getuserReturn().getAccount(),
                        AppSp.getuserReturn().getAddress(),edit_msg.getText().toString());

                break;

        }

    }

    @Override
    public void RepairSucess(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void RepairError(String message) {
        // Passes the presenter's message through Code.returnvalue before showing it; the success
        // and network paths show their message unchanged.
        Toast.makeText(this,Code.returnvalue(message),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void netWorkError(String message) {
        // Records the message as an Umeng "Exception" event before showing it.
        MobclickAgent.onEvent(RepairActivity.this,"Exception",message);
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
}
