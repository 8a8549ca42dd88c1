package ads;

/**
 * Stand-in for a loaded app-open ad: the callback binder the app fills and the service that shows it.
 */
public final class OpenAdHandle {
    public final CallbackBinder callbackBinder = new CallbackBinder();
    public final RemoteAdService service = new RemoteAdService();
}
