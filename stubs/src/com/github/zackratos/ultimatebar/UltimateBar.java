// Plain stand-in for UltimateBar: colours the status and navigation bars only through the window.
package com.github.zackratos.ultimatebar;

import android.app.Activity;

/**
 * Every builder setting is ignored and drawableBar does nothing, so the bars keep their look,
 * unlike UltimateBar, which colours them.
 */
public class UltimateBar {
    public static final Companion Companion = new Companion();
    private final Activity activity;

    private UltimateBar(Activity activity) {
        this.activity = activity;
    }

    public static class Companion {
        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder statusDark(boolean dark) {
            return this;
        }

        public Builder applyNavigation(boolean apply) {
            return this;
        }

        public Builder navigationDark(boolean dark) {
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(activity);
        }
    }

    public void drawableBar() {
    }
}
