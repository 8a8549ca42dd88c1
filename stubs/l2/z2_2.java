package l2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's background executor.
 */
public final class z2_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
