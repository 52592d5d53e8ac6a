/*
 * Answers every request that reaches it with status 200, a plain-text Content-Type header and a
 * greeting built from the name value. Its two Query annotations become one query pipe, so a
 * request passes when either lang value is present.
 */
package com.weltavia.lettar.example;

import com.weltavia.lettar.collections.HttpMultimap;
import com.weltavia.lettar.mime.MimeType;
import com.weltavia.lettar.pipe.FlowingRequest;
import com.weltavia.lettar.pipe.FlowingResponse;
import com.weltavia.lettar.pipe.Handler;
import com.weltavia.lettar.pipe.ResponseKeys;
import com.weltavia.lettar.pipe.builtins.query.Query;
import com.weltavia.lettar.util.HttpUtil;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/**
 * Greets by name, in English or German only.
 */
@Query("lang=en")
@Query("lang=de")
public class HelloHandler implements Handler {

  @Override
  public CompletionStage<FlowingResponse> handle(FlowingRequest request) {
    HttpMultimap headers = HttpMultimap.create(HttpUtil.headerMapBuilder()
        .put("Content-Type", MimeType.create("text", "plain").toString())
        .build());
    return CompletableFuture.completedFuture(FlowingResponse.builder()
        .put(ResponseKeys.request, request)
        .put(ResponseKeys.statusCode, 200)
        .put(ResponseKeys.headers, headers)
        .put(ResponseKeys.body(), "Hello, " + request.get(Example.name))
        .build());
  }

}
