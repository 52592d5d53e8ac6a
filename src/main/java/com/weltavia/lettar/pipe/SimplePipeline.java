/*
 * Holds two ordered pipe lists and a handler as given, exposes them, and runs a request through
 * them.
 */
package com.weltavia.lettar.pipe;

import com.google.common.collect.ImmutableList;

import java.util.concurrent.CompletionStage;

/**
 * Runs the input pipes in order, then the handler, then the output pipes in order on its response.
 */
public final class SimplePipeline implements Pipeline {

    /**
     * Creates a {@link SimplePipeline}.
     *
     * @param inputPipes the pipes that the request goes through, in order
     * @param handler the handler of the piped request
     * @param outputPipes the pipes that the response goes through, in order
     * @return the pipeline
     */
    public static SimplePipeline create(
            ImmutableList<InputPipe> inputPipes, Handler handler, ImmutableList<OutputPipe> outputPipes) {
        return new SimplePipeline(inputPipes, handler, outputPipes);
    }

    private final ImmutableList<InputPipe> inputPipes;
    private final Handler handler;
    private final ImmutableList<OutputPipe> outputPipes;

    private SimplePipeline(
            ImmutableList<InputPipe> inputPipes, Handler handler, ImmutableList<OutputPipe> outputPipes) {
        this.inputPipes = inputPipes;
        this.handler = handler;
        this.outputPipes = outputPipes;
    }

    @Override
    public ImmutableList<InputPipe> getInputPipes() {
        return inputPipes;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public ImmutableList<OutputPipe> getOutputPipes() {
        return outputPipes;
    }

    @Override
    public CompletionStage<FlowingResponse> handle(FlowingRequest request) {
        // Input pipes run on the calling thread, and each one receives the previous one's result.
        for (InputPipe pipe : inputPipes) {
            request = pipe.pipeIn(request);
            if (request == null) {
                // A null from any input pipe stops the run: later pipes and the handler are
                // skipped. The caller gets null rather than a stage, so it must check for null
                // before waiting.
                return null;
            }
        }
        // Output pipes run only once the handler's stage completes, and a throwing pipe makes the
        // returned stage complete exceptionally. For example, inputs 1 and 2 turn > into >12, the
        // handler adds |, and outputs 3 and 4 give >12|34.
        return handler.handle(request).thenApply(response -> {
            for (OutputPipe pipe : outputPipes) {
                response = pipe.pipeOut(response);
            }
            return response;
        });
    }

}
