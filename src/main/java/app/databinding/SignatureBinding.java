/*
 * Wraps the signature layout, which contains a SignatureView together with images, a LinearLayout,
 * a RelativeLayout, several texts and an optional FrameLayout. bind looks up each child by id in a
 * labeled block, with fl_btn as the only child whose absence is allowed. A missing required child
 * breaks out of the block and the method throws a NullPointerException naming its resource. The
 * root is kept as a plain View, so bind accepts any root class without a cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import com.priberel.cpo.view.SignatureView;

public final class SignatureBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind passes the root through uncast and never checks its class.
   */
  @NonNull
  private final View rootView;

  /**
   * Nullable because fl_btn may be absent from the inflated layout, so callers must check it for
   * null before use.
   */
  @Nullable
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final SignatureView signView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Private and reached only from bind; every argument except flBtn has been null-checked by then.
   */
  private SignatureBinding(@NonNull View rootView, @Nullable FrameLayout flBtn,
      @NonNull ImageView ivBack, @NonNull ImageView ivSign, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rlSign, @NonNull SignatureView signView, @NonNull TextView tvClear,
      @NonNull TextView tvFullScreen, @NonNull TextView tvSave, @NonNull TextView tvTime,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.flBtn = flBtn;
    this.ivBack = ivBack;
    this.ivSign = ivSign;
    this.llBtn = llBtn;
    this.rlSign = rlSign;
    this.signView = signView;
    this.tvClear = tvClear;
    this.tvFullScreen = tvFullScreen;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view; fl_btn is optional.
    int id;
    missingId: {
      // fl_btn is not null-checked, so when it is missing it is stored as null and never triggers
      // the exception; id is overwritten on the next line, so fl_btn can never be the reported id.
      id = R.id.fl_btn;
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);

      // The required lookups start here, and their order decides the reported id; with iv_sign and
      // tv_tips both missing, the message names iv_sign.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.sign_view;
      // The custom view is fetched like any other; a view of a different class under sign_view
      // throws ClassCastException instead of the missing-view error.
      SignatureView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_full_screen;
      TextView tvFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // No cast is needed because the root field is a View; flBtn may still be null at this point.
      return new SignatureBinding(rootView, flBtn, ivBack, ivSign, llBtn, rlSign, signView, tvClear,
          tvFullScreen, tvSave, tvTime, tvTips);
    }
    // id holds the required view that was missing; for example, it is tv_save if every earlier
    // lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
