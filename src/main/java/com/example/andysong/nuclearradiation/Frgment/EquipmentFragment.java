/*
 * Shows details of the first stored device, plus live device status, in a set of labels.
 * onViewCreated registers with EventBus, binds the labels, and then fills in the device name and
 * number from AppSp.getuserReturn(). Events posted to the bus later update the state, power, id
 * and version labels on the main thread. getInstance hands out one shared fragment held in a
 * static field.
 */
package com.example.andysong.nuclearradiation.Frgment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.andysong.nuclearradiation.Entity.EventBusResult;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipmentFragment extends Fragment {
    private TextView  textView_blename,textView_macaddress,text_equipment_state,
            text_broadcaststate,text_device_power,text_version,text_deviceId;

    /**
     * Static, so the shared fragment outlives any one view; getInstance creates it on the first
     * call and returns the same object on every later call.
     */
    private static  EquipmentFragment equipmentFragment;
    public static EquipmentFragment getInstance() {
        if (equipmentFragment==null){
            equipmentFragment=new EquipmentFragment();
            return equipmentFragment;
        }
        return equipmentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_equipment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // initview must run before initdata, which writes to the labels initview looks up.
        initview(view);
        initdata();
    }

    private void initdata() {
    // Any exception in this block is caught and printed. An empty device list fails at get(0)
    // before any label changes, a null name fails before both labels change, and a null number
    // fails after the name is shown.
    try {
        if (AppSp.getuserReturn().getDeviceList()==null){
            return;
        }
        // Both branches of each check leave the label showing the stored value; an empty string
        // gives an empty label.
        if (AppSp.getuserReturn().getDeviceList().get(0).getDeviceName().equals("")){
            textView_blename.setText("");
        }else {
            textView_blename.setText(AppSp.getuserReturn().getDeviceList().get(0).getDeviceName());
        }
        if (AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum().equals("")){
            textView_macaddress.setText("");
        }else {
            textView_macaddress.setText(AppSp.getuserReturn().getDeviceList().get(0).getDeviceNum());
        }
    }catch (Exception e){
        e.printStackTrace();
    }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusResult eventBusResult) {

        // Expects a non-null id. Ids "1" and "2" write the same message to both state labels, "3"
        // to the power label, "4" to the device id label and "5" to the version label; any other
        // id changes nothing.
        if (eventBusResult.getId().equals("1")){
            text_equipment_state.setText(eventBusResult.getMessage());
            text_broadcaststate.setText(eventBusResult.getMessage());
        }else if (eventBusResult.getId().equals("2")){
            text_equipment_state.setText(eventBusResult.getMessage());
            text_broadcaststate.setText(eventBusResult.getMessage());
        }else if (eventBusResult.getId().equals("3")){
            text_device_power.setText(eventBusResult.getMessage());
        }else if (eventBusResult.getId().equals("4")){
            text_deviceId.setText(eventBusResult.getMessage());
        }else if (eventBusResult.getId().equals("5")){
            text_version.setText(eventBusResult.getMessage());
        }

    }

    public void setData() {

    }

    private void initview(View view) {
        textView_blename = view.findViewById(R.id.ble_name);
        textView_macaddress=view.findViewById(R.id.mac_address);
        text_equipment_state= view.findViewById(R.id.text_equipment_state);
        text_broadcaststate=view.findViewById(R.id.text_broadcaststate);
        text_deviceId=view.findViewById(R.id.text_deviceId);
        text_device_power=view.findViewById(R.id.text_device_power);
        text_version=view.findViewById(R.id.text_version);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering releases the bus's reference to this fragment; onViewCreated registers
        // again with the new view.
        EventBus.getDefault().unregister(this);
    }
}
