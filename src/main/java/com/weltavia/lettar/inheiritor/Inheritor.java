package com.weltavia.lettar.inheiritor;

import com.google.common.collect.ImmutableList;
import com.weltavia.lettar.pipe.Pipe;

import java.lang.annotation.Annotation;

/**
 * One annotation-driven value: read from annotations, merged parent-to-child, then turned into a
 * pipe.
 */
public interface Inheritor<O, A extends Annotation> {

  /**
   * @return the default inherited value, may be null
   */
  O getDefault();

    /**
     * Interprets the annotation value.
     *
     * @param annotations inherited annotation value, inclusive.
     * @return the opaque value
     */
    O interpretAnnotations(ImmutableList<A> annotations);

    /**
     * Combines a parent value with a child value.
     *
     * @param parent the parent value
     * @param child  the child value
     * @return the new inherited value
     */
    O inherit(O parent, O child);

    /**
     * Builds the pipe for the final merged value, which may be the default.
     */
    Pipe createPipe(O value, InheritorContext context);

}
