package android.arch.lifecycle;

/**
 * m forwards lifecycle events through g_() only when the returned object is a LifecycleRegistry.
 */
public interface e_2 {
    Lifecycle g_();
}
