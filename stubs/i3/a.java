package i3;

/**
 * Stand-in for the consent request's parameters and their builder; a tags the user as under age.
 */
public final class a {
    public boolean a;

    public a() {
    }

    public a(a builder) {
        this.a = builder.a;
    }
}
