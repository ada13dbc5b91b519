/*
 * Package-private holder that pairs a Runnable with a ClassNotFoundException in two mutable
 * fields.
 */
package display;

final class TaskHolder {
    public Runnable task;

    protected ClassNotFoundException error;
}
