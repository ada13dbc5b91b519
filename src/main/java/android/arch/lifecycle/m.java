package android.arch.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Internal class dispatching ON_* events.
 */
public class m extends Fragment {
    private a_2 a;

    /**
     * Adds at most one reporting fragment per activity, found again by its tag, so repeat calls
     * are no-ops.
     */
    public static void a(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new m(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // commit() is asynchronous. Running pending transactions now lets an immediate second
            // call find the tag instead of adding a duplicate.
            fragmentManager.executePendingTransactions();
        }

    }

    /**
     * A LifecycleRegistryOwner activity takes precedence. Otherwise only an e_2 whose lifecycle is a LifecycleRegistry gets the
     * event, and any other activity drops it silently.
     */
    private void a(Lifecycle.Event event) {
        Activity activity = this.getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner)activity).getLifecycle().handleLifecycleEvent(event);
        } else {
            if (activity instanceof e_2) {
                Lifecycle lifecycle = ((e_2)activity).g_();
                if (lifecycle instanceof LifecycleRegistry) {
                    ((LifecycleRegistry)lifecycle).handleLifecycleEvent(event);
                }
            }

        }
    }

    private void a(a_2 listener) {
        if (listener != null) {
            listener.a();
        }

    }

    private void b(a_2 listener) {
        if (listener != null) {
            listener.b();
        }

    }

    private void c(a_2 listener) {
        if (listener != null) {
            listener.c();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Listener callbacks run before the matching event is dispatched: a on create, b on start,
        // c on resume.
        super.onActivityCreated(savedInstanceState);
        this.a(this.a);
        this.a(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.a(Lifecycle.Event.ON_DESTROY);
        // Cleared after the destroy event is sent, so the destroyed fragment keeps no listener.
        this.a = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.a(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.c(this.a);
        this.a(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.b(this.a);
        this.a(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.a(Lifecycle.Event.ON_STOP);
    }

    interface a_2 {
        void a();

        void b();

        void c();
    }
}
