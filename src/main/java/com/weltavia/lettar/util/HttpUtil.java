package com.weltavia.lettar.util;

import com.google.common.collect.ImmutableListMultimap;

public class HttpUtil {

    /**
     * Creates a {@link ImmutableListMultimap.Builder}, configured to order
     * keys case-insensitively.
     * 
     * @return the builder
     */
    public static ImmutableListMultimap.Builder<String, String> headerMapBuilder() {
        // This only sets key iteration order. Keys are still stored exactly, so "Host" and "host"
        // remain separate entries.
        return ImmutableListMultimap.<String, String>builder()
                .orderKeysBy(String.CASE_INSENSITIVE_ORDER);
    }

}
