/*
 * Request filter that passes a request when its query parameters satisfy at least one of a fixed
 * set of key-value predicates. The predicate list is copied once at creation and never changes
 * afterwards, so filter only reads shared state.
 */
package com.weltavia.lettar.pipe.builtins.query;

import com.google.common.collect.ImmutableList;
import com.weltavia.lettar.collections.HttpMultimap;
import com.weltavia.lettar.pipe.FilteringPipe;
import com.weltavia.lettar.pipe.FlowingRequest;
import com.weltavia.lettar.routing.KeyValuePredicate;

import java.util.List;

public class QueryPipe implements FilteringPipe {

    /**
     * Creates a new {@link QueryPipe}.
     * 
     * @param queryMatcher
     *            - the matchers - if any is matched, will pass the request
     * @return the pipe
     */
    public static QueryPipe create(List<KeyValuePredicate> queryMatcher) {
        // The copy isolates the pipe from later changes to the caller's list; ImmutableList.copyOf
        // rejects null elements.
        return new QueryPipe(ImmutableList.copyOf(queryMatcher));
    }

    private final ImmutableList<KeyValuePredicate> queryMatcher;

    private QueryPipe(ImmutableList<KeyValuePredicate> queryMatcher) {
        this.queryMatcher = queryMatcher;
    }

    @Override
    public boolean filter(FlowingRequest request) {
        HttpMultimap queryParts = request.getQueryParts();
        // anyMatch stops at the first predicate that matches and returns false for an empty
        // predicate list, so a pipe built from an empty list rejects every request.
        return this.queryMatcher.stream()
                .anyMatch(qm -> qm.matches(queryParts.getMultimap()));
    }

    @Override
    public String toString() {
        return "Query{" + this.queryMatcher + "}";
    }

}
