/*
 * Declares typed fields for the views of activity_list and the presenter variable. The generated
 * implementation fills the fields from the mapped views and stores the presenter. The static
 * factories either inflate the layout or bind an already inflated root.
 */
package com.meldazo.mendian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.kuaisudan.ListActivity;

/**
 * Binding of activity_list, the fast-order screen: its title bar views, the list and the
 * presenter variable.
 */
public abstract class ActivityListBinding extends ViewDataBinding {
  /**
   * The view fields are final, set once in the constructor and fixed for the life of the binding.
   */
  @NonNull
  public final TextView layTopLeftTv;

  @NonNull
  public final TextView layTopTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView right;

  /**
   * Written only through setPresenter; getPresenter returns the last value set, or null.
   */
  @Bindable
  protected ListActivity.Presenter mPresenter;

  /**
   * The local field count is the number of observable fields the layout watches; the
   * implementation passes zero.
   */
  protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layTopLeftTv, TextView layTopTitle, RecyclerView recyclerView, TextView right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layTopLeftTv = layTopLeftTv;
    this.layTopTitle = layTopTitle;
    this.recyclerView = recyclerView;
    this.right = right;
  }

  public abstract void setPresenter(@Nullable ListActivity.Presenter presenter);

  @Nullable
  public ListActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the inflated root is added to root or
    // only takes its layout parameters.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityListBinding>inflateInternal(inflater, R.layout.activity_list, null, false, component);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_list; the cast holds because that layout
    // maps to this binding type.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
