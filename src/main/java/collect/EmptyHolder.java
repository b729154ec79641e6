/*
 * Final class with no fields and no methods of its own.
 */
package collect;

public final class EmptyHolder {}
