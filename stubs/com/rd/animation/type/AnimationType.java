// Stand-in for PageIndicatorView's animation types (com.romandanylyk:pageindicatorview is not
// served): only the plain one and DROP, which moves the dots off their axis.
package com.rd.animation.type;

public enum AnimationType {
    NONE, DROP
}
