/*
 * Binds the item_intelligence_reply layout, whose root is a LinearLayout. inflate creates the tree
 * and hands it to bind, which finds four IDs in order and throws, naming the first missing one,
 * before any instance is created. Fields are final, so each binding belongs to one tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ItemIntelligenceReplyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llFile;

  public final TextView tvContent;

  public final TextView tvName;

  public final TextView tvTime;

  private ItemIntelligenceReplyBinding(LinearLayout rootView, LinearLayout llFile, TextView tvContent,
      TextView tvName, TextView tvTime) {
    // Reached only from bind, so every argument is non-null.
    this.rootView = rootView;
    this.llFile = llFile;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntelligenceReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntelligenceReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation; the layout's root is returned, and addView runs afterwards
    // only if asked, with a non-null parent.
    View root = inflater.inflate(R.layout.item_intelligence_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntelligenceReplyBinding bind(@NonNull View rootView) {
    // Left at the failing ID when the block breaks.
    int id;
    // For example, a missing tv_name leaves id at R.id.tv_name after ll_file and tv_content were
    // found, and tv_time is never looked up.
    missingId: {
      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise ClassCastException is thrown here.
      return new ItemIntelligenceReplyBinding((LinearLayout) rootView, llFile, tvContent, tvName, tvTime);
    }
    // The resource name, not the raw number, is what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
