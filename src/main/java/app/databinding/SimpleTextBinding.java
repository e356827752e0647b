/*
 * Binds the length_slider_item layout, whose root is a BLRelativeLayout, and exposes that root
 * twice (as getRoot and as ll) plus one TextView tv. inflate delegates to bind, which casts the
 * root first and then requires tv. If tv is absent it throws a NullPointerException naming tv's
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.noober.background.view.BLRelativeLayout;
import app.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLRelativeLayout ll;

  @NonNull
  public final TextView tv;

  private SimpleTextBinding(@NonNull BLRelativeLayout rootView, @NonNull BLRelativeLayout ll,
      @NonNull TextView tv) {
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
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates length_slider_item; bind then requires that layout's root to be a BLRelativeLayout
    // with a tv child.
    View root = inflater.inflate(R.layout.length_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // The root layout itself is also bound as ll.
    BLRelativeLayout ll = (BLRelativeLayout) rootView;

    // ll comes from a cast rather than a lookup because findChildViewById searches beneath the
    // root and would not return the root itself; the cast runs before the tv lookup, so a wrong
    // root type fails first.
    int id;
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // rootView and ll are the same object, so getRoot() and ll always refer to one view.
      return new SimpleTextBinding((BLRelativeLayout) rootView, ll, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
