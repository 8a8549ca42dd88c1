package o2;

/**
 * Stand-in for a form's presenter: it gives the page's message handler and the bridge's maker.
 */
public final class FormPresenter {
    public final PartProvider messageHandler;
    public final ScriptBridgeFactory bridgeFactory;

    public FormPresenter(PartProvider messageHandler, ScriptBridgeFactory bridgeFactory) {
        this.messageHandler = messageHandler;
        this.bridgeFactory = bridgeFactory;
    }
}
