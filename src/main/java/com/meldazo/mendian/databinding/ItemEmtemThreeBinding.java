/*
 * Abstract base of the item_emtem_three binding. It holds the btnCommit button and the orderbean
 * variable. Its static inflate and bind helpers either inflate the layout or attach to an existing
 * view, and they return the generated subclass. Callers set the bean through setOrderbean, which
 * the subclass implements, and read it back with getOrderbean.
 */
package com.meldazo.mendian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;
import com.meldazo.mendian.kuaisudan.FastOrderDetailBean;

/**
 * Binding of item_emtem_three, the commit row of a fast order: the button shows orderbean's
 * buttonname.
 */
public abstract class ItemEmtemThreeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommit;

  @Bindable
  protected FastOrderDetailBean.ResultBean.DataBean.OrderBean mOrderbean;

  protected ItemEmtemThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
  }

  public abstract void setOrderbean(@Nullable FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean);

  @Nullable
  public FastOrderDetailBean.ResultBean.DataBean.OrderBean getOrderbean() {
    return mOrderbean;
  }

  @NonNull
  public static ItemEmtemThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, and passes root and
    // attachToRoot on to the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmtemThreeBinding>inflateInternal(inflater, R.layout.item_emtem_three, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmtemThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEmtemThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return ViewDataBinding.<ItemEmtemThreeBinding>inflateInternal(inflater, R.layout.item_emtem_three, null, false, component);
  }

  public static ItemEmtemThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmtemThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view is the root of item_emtem_three.
    return (ItemEmtemThreeBinding)bind(component, view, R.layout.item_emtem_three);
  }
}
