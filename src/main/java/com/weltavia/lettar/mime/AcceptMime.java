/*
 * Pairs a mime type with a quality as an AutoValue, so two instances are equal only when both the
 * type and the quality are equal.
 */
package com.weltavia.lettar.mime;

import com.google.auto.value.AutoValue;

/**
 * A mime type that a client accepts, with its quality.
 */
@AutoValue
public abstract class AcceptMime {

  /**
   * Creates an {@link AcceptMime}.
   *
   * @param mimeType the mime type
   * @param quality its quality, such as {@code 0.8}
   * @return the accepted mime type
   */
  public static AcceptMime create(MimeType mimeType, double quality) {
    return new AutoValue_AcceptMime(mimeType, quality);
  }

  public abstract MimeType getMimeType();

  public abstract double getQuality();

}
