/*
 * Checks InheritorResolver with small Tag inheritors: one replacing, one combining, and a required
 * subclass of the combining one. Each pipe writes what it received into the request or the body.
 * So the final body shows which values were merged, which pipes exist and in what order they ran.
 */
package com.weltavia.lettar.inheiritor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;
import com.weltavia.lettar.pipe.BiPipe;
import com.weltavia.lettar.pipe.FlowingRequest;
import com.weltavia.lettar.pipe.FlowingResponse;
import com.weltavia.lettar.pipe.Handler;
import com.weltavia.lettar.pipe.Key;
import com.weltavia.lettar.pipe.OutputPipe;
import com.weltavia.lettar.pipe.Pipe;
import com.weltavia.lettar.pipe.ResponseKeys;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import org.junit.jupiter.api.Test;

class InheritorResolverTest {

  /**
   * Runtime retention is needed for reflection to see the annotation at all.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @interface Tag {
    String value();
  }

  private static final Key<String> SEEN = Key.of("seen");

  /** Its pipe puts the tag on the request and appends it to the body. */
  static class TagInheritor extends ReplacingInheritor<String, Tag> {
    @Override
    protected String interpretAnnotation(Tag annotation) {
      return annotation.value();
    }

    @Override
    public Pipe createPipe(String value, InheritorContext context) {
      // This pipe is both an input and an output pipe, so it is placed on both sides.
      return new BiPipe() {
        @Override
        public FlowingRequest pipeIn(FlowingRequest request) {
          return request.with(SEEN, value);
        }

        @Override
        public FlowingResponse pipeOut(FlowingResponse response) {
          return response.modify(ResponseKeys.<String>body(), body -> body + " out:" + value);
        }
      };
    }
  }

  /** Its pipe appends all the tags to the body. */
  static class TagsInheritor extends CombiningInheritor<String, Tag> {
    @Override
    protected String interpretAnnotation(Tag annotation) {
      return annotation.value();
    }

    @Override
    public Pipe createPipe(ImmutableList<String> value, InheritorContext context) {
      // The cast makes the lambda an output pipe only, so it runs after the handler.
      return (OutputPipe) response -> response.modify(ResponseKeys.<String>body(), body -> body + " tags:" + value);
    }
  }

  /**
   * Required makes the resolver keep the default value even when no Tag is found. The annotation
   * type is still resolved through the parent class.
   */
  @Required
  static class RequiredTagsInheritor extends TagsInheritor {}

  static class PlainHandler implements Handler {
    @Override
    public CompletionStage<FlowingResponse> handle(FlowingRequest request) {
      return CompletableFuture.completedFuture(
          FlowingResponse.builder().put(ResponseKeys.body(), "seen:" + request.get(SEEN)).build());
    }
  }

  @Tag("class")
  static class TaggedHandler extends PlainHandler {
    @Override
    @Tag("method")
    public CompletionStage<FlowingResponse> handle(FlowingRequest request) {
      return super.handle(request);
    }
  }

  private static String body(Handler handler, Inheritor<?, ?>... inheritors) {
    return InheritorResolver.createPipeline(handler, ImmutableList.copyOf(inheritors))
        .handle(FlowingRequest.builder().build())
        .toCompletableFuture().join().getBody();
  }

  @Test
  void mergesClassThenMethodAndPipesBothSidesInOrder() {
    // The replacing value ends as method, which is seen on the way in and appended on the way out.
    // The combining value keeps class then method, and the output pipes run in inheritor order.
    assertEquals("seen:method out:method tags:[class, method]",
        body(new TaggedHandler(), new TagInheritor(), new TagsInheritor()));
  }

  @Test
  void onlyARequiredInheritorGivesAPipeWithoutItsAnnotations() {
    // No Tag is present, so only the required inheritor is kept, with an empty default list. SEEN
    // is never set, which gives seen:null.
    assertEquals("seen:null tags:[]",
        body(new PlainHandler(), new TagInheritor(), new TagsInheritor(), new RequiredTagsInheritor()));
  }

}
