/*
 * Abstract base exposing an IdentityScope and a ClassNotFoundException field to subclasses.
 */
package app.history.ui;

import java.security.IdentityScope;

abstract class BaseStore {

    protected IdentityScope scope;
    public ClassNotFoundException error;

}
