/*
 * Wraps an inflated menu_badge layout and gives typed access to its root ConstraintLayout and its
 * badge text view. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * the child by id and throws if it is absent, so a binding is returned only when all its views
 * were found.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class MenuBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBadgeNum;

  private MenuBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBadgeNum) {
    this.rootView = rootView;
    this.tvBadgeNum = tvBadgeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. When
    // attachToParent is true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.menu_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBadgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_badge_num;
      AppCompatTextView tvBadgeNum = rootView.findViewById(id);
      if (tvBadgeNum == null) {
        break missingId;
      }

      return new MenuBadgeBinding((ConstraintLayout) rootView, tvBadgeNum);
    }
    // Reached only through break missingId; id still holds the lookup that failed, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
