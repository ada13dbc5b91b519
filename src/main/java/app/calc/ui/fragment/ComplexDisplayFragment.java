/*
 * Extends ComputeDisplayFragment with two protected fields, pendingError and pendingBuffer, that
 * no code here assigns, and a getDisplayError method that returns null.
 */
package app.calc.ui.fragment;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;

public class ComplexDisplayFragment extends ComputeDisplayFragment {

    protected Exception pendingError;
    protected StringBuffer pendingBuffer;

    public UnsupportedEncodingException getDisplayError(){
        return null;
    }
    /**
     * Attaches an empty arguments Bundle, as the parent's factory does; the static TAG below hides
     * the parent's TAG, so ComplexDisplayFragment.TAG yields this class's name.
     */
    public static ComplexDisplayFragment newInstance(){
        Bundle args = new Bundle();

        ComplexDisplayFragment fragment = new ComplexDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String TAG = "ComplexDisplayFragment";
}
