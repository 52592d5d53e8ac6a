/*
 * Produces a response asynchronously for each request.
 */
package com.weltavia.lettar.pipe;

import java.util.concurrent.CompletionStage;

public interface Handler {

    CompletionStage<FlowingResponse> handle(FlowingRequest request);

}
