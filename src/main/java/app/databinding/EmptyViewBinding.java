/*
 * Wraps the empty_view layout, exposing its single root view both through getRoot and as vmEmpty.
 * bind performs no search and accepts a root of any View type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View vmEmpty;

  private EmptyViewBinding(@NonNull View rootView, @NonNull View vmEmpty) {
    this.rootView = rootView;
    this.vmEmpty = vmEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Unlike lookup-based bind methods, nothing else here would fail on a null root, so the check
    // is made explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView, so no cast is needed and any View subclass is accepted.
    View vmEmpty = rootView;

    return new EmptyViewBinding(rootView, vmEmpty);
  }
}
