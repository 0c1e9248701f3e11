/*
 * Marks a class with a layout resource id, read at runtime by reflection to set the class's
 * content view.
 */
package com.syranor.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 注入布局：类上标注布局 id，Ioc_Util.injectLayer 用它调用 setContentView。
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface InjectLayer {
    int value();
}
