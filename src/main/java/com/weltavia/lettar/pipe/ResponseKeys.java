package com.weltavia.lettar.pipe;

import com.weltavia.lettar.collections.HttpMultimap;

public class ResponseKeys {

  /**
   * The request.
   */
  public static final Key<FlowingRequest> request = Key.of("Response.request");

  /**
   * The status code of the response.
   */
  public static final Key<Integer> statusCode = Key.of("Response.statusCode");

  /**
   * The headers of the response.
   */
  public static final Key<HttpMultimap> headers = Key.of("Response.headers");

  /**
   * The body of the response.
   */
  public static final <B> Key<B> body() {
    // Each call creates a new key through Key.of, and the type B is not checked.
    return Key.of("Response.body");
  }

}
