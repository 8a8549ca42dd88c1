package b1;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent library's request settings: executor runs a request on the main thread.
 */
public final class RequestSettings {
    public final Executor executor = o2.MainThread.HANDLER::post;
}
