/*
 * Wraps the product_edit view tree and holds its four EditTexts, remove button and tip row as
 * final fields. Both inflate methods build the tree and call bind. bind checks seven ids in order
 * and returns the wrapper only if all are present, otherwise throwing a NullPointerException with
 * the first missing id's name. It has the same shape as ProductInfoBinding except that it has no
 * ivAdd.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds the product_edit layout: one registration product row with its four fields, remove
 * button and tip.
 */
public final class ProductEditBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so product_edit must keep a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDataScale;

  @NonNull
  public final EditText etProductLink;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final EditText etProductScale;

  @NonNull
  public final ImageView ivReduce;

  /**
   * llTips and tvTips are separate fields, so the tip container and its text are each reachable on
   * their own.
   */
  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvTips;

  private ProductEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etDataScale,
      @NonNull EditText etProductLink, @NonNull EditText etProductName,
      @NonNull EditText etProductScale, @NonNull ImageView ivReduce, @NonNull LinearLayout llTips,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etDataScale = etDataScale;
    this.etProductLink = etProductLink;
    this.etProductName = etProductName;
    this.etProductScale = etProductScale;
    this.ivReduce = ivReduce;
    this.llTips = llTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself. The row is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.product_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_data_scale;
      EditText etDataScale = ViewBindings.findChildViewById(rootView, id);
      if (etDataScale == null) {
        break missingId;
      }

      id = R.id.et_product_link;
      EditText etProductLink = ViewBindings.findChildViewById(rootView, id);
      if (etProductLink == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      EditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.et_product_scale;
      EditText etProductScale = ViewBindings.findChildViewById(rootView, id);
      if (etProductScale == null) {
        break missingId;
      }

      // If iv_reduce is absent, the four EditText lookups succeed, id becomes iv_reduce, and the
      // block exits before ll_tips and tv_tips are tried.
      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new ProductEditBinding((LinearLayout) rootView, etDataScale, etProductLink,
          etProductName, etProductScale, ivReduce, llTips, tvTips);
    }
    // For example, a missing tv_tips yields a message ending in the package:id/tv_tips form
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
