/*
 * Holds the six required views of an inflated rating layout under a LinearLayout root: back icon,
 * score background, score and level texts, the record list and its SwipeRefreshLayout. Callers get
 * an instance from inflate or bind, never the constructor. Each inflate overload inflates and
 * calls bind. bind resolves the views one at a time in a fixed order and stops at the first one
 * that is absent. When it stops, it throws a NullPointerException carrying that view's resource
 * name, so no binding with a null view is ever built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds the rating layout: total score header (background, score, level) and the pull-to-refresh
 * record list.
 */
public final class RatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlRatingBg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swr;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvScore;

  private RatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlRatingBg, @NonNull RecyclerView rv, @NonNull SwipeRefreshLayout swr,
      @NonNull TextView tvLevel, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlRatingBg = rlRatingBg;
    this.rv = rv;
    this.swr = swr;
    this.tvLevel = tvLevel;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's own LinearLayout rather than
    // the parent passed in.
    View root = inflater.inflate(R.layout.rating, parent, false);
    // Calling with attachToParent true and a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order is iv_back, rl_rating_bg, rv, swr, tv_level, tv_score; only the first missing
    // one is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_rating_bg;
      RelativeLayout rlRatingBg = ViewBindings.findChildViewById(rootView, id);
      if (rlRatingBg == null) {
        break missingId;
      }

      // The rv id is the same name used by other layouts, but the lookup only searches below this
      // root, so it finds this layout's list.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swr;
      SwipeRefreshLayout swr = ViewBindings.findChildViewById(rootView, id);
      if (swr == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new RatingBinding((LinearLayout) rootView, ivBack, rlRatingBg, rv, swr, tvLevel,
          tvScore);
    }
    // id still holds the value set just before the failed lookup, which names the view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
