package collect;

public final class ContextHolder {

    public final ContextKey  key ;
    public final ContextOptions   options ;
    public final Integer  index ;

    /**
     * Keeps the builder's references as they are now; later reassignment of builder fields does
     * not affect this holder.
     */
    public ContextHolder(androidx.fragment.app.i0_2 builder) {

        this.key = (ContextKey) builder.n ;
        this.index = (Integer) builder.o ;
        this.options = (ContextOptions) builder.p ;

    }

}
