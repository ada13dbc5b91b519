package com.solriria.calc.casio.retro.converter;

import android.os.Bundle;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

/** The unit converter screen. */
public class UnitConverterActivity extends BaseActivity {

    /** Shows the converter. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        setupToolbar();
        setTitle(R.string.unit_converter);
    }
}
