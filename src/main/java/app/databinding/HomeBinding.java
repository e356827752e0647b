/*
 * Wraps an inflated home tree with a RelativeLayout root, exposing five LinearLayouts, a TextView
 * and a ViewPager2 as public final fields. inflate hands the root to bind, which resolves the
 * seven ids in declaration order and builds the binding only when every one is found. Otherwise a
 * NullPointerException names the first missing id, and no partial binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llBusinessDir;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Argument order must match the call in bind; the five LinearLayout parameters share a type, so
   * a swap would still compile and bind the wrong views.
   */
  private HomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llBusinessDir,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llSetting,
      @NonNull TextView tvMsgCount, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.llArticle = llArticle;
    this.llBtn = llBtn;
    this.llBusinessDir = llBusinessDir;
    this.llMessage = llMessage;
    this.llSetting = llSetting;
    this.tvMsgCount = tvMsgCount;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from one and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the home root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llArticle;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      // Ids mix camelCase and snake_case, such as llArticle and ll_btn; each constant must match
      // the layout's id exactly, while field names stay camelCase.
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llBusinessDir;
      LinearLayout llBusinessDir = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessDir == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      // R.id.vp is the same constant that ActivityInspectionBinding uses; lookups are confined to
      // this rootView's descendants, so the two layouts do not clash.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new HomeBinding((RelativeLayout) rootView, llArticle, llBtn, llBusinessDir, llMessage,
          llSetting, tvMsgCount, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
