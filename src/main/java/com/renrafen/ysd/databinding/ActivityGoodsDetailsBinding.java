/*
 * Exposes the views of the activity_goods_details layout as 40 public final fields, each assigned
 * once by the protected constructor from values that ActivityGoodsDetailsBindingImpl supplies.
 * Most are plain views, text views or recycler views. layoutComment is a nested
 * ItemGoodsCommentBinding rather than a view, and bannerTop and chartPrice are a banner view and a
 * line chart from outside libraries. Instances come from the static inflate methods, which inflate
 * the layout, or from bind, which wraps a view already inflated from it. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrafen.ysd.R;
import com.github.mikephil.charting.charts.LineChart;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class ActivityGoodsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView bannerTop;

  /**
   * A line chart view; nothing here gives it data, so callers must supply its entries.
   */
  @NonNull
  public final LineChart chartPrice;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the binding of an included layout, not a view; views inside it are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ItemGoodsCommentBinding layoutComment;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final RelativeLayout layoutDetails;

  /**
   * The line and section fields are typed only as View, so only View methods, such as setting
   * visibility, work on them without a cast.
   */
  @NonNull
  public final View lineComment;

  @NonNull
  public final View lineGoodsDetails;

  @NonNull
  public final View lineGoodsInfo;

  @NonNull
  public final View linePriceTrend;

  @NonNull
  public final View lineReturn;

  /**
   * Nothing here sets an adapter or a layout manager on the three RecyclerViews; callers must do
   * so before they show items.
   */
  @NonNull
  public final RecyclerView rcFrame;

  @NonNull
  public final RecyclerView rcGoodsDetails;

  @NonNull
  public final RecyclerView rcGoodsInfo;

  @NonNull
  public final View sectionComment;

  @NonNull
  public final View sectionGoodsDetails;

  @NonNull
  public final View sectionGoodsInfo;

  @NonNull
  public final View sectionPriceTrend;

  @NonNull
  public final View sectionReturn;

  @NonNull
  public final TextView tvAddCar;

  @NonNull
  public final TextView tvAveragePrice;

  @NonNull
  public final TextView tvCommentText;

  @NonNull
  public final TextView tvGoodsDetails;

  @NonNull
  public final TextView tvGoodsExp;

  @NonNull
  public final TextView tvGoodsInfoText;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvMoreComment;

  @NonNull
  public final TextView tvNoneComment;

  @NonNull
  public final TextView tvNoneGoodsInfo;

  @NonNull
  public final TextView tvNoneTrend;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPriceTrendText;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvReturnText;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvShopCar;

  /**
   * The only text view typed as AppCompatTextView, so AppCompat methods work on it without a cast.
   */
  @NonNull
  public final AppCompatTextView tvShopCarNum;

  @NonNull
  public final TextView tvTrendTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Parameters follow the fields in alphabetical order of name, not the slot order the subclass
   * reads. Each view must be passed at its field's position: swapping two of the same type, such
   * as two TextViews, compiles but wires the wrong view.
   */
  protected ActivityGoodsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MZBannerView bannerTop, LineChart chartPrice, ImageView ivBack,
      ItemGoodsCommentBinding layoutComment, NestedScrollView layoutContent,
      RelativeLayout layoutDetails, View lineComment, View lineGoodsDetails, View lineGoodsInfo,
      View linePriceTrend, View lineReturn, RecyclerView rcFrame, RecyclerView rcGoodsDetails,
      RecyclerView rcGoodsInfo, View sectionComment, View sectionGoodsDetails,
      View sectionGoodsInfo, View sectionPriceTrend, View sectionReturn, TextView tvAddCar,
      TextView tvAveragePrice, TextView tvCommentText, TextView tvGoodsDetails,
      TextView tvGoodsExp, TextView tvGoodsInfoText, TextView tvGoodsName, TextView tvMoreComment,
      TextView tvNoneComment, TextView tvNoneGoodsInfo, TextView tvNoneTrend, TextView tvPrice,
      TextView tvPriceText, TextView tvPriceTrendText, TextView tvReturn, TextView tvReturnText,
      TextView tvSaleCount, TextView tvShopCar, AppCompatTextView tvShopCarNum, TextView tvTrendTitle,
      TextView tvUnit) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.chartPrice = chartPrice;
    this.ivBack = ivBack;
    this.layoutComment = layoutComment;
    this.layoutContent = layoutContent;
    // The fields are final, so these assignments are the only place they are set.
    this.layoutDetails = layoutDetails;
    this.lineComment = lineComment;
    this.lineGoodsDetails = lineGoodsDetails;
    this.lineGoodsInfo = lineGoodsInfo;
    this.linePriceTrend = linePriceTrend;
    this.lineReturn = lineReturn;
    this.rcFrame = rcFrame;
    this.rcGoodsDetails = rcGoodsDetails;
    this.rcGoodsInfo = rcGoodsInfo;
    this.sectionComment = sectionComment;
    this.sectionGoodsDetails = sectionGoodsDetails;
    this.sectionGoodsInfo = sectionGoodsInfo;
    this.sectionPriceTrend = sectionPriceTrend;
    this.sectionReturn = sectionReturn;
    this.tvAddCar = tvAddCar;
    this.tvAveragePrice = tvAveragePrice;
    this.tvCommentText = tvCommentText;
    this.tvGoodsDetails = tvGoodsDetails;
    this.tvGoodsExp = tvGoodsExp;
    this.tvGoodsInfoText = tvGoodsInfoText;
    this.tvGoodsName = tvGoodsName;
    this.tvMoreComment = tvMoreComment;
    this.tvNoneComment = tvNoneComment;
    this.tvNoneGoodsInfo = tvNoneGoodsInfo;
    this.tvNoneTrend = tvNoneTrend;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvPriceTrendText = tvPriceTrendText;
    this.tvReturn = tvReturn;
    this.tvReturnText = tvReturnText;
    this.tvSaleCount = tvSaleCount;
    this.tvShopCar = tvShopCar;
    this.tvShopCarNum = tvShopCarNum;
    this.tvTrendTitle = tvTrendTitle;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by R.layout.activity_goods_details; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated tree detached, and its root gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityGoodsDetailsBinding>inflateInternal(inflater, R.layout.activity_goods_details, null, false, component);
  }

  public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the plain ViewDataBinding returned by the inherited bind to this layout's type.
    return (ActivityGoodsDetailsBinding)bind(component, view, R.layout.activity_goods_details);
  }
}
