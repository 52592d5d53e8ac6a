package com.weltavia.lettar.pipe.builtins.query;

import com.weltavia.lettar.pipe.PipeCompatible;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
@PipeCompatible
@Repeatable(QueryMultiple.class)
public @interface Query {

    /**
     * Queries that are matched on. These use the {@link KeyValuePredicate}
     * syntax described there. If any query string matches, the handler is used.
     * 
     * @return a list of queries to match for
     */
    String[] value();

}
