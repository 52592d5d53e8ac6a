/*
 * Groups input pipes, a handler and output pipes. handle may return null instead of a stage.
 */
package com.weltavia.lettar.pipe;

import com.google.common.collect.ImmutableList;

import java.util.concurrent.CompletionStage;

import javax.annotation.Nullable;

public interface Pipeline {

    ImmutableList<InputPipe> getInputPipes();

    Handler getHandler();

    ImmutableList<OutputPipe> getOutputPipes();

    @Nullable
    CompletionStage<FlowingResponse> handle(FlowingRequest request);

}
