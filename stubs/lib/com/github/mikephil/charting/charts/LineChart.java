// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.0-style API): the line chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * A plain view that keeps the data and axes it is given and draws them: axes with their labels,
 * optional grid lines, each data set as a straight or smoothed line with circles and a fill below.
 * With no data it draws the no-data text. It has no touch handling (no scaling or highlighting).
 */
public class LineChart extends View {

    private static final int MAX_X_LABELS = 7;
    private static final int Y_LABEL_COUNT = 5;

    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private LineData mData;
    private boolean mScaleEnabled = true;
    private String mNoDataText = "No chart data available.";

    private final float mDensity;
    private final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12f * mDensity);
        mLabelPaint.setColor(Color.rgb(102, 102, 102));
        mLabelPaint.setTextSize(10f * mDensity);
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(Math.max(1f, mDensity / 2f));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        mXAxis.calculate(xMin, xMax);
        // Each axis spans exactly the data's range or its fixed bounds. MPAndroidChart also pads
        // the y axes by their space-top and space-bottom shares (10 % each by default), and widens
        // a zero range by one on both sides; AxisBase.calculate here only raises the maximum by
        // one.
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);

        float labelHeight = mLabelPaint.getTextSize();
        float gap = 4f * mDensity;
        mContent.set(getPaddingLeft() + gap, getPaddingTop() + gap,
                getWidth() - getPaddingRight() - gap, getHeight() - getPaddingBottom() - gap);
        if (mAxisLeft.isEnabled()) mContent.left += yLabelWidth(mAxisLeft) + gap;
        if (mAxisRight.isEnabled()) mContent.right -= yLabelWidth(mAxisRight) + gap;
        if (mXAxis.isEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                mContent.bottom -= labelHeight + gap;
            } else {
                mContent.top += labelHeight + gap;
            }
        }
        if ((mLegend.isEnabled() && mLegend.getForm() != Legend.LegendForm.NONE) || mDescription.isEnabled()) {
            mContent.bottom -= labelHeight + gap;
        }
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawLegendAndDescription(canvas);
    }

    private float yLabelWidth(YAxis axis) {
        return Math.max(mLabelPaint.measureText(axis.getValueFormatter().getAxisLabel(axis.getAxisMinimum(), axis)),
                mLabelPaint.measureText(axis.getValueFormatter().getAxisLabel(axis.getAxisMaximum(), axis)));
    }

    private float toPixelX(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float inset = 8f * mDensity;
        return mContent.left + inset + (x - mXAxis.getAxisMinimum()) / range * (mContent.width() - 2 * inset);
    }

    /**
     * Every data set is placed against the left axis's range. MPAndroidChart maps each set to the
     * left or right axis by its own axis dependency.
     */
    private float toPixelY(float y) {
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return mContent.bottom - (y - mAxisLeft.getAxisMinimum()) / range * mContent.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        float x = left ? mContent.left : mContent.right;
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
        mLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? x - 4f * mDensity : x + 4f * mDensity;
        // Always draws six evenly spaced labels with raw values from minimum to maximum.
        // MPAndroidChart instead rounds the interval to a readable step and honours the axis label
        // count.
        float step = (axis.getAxisMaximum() - axis.getAxisMinimum()) / Y_LABEL_COUNT;
        for (int i = 0; i <= Y_LABEL_COUNT; i++) {
            float value = axis.getAxisMinimum() + step * i;
            float y = mContent.bottom - mContent.height() * i / Y_LABEL_COUNT;
            if (axis.isDrawGridLinesEnabled() && i > 0) {
                canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
            }
            canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), labelX,
                    y + mLabelPaint.getTextSize() / 3f, mLabelPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) return;
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? mContent.bottom : mContent.top;
        canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mGridPaint);
        // The labels sit at the x values of the first data set's entries, thinned out to fit.
        List<Entry> entries = mData.getDataSets().get(0).getEntries();
        // With 20 entries the step is ceil(20 / 7) = 3, which puts labels at entries 0, 3, …, 18.
        // MPAndroidChart instead derives label positions from the axis range and granularity.
        int step = Math.max(1, (int) Math.ceil(entries.size() / (double) MAX_X_LABELS));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        float labelY = bottom ? axisY + mLabelPaint.getTextSize() + 2f * mDensity : axisY - 4f * mDensity;
        for (int i = 0; i < entries.size(); i += step) {
            float x = toPixelX(entries.get(i).getX());
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
            }
            canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(entries.get(i).getX(), mXAxis), x, labelY, mLabelPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        Path line = new Path();
        float[] xs = new float[entries.size()];
        float[] ys = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            xs[i] = toPixelX(entries.get(i).getX());
            ys[i] = toPixelY(entries.get(i).getY());
        }
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            switch (set.getMode()) {
                case CUBIC_BEZIER: {
                    // Control points follow the neighbours' slope (intensity 0.2).
                    int prev = Math.max(i - 2, 0);
                    int next = Math.min(i + 1, xs.length - 1);
                    float c1x = xs[i - 1] + (xs[i] - xs[prev]) * 0.2f;
                    float c1y = ys[i - 1] + (ys[i] - ys[prev]) * 0.2f;
                    float c2x = xs[i] - (xs[next] - xs[i - 1]) * 0.2f;
                    float c2y = ys[i] - (ys[next] - ys[i - 1]) * 0.2f;
                    line.cubicTo(c1x, c1y, c2x, c2y, xs[i], ys[i]);
                    break;
                }
                case HORIZONTAL_BEZIER: {
                    float mid = (xs[i - 1] + xs[i]) / 2f;
                    line.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
                    break;
                }
                case STEPPED:
                    line.lineTo(xs[i], ys[i - 1]);
                    line.lineTo(xs[i], ys[i]);
                    break;
                default:
                    line.lineTo(xs[i], ys[i]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(xs[xs.length - 1], mContent.bottom);
            fill.lineTo(xs[0], mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mFillPaint.setColor(set.getColor());
                mFillPaint.setAlpha(85);
                canvas.drawPath(fill, mFillPaint);
            }
        }
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(set.getLineWidth() * mDensity);
        canvas.drawPath(line, mLinePaint);
        if (set.isDrawCirclesEnabled()) {
            float radius = set.getCircleRadius() * mDensity;
            for (int i = 0; i < xs.length; i++) {
                mFillPaint.setColor(set.getCircleColor());
                canvas.drawCircle(xs[i], ys[i], radius, mFillPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mFillPaint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], radius / 2f, mFillPaint);
                }
            }
        }
    }

    private void drawLegendAndDescription(Canvas canvas) {
        float baseline = getHeight() - getPaddingBottom() - 4f * mDensity;
        float size = mLabelPaint.getTextSize();
        if (mLegend.isEnabled() && mLegend.getForm() != Legend.LegendForm.NONE) {
            float x = getPaddingLeft() + 4f * mDensity;
            mLabelPaint.setTextAlign(Paint.Align.LEFT);
            for (LineDataSet set : mData.getDataSets()) {
                mFillPaint.setColor(set.getColor());
                // A square is drawn for every form except NONE. MPAndroidChart instead draws
                // circles, lines or nothing for the CIRCLE, LINE and EMPTY forms.
                canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, mFillPaint);
                x += size;
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, baseline, mLabelPaint);
                x += mLabelPaint.measureText(label) + size;
            }
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - 4f * mDensity, baseline, mLabelPaint);
        }
    }
}
