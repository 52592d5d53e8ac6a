/*
 * Checks that a response returns what its builder was given. It also checks that changes after
 * build, whether made on the builder or through with and modify, produce new values without
 * touching the built response.
 */
package com.weltavia.lettar.pipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.weltavia.lettar.collections.HttpMultimap;
import com.weltavia.lettar.util.HttpUtil;
import org.junit.jupiter.api.Test;

class FlowingElementTest {

  @Test
  void responseGivesBackItsValuesAndChangesOnlyACopy() {
    HttpMultimap headers =
        HttpMultimap.create(HttpUtil.headerMapBuilder().put("Content-Type", "text/plain").build());
    FlowingRequest request = FlowingRequest.builder().build();
    FlowingElement.Builder<FlowingResponse> builder = FlowingResponse.builder()
        .put(ResponseKeys.request, request)
        .put(ResponseKeys.statusCode, 200)
        .put(ResponseKeys.headers, headers)
        .put(ResponseKeys.<String>body(), "hi");
    FlowingResponse response = builder.build();
    // This put comes after build, and build copies the map, so response keeps 200.
    builder.put(ResponseKeys.statusCode, 500);

    FlowingResponse changed = response.with(ResponseKeys.statusCode, 404)
        .modify(ResponseKeys.<String>body(), body -> body + "!");

    assertSame(request, response.getRequest());
    assertEquals(200, response.getStatusCode());
    // assertSame shows that the headers object itself is kept, here and in changed.
    assertSame(headers, response.getHeaders());
    assertEquals("hi", response.<String>getBody());
    assertEquals(404, changed.getStatusCode());
    assertEquals("hi!", changed.<String>getBody());
    assertSame(headers, changed.getHeaders());
    // The request was built with no query parts, so the key gives null.
    assertNull(request.getQueryParts());
  }

}
