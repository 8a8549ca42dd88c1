package support;

import android.view.Window;
import android.widget.Toolbar;

/**
 * Stand-in for the toolbar wrapper that a shared handler names; this app never builds one.
 */
public class ToolbarWrapper {
    public Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
}
