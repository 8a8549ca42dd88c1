package b1;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent library's request settings: d runs a request on the main thread.
 */
public final class k_2 {
    public final Object d = (Executor) o2.z_2.a::post;
}
