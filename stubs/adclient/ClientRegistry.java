package adclient;

/**
 * Stand-in for the ads SDK's client registry.
 */
public final class ClientRegistry {
    public static final ClientUtil util = new ClientUtil();
}
