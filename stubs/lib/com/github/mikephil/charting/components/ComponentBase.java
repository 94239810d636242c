// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0-style API): base of the chart's parts.
package com.github.mikephil.charting.components;

/** A part of the chart that can be switched on and off. */
public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
