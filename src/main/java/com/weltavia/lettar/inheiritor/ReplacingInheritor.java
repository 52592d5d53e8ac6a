/*
 * Inheritor where the nearest value wins: only the last annotation is interpreted, the child
 * replaces the parent, and the default is null.
 */
package com.weltavia.lettar.inheiritor;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.lang.annotation.Annotation;

public abstract class ReplacingInheritor<O, A extends Annotation> implements Inheritor<O, A> {

  @Override
  public O getDefault() {
    return null;
  }

  @Override
  public O interpretAnnotations(ImmutableList<A> annotations) {
    // Iterables.getLast throws NoSuchElementException for an empty list.
    return interpretAnnotation(Iterables.getLast(annotations));
  }

  protected abstract O interpretAnnotation(A annotation);

  @Override
  public O inherit(O parent, O child) {
    return child;
  }
}
