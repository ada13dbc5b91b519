/*
 * Holds a public class loader and an error field; bind ignores its listener.
 */
package app.camera;

public class LoaderHolder {

    protected StringIndexOutOfBoundsException error;

    public ClassLoader loader;

    public void bind(Listener listener) { }
}
