package g3;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/**
 * Stand-in for Material's password end icon: isPasswordHidden tells whether the password is hidden
 * now.
 */
public class PasswordEndIcon extends EndIconDelegate {
    public static boolean isPasswordHidden(PasswordEndIcon icon) {
        EditText editText = icon.textField.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
