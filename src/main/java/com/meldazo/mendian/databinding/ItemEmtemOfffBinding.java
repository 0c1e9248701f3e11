/*
 * Declares typed fields for the three views of item_emtem_offf: an ImageView, a LinearLayout and a
 * RelativeLayout, with no variables. A generated implementation fills them from the mapped views.
 * The static factories inflate the layout or bind an already inflated root.
 */
package com.meldazo.mendian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;

/**
 * Binding of item_emtem_offf, one picture of a fast order under review.
 * It has no variables.
 */
public abstract class ItemEmtemOfffBinding extends ViewDataBinding {
  /**
   * The view fields are final, set once in the constructor and fixed for the life of the binding.
   */
  @NonNull
  public final ImageView fiv;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final RelativeLayout rlItemEmtem;

  /**
   * Callers pass the views in this order: image, then the LinearLayout, then the RelativeLayout.
   */
  protected ItemEmtemOfffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fiv, LinearLayout llDel, RelativeLayout rlItemEmtem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fiv = fiv;
    this.llDel = llDel;
    this.rlItemEmtem = rlItemEmtem;
  }

  @NonNull
  public static ItemEmtemOfffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemOfffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the inflated root is added to root or
    // only takes its layout parameters.
    return ViewDataBinding.<ItemEmtemOfffBinding>inflateInternal(inflater, R.layout.item_emtem_offf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmtemOfffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemOfffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached.
    return ViewDataBinding.<ItemEmtemOfffBinding>inflateInternal(inflater, R.layout.item_emtem_offf, null, false, component);
  }

  public static ItemEmtemOfffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmtemOfffBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_emtem_offf; the cast holds because that layout
    // maps to this binding type.
    return (ItemEmtemOfffBinding)bind(component, view, R.layout.item_emtem_offf);
  }
}
