/*
 * Immutable holder of a key, options and an index, each copied by cast from a
 * ContextHolderBuilder.
 */
package collect;

public final class ContextHolder {

    public final ContextKey  key ;
    public final ContextOptions   options ;
    public final Integer  index ;

    public ContextHolder(ContextHolderBuilder builder) {

        this.key = (ContextKey) builder.key ;
        this.index = (Integer) builder.index ;
        this.options = (ContextOptions) builder.options ;

    }

}
