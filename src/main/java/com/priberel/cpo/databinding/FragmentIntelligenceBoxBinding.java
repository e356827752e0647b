/*
 * Wraps the inflated fragment_intelligence_box tree. Both inflate overloads end in bind, which
 * finds the empty-state layout and the RecyclerView by id. The binding then keeps them with the
 * root as fields, so the fragment can fill the list or show the empty state. Any missing view
 * makes bind throw, naming the absent id.
 */
package com.priberel.cpo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds the fragment_intelligence_box layout: one tab's clue list and its empty state.
 */
public final class FragmentIntelligenceBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final RecyclerView rv;

  private FragmentIntelligenceBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntelligenceBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntelligenceBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params without attaching it; attaching happens
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intelligence_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntelligenceBoxBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, cl_empty then rv, and id holds whichever was tried last, so a
    // break names the first view that is missing.
    missingId: {
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentIntelligenceBoxBinding((ConstraintLayout) rootView, clEmpty, rv);
    }
    // The root must be a ConstraintLayout, since the cast above takes it as one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
