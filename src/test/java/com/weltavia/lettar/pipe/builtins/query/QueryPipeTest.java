/*
 * Checks QueryPipe, the KeyValuePredicate syntax it relies on, and how QueryInheritor turns class
 * and method Query annotations into one pipe. Requests are built from alternating key and value
 * strings, and pipes from predicate strings. A passing pipe returns the same request instance and
 * a rejecting one returns null; through a pipeline, a rejection shows up as a null stage.
 */
package com.weltavia.lettar.pipe.builtins.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.weltavia.lettar.collections.HttpMultimap;
import com.weltavia.lettar.inheiritor.InheritorResolver;
import com.weltavia.lettar.pipe.FlowingRequest;
import com.weltavia.lettar.pipe.FlowingResponse;
import com.weltavia.lettar.pipe.Handler;
import com.weltavia.lettar.pipe.Pipeline;
import com.weltavia.lettar.pipe.RequestKeys;
import com.weltavia.lettar.routing.KeyValuePredicate;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import org.junit.jupiter.api.Test;

class QueryPipeTest {

  static class PlainHandler implements Handler {
    @Override
    public CompletionStage<FlowingResponse> handle(FlowingRequest request) {
      return CompletableFuture.completedFuture(FlowingResponse.builder().build());
    }
  }

  @Query("admin")
  static class QueriedHandler extends PlainHandler {
    @Override
    @Query("id")
    public CompletionStage<FlowingResponse> handle(FlowingRequest request) {
      return super.handle(request);
    }
  }

  private static FlowingRequest request(String... keysAndValues) {
    ImmutableListMultimap.Builder<String, String> query = ImmutableListMultimap.builder();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      query.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return FlowingRequest.builder()
        .put(RequestKeys.queryParts, HttpMultimap.create(query.build()))
        .build();
  }

  private static QueryPipe pipe(String... predicates) {
    return QueryPipe.create(ImmutableList.copyOf(predicates).stream()
        .map(KeyValuePredicate::create)
        .collect(ImmutableList.toImmutableList()));
  }

  @Test
  void passesARequestWhenAnyPredicateMatches() {
    FlowingRequest request = request("a", "1", "b", "2");

    assertSame(request, pipe("a=1&b").pipeIn(request));
    // Without a, the first term fails, so the only predicate rejects.
    assertNull(pipe("a=1&b").pipeIn(request("b", "2")));
    assertSame(request, pipe("x=9", "b=2").pipeIn(request));
    // With no predicates none can match, so every request is rejected.
    assertNull(pipe().pipeIn(request));
    // The printed form lists each predicate by its original string.
    assertEquals("Query{[x=9, b=2]}", pipe("x=9", "b=2").toString());
  }

  @Test
  void keyValuePredicateSyntax() {
    // Key a has two values, 1 and 3, so a=3 matches even though 3 is not the first value.
    ImmutableListMultimap<String, String> query = ImmutableListMultimap.of("a", "1", "a", "3");

    assertTrue(KeyValuePredicate.create("a=3").matches(query));
    assertTrue(KeyValuePredicate.create("a").matches(query));
    assertFalse(KeyValuePredicate.create("a=2").matches(query));
    assertFalse(KeyValuePredicate.create("b").matches(query));
    // a=1 holds but b is absent, and every term must hold.
    assertFalse(KeyValuePredicate.create("a=1&b").matches(query));
  }

  @Test
  void queryAnnotationsOnClassAndMethodBecomeOneQueryPipe() {
    Pipeline queried =
        InheritorResolver.createPipeline(new QueriedHandler(), ImmutableList.of(new QueryInheritor()));
    Pipeline plain =
        InheritorResolver.createPipeline(new PlainHandler(), ImmutableList.of(new QueryInheritor()));

    assertNotNull(queried.handle(request("id", "7")));
    assertNotNull(queried.handle(request("admin", "1")));
    assertNull(queried.handle(request("x", "1")));
    // The plain handler has no Query, so no query pipe is built and any request passes.
    assertNotNull(plain.handle(request("x", "1")));
  }

}
