/*
 * Public class with three methods that each return null without touching their arguments: a final
 * instance method, a synchronized one that locks on the instance, and a static resolve that needs
 * no instance.
 */
package units.length;

import app.dialog.RootsDialog;

import java.security.DomainCombiner;
import java.security.Guard;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.Principal;
import java.security.Provider;
import java.security.UnrecoverableEntryException;

public class UnitResolver {

    final Principal principal(Key key, KeyPairGenerator generator, RootsDialog from, UnrecoverableEntryException checkpoint) {
        return null;
    }

    synchronized Guard guard(RootsDialog rootsDialog) {
        return null;
    }

    static Short resolve(Provider provider, DomainCombiner rhs, ThreadGroup arithmeticException) {
        return null;
    }
}
