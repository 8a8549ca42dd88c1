package callbacks;

import android.view.View;

import com.Valrolio.morcontacts.MorContacts;

import app.handlers.MorContactsClickHandler;

/**
 * Gives a view the click action numbered action of MorContactsClickHandler.
 */
public final class ClickBinder {
    /**
     * A new handler is made on each call. Binding the same view again replaces its earlier action.
     */
    public static void bind(MorContacts activity, int action, View view) {
        view.setOnClickListener(new MorContactsClickHandler(activity, action));
    }
}
