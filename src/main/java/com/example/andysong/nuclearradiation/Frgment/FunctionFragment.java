/*
 * Builds the home function screen: buttons that open other activities, a QR scanner and
 * gallery-image decoder, a location label filled by a reverse geocoding lookup, and an article
 * list. onViewCreated finds the views first, then initdata reads the device location once, sends
 * the geocoding request and asks the presenter for the first page of articles. The presenter
 * answers through the GetArticeAllView methods, which fill the adapter. Coordinates are kept in
 * public static fields so the click handler can pass them to LocationActivity. Scanner and picker
 * results come back through onActivityResult, told apart by REQUEST_CODE and REQUEST_IMAGE.
 */
package com.example.andysong.nuclearradiation.Frgment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.andysong.nuclearradiation.Activity.DataActivity;
import com.example.andysong.nuclearradiation.Activity.DetailsActivity;
import com.example.andysong.nuclearradiation.Activity.FeedbackActivity;
import com.example.andysong.nuclearradiation.Activity.GuideActivity;
import com.example.andysong.nuclearradiation.Activity.LocationActivity;
import com.example.andysong.nuclearradiation.Activity.RepairActivity;
import com.example.andysong.nuclearradiation.Entity.ArticleAll;
import com.example.andysong.nuclearradiation.Persenter.PersenterImp.GetArticeAlLPerImp;
import com.example.andysong.nuclearradiation.Persenter.PersenterInterface.GetArticeAlLPer;
import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.GPS.LocationUtils;
import com.example.andysong.nuclearradiation.Uitl.Image.ImageUtil;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Code;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;
import com.example.andysong.nuclearradiation.View.GetArticeAllView;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionFragment extends Fragment implements View.OnClickListener, GetArticeAllView {
    private TextView textView_feedback, textView_guide, textView_repair, function_textview_location, statistics, function_map;
    private ImageView imageView_scan, function_image_msg;
    private RecyclerView recyclerView;
    private GetArticeAlLPer per;
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Holds the last article result delivered to any instance; being static, it outlives the view
     * and is shared by every instance.
     */
    private static ArticleAll articleAll;
    /**
     * Request codes that let onActivityResult tell the camera scanner (111) apart from the image
     * picker (112).
     */
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_IMAGE = 112;
    /**
     * weidu receives the fix's latitude and jingdu its longitude in locationAddress. Both stay 0.0
     * until a fix is found, and being static they keep the previous values when a new view is
     * built.
     */
    public static double weidu, jingdu;
    private String geocoderUrl = "https://api.map.baidu.com/geocoder?output=json&location=" + jingdu + "," + weidu + "&ak=YOUR_BAIDU_AK";
    private Location location;
    private String address;

    private static FunctionFragment functionFragment;

    /**
     * Creates one shared instance lazily and returns that same object on every later call, so its
     * fields carry over between uses.
     */
    public static FunctionFragment getInstance() {
        if (functionFragment == null) {
            functionFragment = new FunctionFragment();
        }
        return functionFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_function, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview(view);
        initdata();
    }

    private void initdata() {
        // Reads the location once; a null result makes locationAddress do nothing, leaving the
        // label and coordinates untouched.
        location = LocationUtils.getInstance(getActivity()).showLocation();
        textView_feedback.setOnClickListener(this);
        textView_repair.setOnClickListener(this);
        imageView_scan.setOnClickListener(this);
        function_image_msg.setOnClickListener(this);
        textView_guide.setOnClickListener(this);
        function_textview_location.setOnClickListener(this);
        statistics.setOnClickListener(this);
        function_map.setOnClickListener(this);
        // Must run after initview has found function_textview_location and function_map, which the
        // geocoding response writes to.
        locationAddress();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        per = new GetArticeAlLPerImp(this);
        // Asks for type 0, page 1, passing "10" where InformationFragment passes "5"; the answer
        // arrives through GetArticeAllSucess or one of the error callbacks.
        per.InfoPer("0", "1", "10");
        // GetArticeAllSucess calls setNewData on baseQuickAdapter, so the adapter has to exist by
        // the time an answer is delivered.
        recysetdata();
    }

    private void recysetdata() {
        // Binds each ArticleAll.Lists row to function_recy: title text, an optional cover image,
        // and a click that opens DetailsActivity with the row's Title and Content.
        baseQuickAdapter = new BaseQuickAdapter<ArticleAll.Lists, BaseViewHolder>(R.layout.function_recy) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ArticleAll.Lists articeAll) {
                baseViewHolder.setText(R.id.function_recy_texttitle, articeAll.getTitle());
                ImageView imageView = baseViewHolder.itemView.findViewById(R.id.function_recy_imageicon);
                // Rows with a null or empty cover link skip the Glide load.
                if (!TextUtils.isEmpty(articeAll.getCoverPictureLink())) {
                    Glide.with(getActivity()).load(articeAll.getCoverPictureLink()).into(imageView);
                }
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mContext is the adapter's own context field, not the fragment's.
                        Intent intent = new Intent(mContext, DetailsActivity.class);
                        intent.putExtra("Title", articeAll.getTitle());
                        intent.putExtra("Content", articeAll.getContent());
                        startActivity(intent);
                    }
                });
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
    }

    //获取位置信息
    private void locationAddress() {
        // Without a fix the coordinates keep their old values and no lookup is sent.
        if (location != null) {
            // Latitude and longitude are joined with their labels; a fix at 39.9, 116.4 gives
            // "纬度：39.9经度：116.4", which is also shown as a toast.
            address = "纬度：" + location.getLatitude() + "经度：" + location.getLongitude();
            weidu = location.getLatitude();
            jingdu = location.getLongitude();
            Log.e("ssss", "onClick: " + address);
            Log.e("bbbb", "onClick: " + weidu + jingdu);
            Toast.makeText(getActivity(), address, Toast.LENGTH_SHORT).show();
            // A latitude of exactly 0 is treated as no fix, so no lookup is made and the label
            // keeps its layout text.
            if (weidu != 0) {
                OkHttpUtils
                        .get()
                        .url((Url.server == null ? "https://api.map.baidu.com/" : Url.server) + "geocoder?output=json&location=" + weidu + "," + jingdu + "&ak=YOUR_BAIDU_AK")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The answer may come after the host activity has gone.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "异常错误", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    Log.e("URL", "onResponse: https://api.map.baidu.com/geocoder?output=json&location=" + weidu + "," + jingdu);
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Only a status of "OK" is acted on; any other status leaves
                                    // the label as it was.
                                    if (jsonObject.getString("status").equals("OK")) {
                                        JSONObject result = jsonObject.getJSONObject("result");
                                        JSONObject addressComponent = result.getJSONObject("addressComponent");
                                        // The district field, not a city field, is what ends up in
                                        // the label.
                                        String city = addressComponent.getString("district");
                                        Log.e("dddd", "initdata: " + city);
                                        // An empty district shows the waiting text. A non-empty
                                        // one enables the location label and the map button, then
                                        // shows the name.
                                        if (city.equals("")) {
                                            function_textview_location.setText("正在获取");
                                        } else {
                                            function_textview_location.setEnabled(true);
                                            function_map.setEnabled(true);
                                            function_textview_location.setText(city);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        }

    }

    /**
     * Must run before initdata, which attaches listeners to these views.
     */
    private void initview(View view) {
        textView_feedback = view.findViewById(R.id.function_feedback);
        textView_guide = view.findViewById(R.id.function_guide);
        textView_repair = view.findViewById(R.id.function_repair);
        imageView_scan = view.findViewById(R.id.function_image_scan);
        function_image_msg = view.findViewById(R.id.function_image_msg);
        function_textview_location = view.findViewById(R.id.function_textview_location);
        statistics = view.findViewById(R.id.Statistics);
        function_map = view.findViewById(R.id.function_map);
        recyclerView = view.findViewById(R.id.function_recy);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Scanner result: the outcome is read from the extras bundle. A missing intent or bundle,
        // or a result type other than success or failure, shows nothing.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                    String result = bundle.getString(CodeUtils.RESULT_STRING);
                    Toast.makeText(getActivity(), "解析结果:" + result, Toast.LENGTH_LONG).show();
                } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        } else if (requestCode == REQUEST_IMAGE) {
            if (data != null) {
                // Picker result: the content Uri of the chosen image.
                Uri uri = data.getData();
                try {
                    // The picked content Uri is turned into a file path for the decoder. Any
                    // exception is logged and shown as a failed read.
                    CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(getActivity(), uri), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            Toast.makeText(getActivity(), "解析结果:" + result, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("EEEEE", "onActivityResult: " + e);
                    Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.function_feedback:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.function_guide:
                startActivity(new Intent(getContext(), GuideActivity.class));
                // The guide entry is the only one that also finishes the host activity after
                // starting the next screen.
                getActivity().finish();
                break;
            case R.id.function_repair:
                startActivity(new Intent(getContext(), RepairActivity.class));
                break;
            case R.id.function_image_scan:
                // The scanner answers through onActivityResult with REQUEST_CODE.
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE);
                break;
            case R.id.function_image_msg:
                // Opens a picker limited to image MIME types; the chosen image comes back with
                // REQUEST_IMAGE.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
            case R.id.function_textview_location:
                // The location label and the map button both open LocationActivity with the
                // coordinates as strings under "jing" and "wei"; without a fix these are "0.0".
                Intent intent1 = new Intent(getContext(), LocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jing", String.valueOf(jingdu));
                bundle.putString("wei", String.valueOf(weidu));
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.Statistics:
                startActivity(new Intent(getContext(), DataActivity.class));
                break;
            case R.id.function_map:
                Intent intent2 = new Intent(getContext(), LocationActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("jing", String.valueOf(jingdu));
                bundle1.putString("wei", String.valueOf(weidu));
                intent2.putExtras(bundle1);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void GetArticeAllSucess(ArticleAll articleAll) {
        // Stores the result in the static field, then replaces the whole list, so each answer
        // shows only its own page.
        FunctionFragment.articleAll = articleAll;
        baseQuickAdapter.setNewData(articleAll.getData().getList());
    }

    @Override
    public void GetArticeAllError(String errorcode) {
        // The fragment may be detached by the time the answer arrives; in that case the message is
        // dropped.
        if (getActivity() != null) {
            // Code.returnvalue maps the error code to the text that is shown.
            Toast.makeText(getActivity(), Code.returnvalue(errorcode), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void netWorkError(String netcode) {
        // Every network error is reported to analytics as an "Exception" event carrying the code,
        // even when no toast can be shown.
        MobclickAgent.onEvent(getContext(), "Exception", netcode);
        if (getActivity() != null) {
            Toast.makeText(getActivity(), netcode, Toast.LENGTH_SHORT).show();
        }
    }
}
