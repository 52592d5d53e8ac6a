package com.weltavia.lettar.example;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.weltavia.lettar.collections.HttpMultimap;
import com.weltavia.lettar.inheiritor.InheritorResolver;
import com.weltavia.lettar.pipe.FlowingRequest;
import com.weltavia.lettar.pipe.FlowingResponse;
import com.weltavia.lettar.pipe.Key;
import com.weltavia.lettar.pipe.RequestKeys;
import com.weltavia.lettar.pipe.builtins.query.QueryInheritor;
import com.weltavia.lettar.routing.PathRoutePredicate;

import java.util.concurrent.CompletionStage;

/**
 * lettar's short example, in the HTTP server's part: it routes a path, builds a request, runs it
 * through the pipeline of {@link HelloHandler} and prints the response.
 */
public class Example {

  /**
   * The name that the route's {@code *} matched.
   */
  static final Key<String> name = Key.of("Example.name");

  /**
   * @param args a path, then query parts as {@code key=value}
   */
  public static void main(String[] args) {
    PathRoutePredicate.MatchResult match = PathRoutePredicate.create("/hello/*").match(args[0]);
    if (!match.isSuccessfulMatch()) {
      System.out.println("404");
      return;
    }
    ImmutableListMultimap.Builder<String, String> query = ImmutableListMultimap.builder();
    for (int i = 1; i < args.length; i++) {
      // The limit of 2 splits at the first = only, so a=b=c gives key a and value b=c.
      String[] part = args[i].split("=", 2);
      query.put(part[0], part[1]);
    }
    FlowingRequest request = FlowingRequest.builder()
        .put(RequestKeys.queryParts, HttpMultimap.create(query.build()))
        .put(name, match.getParts().get(0))
        .build();

    CompletionStage<FlowingResponse> stage = InheritorResolver
        .createPipeline(new HelloHandler(), ImmutableList.of(new QueryInheritor()))
        .handle(request);
    // A null stage means an input pipe rejected the request; here that is the query pipe, when
    // lang is neither en nor de.
    if (stage == null) {
      System.out.println("rejected");
      return;
    }
    // join waits for the stage, which HelloHandler returns already complete.
    FlowingResponse response = stage.toCompletableFuture().join();
    System.out.println(response.getStatusCode());
    response.getHeaders().getMultimap().forEach((key, value) -> System.out.println(key + ": " + value));
    System.out.println(response.<String>getBody());
  }

}
