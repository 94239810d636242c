// Stand-in for MZBannerView (com.zhouwei.mzbanner): the banner view.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of pages made by the holders of an MZHolderCreator, one per data item, with a row
 * of dots (one per page, the current one filled white) at the bottom, aligned left, centre or
 * right. A tap on a page calls the page click listener with the data index.
 */
public class MZBannerView<T> extends FrameLayout {

    public enum IndicatorAlign { LEFT, CENTER, RIGHT }

    /** Told which page was tapped. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<View> mIndicators = new ArrayList<>();
    private final List<T> mDatas = new ArrayList<>();
    private MZHolderCreator mHolderCreator;
    private BannerPageClickListener mBannerPageClickListener;
    private boolean mIndicatorVisible = true;
    private final float mDensity;

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        int margin = (int) (10 * mDensity);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(mIndicatorContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorAlign(IndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mIndicatorContainer.getLayoutParams();
        int horizontal = align == IndicatorAlign.LEFT ? Gravity.START
                : align == IndicatorAlign.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        mIndicatorContainer.setLayoutParams(lp);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    /** Shows one page per item; each page's view comes from a new holder of the creator. */
    public void setPages(List<T> datas, MZHolderCreator mzHolderCreator) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mHolderCreator = mzHolderCreator;
        // The adapter here holds exactly one page per item, so the banner neither wraps from the
        // last page back to the first nor turns pages on its own, unlike MZBannerView, which loops
        // its pages by default.
        mViewPager.setAdapter(new BannerPagerAdapter());
        initIndicators();
        updateIndicators(mViewPager.getCurrentItem());
    }

    private void initIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        int size = (int) (6 * mDensity);
        int gap = (int) (3 * mDensity);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(gap, 0, gap, 0);
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
        mIndicatorContainer.setVisibility(mIndicatorVisible && mDatas.size() > 1 ? VISIBLE : GONE);
    }

    private void updateIndicators(int current) {
        for (int i = 0; i < mIndicators.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.WHITE : Color.argb(136, 136, 136, 136));
            mIndicators.get(i).setBackground(dot);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            MZViewHolder<T> holder = (MZViewHolder<T>) mHolderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
