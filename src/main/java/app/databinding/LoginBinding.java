/*
 * Wraps the login view tree and exposes its inputs, buttons, the two form groups and four nested
 * tips bindings as final fields. Both inflate methods build the tree and pass its root to bind.
 * bind looks up every required view under it, wraps each included tips block in its own
 * ErrorTipsBinding, and builds the instance only once all thirteen lookups succeed. Any missing
 * view stops the chain and raises a NullPointerException naming it, so a layout edit that drops or
 * renames an id fails at bind time, not later on first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.priberel.cpo.view.EditTextWithDeleteView;

/**
 * Binds the login layout: the SMS group (phone, code, get-code) and the password group (account,
 * password), each field with its tips block, plus the login and register buttons.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another type is
   * rejected with ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextWithDeleteView etAccountName;

  /**
   * This is a plain EditText, not the EditTextWithDeleteView type used by the other three inputs.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditTextWithDeleteView etPassword;

  @NonNull
  public final EditTextWithDeleteView etPhone;

  /**
   * These are nested bindings for included tips blocks. Each is built by ErrorTipsBinding.bind on
   * the found view, so their children are reached through these objects, not through this class.
   */
  @NonNull
  public final ErrorTipsBinding llAccountTips;

  @NonNull
  public final ErrorTipsBinding llCodeTips;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final ErrorTipsBinding llPasswordTips;

  @NonNull
  public final ErrorTipsBinding llPhoneTips;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so that instances come only from bind, after every view has been found. The fields are
   * final and never reassigned.
   */
  private LoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDeleteView etAccountName, @NonNull EditText etCode,
      @NonNull EditTextWithDeleteView etPassword, @NonNull EditTextWithDeleteView etPhone,
      @NonNull ErrorTipsBinding llAccountTips, @NonNull ErrorTipsBinding llCodeTips,
      @NonNull LinearLayout llPassword, @NonNull ErrorTipsBinding llPasswordTips,
      @NonNull ErrorTipsBinding llPhoneTips, @NonNull LinearLayout llSms, @NonNull TextView tvGetCode,
      @NonNull TextView tvLogin, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.etAccountName = etAccountName;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.llAccountTips = llAccountTips;
    this.llCodeTips = llCodeTips;
    this.llPassword = llPassword;
    this.llPasswordTips = llPasswordTips;
    this.llPhoneTips = llPhoneTips;
    this.llSms = llSms;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent. The
    // optional addView attaches it afterwards, and calling with attachToParent true and a null
    // parent throws there.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first miss. If both et_code and
    // tv_login were absent, id holds et_code when the block is left, and only that view is
    // reported.
    missingId: {
      id = R.id.et_account_name;
      // ViewBindings.findChildViewById searches below rootView, skips rootView itself, and returns
      // null when nothing matches.
      EditTextWithDeleteView etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditTextWithDeleteView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditTextWithDeleteView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_account_tips;
      // Found as a plain View because the included tips block is handed straight to
      // ErrorTipsBinding.bind and becomes the root of that nested binding.
      View llAccountTips = ViewBindings.findChildViewById(rootView, id);
      if (llAccountTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llAccountTips = ErrorTipsBinding.bind(llAccountTips);

      id = R.id.ll_code_tips;
      View llCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (llCodeTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llCodeTips = ErrorTipsBinding.bind(llCodeTips);

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_password_tips;
      View llPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llPasswordTips = ErrorTipsBinding.bind(llPasswordTips);

      id = R.id.ll_phone_tips;
      View llPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llPhoneTips = ErrorTipsBinding.bind(llPhoneTips);

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new LoginBinding((LinearLayout) rootView, etAccountName, etCode, etPassword, etPhone,
          binding_llAccountTips, binding_llCodeTips, llPassword, binding_llPasswordTips,
          binding_llPhoneTips, llSms, tvGetCode, tvLogin, tvRegister);
    }
    // getResourceName yields the package:type/entry form, e.g. package:id/et_code, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
