/*
 * Package-private-use helper holding four uninitialised fields and two methods that each return
 * null for any input.
 */
package app.units.angle;

import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.security.KeyPairGenerator;
import java.security.Permission;
import java.time.LocalTime;
import java.util.ArrayList;

public class AngleHelper {
    private KeyPairGenerator generator;
    static StringIndexOutOfBoundsException marker;
    private ArrayList toList(LocalTime localTime, InstantiationException instantiationException) {
        return null;
    }

    strictfp Package toPackage(LinkageError linkageError, IntBuffer intBuffer, System system, LongBuffer longBuffer) {
        return null;
    }

    transient Runtime runtime;

    private Permission permission;
}
