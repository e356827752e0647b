/*
 * Gives typed access to the five child views of an inflated chat_send_item tree, so callers need
 * no findViewById calls. Both inflate overloads end in bind, which looks the views up in a fixed
 * order. bind either returns a complete binding or throws, naming the first id it could not find.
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
 * Binds chat_send_item, one message sent by the signed-in user, with its send error.
 */
public final class ChatSendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivWarn;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarn;

  private ChatSendItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUser, @NonNull ImageView ivWarn, @NonNull TextView tvMsg, @NonNull TextView tvTime, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.ivWarn = ivWarn;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the layout's root produce no LayoutParams
    // and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false: the parent only lends its LayoutParams type, and attaching happens
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSendItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view. For
    // example, a layout without tv_time passes three checks, and the exception then names tv_time.
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.iv_warn;
      ImageView ivWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivWarn == null) {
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

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ChatSendItemBinding((LinearLayout) rootView, ivUser, ivWarn, tvMsg, tvTime, tvWarn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
