/*
 * Inheritor whose value is a list that grows. Each annotation maps to one element, and inheriting
 * appends child elements after the parent's, so the parent's elements are kept.
 */
package com.weltavia.lettar.inheiritor;

import com.google.common.collect.ImmutableList;

import java.lang.annotation.Annotation;

public abstract class CombiningInheritor<O, A extends Annotation> implements Inheritor<ImmutableList<O>, A> {

  @Override
  public ImmutableList<O> getDefault() {
    return ImmutableList.of();
  }

  @Override
  public ImmutableList<O> interpretAnnotations(ImmutableList<A> annotations) {
    return annotations.stream()
            .map(this::interpretAnnotation)
            .collect(ImmutableList.toImmutableList());
  }

  protected abstract O interpretAnnotation(A annotation);

  @Override
  public ImmutableList<O> inherit(ImmutableList<O> parent, ImmutableList<O> child) {
    // Parent comes first and duplicates stay, e.g. parent [a] and child [b, c] give [a, b, c].
    return ImmutableList.<O>builder().addAll(parent).addAll(child).build();
  }
}
