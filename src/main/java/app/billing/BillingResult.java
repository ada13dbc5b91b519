package app.billing;

/**
 * The outcome of a billing call: a response code and the message that describes it.
 */
public class BillingResult {
    private final int responseCode;
    private final String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    /**
     * Returns the message, which BillingException uses as its own.
     */
    public String getMessage() {
        return message;
    }
}
