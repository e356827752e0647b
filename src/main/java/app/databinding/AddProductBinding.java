/*
 * Binds the views of the add_product layout into one object. inflate builds the view tree from the
 * layout resource and hands the root to bind. bind looks up the row container and its text view
 * beneath that root and fails with the missing view's resource name if either is absent. Callers
 * read the public fields, and getRoot returns the FrameLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class AddProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlAddProduct;

  @NonNull
  public final TextView tvAddProduct;

  private AddProductBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlAddProduct,
      @NonNull TextView tvAddProduct) {
    this.rootView = rootView;
    this.rlAddProduct = rlAddProduct;
    this.tvAddProduct = tvAddProduct;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching is done on the next line;
    // passing attachToParent as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_addProduct;
      // The result type is inferred from the assignment, so a view with this id but of another
      // class fails with ClassCastException here, not with the missing-id error.
      RelativeLayout rlAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlAddProduct == null) {
        break missingId;
      }

      id = R.id.tv_addProduct;
      TextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException, and only
      // after both lookups have succeeded.
      return new AddProductBinding((FrameLayout) rootView, rlAddProduct, tvAddProduct);
    }
    // id still holds the lookup that failed, e.g. rl_addProduct if the first search returned null,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
