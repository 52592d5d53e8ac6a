/*
 * Declares the request that flows through pipes, whose values are read by key, and gives a typed
 * getter for query parts.
 */
package com.weltavia.lettar.pipe;

import com.google.common.collect.ImmutableMap;
import com.weltavia.lettar.collections.HttpMultimap;

public interface FlowingRequest extends FlowingElement<FlowingRequest> {

  /**
   * @return a builder of a new request with no values
   */
  static Builder<FlowingRequest> builder() {
    return new KeyedElement.KeyedBuilder<>(ImmutableMap.of(), KeyedElement.Request::new);
  }

  default HttpMultimap getQueryParts() {
    // Gives null when no query parts were put, since the builder starts empty.
    return get(RequestKeys.queryParts);
  }

}
