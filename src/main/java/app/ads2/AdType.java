/*
 * Enumerates the three ad kinds as plain constants with no fields.
 */
package app.ads2;

public enum AdType {
    AD_MOB,
    ADX,
    AD_CHOICE
}
