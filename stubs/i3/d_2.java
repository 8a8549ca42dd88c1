package i3;

/**
 * Stand-in for the consent library's listener of a failed request or form load.
 */
public interface d_2 {
    void a(o2.i0_2 error);
}
