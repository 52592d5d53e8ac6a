/*
 * Keeps the predicate string exactly as given, parses it again on every call to matches, and gives
 * it back unchanged from toString.
 */
package com.weltavia.lettar.routing;

import com.google.common.base.Splitter;
import com.google.common.collect.Multimap;

/**
 * Matches a multimap, such as a request's query parts, against one string of terms joined by
 * {@code &}, all of which must hold:
 *
 * <ul>
 * <li>{@code key=value} holds when the key has that value among its values;
 * <li>a bare {@code key} holds when the key is present, with any value.
 * </ul>
 *
 * <p>For example {@code lang=en&debug} matches {@code lang=en&debug=1}, not {@code lang=de&debug}.
 */
public final class KeyValuePredicate {

  private static final Splitter TERMS = Splitter.on('&');

  /**
   * Creates a {@link KeyValuePredicate}.
   *
   * @param predicate the terms, in the syntax above
   * @return the predicate
   */
  public static KeyValuePredicate create(String predicate) {
    return new KeyValuePredicate(predicate);
  }

  private final String predicate;

  private KeyValuePredicate(String predicate) {
    this.predicate = predicate;
  }

  /**
   * @param multimap the keys and their values
   * @return true if every term holds
   */
  public boolean matches(Multimap<String, String> multimap) {
    // allMatch stops at the first term that fails, and all terms must hold for a match.
    return TERMS.splitToStream(predicate).allMatch(term -> {
      // Only the first = splits a term. So a=b=c needs key a with the value b=c, and a= needs key
      // a with an empty value.
      int equals = term.indexOf('=');
      return equals < 0
          ? multimap.containsKey(term)
          : multimap.containsEntry(term.substring(0, equals), term.substring(equals + 1));
    });
  }

  @Override
  public String toString() {
    return predicate;
  }

}
