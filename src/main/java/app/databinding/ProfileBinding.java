/*
 * Wraps an inflated profile tree whose root is a RelativeLayout and exposes 33 of its descendants
 * as public final fields. These are eight ImageViews, eight RelativeLayouts, eight TextViews, five
 * plain Views, two LinearLayouts, one ChipGroup and one ConstraintLayout. The inflate overloads
 * create the tree and hand its root to bind, which resolves every id one after another and passes
 * them, with the root, to the private constructor. If any single lookup fails, no binding is built
 * and a NullPointerException names the first missing id, so code holding a ProfileBinding can use
 * every field without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.R;

public final class ProfileBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; bind casts it to RelativeLayout
   * before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Material ChipGroup; its lookup in bind is checked against this type, so a cg_keyword view of
   * another class throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final ChipGroup cgKeyword;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCompanyInfo;

  @NonNull
  public final ImageView ivIntelligenceBox;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llAccountInfo;

  @NonNull
  public final LinearLayout llNormalUser;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCompanyInfo;

  @NonNull
  public final RelativeLayout rlIntelligenceBox;

  @NonNull
  public final RelativeLayout rlLogged;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlRating;

  /**
   * Declared and looked up as a ConstraintLayout, unlike the other fields starting with rl, which
   * are RelativeLayouts; changing the view class behind rl_user requires changing this type and
   * its lookup together.
   */
  @NonNull
  public final ConstraintLayout rlUser;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvIntelligenceBox;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * Typed as plain View, so bind accepts any view class carrying R.id.view; the same holds for the
   * four vm fields below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View vmCheckRedBall;

  @NonNull
  public final View vmIntelligenceBoxRedBall;

  @NonNull
  public final View vmLine;

  @NonNull
  public final View vmNotificationRedBall;

  /**
   * Takes 34 positional arguments, many of the same type, so swapping two same-typed arguments
   * here or in the call from bind still compiles but binds views to the wrong fields.
   */
  private ProfileBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup cgKeyword,
      @NonNull ImageView ivAccount, @NonNull ImageView ivCheck, @NonNull ImageView ivCompanyInfo,
      @NonNull ImageView ivIntelligenceBox, @NonNull ImageView ivNotification,
      @NonNull ImageView ivPrivacyPolicy, @NonNull ImageView ivRating, @NonNull ImageView ivUser,
      @NonNull LinearLayout llAccountInfo, @NonNull LinearLayout llNormalUser,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlCheck,
      @NonNull RelativeLayout rlCompanyInfo, @NonNull RelativeLayout rlIntelligenceBox,
      @NonNull RelativeLayout rlLogged, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlRating,
      @NonNull ConstraintLayout rlUser, @NonNull TextView tvCheck, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCopyright, @NonNull TextView tvIntelligenceBox, @NonNull TextView tvLogin,
      @NonNull TextView tvNotification, @NonNull TextView tvVersion, @NonNull TextView tvVersionTitle,
      @NonNull View view, @NonNull View vmCheckRedBall, @NonNull View vmIntelligenceBoxRedBall,
      @NonNull View vmLine, @NonNull View vmNotificationRedBall) {
    // Stores references only and does no checks, relying on bind to have rejected any missing view
    // first.
    this.rootView = rootView;
    this.cgKeyword = cgKeyword;
    this.ivAccount = ivAccount;
    this.ivCheck = ivCheck;
    this.ivCompanyInfo = ivCompanyInfo;
    this.ivIntelligenceBox = ivIntelligenceBox;
    this.ivNotification = ivNotification;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivRating = ivRating;
    this.ivUser = ivUser;
    this.llAccountInfo = llAccountInfo;
    this.llNormalUser = llNormalUser;
    this.rlAccount = rlAccount;
    this.rlCheck = rlCheck;
    this.rlCompanyInfo = rlCompanyInfo;
    this.rlIntelligenceBox = rlIntelligenceBox;
    this.rlLogged = rlLogged;
    this.rlNotification = rlNotification;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlRating = rlRating;
    this.rlUser = rlUser;
    this.tvCheck = tvCheck;
    this.tvCompanyName = tvCompanyName;
    this.tvCopyright = tvCopyright;
    this.tvIntelligenceBox = tvIntelligenceBox;
    this.tvLogin = tvLogin;
    this.tvNotification = tvNotification;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
    this.view = view;
    this.vmCheckRedBall = vmCheckRedBall;
    this.vmIntelligenceBoxRedBall = vmIntelligenceBoxRedBall;
    this.vmLine = vmLine;
    this.vmNotificationRedBall = vmNotificationRedBall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout instance that bind received and stored.
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root gets no layout parameters from
    // one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the profile root rather than parent, which bind
    // needs; a parent, when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared; if both ivCheck and tvLogin are absent,
    // only ivCheck is reported, because the first break skips every later lookup.
    missingId: {
      // Each findChildViewById call searches the descendants of rootView, not rootView itself, so
      // 33 separate searches run over the tree when every view is present.
      id = R.id.cg_keyword;
      ChipGroup cgKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cgKeyword == null) {
        break missingId;
      }

      // Resource ids mix camelCase and snake_case, for example ivAccount here and iv_rating below;
      // each constant must match the layout's id exactly, while the field names stay camelCase
      // either way.
      id = R.id.ivAccount;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_companyInfo;
      ImageView ivCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyInfo == null) {
        break missingId;
      }

      id = R.id.ivIntelligenceBox;
      ImageView ivIntelligenceBox = ViewBindings.findChildViewById(rootView, id);
      if (ivIntelligenceBox == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_rating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.llAccountInfo;
      LinearLayout llAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInfo == null) {
        break missingId;
      }

      id = R.id.ll_normal_user;
      LinearLayout llNormalUser = ViewBindings.findChildViewById(rootView, id);
      if (llNormalUser == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_companyInfo;
      RelativeLayout rlCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyInfo == null) {
        break missingId;
      }

      id = R.id.rlIntelligenceBox;
      RelativeLayout rlIntelligenceBox = ViewBindings.findChildViewById(rootView, id);
      if (rlIntelligenceBox == null) {
        break missingId;
      }

      id = R.id.rl_logged;
      RelativeLayout rlLogged = ViewBindings.findChildViewById(rootView, id);
      if (rlLogged == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_rating;
      RelativeLayout rlRating = ViewBindings.findChildViewById(rootView, id);
      if (rlRating == null) {
        break missingId;
      }

      // Assigning the generic result to ConstraintLayout checks its class, so a RelativeLayout
      // carrying rl_user would throw ClassCastException on this line.
      id = R.id.rl_user;
      ConstraintLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvIntelligenceBox;
      TextView tvIntelligenceBox = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligenceBox == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      // Any view class with this id satisfies the lookup, since only null counts as missing.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.vmCheckRedBall;
      View vmCheckRedBall = ViewBindings.findChildViewById(rootView, id);
      if (vmCheckRedBall == null) {
        break missingId;
      }

      id = R.id.vmIntelligenceBoxRedBall;
      View vmIntelligenceBoxRedBall = ViewBindings.findChildViewById(rootView, id);
      if (vmIntelligenceBoxRedBall == null) {
        break missingId;
      }

      id = R.id.vm_line;
      View vmLine = ViewBindings.findChildViewById(rootView, id);
      if (vmLine == null) {
        break missingId;
      }

      id = R.id.vmNotificationRedBall;
      View vmNotificationRedBall = ViewBindings.findChildViewById(rootView, id);
      if (vmNotificationRedBall == null) {
        // A miss on this last lookup still discards the 32 views already found; no partial binding
        // is ever returned.
        break missingId;
      }

      // Reached only once all 33 lookups succeed; throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ProfileBinding((RelativeLayout) rootView, cgKeyword, ivAccount, ivCheck,
          ivCompanyInfo, ivIntelligenceBox, ivNotification, ivPrivacyPolicy, ivRating, ivUser,
          llAccountInfo, llNormalUser, rlAccount, rlCheck, rlCompanyInfo, rlIntelligenceBox,
          rlLogged, rlNotification, rlPrivacyPolicy, rlRating, rlUser, tvCheck, tvCompanyName,
          tvCopyright, tvIntelligenceBox, tvLogin, tvNotification, tvVersion, tvVersionTitle, view,
          vmCheckRedBall, vmIntelligenceBoxRedBall, vmLine, vmNotificationRedBall);
    }
    // getResourceName turns the failing int id into a package:type/entry string, so a missing
    // vm_line gives a message ending in :id/vm_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
