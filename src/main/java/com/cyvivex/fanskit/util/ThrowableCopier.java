/*
 * Builds a new instance of a throwable's class by reflection, then copies the cause and the
 * instance fields declared below the java.* classes. A String constructor is preferred, with a
 * no-argument constructor as the fallback. The copy is constructed on the calling thread, so its
 * stack trace is that thread's. Any reflective failure returns the original throwable instead.
 */
package com.cyvivex.fanskit.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies a throwable raised on another thread (e.g. a Volley error behind an ExecutionException),
 * so it can be thrown again with the stack of the calling thread.
 */
public class ThrowableCopier {

    /**
     * The copy has the same class, message, cause and fields (e.g. a VolleyError's networkResponse).
     * A class that cannot be built again is returned as it is.
     */
    public static Throwable copyThrowable(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        try {
            Throwable copy;
            try {
                Constructor<? extends Throwable> constructor = throwable.getClass().getDeclaredConstructor(String.class);
                // setAccessible lets private and package-private constructors be used too.
                constructor.setAccessible(true);
                copy = constructor.newInstance(throwable.getMessage());
            } catch (NoSuchMethodException e) {
                Constructor<? extends Throwable> constructor = throwable.getClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                copy = constructor.newInstance();
            }
            // Fields of the library and project classes; java.* fields stay as the constructor set them
            for (Class<?> c = throwable.getClass(); !c.getName().startsWith("java."); c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        // Values are copied by reference, so the copy and the original share any
                        // objects their fields point to.
                        field.set(copy, field.get(throwable));
                    }
                }
            }
            // The cause is set only when the constructor gave none. If initCause refuses, the
            // outer catch returns the original.
            if (throwable.getCause() != null && copy.getCause() == null) {
                copy.initCause(throwable.getCause());
            }
            return copy;
        } catch (Exception e) {
            return throwable;
        }
    }
}
