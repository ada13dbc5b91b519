package android.arch.lifecycle;

/**
 * m forwards lifecycle events through g_() only when the returned object is an f_2.
 */
public interface e_2 {
    c_2 g_();
}
