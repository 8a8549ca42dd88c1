package u1;

/**
 * Stand-in for a loaded banner ad: E destroys, n pauses and G resumes it.
 */
public interface z_2 {
    void E();

    void n();

    void G();
}
