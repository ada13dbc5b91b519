/*
 * Final chunk type with four fields and four methods. bounds, wrap, flush and merge each return
 * null without reading their arguments, so null arguments are accepted, and merge is the only one
 * synchronized on the instance. The order field is volatile, so a comparator set by one thread is
 * seen by the others, while text is private and kind is transient.
 */
package com.soltavik.b.a.p.e;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.security.GuardedObject;
import java.security.IdentityScope;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.KeyPairGeneratorSpi;
import java.security.Permissions;
import java.security.PolicySpi;
import java.security.SecureRandomSpi;
import java.util.Comparator;

final class Chunk {
    public MappedByteBuffer block;
    transient Enum kind;
    volatile Comparator order;
    private StringBuffer text;
    strictfp IndexOutOfBoundsException bounds(KeyPairGeneratorSpi list, Comparable keyGeneratorSpi, Permissions generator, IdentityScope loader) {
        return null;
    }

    final SecureRandomSpi wrap(KeyFactory manager, ByteBuffer host) {
        return null;
    }

    strictfp ThreadDeath flush(PolicySpi time, TypeNotPresentException h, UnsatisfiedLinkError accuracy, Boolean holder) {
        return null;
    }

    synchronized NoSuchMethodError merge(GuardedObject controller, KeyFactorySpi magnitude) {
        return null;
    }
}
