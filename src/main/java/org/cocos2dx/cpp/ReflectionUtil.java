/*
 * Finds a declared field or method by name. The search starts at the object's class and moves up
 * through each superclass to Object, so private members declared by ancestors are found too.
 */
package org.cocos2dx.cpp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionUtil {

    public static Field getField(Object object, String fieldName) throws NoSuchFieldException {
        // getDeclaredField ignores inherited members, so the loop climbs the class hierarchy
        // itself.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                return clazz.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // look on the superclass
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(fieldName);
    }

    public static Method getMethod(Object object, String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException {
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                // The parameter types must match the declared ones exactly; a method that takes a
                // supertype is not matched.
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                // look on the superclass
            }
        }
        throw new NoSuchMethodException(methodName);
    }
}
