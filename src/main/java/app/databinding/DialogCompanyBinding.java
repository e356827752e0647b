/*
 * Holds typed references to the views of the dialog_company layout, so callers avoid repeated ID
 * lookups. Either inflate overload builds the view tree and passes it to bind, or a caller hands
 * an already inflated tree straight to bind. bind resolves nineteen child IDs in a fixed order and
 * feeds the results to the private constructor, which is the only way an instance is created. All
 * fields are final, so a binding stays tied to the one tree it was made from; a new tree needs a
 * new bind call.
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

import com.google.android.material.chip.ChipGroup;

public final class DialogCompanyBinding implements ViewBinding {
  /**
   * Not looked up by ID: this is the view bind was given, exposed only through getRoot.
   */
  private final LinearLayout rootView;

  public final ChipGroup cg;

  public final ChipGroup cgKeyword;

  public final ImageView ivClose;

  public final ImageView ivFocus;

  public final ImageView ivLogo;

  public final LinearLayout llKeyword;

  public final LinearLayout rlFocus;

  public final LinearLayout rlIndustry;

  public final LinearLayout rlMessage;

  public final TextView tvCompanyCode;

  public final TextView tvCompanyIndustry;

  public final TextView tvCompanyName;

  public final TextView tvDesc;

  public final TextView tvIndustry;

  public final TextView tvKeyword;

  public final TextView tvLevel;

  public final TextView tvProduct;

  public final TextView tvRegisterAddress;

  /**
   * Typed as plain View, so bind accepts any view class under this ID; a caller needing a subclass
   * has to cast.
   */
  public final View vmAnchor;

  /**
   * Private so every instance comes from bind, which has already checked that no argument is null.
   */
  private DialogCompanyBinding(LinearLayout rootView, ChipGroup cg, ChipGroup cgKeyword,
      ImageView ivClose, ImageView ivFocus, ImageView ivLogo, LinearLayout llKeyword,
      LinearLayout rlFocus, LinearLayout rlIndustry, LinearLayout rlMessage, TextView tvCompanyCode,
      TextView tvCompanyIndustry, TextView tvCompanyName, TextView tvDesc, TextView tvIndustry,
      TextView tvKeyword, TextView tvLevel, TextView tvProduct, TextView tvRegisterAddress,
      View vmAnchor) {
    this.rootView = rootView;
    this.cg = cg;
    this.cgKeyword = cgKeyword;
    this.ivClose = ivClose;
    this.ivFocus = ivFocus;
    this.ivLogo = ivLogo;
    this.llKeyword = llKeyword;
    this.rlFocus = rlFocus;
    this.rlIndustry = rlIndustry;
    this.rlMessage = rlMessage;
    this.tvCompanyCode = tvCompanyCode;
    this.tvCompanyIndustry = tvCompanyIndustry;
    this.tvCompanyName = tvCompanyName;
    this.tvDesc = tvDesc;
    this.tvIndustry = tvIndustry;
    this.tvKeyword = tvKeyword;
    this.tvLevel = tvLevel;
    this.tvProduct = tvProduct;
    this.tvRegisterAddress = tvRegisterAddress;
    this.vmAnchor = vmAnchor;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the parent is still passed so it can supply LayoutParams for that root.
    View root = inflater.inflate(R.layout.dialog_company, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which the message below reports.
    int id;
    // Each failed lookup jumps past the block, so the return is reached only when all nineteen are
    // found. For example, if tv_desc is absent, the first twelve lookups succeed, id is left at
    // R.id.tv_desc, and the last six are never checked.
    missingId: {
      id = R.id.cg;
      // The generic result type is taken from the variable, so a view of another class under this
      // ID throws ClassCastException here rather than the missing-view error.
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

      id = R.id.iv_focus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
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

      id = R.id.rl_focus;
      LinearLayout rlFocus = ViewBindings.findChildViewById(rootView, id);
      if (rlFocus == null) {
        break missingId;
      }

      id = R.id.rl_industry;
      LinearLayout rlIndustry = ViewBindings.findChildViewById(rootView, id);
      if (rlIndustry == null) {
        break missingId;
      }

      id = R.id.rl_message;
      LinearLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_register_address;
      TextView tvRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAddress == null) {
        break missingId;
      }

      id = R.id.vm_anchor;
      View vmAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vmAnchor == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here, after every lookup has passed.
      return new DialogCompanyBinding((LinearLayout) rootView, cg, cgKeyword, ivClose, ivFocus,
          ivLogo, llKeyword, rlFocus, rlIndustry, rlMessage, tvCompanyCode, tvCompanyIndustry,
          tvCompanyName, tvDesc, tvIndustry, tvKeyword, tvLevel, tvProduct, tvRegisterAddress,
          vmAnchor);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message names the
    // view; an ID without a resource name makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partly filled binding means every public field is
    // non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
