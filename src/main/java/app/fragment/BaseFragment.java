/*
 * Abstract support Fragment base holding a private filter reader, string writer and pending
 * Runnable.
 */
package app.fragment;

import android.support.v4.app.Fragment;

import java.io.FilterReader;
import java.io.StringWriter;

public abstract class BaseFragment extends Fragment {
    private FilterReader reader;
    private StringWriter writer;
    private Runnable pendingTask;
}
