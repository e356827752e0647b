/*
 * Gives typed access to the views of the product_item layout: a LinearLayout root and four
 * TextViews. Both inflate overloads create the view tree and hand its root to bind. bind looks up
 * each child by id and builds the binding only when all four are found. The first lookup that
 * returns null leaves the labelled block with that id still in the variable, and the id's resource
 * name goes into the thrown exception.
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
 * Binds product_item, one product of a company.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDataScale;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductLink;

  @NonNull
  public final TextView tvProductScale;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDataScale, @NonNull TextView tvName, @NonNull TextView tvProductLink, @NonNull TextView tvProductScale) {
    this.rootView = rootView;
    this.tvDataScale = tvDataScale;
    this.tvName = tvName;
    this.tvProductLink = tvProductLink;
    this.tvProductScale = tvProductScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is left to
    // the flag below, so a null parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_data_scale;
      TextView tvDataScale = ViewBindings.findChildViewById(rootView, id);
      if (tvDataScale == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_product_link;
      TextView tvProductLink = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLink == null) {
        break missingId;
      }

      id = R.id.tv_product_scale;
      TextView tvProductScale = ViewBindings.findChildViewById(rootView, id);
      if (tvProductScale == null) {
        break missingId;
      }

      // The root must be the layout's LinearLayout, because any other view type fails this cast.
      return new ProductItemBinding((LinearLayout) rootView, tvDataScale, tvName, tvProductLink, tvProductScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
