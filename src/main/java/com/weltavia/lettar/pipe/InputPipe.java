package com.weltavia.lettar.pipe;

import javax.annotation.Nullable;

/**
 * Works on the request path; it may replace the request or reject it.
 */
public interface InputPipe extends Pipe {

    /**
     * Pipes in.
     *
     * @param request the request to process
     * @return the output; may be null to indicate rejection from this pipe.
     */
    @Nullable
    FlowingRequest pipeIn(FlowingRequest request);

}
