// Plain stand-in for the touch effects library: keeps the global settings, draws no effect.
package com.lky.toucheffectsmodule;

import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

public class TouchEffectsManager {
    private static TouchEffectsManager instance;
    private final TouchEffectsWholeType type;

    private TouchEffectsManager(TouchEffectsWholeType type) {
        this.type = type;
    }

    public static TouchEffectsManager build(TouchEffectsWholeType type) {
        instance = new TouchEffectsManager(type);
        return instance;
    }

    /**
     * Ignores the view type here, while the library gives touch effects to views of that type.
     */
    public TouchEffectsManager addViewType(String viewType) {
        return this;
    }

    public TouchEffectsManager setListWholeType(TouchEffectsWholeType type) {
        return this;
    }

    public TouchEffectsManager setAspectRatioType(float ratio, TouchEffectsWholeType type) {
        return this;
    }
}
