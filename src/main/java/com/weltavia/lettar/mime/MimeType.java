/*
 * Holds a type and a subtype as an AutoValue, which compares them by value, and prints them joined
 * by a slash.
 */
package com.weltavia.lettar.mime;

import com.google.auto.value.AutoValue;

/**
 * A mime type, such as {@code text/html}.
 */
@AutoValue
public abstract class MimeType {

  /**
   * Creates a {@link MimeType}.
   *
   * @param primaryType the type, such as {@code text}
   * @param secondaryType the subtype, such as {@code html}
   * @return the mime type
   */
  public static MimeType create(String primaryType, String secondaryType) {
    return new AutoValue_MimeType(primaryType, secondaryType);
  }

  public abstract String getPrimaryType();

  public abstract String getSecondaryType();

  @Override
  public String toString() {
    // Only the two parts are printed, so text and html give text/html.
    return getPrimaryType() + "/" + getSecondaryType();
  }

}
