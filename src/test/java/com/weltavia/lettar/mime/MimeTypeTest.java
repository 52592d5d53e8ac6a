/*
 * Checks how MimeType prints and that both AutoValue types compare by value: equal fields give
 * equal objects, and one differing field makes them unequal.
 */
package com.weltavia.lettar.mime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class MimeTypeTest {

  @Test
  void mimeValuesCompareAndPrint() {
    MimeType html = MimeType.create("text", "html");

    assertEquals("text/html", html.toString());
    assertEquals(MimeType.create("text", "html"), html);
    assertNotEquals(MimeType.create("text", "plain"), html);
    assertEquals(AcceptMime.create(html, 0.5), AcceptMime.create(html, 0.5));
    // The int 1 widens to the quality 1.0, which differs from 0.5.
    assertNotEquals(AcceptMime.create(html, 0.5), AcceptMime.create(html, 1));
  }

}
