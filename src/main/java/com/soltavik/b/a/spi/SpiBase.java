/*
 * Abstract base whose final accessor returns null instead of a signature SPI.
 */
package com.soltavik.b.a.spi;

import java.security.SignatureSpi;

abstract class SpiBase
{
    final SignatureSpi signatureSpi()
    {
        return null;
    }
}
