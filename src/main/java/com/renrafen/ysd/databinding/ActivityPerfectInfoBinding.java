/*
 * Gives typed access to six views of activity_perfect_info, from the name field and head image to
 * the gender group and save button, and offers static inflate and bind factories. The inflation
 * overloads differ only in whether a parent and attach flag are given. Those without a component
 * use DataBindingUtil's default, and all of them reach inflateInternal with
 * R.layout.activity_perfect_info. bind wraps a root already inflated from that layout.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrafen.ysd.R;

/**
 * Typed handle on the views of activity_perfect_info; every field is fixed at construction.
 */
public abstract class ActivityPerfectInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final RadioButton rbMen;

  @NonNull
  public final RadioGroup rgGender;

  /**
   * Typed as plain View, so callers get only the methods of View. The subclass casts slot 2 to
   * View to fill it.
   */
  @NonNull
  public final View vHeadClick;

  /**
   * Arguments must come in this order. rbMen and rgGender are separate fields: one RadioButton and
   * the RadioGroup, passed as slots 5 and 4 by the subclass.
   */
  protected ActivityPerfectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSave, EditText etUserName, ImageView ivUserHead, RadioButton rbMen,
      RadioGroup rgGender, View vHeadClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etUserName = etUserName;
    this.ivUserHead = ivUserHead;
    this.rbMen = rbMen;
    this.rgGender = rgGender;
    this.vHeadClick = vHeadClick;
  }

  @NonNull
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectInfoBinding>inflateInternal(inflater, R.layout.activity_perfect_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPerfectInfoBinding>inflateInternal(inflater, R.layout.activity_perfect_info, null, false, component);
  }

  public static ActivityPerfectInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerfectInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type. The result may be a binding already attached to view rather than a new
    // one.
    return (ActivityPerfectInfoBinding)bind(component, view, R.layout.activity_perfect_info);
  }
}
