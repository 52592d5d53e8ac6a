package com.weltavia.lettar.reflect;

import com.google.common.base.Throwables;

import java.lang.reflect.InvocationTargetException;

public class Constructors {

    /**
     * Invokes the no-args constructor of the provided class and returns the
     * instance created.
     * 
     * <p>
     * If the constructor throws an unchecked exception, it will be the exception
     * thrown. If the constructor throws a checked exception, a
     * {@link RuntimeException} is thrown with the checked cause.
     * 
     * <p>
     * If the class has no no-args constructor, it is not public, it is not a
     * top-level or static nested class, or it is not concrete, an
     * {@link IllegalArgumentException} is thrown.
     * 
     * @param clazz - the class to instatiate
     * @return the instance
     * @throws IllegalArgumentException if the requirements for the class are not
     *             met
     */
    public static <T> T instatiate(Class<T> clazz) {
        try {
            // getConstructor finds only public constructors, so a non-public no-args constructor
            // ends in NoSuchMethodException rather than IllegalAccessException.
            return clazz.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unchecked causes are rethrown unchanged, so callers see the constructor's own
            // runtime exceptions. Only checked causes are wrapped.
            Throwables.throwIfUnchecked(cause);
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Only public constructors allowed", e);
        } catch (InstantiationException e) {
            throw new IllegalArgumentException("Only concrete classes allowed", e);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No-args constructor required", e);
        } catch (SecurityException e) {
            throw new RuntimeException(e);
        }
    }
}
