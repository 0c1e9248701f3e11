/*
 * Typed view references plus two data binding variables for the order_info_contenttwo layout: an
 * order bean and a ListActivity.Presenter. Callers create the binding through the static bind or
 * inflate factories, which use the same default-component delegation as the mine layout binding,
 * then assign the variables through the setters. The setters are abstract, so how the value is
 * stored and any rebind it triggers belong to the concrete subclass the library returns for this
 * layout. The getters only read the protected fields.
 */
package com.meldazo.mendian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;
import com.meldazo.mendian.kuaisudan.FastOrderDetailBean;
import com.meldazo.mendian.kuaisudan.ListActivity;

public abstract class OrderInfoContenttwoBinding extends ViewDataBinding {
  @Bindable
  protected FastOrderDetailBean.ResultBean.DataBean.OrderBean mOrderbean;

  @Bindable
  protected ListActivity.Presenter mPresenter;

  @NonNull
  public final EditText etContractNumber;

  @NonNull
  public final EditText etCurname;

  @NonNull
  public final EditText etDianyuan;

  @NonNull
  public final EditText etJine;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReceiveCollect;

  @NonNull
  public final EditText etYjjhq;

  @NonNull
  public final RelativeLayout llAddress;

  @NonNull
  public final RelativeLayout llDetailAddress;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final RelativeLayout rlDingdanTypeee;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDingdanType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStar;

  /**
   * The sixteen views are passed in alphabetical order, matching the fields. The eight EditText
   * parameters sit side by side, so passing two of them in swapped positions would compile and
   * silently cross the fields.
   */
  protected OrderInfoContenttwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContractNumber, EditText etCurname, EditText etDianyuan,
      EditText etJine, EditText etNumber, EditText etPhone, EditText etReceiveCollect,
      EditText etYjjhq, RelativeLayout llAddress, RelativeLayout llDetailAddress,
      LinearLayout lyAddress, RelativeLayout rlDingdanTypeee, TextView tvContact,
      TextView tvDingdanType, TextView tvName, TextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContractNumber = etContractNumber;
    this.etCurname = etCurname;
    this.etDianyuan = etDianyuan;
    this.etJine = etJine;
    this.etNumber = etNumber;
    this.etPhone = etPhone;
    this.etReceiveCollect = etReceiveCollect;
    this.etYjjhq = etYjjhq;
    this.llAddress = llAddress;
    this.llDetailAddress = llDetailAddress;
    this.lyAddress = lyAddress;
    this.rlDingdanTypeee = rlDingdanTypeee;
    this.tvContact = tvContact;
    this.tvDingdanType = tvDingdanType;
    this.tvName = tvName;
    this.tvStar = tvStar;
  }

  public static OrderInfoContenttwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderInfoContenttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns null until a value has been stored, since the field starts unset.
   */
  @Nullable
  public FastOrderDetailBean.ResultBean.DataBean.OrderBean getOrderbean() {
    return mOrderbean;
  }

  @Nullable
  public ListActivity.Presenter getPresenter() {
    return mPresenter;
  }

  /**
   * Left abstract so the layout's subclass decides how to keep the bean and refresh the views. The
   * annotation allows a null argument.
   */
  public abstract void setOrderbean(@Nullable FastOrderDetailBean.ResultBean.DataBean.OrderBean orderbean);

  public abstract void setPresenter(@Nullable ListActivity.Presenter presenter);

  @Deprecated
  public static OrderInfoContenttwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding mapped to this layout id, and the cast expects it to be
    // this type's subclass.
    return (OrderInfoContenttwoBinding)bind(component, view, R.layout.order_info_contenttwo);
  }

  @Deprecated
  @NonNull
  public static OrderInfoContenttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OrderInfoContenttwoBinding)inflateInternal(inflater, R.layout.order_info_contenttwo, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * container.
   */
  @NonNull
  public static OrderInfoContenttwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderInfoContenttwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OrderInfoContenttwoBinding)inflateInternal(inflater, R.layout.order_info_contenttwo, null, false, component);
  }
}
