package u1;

/**
 * Stand-in for a banner's core; i is the loaded ad, or null.
 */
public final class e1_2 {
    public z_2 i;
}
