/*
 * Gives typed access to the views of the activity_chat layout, including a nested
 * EmojiLayoutBinding for the included emoji panel. inflate creates the view tree without a parent,
 * adds it to a parent only when asked, then calls bind. bind checks the ten required children in a
 * fixed order and stops at the first one missing, throwing NullPointerException with that id's
 * resource name. Otherwise it returns a binding whose fields are all non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds activity_chat: title bar, message list, ban bar, input row and the included emoji panel.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChat;

  @NonNull
  public final EmojiLayoutBinding includeEmojiLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivSelectEmoji;

  @NonNull
  public final LinearLayout llBan;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemoveBlock;

  @NonNull
  public final TextView tvSend;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull EditText etChat, @NonNull EmojiLayoutBinding includeEmojiLayout, @NonNull ImageView ivBack, @NonNull ImageView ivDot, @NonNull ImageView ivSelectEmoji, @NonNull LinearLayout llBan, @NonNull RecyclerView rv, @NonNull TextView tvName, @NonNull TextView tvRemoveBlock, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etChat = etChat;
    this.includeEmojiLayout = includeEmojiLayout;
    this.ivBack = ivBack;
    this.ivDot = ivDot;
    this.ivSelectEmoji = ivSelectEmoji;
    this.llBan = llBan;
    this.rv = rv;
    this.tvName = tvName;
    this.tvRemoveBlock = tvRemoveBlock;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so the code after the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.et_chat;
      EditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.include_emoji_layout;
      // The include is found as a plain View; only its id is checked here, and its type comes from
      // the nested binding.
      View includeEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeEmojiLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later ids here are checked, so a missing child of the
      // emoji panel throws from EmojiLayoutBinding first.
      EmojiLayoutBinding binding_includeEmojiLayout = EmojiLayoutBinding.bind(includeEmojiLayout);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_select_emoji;
      ImageView ivSelectEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectEmoji == null) {
        break missingId;
      }

      id = R.id.ll_ban;
      LinearLayout llBan = ViewBindings.findChildViewById(rootView, id);
      if (llBan == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove_block;
      TextView tvRemoveBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveBlock == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep a LinearLayout at its top.
      return new ActivityChatBinding((LinearLayout) rootView, etChat, binding_includeEmojiLayout, ivBack, ivDot, ivSelectEmoji, llBan, rv, tvName, tvRemoveBlock, tvSend);
    }
    // The message names the resource, for example its package, type and entry name, not just the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
