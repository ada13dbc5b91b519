/*
 * Holds two static references and one transient character field.
 */
package app.text;

public class ConstantsHolder {
    static IncompatibleClassChangeError errorRef;
    static Class classRef;
    transient Character charValue;
}
