// Starts the app in its host, Robolectric: the launcher LoginActivity under Applicon, with the
// stand-in server. Prints what each screen shows; -Daccount and -Dpassword are typed into the
// login screen and the login button is pressed.
package com.example.andysong.nuclearradiation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.andysong.nuclearradiation.Activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.RadiationServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server is started on port 8088 before any screen is built.
        RadiationServer.start(8088);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was shown, so the consent step runs only when
        // the dialog is up.
        if (consent != null && consent.isShowing()) {
            print("Dialog", consent.getWindow().getDecorView());
            consent.findViewById(R.id.btn_agree).performClick();
        }
        print("LoginActivity", login.getWindow().getDecorView());
        // Without -Daccount the run ends after printing the login screen. A missing -Dpassword is
        // typed as an empty string.
        if (System.getProperty("account") == null) {
            return;
        }
        ((TextView) login.findViewById(R.id.et_username)).setText(System.getProperty("account"));
        ((TextView) login.findViewById(R.id.et_userpwd)).setText(System.getProperty("password", ""));
        login.findViewById(R.id.btn_login).performClick();
        // Polls up to 100 times, 50 ms apart (about 5 seconds), idling the main looper each time
        // so posted results run. It stops early once the login screen finishes.
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // Started intents without a component are skipped, so the first one that names a class is
        // taken as the screen the login moved on to.
        Intent next = shadowOf(login).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(login).getNextStartedActivity();
        }
        // No such intent means the login did not go through, so the screen is printed again along
        // with the latest toast.
        if (next == null) {
            print("LoginActivity", login.getWindow().getDecorView());
            System.out.println("Toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            return;
        }
        // Builds the named activity with the intent it was started with, then idles it for 20
        // rounds of 50 ms (about one second) before printing.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        print(root);
    }

    private static void print(View view) {
        // A view that isn't visible hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass, such as a button or an edit field, prints its text when that text
        // is non-empty. Groups are then walked depth first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
