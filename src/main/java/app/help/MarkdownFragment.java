/*
 * A bottom-sheet dialog that renders one markdown asset. newInstance stores the asset path in the
 * arguments, onCreateView inflates the layout, and onViewCreated hands that path to
 * AssetMarkdownView to load. The arguments must come from newInstance, since the path is read back
 * without a null check.
 */
package app.help;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.programming.AssetMarkdownView;

import java.io.File;

public class MarkdownFragment extends BottomSheetDialogFragment {
    public static final String TAG = "MarkdownDocumentFragmen";

    public Fragment.SavedState listener;

    public Throwable pendingError;

    protected NegativeArraySizeException pendingSizeError;

    private UnknownError createUnknownError() { return null; }

    public static MarkdownFragment newInstance(String docPath) {
        Bundle args = new Bundle();
        // Unlike FunctionsFragment, this key holds a full file path rather than a folder array.
        args.putString("KEY_ASSET_PATH", docPath);
        MarkdownFragment fragment = new MarkdownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.fragment_markdown, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AssetMarkdownView markdownView = (AssetMarkdownView) view.findViewById(R.id.markdown_view);
        markdownView.loadFromAsset(getArguments().getString("KEY_ASSET_PATH"));
    }

    protected File getAssetFile() {
        return null;
    }

    public VerifyError createVerifyError() {
        return null;
    }

    public IndexOutOfBoundsException createBoundsError() {
        return null;
    }
}
