/*
 * Resolves the search bar, the label list, the main list and the pull-to-refresh container of a
 * fragment_article_list tree, so a fragment can wire them up in its own code. The inflate
 * overloads create the tree, and bind checks four ids in order. It returns a binding only when all
 * four are present and throws otherwise.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.priberel.cpo.view.SearchBarView;

/**
 * Binds fragment_article_list: the search bar, the article type labels and the article list under its pull-to-refresh.
 */
public final class FragmentArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SearchBarView search;

  @NonNull
  public final SwipeRefreshLayout swr;

  private FragmentArticleListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvLabel, @NonNull RecyclerView rv, @NonNull SearchBarView search, @NonNull SwipeRefreshLayout swr) {
    this.rootView = rootView;
    this.rvLabel = rvLabel;
    this.rv = rv;
    this.search = search;
    this.swr = swr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root yield no LayoutParams and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached: the parent only contributes LayoutParams, and addView attaches the root
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleListBinding bind(@NonNull View rootView) {
    int id;
    // The id set before each lookup survives a break. For example, a tree with rv_label and rv but
    // no search view leaves id at search, and swr is never checked.
    missingId: {
      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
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

      // Reached once all four lookups succeed; the root cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new FragmentArticleListBinding((LinearLayout) rootView, rvLabel, rv, search, swr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
