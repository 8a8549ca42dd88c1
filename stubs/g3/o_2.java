package g3;

/**
 * Stand-in for Material's end icon delegate of a text field.
 */
public class o_2 {
    public FieldLayout a_2;
}
