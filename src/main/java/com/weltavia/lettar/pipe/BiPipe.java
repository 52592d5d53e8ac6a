/*
 * Pipe that handles both incoming requests and outgoing responses.
 */
package com.weltavia.lettar.pipe;

public interface BiPipe extends InputPipe, OutputPipe {

}
