/*
 * Wraps the report_dialog layout, whose FrameLayout root contains a card, a close image, four
 * option rows, a content area, a title text and two action texts. inflate loads the layout
 * unattached and defers to bind, which fetches the ten children by id in the same order as the
 * fields. A missing child ends the labeled block early, and the method throws a
 * NullPointerException naming that id's resource. Callers therefore never see a partly filled
 * binding, and getRoot simply returns the root that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ReportDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's root element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivClose;

  /**
   * The four option rows are typed as LinearLayout, so a change of their element type in the
   * layout must be matched here, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llInfringement;

  @NonNull
  public final LinearLayout llPhishingAd;

  @NonNull
  public final LinearLayout llPorn;

  @NonNull
  public final LinearLayout llRumors;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is through bind, which passes views it has already confirmed to be
   * non-null.
   */
  private ReportDialogBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ImageView ivClose, @NonNull LinearLayout llInfringement,
      @NonNull LinearLayout llPhishingAd, @NonNull LinearLayout llPorn,
      @NonNull LinearLayout llRumors, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.ivClose = ivClose;
    this.llInfringement = llInfringement;
    this.llPhishingAd = llPhishingAd;
    this.llPorn = llPorn;
    this.llRumors = llRumors;
    this.rlContent = rlContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from XML go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only when attachToParent is true; that case requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this block, which skips the constructor call and lands on
    // the error path with id still set.
    missingId: {
      // Lookups run in alphabetical id order, so with tv_title and card both missing the message
      // names card.
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_infringement;
      LinearLayout llInfringement = ViewBindings.findChildViewById(rootView, id);
      if (llInfringement == null) {
        break missingId;
      }

      id = R.id.ll_phishing_ad;
      LinearLayout llPhishingAd = ViewBindings.findChildViewById(rootView, id);
      if (llPhishingAd == null) {
        break missingId;
      }

      id = R.id.ll_porn;
      LinearLayout llPorn = ViewBindings.findChildViewById(rootView, id);
      if (llPorn == null) {
        break missingId;
      }

      id = R.id.ll_rumors;
      LinearLayout llRumors = ViewBindings.findChildViewById(rootView, id);
      if (llRumors == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast here, so a non-FrameLayout
      // root throws ClassCastException at this point.
      return new ReportDialogBinding((FrameLayout) rootView, card, ivClose, llInfringement,
          llPhishingAd, llPorn, llRumors, rlContent, tvNegative, tvPositive, tvTitle);
    }
    // id holds the last id tried, which is the missing one; getResourceName throws
    // Resources.NotFoundException if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
