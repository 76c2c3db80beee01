/*
 * Exercises single screens: picking and encoding a feedback photo, submitting a repair, signing
 * out and switching accounts, changing the password, the about pages, the manual download and a
 * date picker. A small ContentProvider acts as the gallery the feedback screen queries, and it
 * returns one file path for any query. Screens that need a logged-in user call main() first.
 * Results are read from toasts, stored SPUtils values, started intents, private fields and log
 * output.
 */
package com.example.andysong.nuclearradiation;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.example.andysong.nuclearradiation.Activity.AboutActivity;
import com.example.andysong.nuclearradiation.Activity.AboutWebViewActivity;
import com.example.andysong.nuclearradiation.Activity.FeedbackActivity;
import com.example.andysong.nuclearradiation.Activity.GuideActivity;
import com.example.andysong.nuclearradiation.Activity.LoginActivity;
import com.example.andysong.nuclearradiation.Activity.MainActivity2;
import com.example.andysong.nuclearradiation.Activity.ModifyPwdActivity;
import com.example.andysong.nuclearradiation.Activity.RepairActivity;
import com.example.andysong.nuclearradiation.Activity.SeetingActivity;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTestCase {
    /** The gallery: its one picture is the file at path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so the test sets it
         * before registering the provider.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the uri, projection, selection and sort arguments: every query gets one row
            // whose DATA column holds path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void feedbackPhotoIsCompressedAndEncoded() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // A blank 2560 by 1920 JPEG. The expected encoded size, 1280 by 960, is half of each side
        // and keeps the 4:3 ratio.
        ImageIO.write(new BufferedImage(2560, 1920, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Gallery.path = photo.getPath();
        // Registers Gallery under the media authority, which the picked URI below points at.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        feedback.findViewById(R.id.tianjia_image).performClick();
        // The add-image click opens a popup, and its album entry must start an ACTION_PICK
        // activity for result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.xiangce).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the pick with request code 222 and a media URI, which resolves through Gallery
        // to the file written above.
        feedback.onActivityResult(222, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The encoded image is kept only in the private field imgStr, so the test reads it by
        // reflection.
        java.lang.reflect.Field imgStr = FeedbackActivity.class.getDeclaredField("imgStr");
        imgStr.setAccessible(true);
        byte[] jpeg = Base64.decode((String) imgStr.get(feedback), Base64.DEFAULT);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decoding reads only the width and height and builds no
        // bitmap.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        assertEquals(1280, size.outWidth);
        assertEquals(960, size.outHeight);
    }

    @Test
    public void repairRequestIsStoredByTheServer() throws Exception {
        main();
        RepairActivity repair = open(RepairActivity.class, null);
        ((Spinner) repair.findViewById(R.id.spinner_repairType)).setSelection(2);
        type(repair, R.id.edit_msg, "The dial stays dark");
        repair.findViewById(R.id.text_sub).performClick();
        waitForToast("提交成功");
    }

    @Test
    public void signOutKeepsOnlyTheAccount() throws Exception {
        main();
        // Sign-out must clear pwd and Guid but keep the consent flag and the account name.
        SPUtils.put("pwd", "123456");
        SeetingActivity settings = open(SeetingActivity.class, null);
        settings.findViewById(R.id.text_signout).performClick();
        assertEquals("1", SPUtils.get("flag", ""));
        assertEquals("demo", SPUtils.get("name", ""));
        assertEquals("", SPUtils.get("pwd", ""));
        assertEquals("", SPUtils.get("Guid", ""));
    }

    @Test
    public void switchAccountDropsThePasswordAndLeavesTheLoginScreen() throws Exception {
        main();
        SPUtils.put("name", "demo");
        SPUtils.put("pwd", "123456");
        LoginActivity login = open(LoginActivity.class, null);
        SeetingActivity settings = open(SeetingActivity.class, null);
        // Switching account clears the stored password, keeps the name and finishes settings. The
        // login screen opened before it stays up.
        settings.findViewById(R.id.text_switch).performClick();
        assertEquals("", SPUtils.get("pwd", ""));
        assertEquals("demo", SPUtils.get("name", ""));
        assertTrue(settings.isFinishing());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void passwordIsChangedOnTheServer() throws Exception {
        main();
        ModifyPwdActivity modify = open(ModifyPwdActivity.class, null);
        // Checks run in this order, and each is refused before any request: empty fields, then a
        // new password under six characters, then a confirmation that doesn't match.
        modify.findViewById(R.id.Submission).performClick();
        assertEquals("请确保输入的不为空", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.old_pwd, "123456");
        type(modify, R.id.new_pwd, "abc");
        type(modify, R.id.confirm_pwd, "abc");
        modify.findViewById(R.id.Submission).performClick();
        assertEquals("请确保密码长度不少于六位", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.new_pwd, "abcdef");
        type(modify, R.id.confirm_pwd, "abcdeg");
        modify.findViewById(R.id.Submission).performClick();
        // Nook is the toast for a confirmation that differs from the new password.
        assertEquals("Nook", ShadowToast.getTextOfLatestToast());
        // new_pwd still holds abcdef from above, so only the old password and the confirmation
        // change here. A wrong old password is refused by the server.
        type(modify, R.id.old_pwd, "654321");
        type(modify, R.id.confirm_pwd, "abcdef");
        modify.findViewById(R.id.Submission).performClick();
        waitForToast("原密码错误");
        type(modify, R.id.old_pwd, "123456");
        type(modify, R.id.confirm_pwd, "abcdef");
        modify.findViewById(R.id.Submission).performClick();
        waitForToast("修改成功，请重新登陆");
        // After the change succeeds, the new password logs in.
        LoginActivity login = login("demo", "abcdef");
        waitFor(login::isFinishing);
    }

    @Test
    public void aboutShowsTheVersionAndOpensAgreementAndPolicy() {
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("V 2.8", text(about, R.id.text_version));
        String[] titles = {"用户协议", "隐私政策"};
        String[] pages = {"agreement", "privacy"};
        int[] rows = {R.id.Agreement, R.id.policy};
        // titles, pages and rows are paired by index. Each row opens the in-app web screen with
        // its title and loads a local asset file named after its page.
        for (int i = 0; i < 2; i++) {
            about.findViewById(rows[i]).performClick();
            AboutWebViewActivity page = open(AboutWebViewActivity.class, next(about));
            assertEquals(titles[i], text(page, R.id.text_webtitle));
            WebView web = page.findViewById(R.id.about_webview);
            assertEquals("file:///android_asset/" + pages[i] + ".html", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void guideDownloadsAndShowsTheManual() throws Exception {
        GuideActivity guide = open(GuideActivity.class, null);
        RelativeLayout root = guide.findViewById(R.id.useguide_re_remote_pdf_root);
        // The test takes the view pager appearing under the root as the sign that the manual was
        // downloaded and shown.
        waitFor(() -> root.findViewById(R.id.useguide_viewpager_pdf) != null);
    }

    @Test
    public void datePickerReportsThePickedDay() {
        MainActivity2 screen = open(MainActivity2.class, null);
        ((DatePicker) screen.findViewById(R.id.eee)).updateDate(2026, 0, 15);
        assertTrue(ShadowLog.getLogsForTag("--------").stream().anyMatch(l -> l.msg.equals("new date: 2026年01月15日")));
    }
}
