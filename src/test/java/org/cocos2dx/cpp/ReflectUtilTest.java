/*
 * Checks ReflectUtil's reflective access. A private field and a private instance method declared
 * on Base are reached through a Child instance, and a private static method is called by its class
 * name. A missing field, method or class answers null instead of throwing.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ReflectUtilTest {

    static class Base {
        private String secret = "base";

        private int add(int a, int b) {
            return a + b;
        }

        private static String twice(String text) {
            return text + text;
        }
    }

    static class Child extends Base {
    }

    /**
     * These are the parameter types for add(int, int), so the boxed 2 and 3 are matched as ints.
     */
    private static final Class<?>[] TWO_INTS = {int.class, int.class};

    @Test
    public void readsFieldsAndCallsMethodsUpTheClassChain() {
        Child child = new Child();
        assertEquals("base", ReflectUtil.getField(child, "secret"));
        assertEquals(5, ReflectUtil.invokeMethod("add", child, TWO_INTS, new Object[]{2, 3}));
        assertEquals("abab", ReflectUtil.invokeStatic(Base.class.getName(), "twice", new Class<?>[]{String.class}, new Object[]{"ab"}));
    }

    @Test
    public void missesAnswerNull() {
        Child child = new Child();
        assertNull(ReflectUtil.getField(child, "missing"));
        assertNull(ReflectUtil.invokeMethod("missing", child, TWO_INTS, new Object[]{2, 3}));
        assertNull(ReflectUtil.invokeStatic("org.cocos2dx.cpp.Missing", "twice", new Class<?>[]{String.class}, new Object[]{"ab"}));
    }
}
