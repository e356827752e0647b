/*
 * Built by inflate or by bind on an existing error_tips tree. It has one required descendant,
 * tv_tips, which is checked before a binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for the error tip row (R.layout.error_tips) that the forms include under their fields.
 * The root LinearLayout is the tip itself, so llTips is the root.
 */
public final class ErrorTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvTips;

  private ErrorTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTips,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llTips = llTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation that uses the parent only for LayoutParams; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.error_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by a cast instead of a lookup because findChildViewById searches only the
      // descendants of rootView, never rootView itself. A root that is not a LinearLayout throws
      // ClassCastException here, before any id check.
      LinearLayout llTips = (LinearLayout) rootView;

      // The only id check; id is set to tv_tips first so the throw below can name it.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ErrorTipsBinding((LinearLayout) rootView, llTips, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
