// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0-style API): the x axis.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels go on top or at the bottom. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }
}
