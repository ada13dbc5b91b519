package com.solriria.calc.casio.retro.document;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.ViewGroup;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;
import com.soltavik.common.utils.StreamReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.documents.Document2;
import app.documents.DocumentAdapter;
import app.documents.DocumentSearch;
import app.documents.XmlViewParser2;

/**
 * Shows one help page: an XML document from the assets, laid out by XmlViewParser2. Opened
 * without a document, it lists the help pages (help/Graph.xml and the function pages in
 * help/functions/) with a search by title, and a tapped page opens in a new DocumentActivity.
 */
public class DocumentActivity extends BaseActivity
        implements DocumentAdapter.OnDocumentActionListener, MaterialSearchView.OnQueryTextListener {
    /** The extra that holds the Document2 to show. */
    public static final String EXTRA_DOCUMENT =
            "com.solriria.calc.casio.retro.document.ytivitcAtnemucoD_mPWPRcVxduAlFBTKxxvhfUlRDBayWA.EXTRA_DOCUMENT";
    /** The asset folder of the function pages, named "<function>.xml". */
    static final String FUNCTION_PAGES = "help/functions";

    /** The search field of the page list; null while a page is shown. */
    private MaterialSearchView searchView;
    /** The rows of the page list. */
    private DocumentAdapter adapter;
    /** Finds pages by title. */
    private DocumentSearch search;

    /** Reads the document named by the intent and shows it under its title, or lists the pages. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Document2 document = (Document2) getIntent().getSerializableExtra(EXTRA_DOCUMENT);
        if (document == null) {
            showList();
            return;
        }
        setContentView(R.layout.activity_document);
        setupToolbar();
        setTitle(document.getTitle());
        try {
            String xml = StreamReader.readAll(getAssets().open(document.getFileName()));
            ((ViewGroup) findViewById(R.id.content)).addView(new XmlViewParser2(this).inflateFromXml(xml));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Shows the list of help pages with its search field. */
    private void showList() {
        setContentView(R.layout.activity_document_list);
        setupToolbar();
        setTitle(R.string.title_action_show_document);
        List<Document2> documents = listDocuments();
        // The adapter gets its own list, since setDocuments empties the one it holds.
        adapter = new DocumentAdapter(new ArrayList<>(documents));
        adapter.setListener(this);
        search = new DocumentSearch(documents);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
    }

    /** The help pages: the graph page, then the function pages by name. */
    private List<Document2> listDocuments() {
        List<Document2> documents = new ArrayList<>();
        documents.add(new Document2("help/Graph.xml", "Graph", null));
        List<Document2> functions = new ArrayList<>();
        try {
            for (String name : getAssets().list(FUNCTION_PAGES)) {
                if (name.endsWith(".xml")) {
                    functions.add(new Document2(FUNCTION_PAGES + "/" + name,
                            name.substring(0, name.length() - ".xml".length()), null));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Collections.sort(functions, new Comparator<Document2>() {
            @Override
            public int compare(Document2 a, Document2 b) {
                return a.getTitle().compareToIgnoreCase(b.getTitle());
            }
        });
        documents.addAll(functions);
        return documents;
    }

    /** Adds the search action to the page list. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (searchView != null) {
            getMenuInflater().inflate(R.menu.qqwu_umlrxt_oa_zhnajsbmjstcjojypqqvespoammainpvqfinon, menu);
            searchView.setMenuItem(menu.findItem(R.id.action_search));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /** Closes an open search first. */
    @Override
    public void onBackPressed() {
        if (searchView != null && searchView.isSearchOpen()) {
            searchView.closeSearch();
            return;
        }
        super.onBackPressed();
    }

    /** Opens the tapped page. */
    @Override
    public void onDocumentClicked(Document2 document) {
        startActivity(new Intent(this, DocumentActivity.class).putExtra(EXTRA_DOCUMENT, document));
    }

    /** Opens the tapped link in the browser. */
    @Override
    public void onLinkClicked(String link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Keeps the pages whose title holds the query; the search stays open. */
    @Override
    public boolean onQueryTextSubmit(String query) {
        adapter.setDocuments(search.search(query));
        return true;
    }

    /** Keeps the pages whose title holds the text typed so far. */
    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.setDocuments(search.search(newText));
        return true;
    }
}
