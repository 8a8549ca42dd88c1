package g3;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's drop-down end icon: d opens or closes the field's drop-down.
 */
public class n_2 extends o_2 {
    public static void d(n_2 icon, AutoCompleteTextView field) {
        if (field == null) {
            return;
        }
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
