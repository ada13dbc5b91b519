/*
 * Package-private final class holding one protected ThreadGroup field that nothing here assigns.
 */
package app.calc.ui.fragment;

final class GroupHolder {
    protected ThreadGroup group;
}
