/*
 * Declares the typed view holder for fragment_mine: fifty public final fields, one per view with
 * an id, set once by the protected constructor so callers skip id lookups. Most are TextView;
 * eight are AppCompatTextView, four CardView, three LinearLayout, three plain View and one
 * RoundedImageView. Static inflate overloads create a new tree from R.layout.fragment_mine, and
 * bind wraps a tree that already exists. Each passes either DataBindingUtil's default component or
 * one given by the caller through to ViewDataBinding.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor is protected, so code outside this package and its subclasses gets instances
 * only through the static factories below.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

  /**
   * Each field is stored once in the constructor and, being final, keeps pointing at the same view
   * for the life of the binding.
   */
  @NonNull
  public final CardView cardMore;

  @NonNull
  public final CardView cardOrder;

  @NonNull
  public final CardView cardSetting;

  @NonNull
  public final CardView cardWallet;

  /**
   * Typed as RoundedImageView, so callers use its methods directly; the value passed here must be
   * that class.
   */
  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout layoutDrive;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountText;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAfterSale;

  /**
   * Typed as AppCompatTextView rather than TextView, so AppCompat-specific methods need no cast;
   * eight fields in this class use that type.
   */
  @NonNull
  public final AppCompatTextView tvAfterSaleNum;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvBasketRetrieve;

  @NonNull
  public final AppCompatTextView tvBasketRetrieveNum;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinRecode;

  @NonNull
  public final TextView tvCoinText;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvGb;

  @NonNull
  public final TextView tvGbCenter;

  @NonNull
  public final TextView tvGbText;

  @NonNull
  public final TextView tvGoWallet;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvMyFrame;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvPointsMall;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final AppCompatTextView tvSendNum;

  @NonNull
  public final TextView tvServiceCenter;

  @NonNull
  public final TextView tvSystemSetting;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWaitComment;

  @NonNull
  public final AppCompatTextView tvWaitCommentNum;

  @NonNull
  public final TextView tvWaitPay;

  @NonNull
  public final AppCompatTextView tvWaitPayNum;

  @NonNull
  public final TextView tvWaitRetrieve;

  @NonNull
  public final AppCompatTextView tvWaitRetrieveNum;

  @NonNull
  public final TextView tvWaitSend;

  @NonNull
  public final AppCompatTextView tvWaitSendNum;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final TextView tvWorkbench;

  @NonNull
  public final AppCompatTextView tvWorkbenchNum;

  /**
   * Typed only as View, as are vTopBg and vWalletLine, so anything beyond View methods needs a
   * cast.
   */
  @NonNull
  public final View vOrderLine;

  @NonNull
  public final View vTopBg;

  @NonNull
  public final View vWalletLine;

  /**
   * Receives all fifty views in field order. Thirty-one parameters are TextView, so a misplaced
   * argument among them still compiles and points a field at the wrong view. _localFieldCount is
   * handed to ViewDataBinding to size its observable-field tracking.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMore, CardView cardOrder, CardView cardSetting, CardView cardWallet,
      RoundedImageView ivUserHead, LinearLayout layoutDrive, LinearLayout layoutMore,
      LinearLayout layoutOrder, TextView tvAboutUs, TextView tvAccount, TextView tvAccountText,
      TextView tvAddress, TextView tvAfterSale, AppCompatTextView tvAfterSaleNum,
      TextView tvAllOrder, TextView tvBasketRetrieve, AppCompatTextView tvBasketRetrieveNum,
      TextView tvCoin, TextView tvCoinRecode, TextView tvCoinText, TextView tvCompleted,
      TextView tvFriends, TextView tvGb, TextView tvGbCenter, TextView tvGbText, TextView tvGoWallet,
      TextView tvInvite, TextView tvInviteCode, TextView tvMyFrame, TextView tvOrderTitle,
      TextView tvPointsMall, TextView tvSend, AppCompatTextView tvSendNum, TextView tvServiceCenter,
      TextView tvSystemSetting, TextView tvUserName, TextView tvWaitComment,
      AppCompatTextView tvWaitCommentNum, TextView tvWaitPay, AppCompatTextView tvWaitPayNum,
      TextView tvWaitRetrieve, AppCompatTextView tvWaitRetrieveNum, TextView tvWaitSend,
      AppCompatTextView tvWaitSendNum, TextView tvWalletTitle, TextView tvWorkbench,
      AppCompatTextView tvWorkbenchNum, View vOrderLine, View vTopBg, View vWalletLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMore = cardMore;
    this.cardOrder = cardOrder;
    this.cardSetting = cardSetting;
    this.cardWallet = cardWallet;
    this.ivUserHead = ivUserHead;
    this.layoutDrive = layoutDrive;
    this.layoutMore = layoutMore;
    this.layoutOrder = layoutOrder;
    this.tvAboutUs = tvAboutUs;
    this.tvAccount = tvAccount;
    this.tvAccountText = tvAccountText;
    this.tvAddress = tvAddress;
    this.tvAfterSale = tvAfterSale;
    this.tvAfterSaleNum = tvAfterSaleNum;
    this.tvAllOrder = tvAllOrder;
    this.tvBasketRetrieve = tvBasketRetrieve;
    this.tvBasketRetrieveNum = tvBasketRetrieveNum;
    this.tvCoin = tvCoin;
    this.tvCoinRecode = tvCoinRecode;
    this.tvCoinText = tvCoinText;
    this.tvCompleted = tvCompleted;
    this.tvFriends = tvFriends;
    this.tvGb = tvGb;
    this.tvGbCenter = tvGbCenter;
    this.tvGbText = tvGbText;
    this.tvGoWallet = tvGoWallet;
    this.tvInvite = tvInvite;
    this.tvInviteCode = tvInviteCode;
    this.tvMyFrame = tvMyFrame;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPointsMall = tvPointsMall;
    this.tvSend = tvSend;
    this.tvSendNum = tvSendNum;
    this.tvServiceCenter = tvServiceCenter;
    this.tvSystemSetting = tvSystemSetting;
    this.tvUserName = tvUserName;
    this.tvWaitComment = tvWaitComment;
    this.tvWaitCommentNum = tvWaitCommentNum;
    this.tvWaitPay = tvWaitPay;
    this.tvWaitPayNum = tvWaitPayNum;
    this.tvWaitRetrieve = tvWaitRetrieve;
    this.tvWaitRetrieveNum = tvWaitRetrieveNum;
    this.tvWaitSend = tvWaitSend;
    this.tvWaitSendNum = tvWaitSendNum;
    this.tvWalletTitle = tvWalletTitle;
    this.tvWorkbench = tvWorkbench;
    this.tvWorkbenchNum = tvWorkbenchNum;
    this.vOrderLine = vOrderLine;
    this.vTopBg = vTopBg;
    this.vWalletLine = vWalletLine;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, null until an app sets one, via the four-argument
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_mine; attachToParent true adds the new root to
    // parent, false lets a non-null parent supply only layout params.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload, which inflates with no parent, so the returned root is
    // attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent overload with parent null and attachToParent false.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Builds no views: view must already be the root of a fragment_mine tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a binding made for R.layout.fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
