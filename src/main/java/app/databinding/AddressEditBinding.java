/*
 * Wraps the address_edit layout. inflate builds the view tree, and bind finds the address field,
 * the tips block and the industry label under its root; the result holds those references in final
 * fields. The tips view goes to ErrorTipsBinding.bind, so callers get a nested binding rather than
 * the raw view. bind throws NullPointerException naming the first id it cannot find, and a root
 * that is not a LinearLayout fails the constructor cast with ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds address_edit. The tips block is held as a nested ErrorTipsBinding, not a raw view.
 */
public final class AddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ErrorTipsBinding llAddressTips;

  @NonNull
  public final TextView tvIndustry;

  private AddressEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull ErrorTipsBinding llAddressTips, @NonNull TextView tvIndustry) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.llAddressTips = llAddressTips;
    this.tvIndustry = tvIndustry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view; addView attaches it below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_tips;
      View llAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (llAddressTips == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so ErrorTipsBinding.bind never
      // receives a null view.
      ErrorTipsBinding binding_llAddressTips = ErrorTipsBinding.bind(llAddressTips);

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      return new AddressEditBinding((LinearLayout) rootView, etAddress, binding_llAddressTips,
          tvIndustry);
    }
    // id still holds the step that failed: if only ll_address_tips is absent it is reported, and
    // tv_industry is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
