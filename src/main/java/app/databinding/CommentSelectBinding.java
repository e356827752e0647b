/*
 * Wraps an inflated comment_select tree whose root is a ConstraintLayout, exposing a LinearLayout,
 * a RecyclerView and a TextView as public final fields. inflate hands the new root to bind, which
 * resolves rl_content, rv_comment_select and tv_cancel in that order. bind calls the private
 * constructor only when all three exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CommentSelectBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is held as a ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RecyclerView rvCommentSelect;

  @NonNull
  public final TextView tvCancel;

  private CommentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout rlContent, @NonNull RecyclerView rvCommentSelect,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.rvCommentSelect = rvCommentSelect;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root itself comes back; a parent, when given, only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.comment_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rl_content;
      LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rv_comment_select;
      RecyclerView rvCommentSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CommentSelectBinding((ConstraintLayout) rootView, rlContent, rvCommentSelect,
          tvCancel);
    }
    // If rv_comment_select is absent, tv_cancel is never looked up and the message names a
    // resource ending in :id/rv_comment_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
