package com.solriria.calc.casio.retro.document;

import android.os.Bundle;
import android.view.ViewGroup;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;
import com.soltavik.common.utils.StreamReader;

import app.documents.Document2;
import app.documents.XmlViewParser2;

/** Shows one help page: an XML document from the assets, laid out by XmlViewParser2. */
public class DocumentActivity extends BaseActivity {
    /** The extra that holds the Document2 to show. */
    public static final String EXTRA_DOCUMENT =
            "com.solriria.calc.casio.retro.document.ytivitcAtnemucoD_mPWPRcVxduAlFBTKxxvhfUlRDBayWA.EXTRA_DOCUMENT";

    /** Reads the document named by the intent and shows it under its title. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        setupToolbar();
        Document2 document = (Document2) getIntent().getSerializableExtra(EXTRA_DOCUMENT);
        if (document == null) {
            finish();
            return;
        }
        setTitle(document.getTitle());
        try {
            String xml = StreamReader.readAll(getAssets().open(document.getFileName()));
            ((ViewGroup) findViewById(R.id.content)).addView(new XmlViewParser2(this).inflateFromXml(xml));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
