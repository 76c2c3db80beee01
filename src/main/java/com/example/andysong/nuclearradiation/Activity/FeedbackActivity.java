/*
 * Feedback screen where the user picks one of four problem categories and attaches a photo, either
 * taken with the camera or chosen from the gallery. initview must run before initdata, because
 * initdata sets click listeners on the views that initview finds. Tapping the image opens a bottom
 * popup. Its choices start another activity with request code 111 for the camera or 222 for the
 * gallery. onActivityResult closes the popup and previews the image. picturesProcessing then
 * resolves the image's file path, compresses it with Luban and stores the encoded result in
 * imgStr.
 */
package com.example.andysong.nuclearradiation.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.andysong.nuclearradiation.R;
import com.example.andysong.nuclearradiation.Uitl.BitmapUtils;
import com.example.andysong.nuclearradiation.Uitl.Luban;
import com.example.andysong.nuclearradiation.Uitl.Transformation;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 问题反馈界面
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The four category buttons. onClick highlights at most one of them at a time; none is
     * highlighted until the first tap.
     */
    private TextView textView_bt, textView_battery, textView_product, textView_other;
    private ImageView tianjia_image,image_back;
    /**
     * Selected category. It is 0 until one is tapped, then 1 for Bluetooth connection, 2 for
     * battery, 3 for product and 4 for other, matching the case order in onClick.
     */
    private int ischeck = 0;
    /**
     * Kept as a field so the popup's cancel button and onActivityResult can dismiss the same popup
     * that showPopup created.
     */
    private PopupWindow popupWindow;
    /**
     * Camera target file, set by createFile. onActivityResult reads it again for request 111, so
     * it must still point at the file that was handed to the camera.
     */
    private File file;
    /**
     * String form of the compressed image from BitmapUtils.fileToString. It stays null until a
     * picture has been processed.
     */
    private String imgStr;


    @Override
    protected void initdata() {
        // All six views share this activity as their listener, so onClick tells them apart by view
        // id.
        textView_bt.setOnClickListener(this);
        textView_battery.setOnClickListener(this);
        textView_product.setOnClickListener(this);
        textView_other.setOnClickListener(this);
        tianjia_image.setOnClickListener(this);
        image_back.setOnClickListener(this);
    }

    @Override
    protected void initview() {
        textView_bt = findViewById(R.id.feedback_type_bt);
        textView_battery = findViewById(R.id.feedback_type_Battery);
        textView_product = findViewById(R.id.feedback_type_product);
        textView_other = findViewById(R.id.feedback_type_other);
        tianjia_image = findViewById(R.id.tianjia_image);
        image_back = findViewById(R.id.image_back);
    }


    @Override
    protected int view() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onClick(View v) {
        // Each category case gives the tapped view the selected drawable and white text, and
        // resets the other three to the plain drawable and black text. It then records the
        // category number in ischeck.
        switch (v.getId()) {
            //蓝牙连接问题
            case R.id.feedback_type_bt:
                textView_bt.setBackgroundResource(R.drawable.feedback_textview2);
                textView_bt.setTextColor(getResources().getColor(R.color.colorWhite));
                textView_battery.setBackgroundResource(R.drawable.feedback_textview);
                textView_battery.setTextColor(getResources().getColor(R.color.colorBlack));
                textView_product.setBackgroundResource(R.drawable.feedback_textview);
                textView_product.setTextColor(getResources().getColor(R.color.colorBlack));
                textView_other.setBackgroundResource(R.drawable.feedback_textview);
                textView_other.setTextColor(getResources().getColor(R.color.colorBlack));
                ischeck = 1;
                break;
            //电池问题
            case R.id.feedback_type_Battery:
                textView_battery.setBackgroundResource(R.drawable.feedback_textview2);
                textView_battery.setTextColor(getResources().getColor(R.color.colorWhite));
                textView_bt.setBackgroundResource(R.drawable.feedback_textview);
                textView_bt.setTextColor(getResources().getColor(R.color.colorBlack));
                textView_product.setBackgroundResource(R.drawable.feedback_textview);
                textView_product.setTextColor(getResources().getColor(R.color.colorBlack));
                textView_other.setBackgroundResource(R.drawable.feedback_textview);
                textView_other.setTextColor(getResources().getColor(R.color.colorBlack));
                ischeck = 2;
                break;
            //商品问题
            case R.id.feedback_type_product:
                textView_product.setBackgroundResource(R.drawable.feedback_textview2);
                textView_product.setTextColor(getResources().getColor(R.color.colorWhite));
                textView_battery.setBackgroundResource(R.drawable.feedback_textview);
                textView_battery.setTextColor(getResources().getColor(R.color.colorBlack));
                textView_bt.setBackgroundResource(R.drawable.feedback_textview);
                textView_bt.setTextColor(getResources().getColor(R.color.colorBlack));
                textView_other.setBackgroundResource(R.drawable.feedback_textview);
                textView_other.setTextColor(getResources().getColor(R.color.colorBlack));
                ischeck = 3;
                break;
            //其他问题
            case R.id.feedback_type_other:
                textView_other.setBackgroundResource(R.drawable.feedback_textview2);
                textView_other.setTextColor(getResources().getColor(R.color.colorWhite));
                textView_battery.setBackgroundResource(R.drawable.feedback_textview);
                textView_battery.setTextColor(getResources().getColor(R.color.colorBlack));
                textView_product.setBackgroundResource(R.drawable.feedback_textview);
                textView_product.setTextColor(getResources().getColor(R.color.colorBlack));
                textView_bt.setBackgroundResource(R.drawable.feedback_textview);
                textView_bt.setTextColor(getResources().getColor(R.color.colorBlack));
                ischeck = 4;
                break;
            //添加图片布局
            case R.id.tianjia_image:
                showPopup();
                break;
            //返回
            case R.id.image_back:
                this.finish();
                break;
        }
    }

    /**
     * 在外部存储中创建拍照图片文件
     *
     * @return 拍照图片文件
     */
    public File createFile() {
        // The path is fixed, so every capture overwrites the same bnsb/file.jpg under the external
        // storage root.
        String state = Environment.getExternalStorageDirectory().getAbsolutePath();
        file = new File(state + "/bnsb/file.jpg");
        // Only the parent folder is created here; the file itself is left for the camera to write.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /**
     * 显示底部弹出框
     */
    private void showPopup() {
        // The layout is inflated with a null parent because a PopupWindow hosts it. The popup is
        // full width and its height fits the content.
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_dialog, null);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The camera writes into the file returned by createFile, and onActivityResult handles the
        // result under request code 111.
        popupWindow_view.findViewById(R.id.paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择拍照
                takePicture(FeedbackActivity.this, createFile(), 111);
            }
        });
        // Picks from the external images store; the chosen content Uri comes back in the result
        // Intent under request code 222.
        popupWindow_view.findViewById(R.id.xiangce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择相册
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 222);
            }
        });
        popupWindow_view.findViewById(R.id.quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                popupWindow.dismiss();
            }
        });
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        //弹出时降低窗口透明度
        final Window window = getWindow();
        // The activity window is dimmed to 0.8 alpha while the popup shows. The dismiss listener
        // below sets the same params object back to 1.0, so any way of closing the popup undoes
        // the dimming.
        final WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.8f;
        window.setAttributes(params);
        //弹框消失时恢复屏幕透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1.0f;
                window.setAttributes(params);
            }
        });
        //设置可触
        popupWindow.setFocusable(true);
        // Focusable and outside-touchable, together with the background drawable set above, let a
        // tap outside the popup or the back key dismiss it, which also fires the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        // Anchored to the decor view at the bottom edge with no offset.
        popupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //处理回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 222 is the gallery pick started from the popup.
        if (requestCode == 222) {//相册
            popupWindow.dismiss();
            // The preview is set from the returned Uri before the result code is checked.
            if (data != null) {
                tianjia_image.setImageURI(data.getData());
            }
            if (resultCode == RESULT_OK) {
                picturesProcessing(data.getData());
            }
        } else if (requestCode == 111) {//拍照
            //处理图片
            popupWindow.dismiss();
            // The preview reads the camera file directly. For processing, the file is turned into
            // a content Uri, because picturesProcessing looks up the path through the content
            // resolver.
            tianjia_image.setImageURI(Uri.fromFile(file));
            if (resultCode == RESULT_OK) {
                picturesProcessing(Transformation.getImageContentUri(this, file));
            }
        }
    }

    //处理图片
    private void picturesProcessing(Uri uri) {
        List<File> files = null;
        //获取选中图片的路径
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Queries the DATA column to turn the content Uri into a file path that Luban can load.
        // Only the first row is read.
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
        cursor.moveToFirst();
        String imagePath = cursor.getString(columnIndex);
        cursor.close();
        //压缩图片
        try {
            // Only the first compressed file in the returned list is encoded into imgStr. An
            // IOException is printed and leaves imgStr as it was.
            files = Luban.with(this).load(imagePath).get();
            //转码
            imgStr = BitmapUtils.fileToString(files.get(0));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
