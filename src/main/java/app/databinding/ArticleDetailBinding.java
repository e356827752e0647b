/*
 * Gives typed access to the eight required views of the article_detail layout, whose root is a
 * RelativeLayout. inflate builds the layout detached, attaches it only on request, and passes the
 * root to bind. bind looks up each child in a fixed order and stops at the first gap, throwing
 * NullPointerException with that id's resource name. When all eight are found, it returns a
 * binding whose fields are never null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds article_detail: the article page in its WebView and the bottom bar with comment entry and like button.
 */
public final class ArticleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCompliment;

  /**
   * The field type follows the view's class in the layout, a LinearLayout, not the rl prefix of
   * its id.
   */
  @NonNull
  public final LinearLayout rlCompliment;

  @NonNull
  public final RelativeLayout rlSelectComment;

  @NonNull
  public final TextView tvComplimentNum;

  @NonNull
  public final TextView tvSelectComment;

  @NonNull
  public final WebView webview;

  private ArticleDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivComment, @NonNull ImageView ivCompliment, @NonNull LinearLayout rlCompliment, @NonNull RelativeLayout rlSelectComment, @NonNull TextView tvComplimentNum, @NonNull TextView tvSelectComment, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivCompliment = ivCompliment;
    this.rlCompliment = rlCompliment;
    this.rlSelectComment = rlSelectComment;
    this.tvComplimentNum = tvComplimentNum;
    this.tvSelectComment = tvSelectComment;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view afterwards makes sure bind gets the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.article_detail, parent, false);
    if (attachToParent) {
      // The parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id still set
    // to the failing id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.rl_compliment;
      // The lookup assigns to the declared type, so if this id is bound to another view class it
      // throws ClassCastException.
      LinearLayout rlCompliment = ViewBindings.findChildViewById(rootView, id);
      if (rlCompliment == null) {
        break missingId;
      }

      id = R.id.rl_select_comment;
      RelativeLayout rlSelectComment = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectComment == null) {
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a RelativeLayout root.
      return new ArticleDetailBinding((RelativeLayout) rootView, ivBack, ivComment, ivCompliment, rlCompliment, rlSelectComment, tvComplimentNum, tvSelectComment, webview);
    }
    // The resource name is looked up from the id held at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
