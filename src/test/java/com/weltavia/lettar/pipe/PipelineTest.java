/*
 * Checks the order in which SimplePipeline runs pipes and the handler, and its null return when an
 * input pipe rejects. Input pipes append a mark to a trace value that starts at >, and output
 * pipes append a mark to the body.
 */
package com.weltavia.lettar.pipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.CompletableFuture;
import org.junit.jupiter.api.Test;

class PipelineTest {

  private static final Key<String> TRACE = Key.of("trace");

  private static InputPipe in(String mark) {
    return request -> request.modify(TRACE, trace -> trace + mark);
  }

  private static OutputPipe out(String mark) {
    return response -> response.modify(ResponseKeys.<String>body(), body -> body + mark);
  }

  private static final FlowingRequest REQUEST = FlowingRequest.builder().put(TRACE, ">").build();

  @Test
  void runsInputPipesThenHandlerThenOutputPipesInOrder() {
    Handler handler = request -> CompletableFuture.completedFuture(
        FlowingResponse.builder().put(ResponseKeys.body(), request.get(TRACE) + "|").build());
    Pipeline pipeline = SimplePipeline.create(
        ImmutableList.of(in("1"), in("2")), handler, ImmutableList.of(out("3"), out("4")));

    // > gains 1 and 2, the handler adds |, and the output pipes add 3 and 4.
    assertEquals(">12|34", pipeline.handle(REQUEST).toCompletableFuture().join().getBody());
  }

  @Test
  void aNullFromAnInputPipeRejectsTheRequestBeforeTheHandler() {
    Pipeline pipeline = SimplePipeline.create(
        ImmutableList.of(in("1"), request -> null, request -> fail("piped after rejection")),
        request -> fail("handled after rejection"),
        ImmutableList.of(out("3")));

    assertNull(pipeline.handle(REQUEST));
  }

}
