/*
 * Declares a binding for a layout with one text view driven by a single string, exposing the view
 * and factories that inflate R.layout.simple_item or wrap an existing view. Subclasses implement
 * setData, which must store the value and schedule the view update, and getData returns whatever
 * was last stored.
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

import com.meldazo.mendian.R;

public abstract class SimpleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView simpleTextView;

    /**
     * Written by subclasses through setData; the view shows it only after the next rebind.
     */
    @Bindable
    protected String data;

    protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView simpleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simpleTextView = simpleTextView;
    }

    public abstract void setData(@Nullable String data);

    @Nullable
    public String getData() {
        return data;
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default component from DataBindingUtil and
        // delegate to the deprecated forms.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot pass through to inflation, so a null root or false leaves the new
        // view unattached.
        return ViewDataBinding.<SimpleItemBinding>inflateInternal(inflater, R.layout.simple_item, root, attachToRoot, component);
    }

    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SimpleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates without a parent, giving a detached view.
        return ViewDataBinding.<SimpleItemBinding>inflateInternal(inflater, R.layout.simple_item, null, false, component);
    }

    public static SimpleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SimpleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated simple_item view and casts the result to this type.
        return (SimpleItemBinding)bind(component, view, R.layout.simple_item);
    }
}
