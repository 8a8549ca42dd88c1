package o2;

import android.os.Handler;
import android.webkit.WebView;

/**
 * Stand-in for a form's web view: a hands a page message to the form's handler on the main thread.
 */
public final class n_2 extends WebView {
    public final p_2 messages;
    public final Handler handler;

    public n_2(p_2 messages, Handler handler, u1.j_2 bridge) {
        super(messages.form.a);
        this.messages = messages;
        this.handler = handler;
    }

    public void a(String message, String payload) {
        handler.post(() -> messages.a(message, payload));
    }
}
