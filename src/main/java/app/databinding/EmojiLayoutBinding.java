/*
 * Resolves the delete icon, the emoji container and the emoji list inside an emoji_layout tree.
 * bind performs three ordered lookups and throws on the first that fails, so a returned instance
 * has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds emoji_layout, the emoji panel included under the chat input.
 */
public final class EmojiLayoutBinding implements ViewBinding {
  /**
   * FrameLayout root: getRoot returns this type and bind casts to it, so a layout with a different
   * root type fails at the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeleteEmoji;

  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final RecyclerView rvEmoji;

  private EmojiLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDeleteEmoji, @NonNull LinearLayout llEmoji, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.ivDeleteEmoji = ivDeleteEmoji;
    this.llEmoji = llEmoji;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater does not add the view itself; a non-null parent is
    // needed when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.emoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If iv_delete_emoji and ll_emoji are found but rv_emoji is not, id equals rv_emoji at the
    // break and the exception names it.
    missingId: {
      id = R.id.iv_delete_emoji;
      ImageView ivDeleteEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteEmoji == null) {
        break missingId;
      }

      id = R.id.ll_emoji;
      LinearLayout llEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      return new EmojiLayoutBinding((FrameLayout) rootView, ivDeleteEmoji, llEmoji, rvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
