package o2;

/**
 * Stand-in for the maker of a form page's script bridge.
 */
public final class ScriptBridgeFactory {
    public u1.ScriptBridge create() {
        return new u1.ScriptBridge();
    }
}
