/*
 * Binds the item_home_top_category_item layout: a ConstraintLayout root, also exposed as
 * itemLayoutRoot, with a logo image and a name text. inflate creates the tree detached, optionally
 * attaches it to the parent, and hands the root to bind. bind casts the root first, then looks up
 * iv_logo and tv_name. It throws a NullPointerException naming the first missing id.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ItemHomeTopCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemLayoutRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  private ItemHomeTopCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayoutRoot, @NonNull ImageView ivLogo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemLayoutRoot = itemLayoutRoot;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_top_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopCategoryItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned. A wrong root type throws
      // ClassCastException here, not the missing-view exception, and every break comes after id
      // has a value.
      ConstraintLayout itemLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Both ids are searched from the root down, so if an id appears more than once, the first
      // match findViewById reaches is bound.
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeTopCategoryItemBinding((ConstraintLayout) rootView, itemLayoutRoot, ivLogo,
          tvName);
    }
    // Reached only through a break, so id is either iv_logo or tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
