// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0-style API): one line's points and looks.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** The entries of one line with its colour, width, circles, curve mode and fill. */
public class LineDataSet {

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private float mCircleRadius = 4f;
    private Mode mMode = Mode.LINEAR;
    private Drawable mFillDrawable;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawFilled = false;
    private boolean mDrawHighlightIndicators = true;

    public LineDataSet(List<Entry> yVals, String label) {
        mEntries = yVals == null ? new ArrayList<Entry>() : yVals;
        mLabel = label;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public String getLabel() {
        return mLabel;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /**
     * Kept as given here, unlike MPAndroidChart, which clamps the width to 0 through 10 and
     * converts it from dp to pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    /**
     * Kept as given here, unlike MPAndroidChart, which converts the radius from dp to pixels and
     * ignores values below 1.
     */
    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setDrawFilled(boolean enabled) {
        mDrawFilled = enabled;
    }

    public boolean isHighlightIndicatorsEnabled() {
        return mDrawHighlightIndicators;
    }

    public void setDrawHighlightIndicators(boolean enabled) {
        mDrawHighlightIndicators = enabled;
    }

    /**
     * Rescanned on each call, so direct edits to the entry list show at once; MPAndroidChart
     * caches the bounds until they are recalculated.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : mEntries) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : mEntries) max = Math.max(max, e.getX());
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : mEntries) min = Math.min(min, e.getY());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : mEntries) max = Math.max(max, e.getY());
        return max;
    }
}
