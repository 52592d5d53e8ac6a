/*
 * Wraps an immutable list multimap of names to values so that headers and query parts travel as
 * one type. The multimap is held as given and handed back unchanged, so its order and any repeated
 * names stay as they were built.
 */
package com.weltavia.lettar.collections;

import com.google.common.collect.ImmutableListMultimap;

/**
 * A multimap of HTTP names to values, such as headers or query parts.
 */
public final class HttpMultimap {

  /**
   * Creates an {@link HttpMultimap}.
   *
   * @param multimap the values, for headers as built by
   *     {@link com.weltavia.lettar.util.HttpUtil#headerMapBuilder()}
   * @return the multimap
   */
  public static HttpMultimap create(ImmutableListMultimap<String, String> multimap) {
    return new HttpMultimap(multimap);
  }

  private final ImmutableListMultimap<String, String> multimap;

  private HttpMultimap(ImmutableListMultimap<String, String> multimap) {
    this.multimap = multimap;
  }

  /**
   * @return the names and their values
   */
  public ImmutableListMultimap<String, String> getMultimap() {
    return multimap;
  }

}
