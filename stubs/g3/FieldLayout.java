package g3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's text field layout: its edit text, end icon and the icon's tint.
 */
public class FieldLayout extends LinearLayout {
    public EditText editText;
    public View endIconView;
    public ColorStateList endIconTint;

    public FieldLayout(Context context) {
        super(context);
    }

    public EditText getEditText() {
        return editText;
    }
}
