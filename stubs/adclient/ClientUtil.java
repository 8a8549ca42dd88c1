package adclient;

/**
 * Stand-in for the ads SDK's client helpers.
 */
public final class ClientUtil {
}
