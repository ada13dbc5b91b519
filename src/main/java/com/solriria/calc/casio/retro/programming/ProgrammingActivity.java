/*
 * Opens the programming screen and passes optional text to a ProgrammingFragment as its starting
 * input. The static launch method puts the text in an extra and starts the screen for a result
 * when the context is an Activity. In onActivityResult, code 31201, the same value
 * PremiumFeaturesActivity sets when premium turns on, triggers onPremiumPurchased. Other codes go
 * to the base class.
 */
package com.solriria.calc.casio.retro.programming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import programming.ProgrammingFragment;

import com.solriria.calc.casio.retro.BaseActivity;
import com.solriria.calc.casio.retro.R;

public class ProgrammingActivity extends BaseActivity {
    /**
     * The string expression input by user
     */
    private static final String EXTRA_INPUT = "com.solriria.calc.casio.retro.programming.ytivitcAgnimmargorP_ZWIqnLsQYDKWjSiybezYdqKaqYCtnE.EXTRA_INPUT";

    /**
     * @param input   - input that user typed
     * @param context - context used to start the screen; an Activity starts it for a result
     */
    public static void launch(String input, Context context) {
        Intent intent = new Intent(context, ProgrammingActivity.class);
        intent.putExtra(EXTRA_INPUT, input);
        // Only an Activity can start for a result. Any other context starts the screen plainly and
        // gets no result back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            context.startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This code is handled here and never passed to the base class.
        if (resultCode == 31201) {
            onPremiumPurchased();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ktfuvmhyagmwkkdminzbjrojhlgvjnzxfzzjiijdpsjif_vywiiqx);
        setupToolbar();
        setTitle(getString(R.string.programming));

        Intent intent = getIntent();
        // Input stays null when there is no intent or no extra, and the fragment is then created
        // with null.
        String input = null;
        if (intent != null) {
            input = intent.getStringExtra(EXTRA_INPUT);
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.content, ProgrammingFragment.newInstance(input)).commit();

        // Called only after the fragment transaction is committed.
        onContentCreated();
    }


}
