/*
 * Holds typed references to the views of the dialog_super_company layout. inflate creates the tree
 * and passes it to bind, or a caller gives bind a tree it already has. bind looks up nineteen IDs
 * one after another and passes them to the private constructor, so an instance exists only when
 * all of them were found. tv_address and tv_register_address are separate IDs, and both are
 * required.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.google.android.material.chip.ChipGroup;

/**
 * Binding for the company profile panel. It shares several IDs with DialogCompanyBinding, but each
 * class looks them up only inside its own root.
 */
public final class DialogSuperCompanyBinding implements ViewBinding {
  /**
   * The view given to bind, not found by ID; getRoot returns it.
   */
  private final LinearLayout rootView;

  public final ChipGroup cg;

  public final ChipGroup cgKeyword;

  public final ImageView ivClose;

  public final ImageView ivLogo;

  public final LinearLayout llKeyword;

  public final LinearLayout rlIndustry;

  public final RecyclerView rv;

  public final TextView tvAddress;

  public final TextView tvCompanyCode;

  public final TextView tvCompanyIndustry;

  public final TextView tvCompanyName;

  public final TextView tvCompanyPersonInCharge;

  public final TextView tvDesc;

  public final TextView tvHeadOfSecurity;

  public final TextView tvHeadOfSecurityPhone;

  public final TextView tvIndustry;

  public final TextView tvKeyword;

  public final TextView tvLevel;

  public final TextView tvRegisterAddress;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private DialogSuperCompanyBinding(LinearLayout rootView, ChipGroup cg, ChipGroup cgKeyword,
      ImageView ivClose, ImageView ivLogo, LinearLayout llKeyword, LinearLayout rlIndustry,
      RecyclerView rv, TextView tvAddress, TextView tvCompanyCode, TextView tvCompanyIndustry,
      TextView tvCompanyName, TextView tvCompanyPersonInCharge, TextView tvDesc,
      TextView tvHeadOfSecurity, TextView tvHeadOfSecurityPhone, TextView tvIndustry,
      TextView tvKeyword, TextView tvLevel, TextView tvRegisterAddress) {
    this.rootView = rootView;
    this.cg = cg;
    this.cgKeyword = cgKeyword;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.llKeyword = llKeyword;
    this.rlIndustry = rlIndustry;
    this.rv = rv;
    this.tvAddress = tvAddress;
    this.tvCompanyCode = tvCompanyCode;
    this.tvCompanyIndustry = tvCompanyIndustry;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyPersonInCharge = tvCompanyPersonInCharge;
    this.tvDesc = tvDesc;
    this.tvHeadOfSecurity = tvHeadOfSecurity;
    this.tvHeadOfSecurityPhone = tvHeadOfSecurityPhone;
    this.tvIndustry = tvIndustry;
    this.tvKeyword = tvKeyword;
    this.tvLevel = tvLevel;
    this.tvRegisterAddress = tvRegisterAddress;
  }

  /**
   * Covariant override: callers receive a LinearLayout rather than the plain View the interface
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own. Passing parent still
    // lets the inflater build LayoutParams for it.
    View root = inflater.inflate(R.layout.dialog_super_company, parent, false);
    // attachToParent true with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the same tree whether or not it was attached, so lookups do not depend on
    // that flag.
    return bind(root);
  }

  @NonNull
  public static DialogSuperCompanyBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so it is still readable after a break; it then holds the ID
    // that failed.
    int id;
    // The first null lookup breaks out and skips all later ones. For example, if
    // tv_head_of_security is absent, the first thirteen IDs are found, id stays at
    // R.id.tv_head_of_security, and the last five are never tried.
    missingId: {
      id = R.id.cg;
      // The result type comes from the variable, so a view of another class under this ID throws
      // ClassCastException here rather than the missing-view error.
      ChipGroup cg = ViewBindings.findChildViewById(rootView, id);
      if (cg == null) {
        break missingId;
      }

      id = R.id.cg_keyword;
      ChipGroup cgKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cgKeyword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_keyword;
      LinearLayout llKeyword = ViewBindings.findChildViewById(rootView, id);
      if (llKeyword == null) {
        break missingId;
      }

      id = R.id.rl_industry;
      LinearLayout rlIndustry = ViewBindings.findChildViewById(rootView, id);
      if (rlIndustry == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_code;
      TextView tvCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCode == null) {
        break missingId;
      }

      id = R.id.tv_company_industry;
      TextView tvCompanyIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyIndustry == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_person_in_charge;
      TextView tvCompanyPersonInCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyPersonInCharge == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_head_of_security;
      TextView tvHeadOfSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadOfSecurity == null) {
        break missingId;
      }

      id = R.id.tv_head_of_security_phone;
      TextView tvHeadOfSecurityPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadOfSecurityPhone == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_register_address;
      TextView tvRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAddress == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root class throws ClassCastException even
      // after every lookup succeeds.
      return new DialogSuperCompanyBinding((LinearLayout) rootView, cg, cgKeyword, ivClose, ivLogo,
          llKeyword, rlIndustry, rv, tvAddress, tvCompanyCode, tvCompanyIndustry, tvCompanyName,
          tvCompanyPersonInCharge, tvDesc, tvHeadOfSecurity, tvHeadOfSecurityPhone, tvIndustry,
          tvKeyword, tvLevel, tvRegisterAddress);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message; an ID with
    // no name makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding keeps the rule that every public field is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
