/*
 * Wraps the inflated fragment_data_board tree. inflate builds the views, then bind finds the
 * pull-to-refresh layout and the WebView by id, and the binding holds them with the root so
 * callers reach them as fields. Both inflate overloads end in bind, so a layout lacking either
 * view fails at once, with that id's resource name in the message.
 */
package com.priberel.cpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds fragment_data_board: the super user data board page under its pull-to-refresh.
 */
public final class FragmentDataBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swr;

  @NonNull
  public final WebView webview;

  private FragmentDataBoardBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout swr, @NonNull WebView webview) {
    this.rootView = rootView;
    this.swr = swr;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params; it is attached by
    // hand just below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_data_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBoardBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id last looked up, so a break out of this block reports exactly the view that
    // was absent.
    missingId: {
      id = R.id.swr;
      SwipeRefreshLayout swr = ViewBindings.findChildViewById(rootView, id);
      if (swr == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentDataBoardBinding((LinearLayout) rootView, swr, webview);
    }
    // bind needs a LinearLayout root, since the cast above takes the root as one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
