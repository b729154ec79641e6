package app.util;

import java.util.Objects;

public class ObjectUtils {

  /** Compares two objects for equality. */
  public static boolean areEqual(Object a, Object b) {
    // Identical references, including two nulls, are equal; a null a equals only a null b.
    return a == b || (a != null && a.equals(b));
  }

  /** Generates a hash code for a list of objects. */
  public static int hashValues(Object... objects) {
    return Objects.hash(objects);
  }
}
