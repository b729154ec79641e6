/*
 * Presents a window of a parent ImmutableList without copying it. Every read shifts its index by
 * offset and goes to the parent. Nested windows collapse onto that same parent and its backing
 * array instead of stacking on one another.
 */
package collect;

/**
 * View of length elements of an ImmutableList starting at offset; it reads through to the
 * parent.
 */
public final class SubList extends ImmutableList {
    public final transient ImmutableList parent;
    public final transient int offset;
    public final transient int length;

    public SubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // The index is checked against this view's length, not against the parent's size.
        Preconditions.checkElementIndex(index, length, "index");
        return parent.get(index + offset);
    }

    @Override
    public int size() {
        return length;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
        // The bounds are shifted onto the parent so views never chain: with offset 3, subList(1,
        // 4) becomes parent.subList(4, 7).
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    public int partialOffset() {
        // The start position is the parent's own start plus this view's offset, so the shift adds
        // up through any number of levels.
        return parent.partialOffset() + offset;
    }

    @Override
    public int partialLength() {
        // This is an end position in the backing array, not a count: a parent starting at 2, with
        // offset 3 and length 4, gives 9 against a start of 5.
        return parent.partialOffset() + offset + length;
    }
}
