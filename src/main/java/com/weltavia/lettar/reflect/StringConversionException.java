/*
 * Unchecked exception wrapping a cause raised while converting a string.
 */
package com.weltavia.lettar.reflect;

public class StringConversionException extends RuntimeException {

    private static final long serialVersionUID = 8237595480237534610L;

    public StringConversionException(Throwable cause) {
        super(cause);
    }
}
