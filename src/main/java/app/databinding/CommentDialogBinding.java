/*
 * Binds the comment_dialog layout, whose root is a RelativeLayout. Both inflate overloads end in
 * bind, which resolves twelve required child views by id in a fixed order: five ImageViews, three
 * container layouts, one RecyclerView and three TextViews. It stores them in public final fields
 * through the private constructor. Lookup stops at the first absent id and reports it in a
 * NullPointerException, so a layout that matches only in part never yields a binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds references only; nothing here sets listeners, adapters or text, so callers fill rvComment
 * and the labels after binding.
 */
public final class CommentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCompliment;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * Typed as LinearLayout despite its prefix; the view under rl_compliment must be a LinearLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlCompliment;

  @NonNull
  public final RelativeLayout rlSelectComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvComplimentNum;

  @NonNull
  public final TextView tvSelectComment;

  @NonNull
  public final TextView tvStatus;

  private CommentDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivComment,
      @NonNull ImageView ivCompliment, @NonNull RelativeLayout rlComment,
      @NonNull LinearLayout rlCompliment, @NonNull RelativeLayout rlSelectComment,
      @NonNull RecyclerView rvComment, @NonNull TextView tvComplimentNum,
      @NonNull TextView tvSelectComment, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivComment = ivComment;
    this.ivCompliment = ivCompliment;
    this.rlComment = rlComment;
    this.rlCompliment = rlCompliment;
    this.rlSelectComment = rlSelectComment;
    this.rvComment = rvComment;
    this.tvComplimentNum = tvComplimentNum;
    this.tvSelectComment = tvSelectComment;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the inflated root itself, which bind
    // needs; with true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id set to that view's id, and only a full
    // pass reaches the constructor.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_compliment;
      ImageView ivCompliment = ViewBindings.findChildViewById(rootView, id);
      if (ivCompliment == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_compliment;
      LinearLayout rlCompliment = ViewBindings.findChildViewById(rootView, id);
      if (rlCompliment == null) {
        break missingId;
      }

      id = R.id.rl_select_comment;
      RelativeLayout rlSelectComment = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectComment == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_compliment_num;
      TextView tvComplimentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvComplimentNum == null) {
        break missingId;
      }

      id = R.id.tv_select_comment;
      TextView tvSelectComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectComment == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // throws ClassCastException instead of the missing-view error.
      return new CommentDialogBinding((RelativeLayout) rootView, ivArrow, ivBack, ivClose,
          ivComment, ivCompliment, rlComment, rlCompliment, rlSelectComment, rvComment,
          tvComplimentNum, tvSelectComment, tvStatus);
    }
    // Turns the numeric id into its full package:type/entry resource name, so a missing tv_status
    // is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
