package com.weltavia.lettar.inheiritor;

/**
 * What an inheritor is given when it builds its pipe; it holds nothing yet.
 */
public final class InheritorContext {

}
