package com.weltavia.lettar.pipe;

public interface FilteringPipe extends InputPipe {

    /**
     * Filters the request.
     *
     * @param request the request
     * @return true if the request passes through, false if it doesn't
     */
    boolean filter(FlowingRequest request);

    @Override
    default FlowingRequest pipeIn(FlowingRequest request) {
        // A failed filter becomes null, which InputPipe treats as rejection; a passing request is
        // returned unchanged.
        if (!filter(request)) {
            return null;
        }
        return request;
    }
}
