/*
 * Binds the item_home_top_category layout. Its FrameLayout root is exposed both as rootView and as
 * itemLayoutRoot, and it contains a RecyclerView whose id matches the layout name. inflate builds
 * the tree detached, optionally attaches it, and passes the root to bind. bind has one lookup that
 * can fail, the one for the RecyclerView. The root alias comes from a cast and never triggers the
 * missing-id path.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ItemHomeTopCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView itemHomeTopCategory;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final FrameLayout itemLayoutRoot;

  private ItemHomeTopCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView itemHomeTopCategory, @NonNull FrameLayout itemLayoutRoot) {
    this.rootView = rootView;
    this.itemHomeTopCategory = itemHomeTopCategory;
    this.itemLayoutRoot = itemLayoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_top_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_home_top_category;
      // The id item_home_top_category names a RecyclerView inside the layout, not the layout
      // resource itself.
      RecyclerView itemHomeTopCategory = rootView.findViewById(id);
      if (itemHomeTopCategory == null) {
        break missingId;
      }

      // A cast replaces a lookup because the root is this view. The cast runs only after the
      // RecyclerView was found.
      FrameLayout itemLayoutRoot = (FrameLayout) rootView;

      return new ItemHomeTopCategoryBinding((FrameLayout) rootView, itemHomeTopCategory,
          itemLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
