/*
 * Declares one method, size, which reports a count as an int.
 */
package collect;

public interface CountedSource { int size(); }
