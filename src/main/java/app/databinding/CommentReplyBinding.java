/*
 * Binds the reply screen built from activity_intelligence_detail; the class name does not match
 * the layout it inflates, so look for the layout by that resource when changing the XML. bind
 * resolves eight descendants, from the input field and pickers to the list and submit text, in
 * declaration order. inflate only creates the tree and hands it to bind. Any absent id aborts with
 * an exception instead of producing a partly filled binding.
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
 * Binds the activity_intelligence_detail layout: the clue and its record list, and the reply area below.
 */
public final class CommentReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final LinearLayout llReplyFile;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSubmit;

  private CommentReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivFile, @NonNull ImageView ivImage, @NonNull LinearLayout llReply, @NonNull LinearLayout llReplyFile, @NonNull RecyclerView rv, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivFile = ivFile;
    this.ivImage = ivImage;
    this.llReply = llReply;
    this.llReplyFile = llReplyFile;
    this.rv = rv;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent's LayoutParams apply without the inflater adding the
    // view; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_intelligence_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned just before each lookup is what the throw below reports. With et_content,
    // iv_back and iv_file present but iv_image absent, id is iv_image when the block breaks.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ll_reply_file;
      LinearLayout llReplyFile = ViewBindings.findChildViewById(rootView, id);
      if (llReplyFile == null) {
        break missingId;
      }

      id = R.id.rv;
      // rv is found like any other view; this binding sets no adapter or layout manager on it, so
      // that is left to the caller.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new CommentReplyBinding((LinearLayout) rootView, etContent, ivBack, ivFile, ivImage, llReply, llReplyFile, rv, tvSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
