/*
 * Shows one graph document, named by the intent's document-file extra, in the second graph
 * fragment, titled with the resolved file's name. Without a usable extra the activity closes
 * itself at once. A help menu item logs an analytics event and opens the bundled graph help
 * document.
 */
package com.solriria.calc.casio.retro.graph;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.documents.Document2;
import app.graph.editor.GraphFragment2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.document.DocumentActivity;

public class GraphHost extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph_host);
        setupToolbar();
        String documentFile = getIntent().getStringExtra("casio.graph.v2.ytivitcAhparG_AtFVankVzcCWZLDqNqwDVlbCEBVGVT.KEY_DOCUMENT_FILE");

        // With no path there is nothing to edit, so the activity finishes before any fragment is
        // added, and applyTheme is skipped.
        if (documentFile == null || documentFile.isEmpty()) {
            finish();
        } else {
            // Only the file name becomes the title, so a path ending in Regression.xml shows
            // Regression.xml.
            setTitle(GraphFragment2.resolveDocumentFile(this, documentFile).getName());
            // commitAllowingStateLoss does not throw if state was already saved, though the
            // transaction may then be lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, GraphFragment2.newInstance(documentFile)).commitAllowingStateLoss();
            applyTheme();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, R.id.action_help, 0, R.string.help).setIcon(R.drawable.ic_help_white_24dp);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            // Each tap on help logs a graph_open_help event with an empty parameter bundle before
            // the help screen opens.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.logEvent("graph_open_help", new Bundle());
            //launch
            Intent intent = new Intent(this, DocumentActivity.class);
            intent.putExtra("com.solriria.calc.casio.retro.document.ytivitcAtnemucoD_mPWPRcVxduAlFBTKxxvhfUlRDBayWA.EXTRA_DOCUMENT", new Document2("help/Graph.xml", "Graph", null));
            startActivityForResult(intent, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
