/*
 * Wraps the content_text layout, whose root is itself the TextView, so the root and tvContent are
 * the same object. The inflate overloads load the layout and pass the root to bind, which only
 * casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ContentTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ContentTextBinding(@NonNull TextView rootView, @NonNull TextView tvContent
      ) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTextBinding bind(@NonNull View rootView) {
    // Without this check a null would pass both casts silently, because casting null never throws,
    // and the binding would hold nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed, because the root is cast directly; a root of any class other than
    // TextView throws ClassCastException.
    TextView tvContent = (TextView) rootView;

    return new ContentTextBinding((TextView) rootView, tvContent);
  }
}
