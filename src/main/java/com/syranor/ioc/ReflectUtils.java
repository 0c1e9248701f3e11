/*
 * Reflection helpers that work on an object's runtime class and its superclasses below Object:
 * collecting fields so that a subclass field hides a superclass field of the same name, finding a
 * field or method by walking up the chain, and reading, writing or invoking through what is found.
 * The accessors open access before use, then print and swallow reflection errors, returning null
 * where a value is expected.
 */
package com.syranor.ioc;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class ReflectUtils {

    public static Field[] getAllField(Class<?> clz) { // 获取方法时，过滤掉父类的同名的字段
        ArrayList<Field> allFields = new ArrayList<Field>();
        Field[] fields = clz.getDeclaredFields();//取得指定类昌所有的成员变量的结果
        if (fields != null && fields.length > 0) {
            allFields.addAll(Arrays.asList(fields));
        }
        Class<?> superClz = clz.getSuperclass();//取得指定类昌的父类类别
        // Recursion stops at Object, so its fields are never included, and superclass fields are
        // appended after the class's own; the clash check compares names only, regardless of type
        // or declaring class.
        if (superClz != Object.class) {
            Field[] superFields = getAllField(superClz);
            if (superFields != null && superFields.length > 0) {
                for (Field field : superFields) {
                    if (isContain(allFields, field)) {
                        continue;
                    } else {
                        allFields.add(field);
                    }
                }
            }
        }

        fields = new Field[allFields.size()];

        allFields.toArray(fields);

        return fields;
    }

    public static boolean isContain(ArrayList<Field> allFields, Field field) {
        for (Field field1 : allFields) {
            if (field1.getName().equals(field.getName())) {
                return true;
            }
        }
        return false;
    }

    public static Object getFieldValue(Object objThat, String fieldName) {
        // fieldName must exist in the object's class chain below Object, because the null returned
        // otherwise is dereferenced at once.
        Field field = getDeclaredField(objThat, fieldName);//获取指定类的成员属属性,包括私有的
        field.setAccessible(true);//very important!!!!!!!
        try {
            return field.get(objThat);//返回指定引元上此field实例所表示字段的值
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object invokeMethod(Object objThat, String methodName,
                                      Class<?>[] param, Object[] args) {
        // param must match the declared parameter types exactly; a method not found, a wrong
        // argument or an exception thrown by the method all give null, as does a void method.
        Method method = getDeclaredMethod(objThat, methodName, param);
        if (method != null) {
            method.setAccessible(true);//very important!!!!!!!
            try {
                return method.invoke(objThat, args);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void setFieldValue(Object objThat, String fieldName,
                                     Object objValue) {
        Field field = getDeclaredField(objThat, fieldName);//获取指定类的成员属属性,包括私有的
        field.setAccessible(true);//very important!!!!!!!
        try {
            field.set(objThat, objValue);//将引数obj中此field实例所标识之字段的值设定为新值
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static Field getDeclaredField(Object objThat, String fieldName) {
        // Searches from the runtime class upward and returns the first match, so a subclass field
        // hides a superclass one of the same name; Object itself is never searched.
        for (Class<?> superClass = objThat.getClass(); superClass != Object.class; superClass = superClass
                .getSuperclass()) {
            try {
                return superClass.getDeclaredField(fieldName);//取得指定属性名称的成员数
            } catch (Exception e) {
                // Field不在这个类中,去父类找
            }
        }
        return null;
    }

    public static Method getDeclaredMethod(Object objThat, String methodName,
                                           Class<?>... params) {
        for (Class<?> superClass = objThat.getClass(); superClass != Object.class; superClass = superClass
                .getSuperclass()) {
            try {
                // Matches the name and the exact parameter types in each class, so the nearest
                // declaring class wins.
                return superClass.getDeclaredMethod(methodName, params);
            } catch (Exception e) {
                // Method不在这个类中,去父类找
            }
        }
        return null;
    }

}
