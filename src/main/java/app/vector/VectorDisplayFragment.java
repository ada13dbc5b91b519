package app.vector;

import android.os.Bundle;

import app.ui.display.StatBaseFragment;

public class VectorDisplayFragment extends StatBaseFragment {
    public static final String TAG = "VectorDisplayFragment";
    private CharSequence title;

    /**
     * Creates a new instance of this fragment with empty arguments.
     *
     * @return A new instance of fragment VectorDisplayFragment.
     */
    public static VectorDisplayFragment newInstance() {
        Bundle args = new Bundle();
        VectorDisplayFragment fragment = new VectorDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
