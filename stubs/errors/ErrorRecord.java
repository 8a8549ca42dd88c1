package errors;

/**
 * Stand-in for the ads SDK's error; the app reads its message (c).
 */
public class ErrorRecord {
    public final String c;

    public ErrorRecord(int code, String message, String domain, ErrorRecord cause, Object responseInfo) {
        this.c = message;
    }
}
