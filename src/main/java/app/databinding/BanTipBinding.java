/*
 * Wraps the ban_tip layout, whose root is a BubbleLayout, in a typed object that exposes its
 * single text view tv_ban. Both inflate overloads end in bind, which looks the child up by id and
 * throws a NullPointerException naming the resource when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import app.R;
import com.priberel.cpo.view.bubble.BubbleLayout;

public final class BanTipBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final BLTextView tvBan;

  private BanTipBinding(@NonNull BubbleLayout rootView, @NonNull BLTextView tvBan) {
    this.rootView = rootView;
    this.tvBan = tvBan;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and the root is added by hand afterwards, so a null parent
    // works only while attachToParent is false.
    View root = inflater.inflate(R.layout.ban_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tv_ban;
      BLTextView tvBan = ViewBindings.findChildViewById(rootView, id);
      if (tvBan == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BubbleLayout; any other root class throws
      // ClassCastException here.
      return new BanTipBinding((BubbleLayout) rootView, tvBan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
