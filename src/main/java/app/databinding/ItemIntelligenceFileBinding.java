/*
 * Binds the item_intelligence_file layout, whose root is a CardView. inflate creates the tree and
 * passes it to bind, which looks up five IDs in order. If one is missing it throws, naming that
 * ID; otherwise it builds the instance through the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemIntelligenceFileBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns it without a cast; it is the view given to bind, not
   * found by ID.
   */
  private final CardView rootView;

  public final FrameLayout fr;

  public final ImageView ivDelete;

  public final ImageView ivLogo;

  public final ProgressBar pb;

  public final TextView tvName;

  private ItemIntelligenceFileBinding(CardView rootView, FrameLayout fr, ImageView ivDelete, ImageView ivLogo,
      ProgressBar pb, TextView tvName) {
    this.rootView = rootView;
    this.fr = fr;
    this.ivDelete = ivDelete;
    this.ivLogo = ivLogo;
    this.pb = pb;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelligenceFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelligenceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the card itself is returned; the parent only supplies
    // LayoutParams, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_intelligence_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelligenceFileBinding bind(@NonNull View rootView) {
    // Still holds the failing ID after a break, for the error message.
    int id;
    // For example, a missing pb leaves id at R.id.pb after fr, iv_delete and iv_logo were found,
    // and tv_name is never checked.
    missingId: {
      id = R.id.fr;
      FrameLayout fr = ViewBindings.findChildViewById(rootView, id);
      if (fr == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the root to be a CardView, or ClassCastException is thrown.
      return new ItemIntelligenceFileBinding((CardView) rootView, fr, ivDelete, ivLogo, pb, tvName);
    }
    // Turns the ID into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
