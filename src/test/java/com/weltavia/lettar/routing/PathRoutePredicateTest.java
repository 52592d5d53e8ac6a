/*
 * Checks route matching: wildcard capture, tolerance of extra slashes, and no-match results
 * compared by value.
 */
package com.weltavia.lettar.routing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import org.junit.jupiter.api.Test;

class PathRoutePredicateTest {

  @Test
  void matchesSegmentsAndGivesTheWildcardParts() {
    PathRoutePredicate predicate = PathRoutePredicate.create("/users/*/posts");
    // MatchResult compares by value, so one expected instance serves both failing cases.
    PathRoutePredicate.MatchResult noMatch = PathRoutePredicate.MatchResult.create(false, ImmutableList.of());

    assertEquals(ImmutableList.of("42"), predicate.match("/users/42/posts/").getParts());
    // The leading slash is missing and one slash is doubled, yet splitting drops the empty
    // segments.
    assertTrue(predicate.match("users//42/posts").isSuccessfulMatch());
    assertEquals(noMatch, predicate.match("/users/42"));
    assertEquals(noMatch, predicate.match("/groups/42/posts"));
  }

}
