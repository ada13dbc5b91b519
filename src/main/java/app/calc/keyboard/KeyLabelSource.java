/*
 * Returns the ButtonLabel for a key, given one int.
 */
package app.calc.keyboard;

interface KeyLabelSource {
    ButtonLabel labelFor(int keyCode);
}
