/*
 * Reads each Query annotation's strings as predicates, one list per annotation, and builds a
 * single pipe from all of them.
 */
package com.weltavia.lettar.pipe.builtins.query;

import com.google.common.collect.ImmutableList;
import com.weltavia.lettar.inheiritor.CombiningInheritor;
import com.weltavia.lettar.inheiritor.InheritorContext;
import com.weltavia.lettar.pipe.Pipe;
import com.weltavia.lettar.routing.KeyValuePredicate;

import java.util.Arrays;
import java.util.List;

/**
 * Turns every {@link Query} on a handler's class and method into one {@link QueryPipe}, which
 * passes a request when any of their strings matches.
 */
public class QueryInheritor extends CombiningInheritor<ImmutableList<KeyValuePredicate>, Query> {

    @Override
    protected ImmutableList<KeyValuePredicate> interpretAnnotation(Query annotation) {
        // One annotation may hold several strings, and each becomes its own predicate.
        return Arrays.stream(annotation.value())
                .map(KeyValuePredicate::create)
                .collect(ImmutableList.toImmutableList());
    }

    @Override
    public Pipe createPipe(ImmutableList<ImmutableList<KeyValuePredicate>> value, InheritorContext context) {
        // Flattens the lists in order, so a class Query admin and a method Query id give one pipe
        // with [admin, id].
        return QueryPipe.create(value.stream()
                .flatMap(List::stream)
                .collect(ImmutableList.toImmutableList()));
    }

}
