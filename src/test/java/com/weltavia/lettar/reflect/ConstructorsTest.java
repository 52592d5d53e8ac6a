/*
 * Checks Constructors.instatiate: it creates an object through the public no-argument constructor.
 * Abstract classes and classes without such a constructor are rejected. A checked exception from
 * the constructor is wrapped in a RuntimeException, and an unchecked one passes through as is.
 */
package com.weltavia.lettar.reflect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class ConstructorsTest {

  /**
   * The nested classes are public and static, so their constructors need no enclosing instance.
   */
  public abstract static class Abstract {}

  public static class NoArgsMissing {
    public NoArgsMissing(int value) {}
  }

  public static class ThrowsChecked {
    public ThrowsChecked() throws IOException {
      throw new IOException("checked");
    }
  }

  public static class ThrowsUnchecked {
    public ThrowsUnchecked() {
      throw new IllegalStateException("unchecked");
    }
  }

  @Test
  void instatiatesThroughTheNoArgsConstructor() {
    assertEquals(ArrayList.class, Constructors.instatiate(ArrayList.class).getClass());
  }

  @Test
  void documentedErrors() {
    assertThrows(IllegalArgumentException.class, () -> Constructors.instatiate(Abstract.class));
    assertThrows(IllegalArgumentException.class, () -> Constructors.instatiate(NoArgsMissing.class));
    RuntimeException checked =
        assertThrows(RuntimeException.class, () -> Constructors.instatiate(ThrowsChecked.class));
    // The cause keeps the original checked exception.
    assertSame(IOException.class, checked.getCause().getClass());
    IllegalStateException unchecked =
        assertThrows(IllegalStateException.class, () -> Constructors.instatiate(ThrowsUnchecked.class));
    assertEquals("unchecked", unchecked.getMessage());
  }

}
