/*
 * Names the eight HTTP request methods as enum constants.
 */
package com.weltavia.lettar.routing;

public enum HttpMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, CONNECT;
}
