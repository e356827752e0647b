/*
 * Both inflate methods inflate message_list and pass its root to bind. bind finds six child views
 * one after another and either returns a wrapper holding them as final fields or throws a
 * NullPointerException naming the first one it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.priberel.cpo.view.SearchBarView;

/**
 * Binds message_list: the search bar, the contact list under its pull-to-refresh, the empty state and the signed-out prompt.
 */
public final class MessageListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so inflating a layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * llMessageEmpty and llNeedLogin are separate blocks. This class only holds them and sets no
   * visibility, so choosing which one shows is left to its callers.
   */
  @NonNull
  public final LinearLayout llMessageEmpty;

  @NonNull
  public final LinearLayout llNeedLogin;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SearchBarView search;

  @NonNull
  public final SwipeRefreshLayout swr;

  @NonNull
  public final TextView tvLogin;

  private MessageListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMessageEmpty, @NonNull LinearLayout llNeedLogin, @NonNull RecyclerView rv, @NonNull SearchBarView search, @NonNull SwipeRefreshLayout swr, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.llMessageEmpty = llMessageEmpty;
    this.llNeedLogin = llNeedLogin;
    this.rv = rv;
    this.search = search;
    this.swr = swr;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root, not parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id-name order, ll_message_empty first and tv_login last. With rv and swr both
    // missing, id still holds rv when the block is left, so only rv is named.
    missingId: {
      id = R.id.ll_message_empty;
      LinearLayout llMessageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llMessageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_need_login;
      LinearLayout llNeedLogin = ViewBindings.findChildViewById(rootView, id);
      if (llNeedLogin == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      SearchBarView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swr;
      SwipeRefreshLayout swr = ViewBindings.findChildViewById(rootView, id);
      if (swr == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null views.
      return new MessageListBinding((LinearLayout) rootView, llMessageEmpty, llNeedLogin, rv, search, swr, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
