/*
 * Wraps a single private boxed integer sequence, which may be null.
 */
package com.soltavik.b.a.tokens;

public class TokenHolder
{
    private Integer sequence;
}
