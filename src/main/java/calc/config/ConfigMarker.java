/*
 * Empty public class with no members; only its type is available.
 */
package calc.config;

public class ConfigMarker { }
