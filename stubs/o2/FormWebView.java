package o2;

import android.os.Handler;
import android.webkit.WebView;

/**
 * Stand-in for a form's web view: sendMessage hands a page message to the form's handler on the main
 * thread.
 */
public final class FormWebView extends WebView {
    public final FormMessageHandler messages;
    public final Handler handler;

    public FormWebView(FormMessageHandler messages, Handler handler, u1.ScriptBridge bridge) {
        super(messages.form.application);
        this.messages = messages;
        this.handler = handler;
    }

    public void sendMessage(String message, String payload) {
        handler.post(() -> messages.handle(message, payload));
    }
}
