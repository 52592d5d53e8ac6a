/*
 * Immutable value holding the outcome of a path match, a success flag and the captured parts, with
 * equality and hashing over both fields.
 */
package com.weltavia.lettar.routing;

import com.google.common.collect.ImmutableList;

final class AutoValue_PathRoutePredicate_MatchResult extends PathRoutePredicate.MatchResult {

  private final boolean successfulMatch;
  private final ImmutableList<String> parts;

  AutoValue_PathRoutePredicate_MatchResult(
      boolean successfulMatch,
      ImmutableList<String> parts) {
    this.successfulMatch = successfulMatch;
    // Null parts are refused here, so equals and hashCode can dereference parts without checks.
    if (parts == null) {
      throw new NullPointerException("Null parts");
    }
    this.parts = parts;
  }

  @Override
  public boolean isSuccessfulMatch() {
    return successfulMatch;
  }

  @Override
  public ImmutableList<String> getParts() {
    return parts;
  }

  @Override
  public String toString() {
    return "MatchResult{"
        + "successfulMatch=" + successfulMatch + ", "
        + "parts=" + parts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any MatchResult implementation, comparing through its getters rather than
    // by concrete class.
    if (o instanceof PathRoutePredicate.MatchResult) {
      PathRoutePredicate.MatchResult that = (PathRoutePredicate.MatchResult) o;
      return (this.successfulMatch == that.isSuccessfulMatch())
           && (this.parts.equals(that.getParts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing; the flag contributes 1231
    // for true and 1237 for false, as Boolean.hashCode does, so h is (1000003 ^ 1231) * 1000003 ^
    // parts.hashCode() for a successful match.
    int h = 1;
    h *= 1000003;
    h ^= successfulMatch ? 1231 : 1237;
    h *= 1000003;
    h ^= parts.hashCode();
    return h;
  }

}
