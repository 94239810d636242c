/*
 * Binds the add_sub_end_layout view tree, a LinearLayout root holding an input box between minus
 * and plus icons, to typed fields. inflate always inflates with attachToRoot false so the parent
 * only supplies layout params, then adds the root itself if asked, and passes the root to bind.
 * bind looks up each required view and returns a binding only when all three are found.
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

/**
 * Immutable holder; the only way to get one is through the static factories.
 */
public final class AddSubEndLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView icMinus;

  @NonNull
  public final ImageView icPlus;

  private AddSubEndLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView icMinus, @NonNull ImageView icPlus) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.icMinus = icMinus;
    this.icPlus = icPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps bind working on the layout's own root
    // rather than on the parent.
    View root = inflater.inflate(R.layout.add_sub_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubEndLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labeled block lets the first missing view jump straight to the error, skipping the later
    // lookups and the constructor call.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ic_minus;
      ImageView icMinus = rootView.findViewById(id);
      if (icMinus == null) {
        break missingId;
      }

      id = R.id.ic_plus;
      ImageView icPlus = rootView.findViewById(id);
      if (icPlus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new AddSubEndLayoutBinding((LinearLayout) rootView, etInput, icMinus, icPlus);
    }
    // getResourceName turns the failed id into its package-qualified name for the message, e.g.
    // one ending in id/ic_minus when the minus icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
