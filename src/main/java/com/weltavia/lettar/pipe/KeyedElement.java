/*
 * Backs requests and responses with one string-keyed value map and a factory that rebuilds the
 * same concrete type. An element hands its map to a builder, which works on a private copy. build
 * copies again and wraps the result read-only, so later puts on the builder never reach a response
 * or request already built.
 */
package com.weltavia.lettar.pipe;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * A flowing element whose values are stored and found by {@link Key#getId()}, since keys compare
 * by identity. It is never changed: a builder copies its values.
 */
abstract class KeyedElement<SELF extends FlowingElement<SELF>> implements FlowingElement<SELF> {

  private final Map<String, Object> values;
  private final Function<Map<String, Object>, SELF> factory;

  KeyedElement(Map<String, Object> values, Function<Map<String, Object>, SELF> factory) {
    this.values = values;
    this.factory = factory;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <V> V get(Key<V> key) {
    // A key that was never put gives null. Two keys with the same id read and write one shared
    // value.
    return (V) values.get(key.getId());
  }

  @Override
  public Builder<SELF> toBuilder() {
    return new KeyedBuilder<>(values, factory);
  }

  static final class KeyedBuilder<SELF extends FlowingElement<SELF>> implements Builder<SELF> {

    private final Map<String, Object> values;
    private final Function<Map<String, Object>, SELF> factory;

    KeyedBuilder(Map<String, Object> values, Function<Map<String, Object>, SELF> factory) {
      // Copying here keeps puts on the builder from touching the element it came from.
      this.values = new HashMap<>(values);
      this.factory = factory;
    }

    @Override
    public <V> Builder<SELF> put(Key<V> key, V value) {
      values.put(key.getId(), value);
      return this;
    }

    @Override
    public SELF build() {
      return factory.apply(Collections.unmodifiableMap(new HashMap<>(values)));
    }

  }

  static final class Request extends KeyedElement<FlowingRequest> implements FlowingRequest {

    Request(Map<String, Object> values) {
      // Passing its own constructor as the factory means toBuilder on a request builds requests
      // again.
      super(values, Request::new);
    }

  }

  static final class Response extends KeyedElement<FlowingResponse> implements FlowingResponse {

    Response(Map<String, Object> values) {
      super(values, Response::new);
    }

  }

}
