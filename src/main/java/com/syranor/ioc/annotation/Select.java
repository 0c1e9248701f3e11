/*
 * Holds the selected and nothing-selected method names for a selection listener, used as a nested
 * annotation value.
 */
package com.syranor.ioc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * AdapterView 的选择事件：选中和未选中时调用的方法名。
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Select {
    String selected() default "";

    String noSelected() default "";
}
