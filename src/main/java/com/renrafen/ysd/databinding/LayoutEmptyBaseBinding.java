/*
 * Binds the layout_empty_base layout, a ConstraintLayout root with two text views, tvEmpty and
 * tvOperate. inflate creates the view and passes it to bind. bind finds both children by ID,
 * checking tv_empty before tv_operate, and throws, naming whichever is missing first.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class LayoutEmptyBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOperate;

  private LayoutEmptyBaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEmpty,
      @NonNull TextView tvOperate) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.tvOperate = tvOperate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_empty_base, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = rootView.findViewById(id);
      if (tvOperate == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new LayoutEmptyBaseBinding((ConstraintLayout) rootView, tvEmpty, tvOperate);
    }
    // id is tv_empty if that lookup failed, otherwise tv_operate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
