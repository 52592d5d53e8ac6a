/*
 * Typed string identifier. child builds dotted ids, e.g. "Response" with "body" gives
 * "Response.body".
 */
package com.weltavia.lettar.pipe;

public interface Key<T> {

    static <T> Key<T> of(String id) {
        // KeyImpl keeps identity equality, so two calls with the same id give unequal keys.
        class KeyImpl implements Key<T> {

            @Override
            public String getId() {
                return id;
            }

            @Override
            public String toString() {
                return id;
            }
        }

        return new KeyImpl();
    }

    String getId();

    default <U> Key<U> child(String next) {
        return of(getId() + "." + next);
    }

}
