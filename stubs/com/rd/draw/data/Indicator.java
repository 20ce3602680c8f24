// Stand-in for PageIndicatorView's indicator settings (com.romandanylyk:pageindicatorview is not
// served): the dot geometry that the coordinate helpers in app/util read.
package com.rd.draw.data;

import com.rd.animation.type.AnimationType;

/**
 * Holds only dot geometry, orientation and animation type. The library's Indicator also carries
 * colors, selection state and scale settings, which this stub lacks.
 */
public class Indicator {
    private int count;
    private int radius;
    private int stroke;
    private int padding;
    private int paddingLeft;
    private int paddingTop;
    private Orientation orientation = Orientation.HORIZONTAL;
    private AnimationType animationType = AnimationType.NONE;

    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }
    public int getStroke() { return stroke; }
    public void setStroke(int stroke) { this.stroke = stroke; }
    public int getPadding() { return padding; }
    public void setPadding(int padding) { this.padding = padding; }
    public int getPaddingLeft() { return paddingLeft; }
    public void setPaddingLeft(int paddingLeft) { this.paddingLeft = paddingLeft; }
    public int getPaddingTop() { return paddingTop; }
    public void setPaddingTop(int paddingTop) { this.paddingTop = paddingTop; }
    public Orientation getOrientation() { return orientation; }
    public void setOrientation(Orientation orientation) { this.orientation = orientation; }
    public AnimationType getAnimationType() { return animationType; }
    public void setAnimationType(AnimationType animationType) { this.animationType = animationType; }
}
