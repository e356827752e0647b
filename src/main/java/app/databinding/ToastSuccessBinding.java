/*
 * Binds the toast_success layout, whose root is a BLRelativeLayout. bind takes ll straight from
 * the root and finds only tv by ID, so tv is the one lookup that can fail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.noober.background.view.BLRelativeLayout;

public final class ToastSuccessBinding implements ViewBinding {
  private final BLRelativeLayout rootView;

  /**
   * The same object as the root, so ll and getRoot return the same view.
   */
  public final BLRelativeLayout ll;

  public final TextView tv;

  private ToastSuccessBinding(BLRelativeLayout rootView, BLRelativeLayout ll, TextView tv) {
    this.rootView = rootView;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; addView is used afterwards only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.toast_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast, not looked up, so it can never be the missing view; a root of another class throws
      // ClassCastException before tv is searched.
      BLRelativeLayout ll = (BLRelativeLayout) rootView;

      // The only ID searched, so a missing-view error here always names tv.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ToastSuccessBinding((BLRelativeLayout) rootView, ll, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
