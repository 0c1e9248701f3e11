/*
 * Declares the typed list view of item_emtem_off, with no variables. The generated implementation
 * fills it from the mapped views. The static factories inflate the layout or bind an already
 * inflated root.
 */
package com.meldazo.mendian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;

/**
 * Binding of item_emtem_off, the photo row of a fast order: the list of voucher pictures.
 * It has no variables.
 */
public abstract class ItemEmtemOffBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The implementation passes zero local fields, since the layout watches nothing.
   */
  protected ItemEmtemOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemEmtemOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the inflated root is added to root or
    // only takes its layout parameters.
    return ViewDataBinding.<ItemEmtemOffBinding>inflateInternal(inflater, R.layout.item_emtem_off, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmtemOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemOffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached.
    return ViewDataBinding.<ItemEmtemOffBinding>inflateInternal(inflater, R.layout.item_emtem_off, null, false, component);
  }

  public static ItemEmtemOffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmtemOffBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_emtem_off; the cast holds because that layout
    // maps to this binding type.
    return (ItemEmtemOffBinding)bind(component, view, R.layout.item_emtem_off);
  }
}
