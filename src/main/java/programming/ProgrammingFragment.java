/*
 * Hosts the list of expression editors and keeps it across visits. onViewCreated finds the layout
 * and creates the presenter. onStart reloads editors from a JSON file in the app's files
 * directory, then adds at most one editor from the creation argument or a starter editor. onStop
 * writes every editor back. The options menu opens settings, themes, documentation, a new editor
 * or a file import. Import first needs storage permission; its result is passed to the presenter.
 * Outside debug builds, free users are held to one editor.
 */
package programming;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.purchase.PremiumChecker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.programming.DocumentationActivity;
import com.solriria.calc.casio.retro.programming.EditorLayout;
import com.solriria.calc.casio.retro.programming.EditorThemeActivity;
import com.solriria.calc.casio.retro.programming.ProgrammingActivity;
import com.solriria.calc.casio.retro.settings.SettingsActivity;

import app.converter.ConverterMenuHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Manage the Editors
 */
public class ProgrammingFragment extends Fragment {
    private static final String TAG = "ProgrammingFragment";
    /**
     * Resolved against getFilesDir in getStore, so the saved editors live in app-private storage.
     */
    private static final String FILE_NAME = "programming.json";
    /**
     * Request codes that onActivityResult and onRequestPermissionsResult compare against to tell
     * their own results apart.
     */
    private static final int REQUEST_OPEN_FILE = 1232;
    private static final int REQUEST_STORAGE_PERMISSION = 4444;
    private EditorLayout editorList;
    private ScrollView scrollView;
    private EditorContract.EditorPresenter presenter;

    /**
     * Casts the host activity, so this fragment must be attached to a ProgrammingActivity.
     */
    private void openDialog() {
        ((ProgrammingActivity) getActivity()).showPremiumDialog();
    }

    /**
     * Besides checking, this starts a permission request when access is missing and returns false.
     * The picker then reopens from onRequestPermissionsResult if the user grants access.
     */
    private boolean hasStoragePermission() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_STORAGE_PERMISSION
            );
            return false;
        }
        return true;
    }

    /**
     * The argument key must match the string read and removed in onStart exactly, or the input is
     * ignored.
     */
    public static ProgrammingFragment newInstance(String input) {
        Bundle args = new Bundle();
        args.putString("com.solriria.calc.casio.retro.programming.ytivitcAgnimmargorP_ZWIqnLsQYDKWjSiybezYdqKaqYCtnE.EXTRA_INPUT", input);
        ProgrammingFragment fragment = new ProgrammingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * open file picker
     */
    private void openFilePicker() {
        // The permission check runs only on Jelly Bean and later; older devices go straight to the
        // picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (!hasStoragePermission()) {
                return;
            }
        }
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_OPEN_FILE);
    }

    /**
     * Reads the flag and sets it to false in the same call, so only the first call ever returns
     * true; calling it again consumes nothing further.
     */
    private boolean isFirstLaunch() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean first = pref.getBoolean("programming_first_launcher", true);
        pref.edit().putBoolean("programming_first_launcher", false).apply();
        return first;
    }

    /**
     * Any failure is printed and swallowed, so stopping the fragment never fails because of
     * storage.
     */
    private void saveData() {
        DebugLog.log(TAG, "saveData() called");
        try {
            getStore().saveAll(editorList.getAllEditors());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreData() {
        try {
            // Clears the shown editors first so the reload does not duplicate entries.
            // A copy is looped over, since removeEditor changes the layout's live list.
            ArrayList<EditorViewHolder> editors = new ArrayList<>(editorList.getAllEditors());

            for (EditorViewHolder editorViewHolder : editors) {
                editorList.removeEditor(editorViewHolder);
            }

            // Each stored object becomes a detached EditorViewHolder that takes its text when the
            // layout binds it.
            List<EditorViewHolder> programmingEditors = getStore().getAll();

            for (EditorViewHolder editorViewHolder : programmingEditors) {
                editorList.addEditor(editorViewHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes a new store on every call, so no store state is kept between save and restore; it
     * needs an attached context for getFilesDir.
     */
    private EditorStore getStore() {
        return new EditorStore(new File(getContext().getFilesDir(), FILE_NAME));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.nsdnkqavrglqgfystrhyvvqerbtfkmomvtzybuyaowmmdgucbuxsu, container, false);
    }

    /**
     * Outside debug builds, a free user who already has at least one editor gets the premium
     * dialog instead: with a count of 0 it goes ahead, with 1 it stops.
     */
    public void addNewEditor() {
        int count = editorList.getAllEditors().size();
        if (!DebugLog.DEBUG) {
            //number of editor is restricted for non-pro user
            if (count >= 1 && PremiumChecker.isFreeUser(getContext())) {
                openDialog();
                return;
            }
        }
        final EditorViewHolder editor = editorList.getCurrentEditor();
        // The list scrolls to the bottom first. Focus is requested 300 ms later so the scroll has
        // time to run before the editor takes focus.
        scrollView.fullScroll(View.FOCUS_DOWN);
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                editor.getInputEditor().requestFocus();
            }
        }, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker, or a missing Intent or Uri are ignored.
        if (requestCode == REQUEST_OPEN_FILE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null && presenter != null) {
                    presenter.onFileSelected(uri);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults can be empty when the request is interrupted. Only the first entry is
        // checked, since one permission was requested.
        if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFilePicker();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_programming, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Icons are tinted after inflating, since the menu items must exist first.
        ConverterMenuHelper.tintMenuIcons(getContext(), menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editorList = (EditorLayout) view.findViewById(R.id.list_editor_view);
        scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
        // The presenter is created together with the view, so it exists before onStart and before
        // any menu action reaches it.
        presenter = new ProgrammingPresenter(editorList, getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_setting: {
                Intent intent = new Intent(getContext(), SettingsActivity.class);
                // Asks SettingsActivity to open a particular page. Both this screen and the theme
                // screen are started through the activity, so their results go to the activity and
                // not to this fragment.
                intent.putExtra("extra_page", 6);
                getActivity().startActivityForResult(intent, 0);
                return true;
            }
            case R.id.action_change_theme: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_change_editor_theme", new Bundle());
                getActivity().startActivityForResult(new Intent(getContext(), EditorThemeActivity.class), 0);
                return true;
            }
            case R.id.action_new: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_new_editor", new Bundle());
                addNewEditor();
                return true;
            }
            case R.id.action_import_text_file: {
                FirebaseAnalytics.getInstance(getContext()).logEvent("action_import_text_file", new Bundle());
                openFilePicker();
                return true;
            }
            case R.id.action_document: {
                Intent intent = new Intent(getContext(), DocumentationActivity.class);
                // Points at the same asset folder the editors take their suggestion names from.
                intent.putExtra("KEY_ASSET_PATH", "help/functions_md");
                startActivity(intent);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restoring first means an editor from the argument is appended after the saved ones
        // instead of being wiped by the reload.
        restoreData();

        Bundle bundle = getArguments();
        if (bundle != null) {
            String input = bundle.getString("com.solriria.calc.casio.retro.programming.ytivitcAgnimmargorP_ZWIqnLsQYDKWjSiybezYdqKaqYCtnE.EXTRA_INPUT");
            if (input != null) {
                editorList.addEditor(new EditorViewHolder(input, null));
                // Taken once: from now on the editor is saved and restored with the others.
                bundle.remove("com.solriria.calc.casio.retro.programming.ytivitcAgnimmargorP_ZWIqnLsQYDKWjSiybezYdqKaqYCtnE.EXTRA_INPUT");
                // Returning skips the empty-list handling, since the list now holds at least the
                // new editor.
                return;
            }
        }
        if (editorList.getAllEditors().isEmpty()) {
            if (isFirstLaunch()) {
                //default formula
                editorList.addEditor(new EditorViewHolder(
                        "fac(n_) := Module({k, p}, p = 1; " +
                                "For(k = 1, k <= n, ++k, p *= k); p);" +
                                "\nfac(10)", "3628800"));
            } else {
                addNewEditor();
            }
        }
    }

    @Override
    public void onStop() {
        // Saving before super.onStop writes the editors while the views and context are still in
        // place.
        saveData();
        super.onStop();
    }
}
