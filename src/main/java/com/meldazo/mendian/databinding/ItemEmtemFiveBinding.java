/*
 * Declares typed fields for the two buttons of item_emtem_five, with no variables. The generated
 * implementation fills the fields from the mapped views. The static factories inflate the layout
 * or bind an already inflated root.
 */
package com.meldazo.mendian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;

/**
 * Binding of item_emtem_five, the review row of a fast order: the reject and approve buttons.
 * It has no variables.
 */
public abstract class ItemEmtemFiveBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, like btnTongguo.
   */
  @NonNull
  public final Button btnBohui;

  @NonNull
  public final Button btnTongguo;

  /**
   * The implementation passes zero local fields, since the layout watches nothing.
   */
  protected ItemEmtemFiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBohui, Button btnTongguo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBohui = btnBohui;
    this.btnTongguo = btnTongguo;
  }

  @NonNull
  public static ItemEmtemFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the inflated root is added to root or
    // only takes its layout parameters.
    return ViewDataBinding.<ItemEmtemFiveBinding>inflateInternal(inflater, R.layout.item_emtem_five, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmtemFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemFiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached.
    return ViewDataBinding.<ItemEmtemFiveBinding>inflateInternal(inflater, R.layout.item_emtem_five, null, false, component);
  }

  public static ItemEmtemFiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmtemFiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_emtem_five; the cast holds because that layout
    // maps to this binding type.
    return (ItemEmtemFiveBinding)bind(component, view, R.layout.item_emtem_five);
  }
}
