/*
 * Response view over keyed storage. The getters read fixed keys from ResponseKeys, and builder
 * starts from an empty map.
 */
package com.weltavia.lettar.pipe;

import com.google.common.collect.ImmutableMap;
import com.weltavia.lettar.collections.HttpMultimap;

public interface FlowingResponse extends FlowingElement<FlowingResponse> {

  /**
   * @return a builder of a new response with no values
   */
  static Builder<FlowingResponse> builder() {
    return new KeyedElement.KeyedBuilder<>(ImmutableMap.of(), KeyedElement.Response::new);
  }

  default FlowingRequest getRequest() {
    return get(ResponseKeys.request);
  }

  default int getStatusCode() {
    return get(ResponseKeys.statusCode);
  }

  default HttpMultimap getHeaders() {
    return get(ResponseKeys.headers);
  }

  default <B> B getBody() {
    // The caller chooses B. The key carries no real type, so a wrong B fails only when the result
    // is used.
    return get(ResponseKeys.body());
  }

}
