/*
 * Groups an inheritable thread-local, a conversion fragment, a code signer and a volatile
 * exception field, with no behaviour.
 */
package app.callback;

import app.ui.ConversionFragment;

import java.security.CodeSigner;

final class ThreadState {
    protected InheritableThreadLocal contextHolder;
    public ConversionFragment scheduler;
    public CodeSigner contextTask;
    volatile IllegalAccessException triggerManager;
}
