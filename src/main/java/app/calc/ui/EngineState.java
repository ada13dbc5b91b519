/*
 * Holds a conversion fragment reference and a few fields that nothing here sets. Both static and
 * instance helpers return null whatever their arguments.
 */
package app.calc.ui;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Policy;
import java.security.PolicySpi;

import app.ui.ConversionFragment;

public class EngineState
{
    /**
     * The field is public and not final, so any caller can replace the fragment.
     */
    public ConversionFragment engine;
    transient StringIndexOutOfBoundsException failure;
    volatile AlgorithmParameterGeneratorSpi generator;

    static UnsatisfiedLinkError buildError (ThreadGroup group, Policy policy, NoSuchAlgorithmException exception) { return null; }

    protected IllegalThreadStateException buildFault (RuntimePermission permission, StrictMath math, PolicySpi spi, OutOfMemoryError error) { return null; }
}
