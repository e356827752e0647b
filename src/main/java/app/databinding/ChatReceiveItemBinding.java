/*
 * Gives typed access to the three views of the chat_receive_item layout: the avatar, the message
 * text and the time. inflate creates the view detached, adds it to the parent only when asked, and
 * calls bind. bind finds the three children in a fixed order. It returns the binding when all are
 * present; otherwise it throws NullPointerException with the missing id's name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds chat_receive_item, one message from the other side.
 */
public final class ChatReceiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  private ChatReceiveItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser, @NonNull TextView tvMsg, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReceiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the parent out of the returned view, so bind always sees the item root.
    View root = inflater.inflate(R.layout.chat_receive_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReceiveItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so one error path serves all
    // three views.
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout.
      return new ChatReceiveItemBinding((LinearLayout) rootView, ivUser, tvMsg, tvTime);
    }
    // The thrown message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
