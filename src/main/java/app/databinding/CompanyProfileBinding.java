/*
 * Binds the company_profile layout to typed fields. inflate builds the tree from the layout
 * resource, and bind searches below the LinearLayout root for ten edit fields, two images, nine
 * error-tip containers, a code row, a RecyclerView and five text views. Each tip container is
 * passed to ErrorTipsBinding.bind, so callers get a nested binding object rather than a raw View.
 * All lookups share one id variable and a labeled block. The first missing view stops the search
 * and is reported by resource name in a NullPointerException, so a binding exists only when every
 * view was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class CompanyProfileBinding implements ViewBinding {
  /**
   * Holds the LinearLayout that bind received; getRoot returns it, and it stays private, unlike
   * the child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCompanyCode;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etCompanyPersonInCharge;

  @NonNull
  public final EditText etCompanyProfile;

  @NonNull
  public final EditText etHeadOfSecurity;

  @NonNull
  public final EditText etHeadOfSecurityPhone;

  @NonNull
  public final EditText etRegisterAddress;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserLogo;

  /**
   * The nine tip fields hold ErrorTipsBinding objects that bind created from the views it found,
   * not the views themselves.
   */
  @NonNull
  public final ErrorTipsBinding llAddressTips;

  @NonNull
  public final ErrorTipsBinding llCompanyCodeTips;

  @NonNull
  public final ErrorTipsBinding llCompanyNameTips;

  @NonNull
  public final ErrorTipsBinding llCompanyPersonInChargeTips;

  @NonNull
  public final ErrorTipsBinding llHeadOfSecurityPhoneTips;

  @NonNull
  public final ErrorTipsBinding llHeadOfSecurityTips;

  @NonNull
  public final ErrorTipsBinding llRegisterAddressTips;

  @NonNull
  public final ErrorTipsBinding llSmsTips;

  @NonNull
  public final ErrorTipsBinding llUserNameTips;

  @NonNull
  public final RelativeLayout rlSmsCode;

  /**
   * Only located by bind; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies the root and 28 child references in
   * field order.
   */
  private CompanyProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etCode, @NonNull EditText etCompanyCode, @NonNull EditText etCompanyName,
      @NonNull EditText etCompanyPersonInCharge, @NonNull EditText etCompanyProfile,
      @NonNull EditText etHeadOfSecurity, @NonNull EditText etHeadOfSecurityPhone,
      @NonNull EditText etRegisterAddress, @NonNull EditText etUserName, @NonNull ImageView ivBack,
      @NonNull ImageView ivUserLogo, @NonNull ErrorTipsBinding llAddressTips,
      @NonNull ErrorTipsBinding llCompanyCodeTips, @NonNull ErrorTipsBinding llCompanyNameTips,
      @NonNull ErrorTipsBinding llCompanyPersonInChargeTips,
      @NonNull ErrorTipsBinding llHeadOfSecurityPhoneTips,
      @NonNull ErrorTipsBinding llHeadOfSecurityTips,
      @NonNull ErrorTipsBinding llRegisterAddressTips, @NonNull ErrorTipsBinding llSmsTips,
      @NonNull ErrorTipsBinding llUserNameTips, @NonNull RelativeLayout rlSmsCode,
      @NonNull RecyclerView rv, @NonNull TextView tvGetCode, @NonNull TextView tvIndustry,
      @NonNull TextView tvSms, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etCode = etCode;
    this.etCompanyCode = etCompanyCode;
    this.etCompanyName = etCompanyName;
    this.etCompanyPersonInCharge = etCompanyPersonInCharge;
    this.etCompanyProfile = etCompanyProfile;
    this.etHeadOfSecurity = etHeadOfSecurity;
    this.etHeadOfSecurityPhone = etHeadOfSecurityPhone;
    this.etRegisterAddress = etRegisterAddress;
    this.etUserName = etUserName;
    this.ivBack = ivBack;
    this.ivUserLogo = ivUserLogo;
    this.llAddressTips = llAddressTips;
    this.llCompanyCodeTips = llCompanyCodeTips;
    this.llCompanyNameTips = llCompanyNameTips;
    this.llCompanyPersonInChargeTips = llCompanyPersonInChargeTips;
    this.llHeadOfSecurityPhoneTips = llHeadOfSecurityPhoneTips;
    this.llHeadOfSecurityTips = llHeadOfSecurityTips;
    this.llRegisterAddressTips = llRegisterAddressTips;
    this.llSmsTips = llSmsTips;
    this.llUserNameTips = llUserNameTips;
    this.rlSmsCode = rlSmsCode;
    this.rv = rv;
    this.tvGetCode = tvGetCode;
    this.tvIndustry = tvIndustry;
    this.tvSms = tvSms;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters to the inflated root, while false stops the inflater from
    // attaching it. The explicit addView below does that instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.company_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even though the root may already sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static CompanyProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break means some lookup failed. Falling through to the return inside
    // it means every lookup passed, so the error lines after the block are never reached.
    missingId: {
      // Searches run in this fixed order, so when several views are missing only the earliest is
      // reported. For example, with both et_code and tv_title absent, the message names et_code.
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_companyCode;
      EditText etCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_companyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_companyPersonInCharge;
      EditText etCompanyPersonInCharge = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyPersonInCharge == null) {
        break missingId;
      }

      id = R.id.et_company_profile;
      EditText etCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyProfile == null) {
        break missingId;
      }

      id = R.id.et_headOfSecurity;
      EditText etHeadOfSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etHeadOfSecurity == null) {
        break missingId;
      }

      id = R.id.et_headOfSecurityPhone;
      EditText etHeadOfSecurityPhone = ViewBindings.findChildViewById(rootView, id);
      if (etHeadOfSecurityPhone == null) {
        break missingId;
      }

      id = R.id.et_registerAddress;
      EditText etRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterAddress == null) {
        break missingId;
      }

      id = R.id.et_userName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_userLogo;
      ImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      // The tip views are found as plain Views and then wrapped with ErrorTipsBinding.bind. The null
      // check comes first, so a missing tip view is reported by its own id and bind is never
      // handed null.
      id = R.id.ll_address_tips;
      View llAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (llAddressTips == null) {
        break missingId;
      }
      // Any exception thrown by ErrorTipsBinding.bind itself propagates out of this method
      // directly, bypassing the missing-id message below.
      ErrorTipsBinding binding_llAddressTips = ErrorTipsBinding.bind(llAddressTips);

      id = R.id.ll_companyCode_tips;
      View llCompanyCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyCodeTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llCompanyCodeTips = ErrorTipsBinding.bind(llCompanyCodeTips);

      id = R.id.ll_companyName_tips;
      View llCompanyNameTips = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyNameTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llCompanyNameTips = ErrorTipsBinding.bind(llCompanyNameTips);

      id = R.id.ll_companyPersonInCharge_tips;
      View llCompanyPersonInChargeTips = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyPersonInChargeTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llCompanyPersonInChargeTips = ErrorTipsBinding.bind(llCompanyPersonInChargeTips);

      // The phone tip is searched before the head-of-security tip, the reverse of the edit-field
      // order above. This matters only for which id gets reported when both are missing.
      id = R.id.ll_headOfSecurityPhone_tips;
      View llHeadOfSecurityPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (llHeadOfSecurityPhoneTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llHeadOfSecurityPhoneTips = ErrorTipsBinding.bind(llHeadOfSecurityPhoneTips);

      id = R.id.ll_headOfSecurity_tips;
      View llHeadOfSecurityTips = ViewBindings.findChildViewById(rootView, id);
      if (llHeadOfSecurityTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llHeadOfSecurityTips = ErrorTipsBinding.bind(llHeadOfSecurityTips);

      id = R.id.ll_registerAddress_tips;
      View llRegisterAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterAddressTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llRegisterAddressTips = ErrorTipsBinding.bind(llRegisterAddressTips);

      id = R.id.ll_sms_tips;
      View llSmsTips = ViewBindings.findChildViewById(rootView, id);
      if (llSmsTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llSmsTips = ErrorTipsBinding.bind(llSmsTips);

      id = R.id.ll_userName_tips;
      View llUserNameTips = ViewBindings.findChildViewById(rootView, id);
      if (llUserNameTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llUserNameTips = ErrorTipsBinding.bind(llUserNameTips);

      // From here on, a failure is reported under a plain child id again, after all nine tip
      // bindings have already been created.
      id = R.id.rl_sms_code;
      RelativeLayout rlSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsCode == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, the block returns and the shared id is never read.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. Keep the argument
      // order aligned with the constructor, because neighbouring EditText and ErrorTipsBinding
      // parameters would accept a swapped argument without a compile error.
      return new CompanyProfileBinding((LinearLayout) rootView, etAddress, etCode, etCompanyCode,
          etCompanyName, etCompanyPersonInCharge, etCompanyProfile, etHeadOfSecurity,
          etHeadOfSecurityPhone, etRegisterAddress, etUserName, ivBack, ivUserLogo,
          binding_llAddressTips, binding_llCompanyCodeTips, binding_llCompanyNameTips,
          binding_llCompanyPersonInChargeTips, binding_llHeadOfSecurityPhoneTips,
          binding_llHeadOfSecurityTips, binding_llRegisterAddressTips, binding_llSmsTips,
          binding_llUserNameTips, rlSmsCode, rv, tvGetCode, tvIndustry, tvSms, tvSure, tvTitle);
    }
    // Resources.getResourceName yields the full package:type/entry name for the failed id, which
    // is more useful in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so the method's non-null result holds
    // for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
