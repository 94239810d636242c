/*
 * Declares the typed view holder for the fragment_home layout: one public final field per view
 * with an id, filled once through the protected constructor, plus static factories that create
 * instances. The inflate overloads build a new view tree from R.layout.fragment_home, while bind
 * wraps a tree that already exists. Both go through ViewDataBinding with either DataBindingUtil's
 * default component or one the caller passes. Callers then reach views through these fields rather
 * than looking them up by id.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.renrafen.ysd.R;
import com.zhouwei.mzbanner.MZBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so instances come from FragmentHomeBindingImpl, whose constructor maps view slots onto
 * the arguments of the protected constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

  /**
   * Marked non-null, but the constructor stores each argument as given, so the subclass has to
   * pass a real view for every field.
   */
  @NonNull
  public final MZBannerView bannerHome;

  @NonNull
  public final CardView cardLimitSale;

  @NonNull
  public final CardView cardNewGoods;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references.
   */
  @NonNull
  public final Group hotGroup;

  @NonNull
  public final ImageView ivYsd;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutLimitSale;

  @NonNull
  public final LinearLayout layoutNewGoods;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView rcHotGoods;

  @NonNull
  public final RecyclerView rcLimitSale;

  @NonNull
  public final RecyclerView rcNewGoods;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space1;

  @NonNull
  public final MagicIndicator topMagic;

  @NonNull
  public final ViewPager topViewPager;

  @NonNull
  public final TextView tvHotGoods;

  @NonNull
  public final TextView tvLimitMore;

  @NonNull
  public final TextView tvLimitSale;

  @NonNull
  public final TextView tvNewGoods;

  @NonNull
  public final TextView tvNewMore;

  @NonNull
  public final TextView tvSearch;

  /**
   * Arguments come in field order, and several share a type (six TextView, three RecyclerView, two
   * each of CardView, LinearLayout and ConstraintLayout), so a swapped pair still compiles but
   * points fields at the wrong views. FragmentHomeBindingImpl passes 0 for _localFieldCount.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MZBannerView bannerHome, CardView cardLimitSale, CardView cardNewGoods, Group hotGroup,
      ImageView ivYsd, ConstraintLayout layoutContent, LinearLayout layoutLimitSale,
      LinearLayout layoutNewGoods, SwipeRefreshLayout layoutRefresh, ConstraintLayout layoutTop,
      RecyclerView rcHotGoods, RecyclerView rcLimitSale, RecyclerView rcNewGoods,
      NestedScrollView scrollView, Space space1, MagicIndicator topMagic, ViewPager topViewPager,
      TextView tvHotGoods, TextView tvLimitMore, TextView tvLimitSale, TextView tvNewGoods,
      TextView tvNewMore, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
    this.cardLimitSale = cardLimitSale;
    this.cardNewGoods = cardNewGoods;
    this.hotGroup = hotGroup;
    this.ivYsd = ivYsd;
    this.layoutContent = layoutContent;
    this.layoutLimitSale = layoutLimitSale;
    this.layoutNewGoods = layoutNewGoods;
    this.layoutRefresh = layoutRefresh;
    this.layoutTop = layoutTop;
    this.rcHotGoods = rcHotGoods;
    this.rcLimitSale = rcLimitSale;
    this.rcNewGoods = rcNewGoods;
    this.scrollView = scrollView;
    this.space1 = space1;
    this.topMagic = topMagic;
    this.topViewPager = topViewPager;
    this.tvHotGoods = tvHotGoods;
    this.tvLimitMore = tvLimitMore;
    this.tvLimitSale = tvLimitSale;
    this.tvNewGoods = tvNewGoods;
    this.tvNewMore = tvNewMore;
    this.tvSearch = tvSearch;
  }

  /**
   * Delegates with DataBindingUtil's default component, which stays null until an app sets one.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false, a non-null parent
    // only supplies layout params for the root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below, which inflates with no parent and attachToParent false, so the
    // caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Inflates nothing: view must be the root of a tree built from fragment_home, and the binding
   * for it is looked up or created.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding made for R.layout.fragment_home is a FragmentHomeBinding
    // subclass.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
