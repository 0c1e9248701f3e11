/*
 * A single listener object that can serve eight Android callback interfaces and forwards each
 * event, through reflection, to a named method of the handler. The setters choose a method name
 * for each kind of event, and an unset name makes that event do nothing. invoke looks through the
 * handler's class and then its superclasses for a declared method with that name whose parameter
 * count is either the callback's count or zero, and calls it. The boolean callbacks report the
 * event consumed only when that method returns Boolean.TRUE.
 */
package com.syranor.ioc.annotation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import java.lang.reflect.Method;

/**
 * 注入的事件监听：事件发生时按名字调用目标对象的方法，参数与回调相同（方法不带参数时不传）。
 */
public class EventListener implements View.OnClickListener, View.OnLongClickListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnTouchListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener {

    /**
     * The object whose methods are called; every lookup starts from its runtime class.
     */
    private final Object handler;
    /**
     * One method name per callback; a null or empty name means the event is ignored.
     */
    private String clickMethod, longClickMethod, itemClickMethod, itemLongClickMethod, touchMethod,
            checkedMethod, radioCheckedMethod, selectMethod, noSelectMethod;

    public EventListener(Object handler) {
        this.handler = handler;
    }

    /**
     * Each setter returns this so that calls chain, for example new
     * EventListener(act).click("onSave").longClick("onHold").
     */
    public EventListener click(String method) {
        clickMethod = method;
        return this;
    }

    public EventListener longClick(String method) {
        longClickMethod = method;
        return this;
    }

    public EventListener itemClick(String method) {
        itemClickMethod = method;
        return this;
    }

    public EventListener itemLongClick(String method) {
        itemLongClickMethod = method;
        return this;
    }

    public EventListener touch(String method) {
        touchMethod = method;
        return this;
    }

    public EventListener checked(String method) {
        checkedMethod = method;
        return this;
    }

    public EventListener radioChecked(String method) {
        radioCheckedMethod = method;
        return this;
    }

    public EventListener select(String method) {
        selectMethod = method;
        return this;
    }

    public EventListener noSelect(String method) {
        noSelectMethod = method;
        return this;
    }

    @Override
    public void onClick(View v) {
        invoke(clickMethod, v);
    }

    @Override
    public boolean onLongClick(View v) {
        // A void method makes invoke return null, so the long click is reported as not consumed.
        return Boolean.TRUE.equals(invoke(longClickMethod, v));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        invoke(itemClickMethod, parent, view, position, id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return Boolean.TRUE.equals(invoke(itemLongClickMethod, parent, view, position, id));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any return other than Boolean.TRUE leaves the touch unconsumed, so the view goes on with
        // its own handling.
        return Boolean.TRUE.equals(invoke(touchMethod, v, event));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        invoke(checkedMethod, buttonView, isChecked);
    }

    /**
     * An overload for RadioGroup that Java picks by argument type, so one object can serve both
     * check listeners.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        invoke(radioCheckedMethod, group, checkedId);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        invoke(selectMethod, parent, view, position, id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        invoke(noSelectMethod, parent);
    }

    private Object invoke(String name, Object... args) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        // Walking up from the runtime class finds inherited private methods too. The first match
        // wins, but getDeclaredMethods has no fixed order, so either of two matching candidates in
        // one class may be picked.
        for (Class<?> c = handler.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Only the count is compared, not the types. With args (v, event), any
                // two-parameter method of that name matches, and an argument of the wrong type
                // fails inside invoke.
                if (m.getName().equals(name) && (m.getParameterCount() == args.length || m.getParameterCount() == 0)) {
                    try {
                        // Allows private handler methods to be called.
                        m.setAccessible(true);
                        // Primitive arguments were boxed into args, and Method.invoke unboxes them
                        // for int, long or boolean parameters; a zero-parameter method is called
                        // with nothing.
                        return m.getParameterCount() == 0 ? m.invoke(handler) : m.invoke(handler, args);
                    } catch (Exception e) {
                        // Any failure, including an exception thrown by the handler method itself,
                        // is rethrown unchecked out of the listener callback.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // With no matching method the result is null, which the boolean callbacks read as false.
        return null;
    }
}
