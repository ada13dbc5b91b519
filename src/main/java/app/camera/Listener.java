package app.camera;

/**
 * Marker type for the camera callbacks that MethodHook names and LoaderHolder binds.
 */
public interface Listener {
}
