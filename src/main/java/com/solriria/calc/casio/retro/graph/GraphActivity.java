/*
 * Hosts the graph editor for one document path. launch can first write a list of drawables to a
 * file and pass that file's absolute path in an intent extra. onCreate then takes that path, or
 * the last remembered one, and hands it to the editor fragment.
 */
package com.solriria.calc.casio.retro.graph;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.graph.GraphDocumentWriter;
import app.graph.editor.GraphFragment;
import app.graph.editor.GraphFragment2;
import app.graph.editor.function.Drawable2;

import com.soltavik.common.utils.StatusBarTint;
import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

import java.io.File;
import java.util.List;

public class GraphActivity extends BaseActivity {

    public static void launch(AppCompatActivity activity, List<Drawable2> drawable2List) {
        Intent intent = new Intent(activity, GraphActivity.class);
        // With a null list no file is written, so the activity reopens whatever document was last
        // remembered.
        if (drawable2List != null) {
            try {
                File file = GraphFragment2.resolveDocumentFile(activity, "Regression.xml");
                GraphDocumentWriter writer = new GraphDocumentWriter();
                writer.writeFile(drawable2List, file);
                intent.putExtra("casio.graph.v2.ytivitcAhparG_AtFVankVzcCWZLDqNqwDVlbCEBVGVT.KEY_DOCUMENT_FILE", file.getAbsolutePath());
            } catch (Exception e) {
                // A write failure is only logged: the activity still starts without the extra and
                // falls back to the remembered document.
                e.printStackTrace();
            }

        }
        activity.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences is initialised before the accent colour and the stored path below are read
        // from it.
        Preferences.init(this);
        setContentView(R.layout.activity_graph_2);
        setupToolbar();
        setTitle(getString(R.string.graph) + " (Pro)");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarTint.applyTint(this, ColorStateList.valueOf(Preferences.getInstance().getAccentColor()));
        }
        String xml = "casio.graph.v2.ytivitcAhparG_AtFVankVzcCWZLDqNqwDVlbCEBVGVT.KEY_DOCUMENT_FILE";
        String intentXml = getIntent().getStringExtra(xml);
        // A missing or empty extra means the path saved by an earlier launch is reused, or
        // Default.xml on first use. A given path is saved so later plain launches reopen it.
        if (intentXml == null || intentXml.isEmpty()) {
            intentXml = Preferences.getString(xml, "Default.xml");
        } else {
            Preferences.put(xml, intentXml);
        }

        String document = intentXml;

        getSupportFragmentManager().beginTransaction().replace(R.id.content, GraphFragment.newInstance(document)).commit();

        applyTheme();


    }

}
