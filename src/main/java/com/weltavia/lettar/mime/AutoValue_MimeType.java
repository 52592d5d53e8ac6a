/*
 * Immutable pair of primary and secondary MIME type strings, both required non-null. Any MimeType
 * with the same two strings counts as equal.
 */
package com.weltavia.lettar.mime;

final class AutoValue_MimeType extends MimeType {

  private final String primaryType;
  private final String secondaryType;

  AutoValue_MimeType(
      String primaryType,
      String secondaryType) {
    if (primaryType == null) {
      throw new NullPointerException("Null primaryType");
    }
    this.primaryType = primaryType;
    if (secondaryType == null) {
      throw new NullPointerException("Null secondaryType");
    }
    this.secondaryType = secondaryType;
  }

  @Override
  public String getPrimaryType() {
    return primaryType;
  }

  @Override
  public String getSecondaryType() {
    return secondaryType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MimeType) {
      MimeType that = (MimeType) o;
      // Uses case-sensitive String.equals, so "text"/"HTML" and "text"/"html" are different types.
      return (this.primaryType.equals(that.getPrimaryType()))
           && (this.secondaryType.equals(that.getSecondaryType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Primary is mixed in before secondary, so the hash depends on which string is in which field.
    h$ *= 1000003;
    h$ ^= primaryType.hashCode();
    h$ *= 1000003;
    h$ ^= secondaryType.hashCode();
    return h$;
  }

}
