package g3;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

/**
 * Stand-in for Material's password end icon: d tells whether the password is hidden now.
 */
public class s_2 extends o_2 {
    public static boolean d(s_2 icon) {
        EditText editText = icon.a_2.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
