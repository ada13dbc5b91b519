/*
 * Checked exception carrying a BillingResult; every constructor ends in the (result, cause) one,
 * so the exception message is always the result's message.
 */
package app.billing;

public class BillingException extends Exception {
    BillingResult result;
    private CharSequence detail;

    public BillingException(int responseCode, String message) {
        this(new BillingResult(responseCode, message));
    }

    public BillingException(int responseCode, String message, Exception e) {
        this(new BillingResult(responseCode, message), e);
    }

    public BillingException(BillingResult result) {
        this(result, null);
    }

    public BillingException(BillingResult result, Exception cause) {
        // result must be non-null, since getMessage is called on it before it is stored.
        super(result.getMessage(), cause);
        this.result = result;
    }

    public BillingResult getResult() {
        return result;
    }
}
