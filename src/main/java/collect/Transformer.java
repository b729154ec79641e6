/*
 * Single-method interface that maps one object to another.
 */
package collect;

public interface Transformer {
    Object apply(Object object);
}
