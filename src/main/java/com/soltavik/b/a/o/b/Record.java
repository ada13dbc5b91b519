/*
 * Abstract record type whose one method, collect, returns null for any year and guard. Its
 * constraints field is private, and the cause and provider fields hold exceptions.
 */
package com.soltavik.b.a.o.b;

import java.security.AlgorithmConstraints;
import java.security.Guard;
import java.security.NoSuchProviderException;
import java.time.Year;
import java.util.AbstractCollection;

abstract class Record {
    private AlgorithmConstraints constraints;
    transient IllegalAccessException cause;
    protected AbstractCollection collect(Year pipeline, Guard graph) {
        return null;
    }

    public NoSuchProviderException provider;
}
