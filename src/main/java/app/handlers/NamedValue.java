/*
 * Pairs a name with a value; only instances from the no-arg constructor print as "ID : value
 * name", while two-argument ones fall back to Object.toString.
 */
package app.handlers;

public final class NamedValue {
    public String value;
    public String name;
    public final int kind;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
        this.kind = 1;
    }

    final public String toString() {
        switch (kind) {
            case 0:
                return "ID : " + value + " " + name + " ";
            case 1:
            default:
                return super.toString();
        }
    }

    public NamedValue() {
        this.kind = 0;
    }
}
