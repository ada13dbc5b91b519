/*
 * Holds a single public AccessControlException field and has no behavior.
 */
package app.documents;

import java.security.AccessControlException;

public class ErrorHolder {
    public AccessControlException error;
}
