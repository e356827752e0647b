/*
 * Binds the caveat_dialog layout. inflate creates the view tree, and bind fetches a card, a
 * special frame, two images and four text views beneath a FrameLayout root, which also serves as
 * rlParent. Lookups run in a fixed order inside a labeled block, and the first null exits the
 * block. The recorded id then becomes the message of a NullPointerException, so no binding is
 * built unless all eight views are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CaveatDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frSpecial;

  @NonNull
  public final ImageView ivCaveat;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final FrameLayout rlParent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  private CaveatDialogBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull FrameLayout frSpecial, @NonNull ImageView ivCaveat, @NonNull ImageView ivClose,
      @NonNull FrameLayout rlParent, @NonNull TextView tvContent, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.frSpecial = frSpecial;
    this.ivCaveat = ivCaveat;
    this.ivClose = ivClose;
    this.rlParent = rlParent;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaveatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaveatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout parameters without
    // attaching it; the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.caveat_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaveatDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the error code, with id naming the search that came back
    // null.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.fr_special;
      FrameLayout frSpecial = ViewBindings.findChildViewById(rootView, id);
      if (frSpecial == null) {
        break missingId;
      }

      id = R.id.iv_caveat;
      ImageView ivCaveat = ViewBindings.findChildViewById(rootView, id);
      if (ivCaveat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root doubles as rlParent without any search, so this step cannot fail and leaves id
      // unchanged. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rlParent = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // so a swap would still compile but would bind the wrong view.
      return new CaveatDialogBinding((FrameLayout) rootView, card, frSpecial, ivCaveat, ivClose,
          rlParent, tvContent, tvNegative, tvPositive, tvTitle);
    }
    // Whichever id was set last before the break names the missing view. For instance, a missing
    // iv_close is reported as iv_close even though card, fr_special and iv_caveat were already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
