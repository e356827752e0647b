/*
 * Binds the create screen inflated from activity_create_intelligence: the title and content
 * inputs, the back, file and image icons, the file container and the submit text. Callers get it
 * from inflate, which builds the tree detached, or from bind on an existing root. Both paths end
 * in the same seven checks, and a binding is returned only once every check has found its view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds the activity_create_intelligence layout: title and body fields, the picked-file cards and the pickers.
 */
public final class CreateIntelligenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llFile;

  @NonNull
  public final TextView tvSubmit;

  private CreateIntelligenceBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull ImageView ivFile, @NonNull ImageView ivImage, @NonNull LinearLayout llFile, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivFile = ivFile;
    this.ivImage = ivImage;
    this.llFile = llFile;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateIntelligenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateIntelligenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; addView below does the attaching,
    // which makes a non-null parent a requirement when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_intelligence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateIntelligenceBinding bind(@NonNull View rootView) {
    int id;
    // Checks run et_content, et_title, iv_back, iv_file, iv_image, ll_file, tv_submit. If
    // et_content and et_title resolve but iv_back does not, the block breaks with id set to
    // iv_back, and the later four are never searched.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_file;
      LinearLayout llFile = ViewBindings.findChildViewById(rootView, id);
      if (llFile == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new CreateIntelligenceBinding((LinearLayout) rootView, etContent, etTitle, ivBack, ivFile, ivImage, llFile, tvSubmit);
    }
    // The numeric id is turned into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
