package o2;

/**
 * Stand-in for the consent library's provider of one of its parts.
 */
public interface PartProvider {
    Object get();
}
