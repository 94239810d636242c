/*
 * Provides typed access to seven views of the activity_invite layout, an ImageView and six
 * TextViews, stored in final fields by the protected constructor. Callers create an instance with
 * a static inflate method, which inflates the layout, or with bind, which wraps a view already
 * inflated from it. The overloads without a component argument supply DataBindingUtil's default
 * component and delegate. The class is abstract, so it is built only through a subclass, which
 * must pass each view at the position matching its field.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  /**
   * The only image view; the other six fields are text views.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvSaveCode;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Six parameters share the TextView type, so the compiler cannot catch two passed in swapped
   * order.
   */
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, TextView tvCopyLink, TextView tvHint, TextView tvInviteCode,
      TextView tvSaveCode, TextView tvShare, TextView tvTitle) {
    // The views are stored after the superclass has taken the root, and the final fields cannot
    // change later.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.tvCopyLink = tvCopyLink;
    this.tvHint = tvHint;
    this.tvInviteCode = tvInviteCode;
    this.tvSaveCode = tvSaveCode;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree stays
    // detached.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component before delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the inflated root unattached, with no layout parameters taken from a
    // container.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
  }

  public static ActivityInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so the cast narrows it to
    // ActivityInviteBinding.
    return (ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
  }
}
