/*
 * Binds the dialog_keyword layout. inflate builds the tree and passes it to bind, which resolves
 * seven IDs in order and creates the instance through the private constructor. One of those IDs,
 * ll_error_tips, is not kept as a view. It is handed to ErrorTipsBinding.bind, and the resulting
 * nested binding is what the llErrorTips field holds.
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
 * Binding for the keyword editing panel. llErrorTips is a nested ErrorTipsBinding rather than
 * a plain view.
 */
public final class DialogKeywordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etKeyword;

  public final ImageView ivClose;

  public final ErrorTipsBinding llErrorTips;

  public final RecyclerView rvDefault;

  public final RecyclerView rvKeyword;

  public final TextView tvAdd;

  public final TextView tvKeywordTitle;

  /**
   * Private, so instances come only from bind with every argument already checked for null.
   */
  private DialogKeywordBinding(LinearLayout rootView, EditText etKeyword, ImageView ivClose,
      ErrorTipsBinding llErrorTips, RecyclerView rvDefault, RecyclerView rvKeyword, TextView tvAdd,
      TextView tvKeywordTitle) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.ivClose = ivClose;
    this.llErrorTips = llErrorTips;
    this.rvDefault = rvDefault;
    this.rvKeyword = rvKeyword;
    this.tvAdd = tvAdd;
    this.tvKeywordTitle = tvKeywordTitle;
  }

  /**
   * Returns the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout's root is returned; the parent only supplies
    // LayoutParams unless attachToParent asks for addView, in which case it must be non-null.
    View root = inflater.inflate(R.layout.dialog_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeywordBinding bind(@NonNull View rootView) {
    // Tracks the ID being tried, so after a break the failing ID is known.
    int id;
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_error_tips;
      // Looked up as a plain View because only the nested binding keeps a typed result; if it is
      // absent, the break fires as for any other ID.
      View llErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (llErrorTips == null) {
        break missingId;
      }
      // Runs before rv_default, rv_keyword, tv_add and tv_keyword_title are checked, so anything
      // the nested bind throws surfaces first even when one of those later views is also missing.
      ErrorTipsBinding binding_llErrorTips = ErrorTipsBinding.bind(llErrorTips);

      id = R.id.rv_default;
      RecyclerView rvDefault = ViewBindings.findChildViewById(rootView, id);
      if (rvDefault == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_keyword_title;
      TextView tvKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or ClassCastException is thrown after all lookups
      // pass.
      return new DialogKeywordBinding((LinearLayout) rootView, etKeyword, ivClose, binding_llErrorTips,
          rvDefault, rvKeyword, tvAdd, tvKeywordTitle);
    }
    // Missing views inside the included layout are reported by ErrorTipsBinding.bind, not by this
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing rv_keyword leaves id at R.id.rv_keyword, and the message carries that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
