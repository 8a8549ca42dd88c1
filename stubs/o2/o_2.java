package o2;

/**
 * Stand-in for a form's presenter: d gives the page's message handler, e the bridge's maker.
 */
public final class o_2 {
    public final e0_2 d;
    public final Object e;

    public o_2(e0_2 messages, r_2 bridge) {
        this.d = messages;
        this.e = bridge;
    }
}
