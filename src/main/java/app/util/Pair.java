package app.util;

/** A tuple of two objects. */
public class Pair<F, S> {

  /** The first object in the tuple. */
  public final F first;

  /** The second object in the tuple. */
  public final S second;

  /** Constructs and instance with the given objects. */
  public Pair(F first, S second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair)) {
      return false;
    }
    Pair<?, ?> rhs = (Pair<?, ?>) o;
    // Null parts compare equal only to null, matching the zero hash used for nulls below.
    return ObjectUtils.areEqual(rhs.first, first) && ObjectUtils.areEqual(rhs.second, second);
  }

  @Override
  public int hashCode() {
    int firstHash = first == null ? 0 : first.hashCode();
    int secondHash = second == null ? 0 : second.hashCode();
    // XOR makes Pair(a, b) and Pair(b, a) hash alike, and Pair(x, x) always hashes to 0.
    return firstHash ^ secondHash;
  }

  @Override
  public String toString() {
    return new StringBuilder("Pair{").append(first).append(" ").append(second).append("}").toString();
  }
}
