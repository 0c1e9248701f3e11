/*
 * Declares the typed handle to the included order form and the orderbean variable for item_emtem.
 * The generated implementation stores orderbean and forwards it to the form. The static factories
 * inflate the layout or bind an existing root.
 */
package com.meldazo.mendian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;
import com.meldazo.mendian.kuaisudan.FastOrderDetailBean;

/**
 * Binding of item_emtem, the order-form row of a fast order. The form itself is the included
 * order_info_contenttwo layout, which gets this row's orderbean.
 */
public abstract class ItemEmtemBinding extends ViewDataBinding {
  /**
   * Filled from the include slot during mapping; final for the life of the binding.
   */
  @NonNull
  public final OrderInfoContenttwoBinding includeOrder;

  /**
   * Written only through setOrderbean; getOrderbean returns the last value set, or null.
   */
  @Bindable
  protected FastOrderDetailBean.ResultBean.DataBean.OrderBean mOrderbean;

  /**
   * The implementation passes zero local fields, since nothing observable is watched.
   */
  protected ItemEmtemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderInfoContenttwoBinding includeOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeOrder = includeOrder;
  }

  public abstract void setOrderbean(@Nullable FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean);

  @Nullable
  public FastOrderDetailBean.ResultBean.DataBean.OrderBean getOrderbean() {
    return mOrderbean;
  }

  @NonNull
  public static ItemEmtemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the inflated root is added to root or
    // only takes its layout parameters.
    return ViewDataBinding.<ItemEmtemBinding>inflateInternal(inflater, R.layout.item_emtem, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmtemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left unattached.
    return ViewDataBinding.<ItemEmtemBinding>inflateInternal(inflater, R.layout.item_emtem, null, false, component);
  }

  public static ItemEmtemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmtemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_emtem; the cast holds because that layout maps
    // to this binding type.
    return (ItemEmtemBinding)bind(component, view, R.layout.item_emtem);
  }
}
