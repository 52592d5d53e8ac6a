/*
 * Container that holds repeated Query annotations on a type or method; Query names it as its
 * repeatable container, so several Query annotations are stored here as one value array.
 */
package com.weltavia.lettar.pipe.builtins.query;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface QueryMultiple {

    Query[] value();

}
