/*
 * Wraps the company_register layout in a typed object holding all thirty of its required child
 * views: four step containers, text inputs, two images, eight error-tip bindings, a progress
 * indicator, a list, a nested layout, three texts and an anchor view. The inflate overloads load
 * the layout and hand the root to bind. bind resolves each view by id in a fixed order inside a
 * labeled block. The first missing id leaves the block, and its resource name goes into a
 * NullPointerException, so a binding is built only when every child is present.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import app.R;

public final class CompanyRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the passed view, the layout's root element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cdStep1;

  @NonNull
  public final CardView cdStep2;

  /**
   * Unlike the other three step containers this one is a LinearLayout, so code that treats all
   * four steps as CardView must not cast it.
   */
  @NonNull
  public final LinearLayout cdStep3;

  @NonNull
  public final CardView cdStep4;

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
   * The tip fields hold ErrorTipsBinding objects built over the included view, not the raw View
   * found by id.
   */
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
  public final LinearProgressIndicator pgView;

  @NonNull
  public final RelativeLayout rlSmsCode;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvStepBack;

  @NonNull
  public final TextView tvStepForward;

  /**
   * Held as a plain View, so any view class under vm_anchor satisfies bind, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View vmAnchor;

  /**
   * Private, so instances come only from bind after every lookup succeeded; it just stores the
   * references and checks nothing itself.
   */
  private CompanyRegisterBinding(@NonNull RelativeLayout rootView, @NonNull CardView cdStep1,
      @NonNull CardView cdStep2, @NonNull LinearLayout cdStep3, @NonNull CardView cdStep4,
      @NonNull EditText etCode, @NonNull EditText etCompanyCode, @NonNull EditText etCompanyName,
      @NonNull EditText etCompanyPersonInCharge, @NonNull EditText etCompanyProfile,
      @NonNull EditText etHeadOfSecurity, @NonNull EditText etHeadOfSecurityPhone,
      @NonNull EditText etRegisterAddress, @NonNull EditText etUserName, @NonNull ImageView ivBack,
      @NonNull ImageView ivUserLogo, @NonNull ErrorTipsBinding llCompanyCodeTips,
      @NonNull ErrorTipsBinding llCompanyNameTips, @NonNull ErrorTipsBinding llCompanyPersonInChargeTips,
      @NonNull ErrorTipsBinding llHeadOfSecurityPhoneTips,
      @NonNull ErrorTipsBinding llHeadOfSecurityTips,
      @NonNull ErrorTipsBinding llRegisterAddressTips, @NonNull ErrorTipsBinding llSmsTips,
      @NonNull ErrorTipsBinding llUserNameTips, @NonNull LinearProgressIndicator pgView,
      @NonNull RelativeLayout rlSmsCode, @NonNull RecyclerView rv, @NonNull TextView tvGetCode,
      @NonNull TextView tvStepBack, @NonNull TextView tvStepForward, @NonNull View vmAnchor) {
    this.rootView = rootView;
    this.cdStep1 = cdStep1;
    this.cdStep2 = cdStep2;
    this.cdStep3 = cdStep3;
    this.cdStep4 = cdStep4;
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
    this.llCompanyCodeTips = llCompanyCodeTips;
    this.llCompanyNameTips = llCompanyNameTips;
    this.llCompanyPersonInChargeTips = llCompanyPersonInChargeTips;
    this.llHeadOfSecurityPhoneTips = llHeadOfSecurityPhoneTips;
    this.llHeadOfSecurityTips = llHeadOfSecurityTips;
    this.llRegisterAddressTips = llRegisterAddressTips;
    this.llSmsTips = llSmsTips;
    this.llUserNameTips = llUserNameTips;
    this.pgView = pgView;
    this.rlSmsCode = rlSmsCode;
    this.rv = rv;
    this.tvGetCode = tvGetCode;
    this.tvStepBack = tvStepBack;
    this.tvStepForward = tvStepForward;
    this.vmAnchor = vmAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the parent only supplies layout params; the root is added
    // afterwards when asked, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.company_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyRegisterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The label lets each failed lookup jump straight to the shared error path after the block,
    // skipping construction entirely.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest one; with both et_code and rv absent, it names et_code.
      id = R.id.cd_step1;
      CardView cdStep1 = ViewBindings.findChildViewById(rootView, id);
      if (cdStep1 == null) {
        break missingId;
      }

      id = R.id.cd_step2;
      CardView cdStep2 = ViewBindings.findChildViewById(rootView, id);
      if (cdStep2 == null) {
        break missingId;
      }

      id = R.id.cd_step3;
      // findChildViewById is generic, so the declared variable type decides the cast; a view of
      // another class under cd_step3 throws ClassCastException instead of the missing-view error.
      LinearLayout cdStep3 = ViewBindings.findChildViewById(rootView, id);
      if (cdStep3 == null) {
        break missingId;
      }

      id = R.id.cd_step4;
      CardView cdStep4 = ViewBindings.findChildViewById(rootView, id);
      if (cdStep4 == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_company_code;
      EditText etCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.et_company_person_in_charge;
      EditText etCompanyPersonInCharge = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyPersonInCharge == null) {
        break missingId;
      }

      id = R.id.et_company_profile;
      EditText etCompanyProfile = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyProfile == null) {
        break missingId;
      }

      id = R.id.et_head_of_security;
      EditText etHeadOfSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etHeadOfSecurity == null) {
        break missingId;
      }

      id = R.id.et_head_of_security_phone;
      EditText etHeadOfSecurityPhone = ViewBindings.findChildViewById(rootView, id);
      if (etHeadOfSecurityPhone == null) {
        break missingId;
      }

      id = R.id.et_register_address;
      EditText etRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterAddress == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      ImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      // Each of the eight tip ids goes through the same null check as a plain view before it is
      // wrapped.
      id = R.id.ll_company_code_tips;
      // Found as a plain View and wrapped by ErrorTipsBinding.bind only after the null check, so bind
      // never receives null.
      View llCompanyCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyCodeTips == null) {
        break missingId;
      }
      // Any exception thrown inside ErrorTipsBinding.bind is not caught here and leaves this
      // method unchanged.
      ErrorTipsBinding binding_llCompanyCodeTips = ErrorTipsBinding.bind(llCompanyCodeTips);

      id = R.id.ll_company_name_tips;
      View llCompanyNameTips = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyNameTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llCompanyNameTips = ErrorTipsBinding.bind(llCompanyNameTips);

      id = R.id.ll_company_person_in_charge_tips;
      View llCompanyPersonInChargeTips = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyPersonInChargeTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llCompanyPersonInChargeTips = ErrorTipsBinding.bind(llCompanyPersonInChargeTips);

      id = R.id.ll_head_of_security_phone_tips;
      View llHeadOfSecurityPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (llHeadOfSecurityPhoneTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llHeadOfSecurityPhoneTips = ErrorTipsBinding.bind(llHeadOfSecurityPhoneTips);

      id = R.id.ll_head_of_security_tips;
      View llHeadOfSecurityTips = ViewBindings.findChildViewById(rootView, id);
      if (llHeadOfSecurityTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llHeadOfSecurityTips = ErrorTipsBinding.bind(llHeadOfSecurityTips);

      id = R.id.ll_register_address_tips;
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

      id = R.id.ll_user_name_tips;
      View llUserNameTips = ViewBindings.findChildViewById(rootView, id);
      if (llUserNameTips == null) {
        break missingId;
      }
      ErrorTipsBinding binding_llUserNameTips = ErrorTipsBinding.bind(llUserNameTips);

      id = R.id.pg_view;
      LinearProgressIndicator pgView = ViewBindings.findChildViewById(rootView, id);
      if (pgView == null) {
        break missingId;
      }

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

      id = R.id.tv_step_back;
      TextView tvStepBack = ViewBindings.findChildViewById(rootView, id);
      if (tvStepBack == null) {
        break missingId;
      }

      id = R.id.tv_step_forward;
      TextView tvStepForward = ViewBindings.findChildViewById(rootView, id);
      if (tvStepForward == null) {
        break missingId;
      }

      // Only the presence of vm_anchor is checked, not its class.
      id = R.id.vm_anchor;
      View vmAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vmAnchor == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is cast here for the first
      // time, so a non-RelativeLayout root fails only at this point.
      return new CompanyRegisterBinding((RelativeLayout) rootView, cdStep1, cdStep2, cdStep3,
          cdStep4, etCode, etCompanyCode, etCompanyName, etCompanyPersonInCharge, etCompanyProfile,
          etHeadOfSecurity, etHeadOfSecurityPhone, etRegisterAddress, etUserName, ivBack, ivUserLogo,
          binding_llCompanyCodeTips, binding_llCompanyNameTips, binding_llCompanyPersonInChargeTips,
          binding_llHeadOfSecurityPhoneTips, binding_llHeadOfSecurityTips,
          binding_llRegisterAddressTips, binding_llSmsTips, binding_llUserNameTips, pgView,
          rlSmsCode, rv, tvGetCode, tvStepBack, tvStepForward, vmAnchor);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into a
    // package:type/name string and throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
