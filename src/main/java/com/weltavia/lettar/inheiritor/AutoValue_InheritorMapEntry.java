/*
 * Immutable pair of one inheritor and its opaque object. A null for either throws
 * NullPointerException at construction, so equals, hashCode and toString use both fields without
 * null checks.
 */
package com.weltavia.lettar.inheiritor;

final class AutoValue_InheritorMapEntry extends InheritorMapEntry {

  private final Inheritor<Object, ?> inheritor;
  private final Object opaqueObject;

  AutoValue_InheritorMapEntry(
      Inheritor<Object, ?> inheritor,
      Object opaqueObject) {
    if (inheritor == null) {
      throw new NullPointerException("Null inheritor");
    }
    this.inheritor = inheritor;
    if (opaqueObject == null) {
      throw new NullPointerException("Null opaqueObject");
    }
    this.opaqueObject = opaqueObject;
  }

  @Override
  public Inheritor<Object, ?> getInheritor() {
    return inheritor;
  }

  @Override
  public Object getOpaqueObject() {
    return opaqueObject;
  }

  @Override
  public String toString() {
    return "InheritorMapEntry{"
        + "inheritor=" + inheritor + ", "
        + "opaqueObject=" + opaqueObject
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any InheritorMapEntry, not only this class, and reads the other side through its
    // getters.
    if (o instanceof InheritorMapEntry) {
      InheritorMapEntry that = (InheritorMapEntry) o;
      return (this.inheritor.equals(that.getInheritor()))
           && (this.opaqueObject.equals(that.getOpaqueObject()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying by 1000003 before each XOR makes field order matter, so swapping the two fields'
    // hashes changes the result.
    h$ *= 1000003;
    h$ ^= inheritor.hashCode();
    h$ *= 1000003;
    h$ ^= opaqueObject.hashCode();
    return h$;
  }

}
