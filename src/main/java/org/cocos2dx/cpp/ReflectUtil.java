package org.cocos2dx.cpp;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectUtil {

    public static Object getField(Object object, String fieldName) {
        try {
            Field field = ReflectionUtil.getField(object, fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeMethod(String methodName, Object object, Class<?>[] parameterTypes, Object[] parameterValues) {
        try {
            Method method = ReflectionUtil.getMethod(object, methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(object, parameterValues);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeStatic(String className, String method, Class<?>[] parameterTypes, Object[] parameterValues) {
        try {
            Class<?> clazz = Class.forName(className);
            Method m = clazz.getDeclaredMethod(method, parameterTypes);
            m.setAccessible(true);
            return m.invoke(null, parameterValues);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }
}
