/*
 * Final package-private class holding an exception field and a transient provider exception. Its
 * four methods each return null and ignore their arguments, so none of them yields a number,
 * access controller, readable or error object.
 */
package app.units.gravity;

import java.security.AccessController;
import java.security.AlgorithmParameters;
import java.security.KeyPair;
import java.security.KeyRep;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.util.HashMap;

final class UnitRegistryHelper {
    public UnsupportedOperationException status;

    transient NoSuchProviderException marker;

    final Number createNumber(HashMap storeNode) {
        return null;
    }

    private AccessController getAccess() {
        return null;
    }

    public Readable createReadable(UnrecoverableEntryException provider, KeyPair keyPair, KeyRep token) {
        return null;
    }

    private EnumConstantNotPresentException createParamError(UnsupportedClassVersionError ghostData, AlgorithmParameters entityExtension) {
        return null;
    }
}
