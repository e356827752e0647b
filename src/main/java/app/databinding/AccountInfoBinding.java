/*
 * Holds typed references to the views of the account_info layout, so callers do not look them up
 * again. inflate builds the layout, adds it to the parent only when asked, and hands the root to
 * bind. bind looks up each required child by id and creates the binding only when all four are
 * found. The first view that is missing stops the lookup and raises NullPointerException naming
 * that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds the account_info layout: back button and the password, delete-account and logout rows.
 */
public final class AccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlModifyPassword;

  private AccountInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlDeleteAccount, @NonNull RelativeLayout rlLogout,
      @NonNull RelativeLayout rlModifyPassword) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlLogout = rlLogout;
    this.rlModifyPassword = rlModifyPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the view returned is always the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.account_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_modify_password;
      RelativeLayout rlModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlModifyPassword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new AccountInfoBinding((LinearLayout) rootView, ivBack, rlDeleteAccount, rlLogout,
          rlModifyPassword);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
