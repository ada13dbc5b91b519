/*
 * Both methods return null whatever their argument is; the class holds no state.
 */
package chemistry.ui;

import java.security.SignedObject;

final class ElementProvider {

    protected IncompatibleClassChangeError findIncompatibility(NoSuchFieldException e) {
        return null;
    }

    public SignedObject getSignedObject(NullPointerException e) {
        return null;
    }
}
