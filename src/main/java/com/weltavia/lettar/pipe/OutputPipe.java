package com.weltavia.lettar.pipe;

/**
 * Works on the response path; unlike pipeIn, the result is not marked nullable.
 */
public interface OutputPipe extends Pipe {

    /**
     * Pipes out.
     *
     * @param response the response to process
     * @return the output
     */
    FlowingResponse pipeOut(FlowingResponse response);

}
