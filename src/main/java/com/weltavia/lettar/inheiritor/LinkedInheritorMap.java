/*
 * Stores one entry per inheritor in a LinkedHashMap, so iteration follows first insertion. A later
 * put for the same inheritor replaces its value but keeps its place.
 */
package com.weltavia.lettar.inheiritor;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps its entries in the order their inheritors were first put.
 */
final class LinkedInheritorMap implements InheritorMap {

  private final Map<Inheritor<?, ?>, InheritorMapEntry> entries = new LinkedHashMap<>();

  @Override
  public int getSize() {
    return entries.size();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <O> O get(Inheritor<O, ?> inheritor) {
    InheritorMapEntry entry = entries.get(inheritor);
    // An inheritor that was never put gives null.
    return entry == null ? null : (O) entry.getOpaqueObject();
  }

  @Override
  public <O> void put(Inheritor<O, ?> inheritor, O opaqueObject) {
    entries.put(inheritor, InheritorMapEntry.create(inheritor, opaqueObject));
  }

  @Override
  public Iterator<Entry> iterator() {
    // The unmodifiable view makes remove through the iterator fail.
    return Collections.<Entry>unmodifiableCollection(entries.values()).iterator();
  }

}
