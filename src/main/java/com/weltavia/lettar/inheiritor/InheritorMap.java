/*
 * Typed store of per-inheritor opaque values, iterable as entries that pair each inheritor with
 * its value.
 */
package com.weltavia.lettar.inheiritor;

public interface InheritorMap extends Iterable<InheritorMap.Entry> {

  int getSize();

  <O> O get(Inheritor<O, ?> inheritor);

  <O> void put(Inheritor<O, ?> inheritor, O opaqueObject);

  interface Entry {

    Inheritor<Object, ?> getInheritor();

    Object getOpaqueObject();

  }

}
