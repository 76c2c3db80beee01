/*
 * Checks the main screen and its fragments after a login: the tab bar and back-to-exit, the
 * article list and its details screen, reading a QR code from a picked image, the district found
 * for a simulated GPS fix, paging the information list, and the personal page with the screens it
 * opens. Fragments are reached through their static getInstance(), so the test sees whichever
 * instance the running MainActivity shows. The static server URLs are swapped inside try/finally
 * and restored, since every other test in the run shares them.
 */
package com.example.andysong.nuclearradiation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.andysong.nuclearradiation.Activity.AboutActivity;
import com.example.andysong.nuclearradiation.Activity.Data1Fragment;
import com.example.andysong.nuclearradiation.Activity.DetailsActivity;
import com.example.andysong.nuclearradiation.Activity.FeedbackActivity;
import com.example.andysong.nuclearradiation.Activity.FunctionSeetingActivity;
import com.example.andysong.nuclearradiation.Activity.LocationActivity;
import com.example.andysong.nuclearradiation.Activity.LoginActivity;
import com.example.andysong.nuclearradiation.Activity.MainActivity;
import com.example.andysong.nuclearradiation.Activity.Personal_dataActivity;
import com.example.andysong.nuclearradiation.Activity.RepairActivity;
import com.example.andysong.nuclearradiation.Activity.SeetingActivity;
import com.example.andysong.nuclearradiation.Entity.GetInfo;
import com.example.andysong.nuclearradiation.Frgment.FunctionFragment;
import com.example.andysong.nuclearradiation.Frgment.InformationFragment;
import com.example.andysong.nuclearradiation.Frgment.MyFragment;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;
import com.google.gson.Gson;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestCase {
    @Test
    public void fiveTabsAndTwiceBackExits() throws Exception {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        // Five tabs, with the third one (position 2) selected when the screen opens.
        assertEquals(5, tabs.getTabCount());
        assertEquals(2, tabs.getSelectedTabPosition());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the press-again toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Moving the clock on three seconds lets that window lapse, so the next press counts as a
        // first press again and does not finish; the press right after it does.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void articleOpensItsDetails() throws Exception {
        MainActivity main = main();
        RecyclerView list = FunctionFragment.getInstance().getView().findViewById(R.id.function_recy);
        // The list fills from the server after the view exists, and six rows are expected.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        list.getChildAt(0).performClick();
        // The click starts DetailsActivity, and the intent taken with next is used to build that
        // screen and check its title.
        DetailsActivity details = open(DetailsActivity.class, next(main));
        assertEquals("Radiation basics", text(details, R.id.text_title));
    }

    @Test
    public void qrCodeIsReadFromAPickedImage() throws Exception {
        main();
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        // Encodes the barcode text as a 200 by 200 QR matrix and paints it pixel by pixel, with
        // set modules black (0) and all others white (0xffffff).
        BitMatrix matrix = new QRCodeWriter().encode("RB-0001", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        ImageIO.write(image, "png", png);
        // Hands the file back as if the picker had returned it, with request code 112, and the
        // decoded text comes back in a toast.
        FunctionFragment.getInstance().onActivityResult(112, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals("解析结果:RB-0001", ShadowToast.getTextOfLatestToast());
        // A new BufferedImage is all zero, so this picture is all black and holds no code, which
        // must give the failure toast.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        FunctionFragment.getInstance().onActivityResult(112, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
    }

    /** The phone knows where it is. */
    private static void located() {
        // Grants fine location and feeds a GPS fix at latitude 39.96, longitude 116.30 to the
        // LocationManager shadow; callers run this before the main screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.96);
        here.setLongitude(116.30);
        shadowOf(manager).simulateLocation(here);
    }

    @Test
    public void districtComesFromTheGeocoderAndOpensTheMap() throws Exception {
        located();
        MainActivity main = main();
        TextView district = FunctionFragment.getInstance().getView().findViewById(R.id.function_textview_location);
        // The district name arrives asynchronously from the geocoder request.
        waitFor(() -> district.getText().toString().equals("Haidian"));
        district.performClick();
        LocationActivity map = open(LocationActivity.class, next(main));
        WebView web = map.findViewById(R.id.web_view);
        // The map position puts longitude first, then latitude, and 116.30 prints as 116.3 because
        // it is read back as a double.
        assertEquals("https://uri.amap.com/marker?position=116.3,39.96", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void geocoderFailingAfterTheScreenHasGoneIsDropped() throws Exception {
        located();
        OkHttpClient client = watchRequests();
        LoginActivity login = login("demo", "123456");
        waitFor(login::isFinishing);
        String server = Url.server;
        // The loopback socket is never accepted, so the geocoder request made during setup gets no
        // answer while the activity exists. The activity is set up and destroyed at once, and the
        // socket is closed only after that, so the request can fail only once the screen is gone.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Url.server = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            Robolectric.buildActivity(MainActivity.class, next(login)).setup().destroy();
        } finally {
            Url.server = server;
        }
        // The test waits until the watched client has its answers, then checks that the late
        // failure showed no error toast.
        waitForAnswers(client);
        assertFalse(ShadowToast.showedToast("异常错误"));
    }

    @Test
    public void informationTabsRefreshAndLoadMore() throws Exception {
        main();
        View page = InformationFragment.getInstance().getView();
        RecyclerView list = page.findViewById(R.id.infomation_recy);
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // The first page holds five rows. Loading more appends one to make six, and a refresh
        // drops back to the first page's five.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        refresh.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        refresh.autoRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        String server = Url.publicurl;
        // Whatever the app appends to publicurl now lands after the ?, so the request path stays
        // the PDF file and the answer is not a list.
        Url.publicurl = Url.server + "file/doc/ProductManual.pdf?";
        try {
            OkHttpClient client = watchRequests();
            // The idles before and after give the refresh layout time to settle. The check is that
            // loading ends even when the answer can't be used.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            refresh.autoLoadMore();
            waitForAnswers(client);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(refresh.isLoading());
        } finally {
            Url.publicurl = server;
        }
        TabLayout tabs = page.findViewById(R.id.infomation_tablayout);
        // The second tab shows a different list, with two rows.
        tabs.getTabAt(1).select();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void myPageShowsTheUserAndOpensItsScreens() throws Exception {
        MainActivity main = main();
        View page = MyFragment.getInstance().getView();
        waitFor(() -> ((TextView) page.findViewById(R.id.text_name)).getText().toString().equals("Demo"));
        // rows and screens are paired by index, so both arrays need the same length, and each
        // click must start exactly the matching activity, read back with next.
        int[] rows = {R.id.my_Repair, R.id.my_feedback, R.id.my_about, R.id.my_setting, R.id.image_my_write, R.id.seeting};
        Class<?>[] screens = {RepairActivity.class, FeedbackActivity.class, AboutActivity.class,
                FunctionSeetingActivity.class, Personal_dataActivity.class, SeetingActivity.class};
        Intent intent = null;
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            intent = next(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // Opened directly, the personal data screen shows the profile fields for the logged-in
        // user.
        Personal_dataActivity personal = open(Personal_dataActivity.class, new Intent(main, Personal_dataActivity.class));
        assertEquals("Demo User", text(personal, R.id.name));
        assertEquals("男", text(personal, R.id.sex));
        assertEquals("Test Hospital", text(personal, R.id.HosName));
        Locale locale = Locale.getDefault();
        // German formatting uses a comma as the decimal separator, so the expected 2,00 shows that
        // both fragments format the daily figure with the default locale. The old locale is
        // restored in finally.
        Locale.setDefault(Locale.GERMANY);
        try {
            // A parsed GetInfo is fed straight into both success callbacks, with no wait for the
            // server. In this JSON MonitorTotalRadiation is a string and MonitorDays a number.
            GetInfo info = new Gson().fromJson("{\"NickName\":\"Demo\",\"MonitorDays\":30,\"MonitorTotalRadiation\":\"360000\"}", GetInfo.class);
            MyFragment.getInstance().GetInfoSucess(info);
            Data1Fragment.getInstance().GetInfoSucess(info);
            assertEquals("2,00", ((TextView) page.findViewById(R.id.text_rijun)).getText().toString());
            assertEquals("2,00", ((TextView) Data1Fragment.getInstance().getView().findViewById(R.id.text1)).getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
