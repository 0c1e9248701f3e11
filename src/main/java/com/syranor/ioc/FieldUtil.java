/*
 * Reflection helpers that find fields on a class and its superclasses, read and write their
 * values, and resolve Android resource ids by name from the R class. Every field lookup overload
 * ends in declaredField or declaredFields with a parent level and a declared flag: declared
 * lookups see any visibility and open access, while public lookups use getField. Reads go through
 * get(obj, defValue, field), which returns the default on failure. getResouceId caches each nested
 * R class it loads in a shared concurrent map.
 */
package com.syranor.ioc;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class字节码相关常用方法
 */
public class FieldUtil {
    /**
     * Holds the nested R class for each type string; only successful lookups are stored, so an
     * unknown type goes back to forName on every call.
     */
    private static final Map<String, Object> Type_Map_Resouce_Class = new ConcurrentHashMap<String, Object>();

    /**
     * The app's R class, whose nested classes getResouceId reads.
     */
    private static Class<?> R_Resouce_Class = com.meldazo.mendian.R.class;

    /**
     * 将字符串首字母小写
     *
     * @param name
     * @return
     */
    public static String capitalize(String name) {

        // Lowercases just the first character, e.g. "Id" gives "id"; an empty name fails on
        // chars[0].
        char[] chars = name.toCharArray();

        chars[0] = Character.toLowerCase(chars[0]);

        return String.valueOf(chars);
    }

    /**
     * 获取声明的字段(查找所有父类)
     *
     * @param clazz
     * @param name
     * @return
     */
    public static Field declaredField(Class clazz, String name) {

        return declaredField(clazz, name, 0);
    }

    /**
     * 获取声明的字段列表(查找所有父类)
     *
     * @param clazz
     * @return
     */
    public static List<Field> declaredFields(Class clazz) {

        return declaredFields(clazz, 0);
    }

    /**
     * 获取字段的值(默认查询所有的字段为)
     *
     * @param obj
     * @param field
     * @return
     */
    public static Object declaredGet(Object obj, String field) {

        return declaredGet(obj, field, 0, true);
    }

    /**
     * 获取公有字段(查找所有父类)
     *
     * @param clazz
     * @param name
     * @return
     */
    public static Field field(Class clazz, String name) {

        return field(clazz, name, 0);
    }

    /**
     * 获取公有字段列表(查找所有父类)
     *
     * @param clazz
     * @return
     */
    public static List<Field> fields(Class clazz) {

        return fields(clazz, 0);
    }

    /**
     * 根据类名获取class
     *
     * @param className
     * @return
     */
    public static Class forName(String className) {

        return forName(className, null);
    }

    /**
     * 获取字段的值
     *
     * @param obj
     * @param field
     * @return
     */
    public static Object get(Object obj, Field field) {

        return get(obj, null, field);
    }

    /**
     * 通过反射获取R资源Id
     *
     * @param type
     * @param name
     * @return
     */
    public static Integer getResouceId(String type, String name) {

        Object clazz = Type_Map_Resouce_Class.get(type);

        if (clazz == null) {

            synchronized (type) {

                // Checked again inside the lock, so a class stored while this thread waited on the
                // same lock is reused instead of loaded again.
                clazz = Type_Map_Resouce_Class.get(type);

                if (clazz == null) {

                    // Forms a nested class binary name, e.g. type "String" gives the R class name
                    // plus "$string".
                    clazz = forName(R_Resouce_Class.getName() + "$" + capitalize(type));
                }

                if (clazz != null) {

                    Type_Map_Resouce_Class.put(type, clazz);
                }
            }
        }

        // get(Object, String) reads a public static field of that class, so an unknown type, a
        // missing name or a non-static field yields null.
        return clazz == null ? null : (Integer) get(clazz, name);
    }

    /**
     * 成员必须为静态类型
     *
     * @param dest
     * @return
     */
    public static <T extends Member> T memberStatic(T dest) {

        return memberStatic(dest, null);
    }

    /**
     * 设置字段的值
     *
     * @param obj
     * @param field
     * @param value
     * @return
     */
    public static boolean set(Object obj, Field field, Object value) {

        if (field != null) {
            try {
                // Access is opened before writing so private fields can be set; a wrong value type
                // or blocked access gives false, but a null obj for an instance field throws
                // NullPointerException, which is not caught.
                field.setAccessible(true);

                field.set(obj, value);

                return true;

            } catch (IllegalArgumentException e) {
                return false;
            } catch (IllegalAccessException e) {
                return false;
            }
        }

        return false;
    }

    /**
     * 获取声明的字段
     *
     * @param clazz
     * @param name
     * @param parentLevel
     *            查找的类层数;大于等于1时限制层数，小于1则查找所有父类
     * @return
     */
    public static Field declaredField(Class clazz, String name, int parentLevel) {

        return declaredField(clazz, name, parentLevel, true);
    }

    /**
     * 获取声明的字段列表
     *
     * @param clazz
     * @param parentLevel
     *            查找的类层数;大于等于1时限制层数，小于1则查找所有父类
     * @return
     */
    public static List<Field> declaredFields(Class clazz, int parentLevel) {

        return declaredFields(clazz, parentLevel, true);
    }

    /**
     * 获取字段的值
     *
     * @param obj
     * @param field
     * @param parentLevel
     * @param isDeclared
     * @return
     */
    public static Object declaredGet(Object obj, String field, int parentLevel, boolean isDeclared) {

        Field fieldField = null;

        if (obj instanceof Class) {

            fieldField = declaredField((Class) obj, field, parentLevel, isDeclared);

            // A Class argument means static access: the field is dropped unless static, so
            // instance fields read as null.
            fieldField = memberStatic(fieldField);

        } else {

            fieldField = declaredField(obj.getClass(), field, parentLevel, isDeclared);
        }

        return get(obj, fieldField);
    }

    /**
     * 获取公有字段
     *
     * @param clazz
     * @param name
     * @param parentLevel
     *            查找的类层数;大于等于1时限制层数，小于1则查找所有父类
     * @return
     */
    public static Field field(Class clazz, String name, int parentLevel) {

        return declaredField(clazz, name, parentLevel, false);
    }

    /**
     * 获取公有字段列表
     *
     * @param clazz
     * @param parentLevel
     *            查找的类层数;大于等于1时限制层数，小于1则查找所有父类
     * @return
     */
    public static List<Field> fields(Class clazz, int parentLevel) {

        return declaredFields(clazz, parentLevel, false);
    }

    /**
     * 根据类名获取class
     *
     * @param className
     * @param defaultClass
     * @return
     */
    public static Class forName(String className, Class defaultClass) {

        try {

            return Class.forName(className);

        } catch (ClassNotFoundException e) {

            // Only ClassNotFoundException maps to defaultClass; errors from loading or
            // initializing the class still propagate.
            return defaultClass;
        }
    }

    /**
     * 获取字段的值
     *
     * @param obj
     * @param defValue
     * @param field
     * @return
     */
    public static Object get(Object obj, Object defValue, Field field) {

        // No access is opened here, so a non-public field that declaredField has not already made
        // accessible reads as defValue through IllegalAccessException; a null field also gives
        // defValue.
        if (field != null) {

            try {

                return (field.get(obj));

            } catch (IllegalArgumentException e) {

                return defValue;

            } catch (IllegalAccessException e) {

                return defValue;
            }
        }

        return defValue;
    }

    /**
     * 成员必须为静态类型
     *
     * @param dest
     * @param defValue
     * @return
     */
    public static <T extends Member> T memberStatic(T dest, T defValue) {

        if (dest != null && Modifier.isStatic(dest.getModifiers())) {

            return dest;
        }

        return defValue;
    }

    /**
     * 获取字段
     *
     * @param clazz
     * @param name
     * @param parentLevel
     *            查找的类层数;大于等于1时限制层数，小于1则查找所有父类
     * @param isDeclared
     * @return
     */
    public static Field declaredField(Class clazz, String name, int parentLevel, boolean isDeclared) {

        Field field = null;

        Class tempClz = clazz;

        // Walks up from clazz until a lookup succeeds; with parentLevel below 1 it goes on past
        // Object, whose null superclass ends the loop.
        while (tempClz != null) {

            try {

                // getDeclaredField sees only this class's own fields, of any visibility; getField
                // sees public fields, inherited ones included.
                field = isDeclared ? tempClz.getDeclaredField(name) : tempClz.getField(name);

            } catch (SecurityException e) {

            } catch (NoSuchFieldException e) {

                // parentLevel counts the classes to search, e.g. with 2 a miss in clazz lowers it
                // to 1 and moves up, then a miss in the superclass lowers it to 0 and ends the
                // loop with field null.
                if (parentLevel >= 1) {

                    parentLevel -= 1;

                    if (parentLevel == 0) {

                        tempClz = null;

                        continue;
                    }
                }

                tempClz = tempClz.getSuperclass();

                continue;
            }

            // Reached after a hit, or after a SecurityException, which ends the search with field
            // unchanged.
            break;
        }

        if (field != null && isDeclared) {

            if (!field.isAccessible()) {

                field.setAccessible(true);
            }
        }

        return field;
    }

    /**
     * 获取字段列表
     *
     * @param clazz
     * @param parentLevel
     *            查找的类层数;大于等于1时限制层数，小于1则查找所有父类
     * @param isDeclared
     * @return
     */
    public static List<Field> declaredFields(Class clazz, int parentLevel, boolean isDeclared) {

        List<Field> rets = new ArrayList<Field>();

        Class tempClz = clazz;

        while (tempClz != null) {

            // Fields are appended subclass first with no filtering by name, so a hidden superclass
            // field is listed beside the subclass field of the same name.
            Field[] fields = isDeclared ? tempClz.getDeclaredFields() : tempClz.getFields();

            for (Field field : fields) {

                if (isDeclared && !field.isAccessible()) {

                    field.setAccessible(true);
                }

                rets.add(field);
            }

            // Counted after each class is collected, so parentLevel 1 returns only clazz's own
            // fields.
            if (parentLevel >= 1) {

                parentLevel -= 1;

                if (parentLevel == 0) {

                    tempClz = null;

                    continue;
                }
            }

            tempClz = tempClz.getSuperclass();
        }

        return rets;
    }

    /**
     * 获取字段的值
     *
     * @param obj
     * @param field
     * @return
     */
    public static Object get(Object obj, String field) {

        return declaredGet(obj, field, 0, false);
    }

    /**
     * 通过反射获取R资源Id
     *
     * @param optionId
     * @param type
     * @param name
     * @return
     */
    public static int getResouceId(int optionId, String type, String name) {

        // ID_NONE asks for a lookup by name, with ID_ZERO when nothing is found; any other
        // optionId, 0 included, is returned as is, e.g. (-1, "id", "title") gives the title id
        // while (42, ...) gives 42.
        if (optionId == Ioc_Util.ID_NONE) {

            Integer clazz = FieldUtil.getResouceId(type, name);

            return clazz == null ? Ioc_Util.ID_ZERO : clazz;
        }

        return optionId;
    }
}
