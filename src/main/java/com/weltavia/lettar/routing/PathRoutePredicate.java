/*
 * Splits the route once when it is created and each path on every match, using the same splitter,
 * so leading, trailing and doubled slashes never matter on either side. The segment count is
 * checked first, which makes every index in the loop valid for both lists. The loop then records
 * wildcard segments in order and stops at the first literal mismatch.
 */
package com.weltavia.lettar.routing;

import com.google.auto.value.AutoValue;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Matches a path against a route such as {@code /users/*}{@code /posts}. Both are split on
 * {@code /} into segments, empty ones left out; they match when they have as many segments and
 * each pair is equal, except that a {@code *} in the route matches any one segment, which becomes
 * a part of the result.
 */
public final class PathRoutePredicate {

  private static final Splitter SEGMENTS = Splitter.on('/').omitEmptyStrings();

  /**
   * Creates a {@link PathRoutePredicate}.
   *
   * @param route the route, {@code *} standing for any one segment
   * @return the predicate
   */
  public static PathRoutePredicate create(String route) {
    // A route of only slashes yields no segments, so it matches only a path that also has none.
    return new PathRoutePredicate(SEGMENTS.splitToList(route));
  }

  private final List<String> route;

  private PathRoutePredicate(List<String> route) {
    this.route = route;
  }

  /**
   * @param path the request path
   * @return the result, with the segments matched by {@code *} in order
   */
  public MatchResult match(String path) {
    List<String> segments = SEGMENTS.splitToList(path);
    if (segments.size() != route.size()) {
      return MatchResult.create(false, ImmutableList.of());
    }
    ImmutableList.Builder<String> parts = ImmutableList.builder();
    for (int i = 0; i < route.size(); i++) {
      // Only a segment that is exactly * is a wildcard; a* is compared literally.
      if (route.get(i).equals("*")) {
        parts.add(segments.get(i));
      } else if (!route.get(i).equals(segments.get(i))) {
        return MatchResult.create(false, ImmutableList.of());
      }
    }
    return MatchResult.create(true, parts.build());
  }

  /**
   * Whether a path matched, and the segments that the route's {@code *} matched.
   */
  @AutoValue
  public abstract static class MatchResult {

    /**
     * Creates a {@link MatchResult}.
     *
     * @param successfulMatch whether the path matched
     * @param parts the matched segments, empty when it did not
     * @return the result
     */
    public static MatchResult create(boolean successfulMatch, ImmutableList<String> parts) {
      return new AutoValue_PathRoutePredicate_MatchResult(successfulMatch, parts);
    }

    public abstract boolean isSuccessfulMatch();

    public abstract ImmutableList<String> getParts();

  }

}
