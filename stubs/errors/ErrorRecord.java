package errors;

/**
 * Stand-in for the ads SDK's error; the app reads its message.
 */
public class ErrorRecord {
    public final String message;

    public ErrorRecord(int code, String message, String domain, ErrorRecord cause, Object responseInfo) {
        this.message = message;
    }
}
