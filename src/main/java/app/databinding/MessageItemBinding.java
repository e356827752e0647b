/*
 * Binds message_item, a CardView row. It uses the same tv_status, tv_time, tv_title and vm_unread
 * ids as the barrier variant, but adds a LinearLayout ll_title. inflate always delegates to bind,
 * which searches the five ids in declaration order and fails on the first absent one with a
 * NullPointerException naming it. A successful bind wraps the CardView root and those views in a
 * holder with final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vmUnread;

  private MessageItemBinding(@NonNull CardView rootView, @NonNull LinearLayout llTitle,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vmUnread) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vmUnread = vmUnread;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row rather than parent; attachment, if asked
    // for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The order of lookups decides the reported id: if ll_title and tv_time are both absent,
    // ll_title is named and the later ids are never searched.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vm_unread;
      View vmUnread = ViewBindings.findChildViewById(rootView, id);
      if (vmUnread == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a CardView throws ClassCastException
      // here.
      return new MessageItemBinding((CardView) rootView, llTitle, tvStatus, tvTime, tvTitle,
          vmUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
