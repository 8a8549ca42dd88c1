package u1;

/**
 * Stand-in for a form page's script bridge; the stand-in page has no script.
 */
public final class ScriptBridge {
}
