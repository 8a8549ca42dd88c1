package codes;

/**
 * One operation of an operator's table: its row id, name (opCode), code, suffix (plus), whether it
 * takes an amount (mont) and whether it takes the number (reqNumb), the last two as "true"/"false".
 */
public final class OperatorCode {
    public final int kind;
    public String id;
    public String opCode;
    public String codeValue;
    public String plus;
    public String mont;
    public String reqNumb;

    /**
     * Only kind is set here. The string fields stay null until a caller fills them.
     */
    public OperatorCode(int kind) {
        this.kind = kind;
    }
}
