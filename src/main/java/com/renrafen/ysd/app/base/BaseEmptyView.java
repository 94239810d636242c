/*
 * Shows a placeholder for an empty list: it inflates a layout holding a message and an optional
 * action button into this frame. Each constructor stores its texts and listener in fields first,
 * then calls initView, which copies those fields into the views. The action button is hidden
 * unless the four-argument constructor or setOperate is used. The setters update both the fields
 * and the views, so later changes take effect at once.
 */
package com.renrafen.ysd.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.ysd.R;

/**
 * 空数据布局
 */

public class BaseEmptyView extends FrameLayout {
    private TextView tvEmpty;
    /**
     * Default message for the constructors that take no text, including those used when inflating
     * from XML.
     */
    private CharSequence emptyText = "暂无数据~";

    private TextView tvOperate;
    private CharSequence operateText = "立即添加";
    private OnClickListener operateOnClick;

    /**
     * Only the four-argument constructor and setOperate set this to true, and no method here sets
     * it back to false.
     */
    private boolean showOperate = false;

    public BaseEmptyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The field is assigned before initView because initView reads it to fill the message view.
     */
    public BaseEmptyView(@NonNull Context context, CharSequence emptyText) {
        super(context);
        this.emptyText = emptyText;
        initView(context);
    }

    public BaseEmptyView(@NonNull Context context, CharSequence emptyText,
                         CharSequence operateText, OnClickListener operateOnClick) {
        super(context);
        this.emptyText = emptyText;
        this.operateText = operateText;
        this.operateOnClick = operateOnClick;
        showOperate = true;
        initView(context);
    }

    /**
     * Passing this as the root attaches the inflated layout as a child of this frame, so
     * findViewById below finds its views.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_empty_base, this);
        tvEmpty = findViewById(R.id.tv_empty);
        tvEmpty.setText(emptyText);

        tvOperate = findViewById(R.id.tv_operate);
        tvOperate.setText(operateText);

        // Decides the button's visibility at build time, because no setter runs before
        // construction ends.
        if (showOperate) {
            tvOperate.setVisibility(View.VISIBLE);
            tvOperate.setOnClickListener(operateOnClick);
        } else {
            tvOperate.setVisibility(View.GONE);
        }
    }

    /**
     * The field is kept in step with the view, so it holds the text currently shown.
     */
    public void setEmptyText(CharSequence emptyText) {
        this.emptyText = emptyText;
        if (tvEmpty != null) {
            tvEmpty.setText(emptyText);
        }
    }

    /**
     * Makes the button visible and binds the new listener in one call; no method here can hide it
     * again.
     */
    public void setOperate(CharSequence operateText, OnClickListener operateOnClick) {
        this.operateText = operateText;
        this.operateOnClick = operateOnClick;
        showOperate = true;
        if (tvOperate != null) {
            tvOperate.setText(operateText);
            tvOperate.setVisibility(VISIBLE);
            tvOperate.setOnClickListener(operateOnClick);
        }
    }
}
