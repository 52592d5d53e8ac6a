/*
 * Collects the keys under which pipes and handlers store request values.
 */
package com.weltavia.lettar.pipe;

import com.weltavia.lettar.collections.HttpMultimap;

public class RequestKeys {

  /**
   * The query parts of the request.
   */
  public static final Key<HttpMultimap> queryParts = Key.of("Request.queryParts");

}
