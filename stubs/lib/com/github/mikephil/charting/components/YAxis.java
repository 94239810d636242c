// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0-style API): a y axis.
package com.github.mikephil.charting.components;

/** A vertical axis, on the left or on the right of the chart. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }
}
