// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line under the current title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A rounded line at the bottom that slides from title to title as the pager scrolls. Its width is
 * the title's (MODE_MATCH_EDGE), the title text's (MODE_WRAP_CONTENT) or lineWidth (MODE_EXACTLY).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final List<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<PositionData> mPositionDataList = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(PositionData data) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return data.mContentLeft;
            case MODE_EXACTLY:
                return data.mLeft + (data.width() - mLineWidth) / 2;
            default:
                return data.mLeft;
        }
    }

    private float right(PositionData data) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return data.mContentRight;
            case MODE_EXACTLY:
                return data.mLeft + (data.width() + mLineWidth) / 2;
            default:
                return data.mRight;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Positions past either end are clamped to the first or last title, so the line stops
        // there; MagicIndicator instead imitates a title of the same width beyond the end, so its
        // line keeps sliding outwards.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        if (!mColors.isEmpty()) {
            int currentColor = mColors.get(Math.abs(position) % mColors.size());
            int nextColor = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) EVALUATOR.evaluate(positionOffset, currentColor, nextColor));
        }
        mLineRect.left = left(current) + (left(next) - left(current)) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = right(current) + (right(next) - right(current)) * mEndInterpolator.getInterpolation(positionOffset);
        // The line sits flush with the bottom and the title edges; MagicIndicator also lifts it by
        // a yOffset and insets its ends by an xOffset, which this stub does not have.
        mLineRect.top = getHeight() - mLineHeight;
        mLineRect.bottom = getHeight();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(color);
        }
    }
}
