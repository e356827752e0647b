/*
 * Wraps an inflated chinese_char_item tree with a FrameLayout root, exposing a LinearLayout and
 * two TextViews as public final fields. inflate passes the root to bind, which resolves ll, tvChar
 * and tvChinese in that order. bind calls the private constructor only when all three are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ChineseCharItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvChar;

  @NonNull
  public final TextView tvChinese;

  private ChineseCharItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvChar, @NonNull TextView tvChinese) {
    // Each field is assigned once; since only bind calls this constructor, every field is non-null
    // for the binding's lifetime.
    this.rootView = rootView;
    this.ll = ll;
    this.tvChar = tvChar;
    this.tvChinese = tvChinese;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseCharItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseCharItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root comes back instead of parent; when a parent is
    // given, the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.chinese_char_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseCharItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvChar;
      TextView tvChar = ViewBindings.findChildViewById(rootView, id);
      if (tvChar == null) {
        break missingId;
      }

      id = R.id.tvChinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ChineseCharItemBinding((FrameLayout) rootView, ll, tvChar, tvChinese);
    }
    // getResourceName gives a package:type/entry string, so a missing tvChar yields a message
    // ending in :id/tvChar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
