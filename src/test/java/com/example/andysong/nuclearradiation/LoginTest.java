/*
 * Drives the login screen under Robolectric through AppTestCase's helpers and checks what it
 * leaves behind: the consent dialog, the values stored through SPUtils, the next screen started
 * and the toasts shown. Login answers arrive asynchronously, so each step that depends on the
 * server polls with waitFor or waitForToast before it asserts. Url.publicurl is static and shared
 * by every test in the run, so the one test that changes it puts it back in a finally block.
 */
package com.example.andysong.nuclearradiation;

import android.app.Dialog;
import android.widget.CheckBox;

import com.example.andysong.nuclearradiation.Activity.LoginActivity;
import com.example.andysong.nuclearradiation.Activity.MainActivity;
import com.example.andysong.nuclearradiation.Uitl.NetWork.Url;
import com.example.andysong.nuclearradiation.Uitl.Save.AppSp;
import com.example.andysong.nuclearradiation.Uitl.Save.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {
    @Test
    public void consentThenLoginRemembersTheAccount() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        // Opening the screen with no stored flag brings up the consent dialog first.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btn_agree).performClick();
        // Agreeing stores flag "1", the same value the autologin test below presets.
        assertEquals("1", SPUtils.get("flag", ""));
        ((CheckBox) login.findViewById(R.id.checkbox_pwd)).setChecked(true);
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_userpwd, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // Login finishes the screen only after the server answers, so the assertions below must
        // wait for that first.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("demo", SPUtils.get("name", ""));
        assertEquals("123456", SPUtils.get("pwd", ""));
        // The decoded login answer is kept in AppSp, and its first device carries the barcode
        // returned for this account.
        assertEquals("RB-0001", AppSp.getuserReturn().getDeviceList().get(0).getBarCode());
        assertFalse(SPUtils.get("Guid", "").isEmpty());
        // A fresh screen refills the password because remember was checked above, and unchecking
        // it on this screen is enough for the next one to come up with an empty password field.
        LoginActivity again = open(LoginActivity.class, null);
        assertEquals("123456", text(again, R.id.et_userpwd));
        ((CheckBox) again.findViewById(R.id.checkbox_pwd)).setChecked(false);
        assertEquals("", text(open(LoginActivity.class, null), R.id.et_userpwd));
    }

    @Test
    public void refusedConsentClosesTheScreen() {
        LoginActivity login = open(LoginActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_noagree).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void autoLoginWithTheRememberedAccount() throws Exception {
        // With consent, autologin and remember already stored, opening the screen alone logs in
        // with the stored name and pwd and moves on, with no click.
        SPUtils.put("flag", "1");
        SPUtils.put("autologin", "true");
        SPUtils.put("remember", "true");
        SPUtils.put("name", "demo");
        SPUtils.put("pwd", "123456");
        LoginActivity login = open(LoginActivity.class, null);
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreRefused() {
        LoginActivity login = open(LoginActivity.class, null);
        // Empty account and password fields are refused with a toast before any request, and the
        // screen stays open.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void serverCodesAreShownAsMessages() throws Exception {
        // A wrong password and an unknown account come back as different answers, and each is
        // shown as its own toast.
        LoginActivity login = login("demo", "654321");
        waitForToast("账号或密码错误");
        login("nobody", "123456");
        waitForToast("账号不存在，请检查账号");
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordNotSetYetIsInitialised() throws Exception {
        // For an account without a password, one toast asks for a password and a second reports
        // that the initial password was set; after that, the same credentials log in.
        login("newuser", "abcdef");
        waitForToast("请先设置密码");
        waitForToast("初始密码成功");
        LoginActivity again = login("newuser", "abcdef");
        waitFor(again::isFinishing);
    }

    @Test
    public void networkErrorRetriesThenGivesUp() throws Exception {
        String server = Url.publicurl;
        // Port 1 on the loopback address makes the connection fail, which takes the network-error
        // path.
        Url.publicurl = "http://127.0.0.1:1/api/";
        try {
            LoginActivity login = login("demo", "123456");
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            // After the failure no dialog is left showing and the login screen stays open.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(login.isFinishing());
        } finally {
            Url.publicurl = server;
        }
    }
}
