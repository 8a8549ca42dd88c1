package errors;

/**
 * Stand-in for the ads SDK's error: code, message (c), domain and cause.
 */
public class ErrorRecord {
    public final int a;
    public final String c;
    public final String b;
    public final ErrorRecord d;

    public ErrorRecord(int code, String message, String domain, ErrorRecord cause, Object responseInfo) {
        this.a = code;
        this.c = message;
        this.b = domain;
        this.d = cause;
    }
}
