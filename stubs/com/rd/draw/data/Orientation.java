// Stand-in for PageIndicatorView's orientation (com.romandanylyk:pageindicatorview is not served).
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
