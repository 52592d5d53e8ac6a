/*
 * Immutable pairing of a MIME type with a quality weight. The type must be non-null, while quality
 * is stored as given, with no range check.
 */
package com.weltavia.lettar.mime;

final class AutoValue_AcceptMime extends AcceptMime {

  private final MimeType mimeType;
  private final double quality;

  AutoValue_AcceptMime(
      MimeType mimeType,
      double quality) {
    if (mimeType == null) {
      throw new NullPointerException("Null mimeType");
    }
    this.mimeType = mimeType;
    this.quality = quality;
  }

  @Override
  public MimeType getMimeType() {
    return mimeType;
  }

  @Override
  public double getQuality() {
    return quality;
  }

  @Override
  public String toString() {
    return "AcceptMime{"
        + "mimeType=" + mimeType + ", "
        + "quality=" + quality
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AcceptMime) {
      AcceptMime that = (AcceptMime) o;
      // Quality is compared by bit pattern, so NaN equals NaN but 0.0 and -0.0 differ, which
      // matches hashCode.
      return (this.mimeType.equals(that.getMimeType()))
           && (Double.doubleToLongBits(this.quality) == Double.doubleToLongBits(that.getQuality()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mimeType.hashCode();
    h$ *= 1000003;
    // Folds quality's 64-bit pattern into 32 bits by XORing its high half onto its low half.
    h$ ^= Double.doubleToLongBits(quality) >>> 32 ^ Double.doubleToLongBits(quality);
    return h$;
  }

}
