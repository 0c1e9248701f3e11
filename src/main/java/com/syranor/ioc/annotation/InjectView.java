/*
 * Marks a field with a view id and the names of methods to call for click, long-click, item,
 * touch, checked and selection events, all kept for runtime reflection.
 */
package com.syranor.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入控件：字段上标注控件 id（0 表示按字段名查找）和各事件调用的方法名（空表示不监听）。
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectView {
    int id() default 0;

    String click() default "";

    String longClick() default "";

    String itemClick() default "";

    String itemLongClick() default "";

    String touch() default "";

    String checked() default "";

    String radioChecked() default "";

    Select itemSelect() default @Select;
}
