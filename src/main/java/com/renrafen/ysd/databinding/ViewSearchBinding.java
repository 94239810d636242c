/*
 * Wraps an inflated view_search layout, exposing its root LinearLayout, the delete ImageView and
 * the EditText. The inflate overloads build the view tree and hand it to bind. bind looks up both
 * children by id and throws NullPointerException naming the first one missing, so no binding is
 * returned with an absent view.
 */
package com.renrafen.ysd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrafen.ysd.R;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView searchDeleteView;

  @NonNull
  public final EditText searchEditView;

  private ViewSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView searchDeleteView, @NonNull EditText searchEditView) {
    this.rootView = rootView;
    this.searchDeleteView = searchDeleteView;
    this.searchEditView = searchEditView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. Attaching is done afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The delete view is checked first, so if both views are missing the error names
      // search_delete_view.
      id = R.id.search_delete_view;
      ImageView searchDeleteView = rootView.findViewById(id);
      if (searchDeleteView == null) {
        break missingId;
      }

      id = R.id.search_edit_view;
      EditText searchEditView = rootView.findViewById(id);
      if (searchEditView == null) {
        break missingId;
      }

      return new ViewSearchBinding((LinearLayout) rootView, searchDeleteView, searchEditView);
    }
    // getResourceName gives the full package:type/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
