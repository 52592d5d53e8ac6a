/*
 * Builds map entries, casting the inheritor to Object values so entries of different value types
 * share one type. A null inheritor or object throws NullPointerException.
 */
package com.weltavia.lettar.inheiritor;

import com.google.auto.value.AutoValue;

import java.lang.annotation.Annotation;

@AutoValue
abstract class InheritorMapEntry implements InheritorMap.Entry {

  static <O> InheritorMapEntry create(
      Inheritor<? extends O, ?> inheritor,
      O opaqueObject) {
    @SuppressWarnings("unchecked")
    final Inheritor<Object, Annotation> inheritorCast =
        (Inheritor<Object, Annotation>) inheritor;
    return new AutoValue_InheritorMapEntry(inheritorCast, opaqueObject);
  }

}
