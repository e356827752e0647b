/*
 * Binds the main layout. inflate creates the tree, and bind finds four LinearLayouts and a
 * ViewPager2 beneath a RelativeLayout root, in a fixed order. The first missing view ends the
 * labeled block, and its id is turned into a resource name for the NullPointerException message. A
 * MainBinding is built only when all five views are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llBusinessDir;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ViewPager2 vp;

  private MainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llBusinessDir, @NonNull LinearLayout llData,
      @NonNull LinearLayout llSetting, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.llBusinessDir = llBusinessDir;
    this.llData = llData;
    this.llSetting = llSetting;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for the root's layout parameters here; attaching is left to addView
    // below, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps to the code after this block with id naming the failed search. For example,
    // if ll_data is missing, ll_btn and ll_business_dir were already found, and ll_data is the one
    // reported.
    missingId: {
      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_business_dir;
      LinearLayout llBusinessDir = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessDir == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.vp;
      // The ViewPager2 type comes from the assignment, so a view with id vp of another class fails
      // with ClassCastException here instead of the missing-id message.
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new MainBinding((RelativeLayout) rootView, llBtn, llBusinessDir, llData, llSetting,
          vp);
    }
    // id holds the last lookup attempted, which is the one that returned null, and getResourceName
    // turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
