package g3;

/**
 * Stand-in for Material's end icon delegate of a text field.
 */
public class EndIconDelegate {
    public FieldLayout textField;
}
