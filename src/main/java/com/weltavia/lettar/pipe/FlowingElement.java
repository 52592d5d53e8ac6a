/*
 * Key-value element updated by rebuilding: with and modify go through toBuilder, put one key, and
 * return the newly built SELF.
 */
package com.weltavia.lettar.pipe;

import java.util.function.UnaryOperator;

public interface FlowingElement<SELF extends FlowingElement<SELF>> {

    interface Builder<SELF extends FlowingElement<SELF>> {

        <V> Builder<SELF> put(Key<V> key, V value);

        SELF build();

    }

    <V> V get(Key<V> key);

    Builder<SELF> toBuilder();

    default <V> SELF with(Key<V> key, V value) {
        return toBuilder().put(key, value).build();
    }

    default <V> SELF modify(Key<V> key, UnaryOperator<V> value) {
        // Passes the current value from get to the operator, then stores the operator's result
        // under the same key.
        return toBuilder().put(key, value.apply(get(key))).build();
    }

}
