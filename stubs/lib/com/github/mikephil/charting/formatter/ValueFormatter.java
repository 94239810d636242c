// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0-style API): label formatter.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/** Turns axis values into label text; subclasses override getFormattedValue(float). */
public abstract class ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.##");

    /** Kept for older callers; the chart asks getAxisLabel. */
    @Deprecated
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The text of an axis label. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
