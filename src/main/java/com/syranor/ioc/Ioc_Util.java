/*
 * Binds annotated layouts, views and event handlers to an Activity or Fragment by reflection.
 * injectLayer reads the InjectLayer id from the target's class and calls its setContentView(int).
 * injectView walks every field of the target and its superclasses, fills each null InjectView
 * field with the view found under the root view, and hands that field to setListener and
 * setViewSelectListener, which read it back and attach EventListener instances built on the
 * target. injectLayer has to run before injectView so the root view already holds the layout,
 * which is the order the activity base classes use.
 */
package com.syranor.ioc;

import android.app.Activity;
import android.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.syranor.ioc.annotation.EventListener;
import com.syranor.ioc.annotation.InjectLayer;
import com.syranor.ioc.annotation.InjectView;
import com.syranor.ioc.annotation.Select;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 类功能: 处理ioc注解
 */
public final class Ioc_Util {

    /**
     * 控件id为空
     */
    public static final int ID_NONE = -1;

    /**
     * 控件id为0
     */
    public static final int ID_ZERO = 0;

    /**
     * 枚举:事件方法
     */
    public enum EventMethod {

        /**
         * 点击事件
         */
        Click,
        /**
         * 长按事件
         */
        LongClick,

        /**
         * AdapterView点击
         */
        ItemClick,
        /**
         * AdapterView长按
         */
        ItemLongClick,
        /**
         * touch事件
         */
        Touch,
        /**
         * 多选事件
         */
        Checked,
        /**
         * 单选事件
         */
        RadioCheck;
    }

    /**
     * 注入布局
     *
     * @param target
     */
    public static void injectLayer(Object target) {

        InjectLayer layer = target.getClass().getAnnotation(InjectLayer.class);//获取到指定注解的类

        // A target without InjectLayer is left untouched, so injectView can still run on a layout
        // set some other way.
        if (layer != null) {

            int resId = layer.value();//获取到布局的id

            try {
                // getMethod finds only public methods, inherited ones included, taking a single
                // int; any failure, such as a missing method or an exception from setContentView,
                // is printed and swallowed.
                Method setContentView = target.getClass().getMethod("setContentView", int.class);//获取类的方法名

                setContentView.setAccessible(true);

                setContentView.invoke(target, resId);//利用反射设置布局

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 注入控件
     *
     * @param target
     *
     * @param rootView
     */
    public static void injectView(Object target, View rootView) {
        Field[] fields = ReflectUtils.getAllField(target.getClass());//获取到所有的成员变量

        if (fields == null || fields.length == 0) {
            return;
        }

        for (Field field : fields) {

            try {
                field.setAccessible(true);
                Object viewObj = field.get(target); //返回指定对象上此 Field 表示的字段的值
                // Any field that already holds a value is skipped, annotated or not, so a view
                // assigned earlier is kept and a second injectView call does not attach its
                // listeners again.
                if (viewObj != null)
                    continue;
                InjectView injectView = field.getAnnotation(InjectView.class); //检查该元素上是否存在指定类型的注解

                if (injectView != null) {

                    int viewId = injectView.id();

                    // An id of 0 means the annotation gave none, so the field name is looked up as
                    // an id resource in the app package, e.g. a field named btnOk resolves to the
                    // id btnOk; Fragment targets must already be attached, since the package name
                    // comes from getActivity().
                    if (viewId == ID_ZERO) {// 没有指定 id

                        if (target instanceof Activity) {
                            viewId = ((Activity) target).getResources().getIdentifier(field.getName(), "id", ((Activity) target).getPackageName());
                        }

                        if (target instanceof Fragment) {
                            viewId = ((Fragment) target).getResources().getIdentifier(field.getName(), "id", ((Fragment) target).getActivity().getPackageName());
                        }

                        if (target instanceof androidx.fragment.app.Fragment) {
                            viewId = ((androidx.fragment.app.Fragment) target).getResources().getIdentifier(field.getName(), "id", ((androidx.fragment.app.Fragment) target).getActivity().getPackageName());
                        }

                    }

                    // The search covers only rootView and its descendants, so the root passed in
                    // decides which views can be bound; a view that is not found leaves the field
                    // null.
                    viewObj = rootView.findViewById(viewId);

                    field.set(target, viewObj); //设置这个控件为变量

                    // Listeners are attached after field.set because setListener reads the view
                    // back from the field; any event attribute left empty is skipped there.
                    setListener(target, field, injectView.click(),
                            EventMethod.Click);
                    setListener(target, field, injectView.longClick(),
                            EventMethod.LongClick);
                    setListener(target, field, injectView.itemClick(),
                            EventMethod.ItemClick);
                    setListener(target, field, injectView.itemLongClick(),
                            EventMethod.ItemLongClick);
                    setListener(target, field, injectView.touch(),
                            EventMethod.Touch);
                    setListener(target, field, injectView.checked(),
                            EventMethod.Checked);
                    setListener(target, field, injectView.radioChecked(),
                            EventMethod.RadioCheck);

                    // The item-select pair is wired only when a selected method is named;
                    // noSelected may still be empty.
                    Select select = injectView.itemSelect();

                    if (!TextUtils.isEmpty(select.selected())) {

                        setViewSelectListener(target, field, select.selected(),
                                select.noSelected());
                    }

                }

            } catch (Exception e) {

                // Exceptions are caught per field, so one failing field does not stop the rest,
                // though the listeners after the failing step stay unset for that field.
                e.printStackTrace();
            }
        }

    }

    /**
     * 给所有应该绑定事件的控件添加上监听事件
     *
     * @param target
     * @param field
     * @param methodName
     * @param eventType
     * @throws Exception
     */
    private static void setListener(Object target, Field field,
                                    String methodName, EventMethod eventType) throws Exception {

        // A null, empty or blank method name means the annotation did not ask for this event.
        if (methodName == null || methodName.trim().length() == 0)
            return;

        Object viewObj = field.get(target);

        switch (eventType) {

            case Click:

                // Each case checks the view's type first, so a null field or a view of the wrong
                // kind silently gets no listener; every case builds its own EventListener on the
                // target with the method name.
                if (viewObj instanceof View) {

                    EventListener elistener = new EventListener(target)
                            .click(methodName);
                    ((View) viewObj).setOnClickListener(elistener);//设置赋值好监听事件的对象
                }

                break;
            case LongClick:

                if (viewObj instanceof View) {

                    EventListener elistener = new EventListener(target)
                            .longClick(methodName);
                    ((View) viewObj).setOnLongClickListener(elistener);
                }

                break;
            case ItemClick:

                // Item events need an AbsListView, the common base of list and grid views.
                if (viewObj instanceof AbsListView) {

                    EventListener elistener = new EventListener(target)
                            .itemClick(methodName);
                    ((AbsListView) viewObj).setOnItemClickListener(elistener);
                }

                break;
            case ItemLongClick:

                if (viewObj instanceof AbsListView) {

                    EventListener elistener = new EventListener(target)
                            .itemLongClick(methodName);
                    ((AbsListView) viewObj)
                            .setOnItemLongClickListener(elistener);
                }

                break;

            case Touch:

                if (viewObj instanceof View) {

                    EventListener elistener = new EventListener(target)
                            .touch(methodName);
                    ((View) viewObj).setOnTouchListener(elistener);
                }

                break;

            case Checked:

                // Only CheckBox is accepted here, not other compound buttons; RadioGroup below
                // takes its own checked-change listener type.
                if (viewObj instanceof CheckBox) {

                    EventListener elistener = new EventListener(target)
                            .checked(methodName);
                    ((CheckBox) viewObj)
                            .setOnCheckedChangeListener(elistener);
                }

                break;

            case RadioCheck:

                if (viewObj instanceof RadioGroup) {

                    EventListener elistener = new EventListener(target)
                            .radioChecked(methodName);
                    ((RadioGroup) viewObj)
                            .setOnCheckedChangeListener(elistener);
                }

                break;
        }

    }

    /**
     * 设置AdapterView选择事件
     *
     * @param target
     * @param field
     * @param selectedMethodName
     * @param noSelectedMethodName
     * @throws Exception
     */
    private static void setViewSelectListener(Object target, Field field,
                                              String selectedMethodName, String noSelectedMethodName)
            throws Exception {

        Object viewObj = field.get(target);

        if (viewObj instanceof AbsListView) {

            // One EventListener carries both method names and serves as the view's single
            // OnItemSelectedListener.
            EventListener elistener = new EventListener(target)
                    .select(selectedMethodName)
                    .noSelect(noSelectedMethodName);
            ((AbsListView) viewObj).setOnItemSelectedListener(elistener);

        }
    }
}
