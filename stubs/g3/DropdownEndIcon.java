package g3;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's drop-down end icon: toggleDropdown opens or closes the field's drop-down.
 */
public class DropdownEndIcon extends EndIconDelegate {
    public static void toggleDropdown(DropdownEndIcon icon, AutoCompleteTextView field) {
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
