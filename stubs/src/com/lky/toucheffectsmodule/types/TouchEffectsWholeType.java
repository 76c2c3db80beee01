// Plain stand-in for the touch effects library: the effect types.
package com.lky.toucheffectsmodule.types;

public enum TouchEffectsWholeType {
    RIPPLE, RIPPLE_1
}
