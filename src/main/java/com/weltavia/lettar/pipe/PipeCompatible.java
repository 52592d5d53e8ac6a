/*
 * Runtime-retained marker for annotation types, with a metaAnnotation flag that is false unless
 * set.
 */
package com.weltavia.lettar.pipe;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface PipeCompatible {

    boolean metaAnnotation() default false;

}
