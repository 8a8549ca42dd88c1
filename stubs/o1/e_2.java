package o1;

/**
 * Stand-in for the ads SDK's ad request; a is what the loader is handed.
 */
public final class e_2 {
    public final Object a;

    public e_2(f.a builder) {
        this.a = builder;
    }
}
