/*
 * Holds a public ArrayDeque and a transient class loader, with no behaviour.
 */
package app.installers;

import java.util.ArrayDeque;

public class QueueHolder {

    public ArrayDeque queue;
    transient ClassLoader loader;
}
