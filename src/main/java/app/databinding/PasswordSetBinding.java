/*
 * Wraps the password_set view tree and exposes as final fields two password inputs, two nested
 * tips bindings, five PasswordVerifyView indicators, the back button, account text and submit
 * button. Both inflate methods inflate the layout and pass its root to bind. bind runs twelve
 * lookups in id-name order and wraps each included tips block with ErrorTipsBinding.bind as soon
 * as it is found. It constructs the instance only after every lookup succeeds; a missing view ends
 * the chain with a NullPointerException naming its id.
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
import com.priberel.cpo.view.EditTextWithDeleteView;
import com.priberel.cpo.view.PasswordVerifyView;

/**
 * Binds the password_set layout: the first-login password and its confirmation, the five rule
 * indicators and the submit button.
 */
public final class PasswordSetBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithDeleteView etPassword;

  @NonNull
  public final EditTextWithDeleteView etPassword2;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as nested bindings rather than raw views. ErrorTipsBinding.bind builds each one from the
   * included block's root that bind finds below.
   */
  @NonNull
  public final ErrorTipsBinding llPasswordSureTips;

  @NonNull
  public final ErrorTipsBinding llPasswordTips;

  /**
   * The five indicators are only held here; this class sets no state on them.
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
  public final TextView tvAccount;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private so instances exist only via bind, with every argument already checked non-null.
   */
  private PasswordSetBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDeleteView etPassword, @NonNull EditTextWithDeleteView etPassword2,
      @NonNull ImageView ivBack, @NonNull ErrorTipsBinding llPasswordSureTips,
      @NonNull ErrorTipsBinding llPasswordTips, @NonNull PasswordVerifyView pvLen,
      @NonNull PasswordVerifyView pvLower, @NonNull PasswordVerifyView pvNum,
      @NonNull PasswordVerifyView pvOther, @NonNull PasswordVerifyView pvUpper,
      @NonNull TextView tvAccount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.ivBack = ivBack;
    this.llPasswordSureTips = llPasswordSureTips;
    this.llPasswordTips = llPasswordTips;
    this.pvLen = pvLen;
    this.pvLower = pvLower;
    this.pvNum = pvNum;
    this.pvOther = pvOther;
    this.pvUpper = pvUpper;
    this.tvAccount = tvAccount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned. attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.password_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_password;
      EditTextWithDeleteView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditTextWithDeleteView etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_password_sure_tips;
      // Found as a plain View since it is only the root of an included block, passed straight on
      // to ErrorTipsBinding.bind.
      View llPasswordSureTips = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordSureTips == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so anything ErrorTipsBinding.bind throws
      // is raised before pv_len and the other views are searched.
      ErrorTipsBinding binding_llPasswordSureTips = ErrorTipsBinding.bind(llPasswordSureTips);

      id = R.id.ll_password_tips;
      View llPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llPasswordTips = ErrorTipsBinding.bind(llPasswordTips);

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

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached after all twelve lookups. If pv_num and tv_submit were both absent, the chain
      // stops at pv_num and never reaches this point or tv_submit.
      return new PasswordSetBinding((LinearLayout) rootView, etPassword, etPassword2, ivBack,
          binding_llPasswordSureTips, binding_llPasswordTips, pvLen, pvLower, pvNum, pvOther,
          pvUpper, tvAccount, tvSubmit);
    }
    // id holds the last id tried, which is the missing one. getResourceName turns it into the
    // package:id/entry form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
