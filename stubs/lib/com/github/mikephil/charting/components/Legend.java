// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0-style API): the chart legend.
package com.github.mikephil.charting.components;

/** The legend: a coloured form and the data set label under the chart. */
public class Legend extends ComponentBase {

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendForm mForm = LegendForm.SQUARE;

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }
}
