/*
 * Binds password_change, a screen with a LinearLayout root. bind resolves sixteen required views
 * and passes them to the private constructor: two EditTextWithDeleteView inputs, five
 * PasswordVerifyView views, two LinearLayouts, a NestedScrollView, an ImageView and five
 * TextViews. inflate always ends in bind, so no instance exists with an unset field. The lookups
 * run in one fixed sequence; the first absent id stops it and is reported by resource name in a
 * NullPointerException, and a root that is not a LinearLayout fails the final cast.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.priberel.cpo.view.EditTextWithDeleteView;
import com.priberel.cpo.view.PasswordVerifyView;

/**
 * Two of the view types are custom classes from another package; bind checks only that each id
 * exists, and a view of another type under an id throws ClassCastException on assignment.
 */
public final class PasswordChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etNewPassword and etPassword are told apart only by id; swapping the ids in the layout would
   * still bind without error, since only presence and type are checked.
   */
  @NonNull
  public final EditTextWithDeleteView etNewPassword;

  @NonNull
  public final EditTextWithDeleteView etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNewPsdTips;

  @NonNull
  public final LinearLayout llOldPsdTips;

  /**
   * The five pv fields are independent references; this binding makes no link between them and the
   * password inputs.
   */
  @NonNull
  public final PasswordVerifyView pvLen;

  @NonNull
  public final PasswordVerifyView pvLower;

  @NonNull
  public final PasswordVerifyView pvNum;

  @NonNull
  public final PasswordVerifyView pvOther;

  @NonNull
  public final PasswordVerifyView pvUpper;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvNewPsdTips;

  @NonNull
  public final TextView tvOldTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private PasswordChangeBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDeleteView etNewPassword, @NonNull EditTextWithDeleteView etPassword,
      @NonNull ImageView ivBack, @NonNull LinearLayout llNewPsdTips,
      @NonNull LinearLayout llOldPsdTips, @NonNull PasswordVerifyView pvLen,
      @NonNull PasswordVerifyView pvLower, @NonNull PasswordVerifyView pvNum,
      @NonNull PasswordVerifyView pvOther, @NonNull PasswordVerifyView pvUpper,
      @NonNull NestedScrollView sv, @NonNull TextView tvNewPsdTips, @NonNull TextView tvOldTips,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etNewPassword = etNewPassword;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.llNewPsdTips = llNewPsdTips;
    this.llOldPsdTips = llOldPsdTips;
    this.pvLen = pvLen;
    this.pvLower = pvLower;
    this.pvNum = pvNum;
    this.pvOther = pvOther;
    this.pvUpper = pvUpper;
    this.sv = sv;
    this.tvNewPsdTips = tvNewPsdTips;
    this.tvOldTips = tvOldTips;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind then casts; addView
    // on parent, used when attachToParent is true, requires a non-null parent.
    View root = inflater.inflate(R.layout.password_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The sixteen lookups run in field order; for example, with pv_num and tv_submit both absent,
    // pv_num is reported because it comes first.
    missingId: {
      id = R.id.et_new_password;
      EditTextWithDeleteView etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextWithDeleteView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_new_psd_tips;
      LinearLayout llNewPsdTips = ViewBindings.findChildViewById(rootView, id);
      if (llNewPsdTips == null) {
        break missingId;
      }

      id = R.id.ll_old_psd_tips;
      LinearLayout llOldPsdTips = ViewBindings.findChildViewById(rootView, id);
      if (llOldPsdTips == null) {
        break missingId;
      }

      id = R.id.pv_len;
      PasswordVerifyView pvLen = ViewBindings.findChildViewById(rootView, id);
      if (pvLen == null) {
        break missingId;
      }

      id = R.id.pv_lower;
      PasswordVerifyView pvLower = ViewBindings.findChildViewById(rootView, id);
      if (pvLower == null) {
        break missingId;
      }

      id = R.id.pv_num;
      PasswordVerifyView pvNum = ViewBindings.findChildViewById(rootView, id);
      if (pvNum == null) {
        break missingId;
      }

      id = R.id.pv_other;
      PasswordVerifyView pvOther = ViewBindings.findChildViewById(rootView, id);
      if (pvOther == null) {
        break missingId;
      }

      id = R.id.pv_upper;
      PasswordVerifyView pvUpper = ViewBindings.findChildViewById(rootView, id);
      if (pvUpper == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_new_psd_tips;
      TextView tvNewPsdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPsdTips == null) {
        break missingId;
      }

      id = R.id.tv_old_tips;
      TextView tvOldTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every reference is non-null here; the cast of the root to LinearLayout is the last thing
      // that can fail.
      return new PasswordChangeBinding((LinearLayout) rootView, etNewPassword, etPassword, ivBack,
          llNewPsdTips, llOldPsdTips, pvLen, pvLower, pvNum, pvOther, pvUpper, sv, tvNewPsdTips,
          tvOldTips, tvSubmit, tvTitle, tvUserName);
    }
    // id holds whatever the failing step assigned; getResourceName turns it into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
