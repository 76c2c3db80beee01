// Plain stand-in for the touch effects library: installs no effect.
package com.lky.toucheffectsmodule.factory;

import android.app.Activity;

public class TouchEffectsFactory {
    public static void initTouchEffects(Activity activity) {
    }
}
