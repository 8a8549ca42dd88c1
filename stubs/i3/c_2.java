package i3;

/**
 * Stand-in for the consent library's listener of a loaded form.
 */
public interface c_2 {
    void a(o2.j_2 form);
}
