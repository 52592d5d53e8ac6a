/*
 * Common supertype of pipe stages, declaring only toString.
 */
package com.weltavia.lettar.pipe;

public interface Pipe {

    @Override
    String toString();
    
}
