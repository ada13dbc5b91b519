/*
 * Holds a vertical set of editor views, each inflated from the same layout and wrapped in an
 * EditorViewHolder. The editors list is kept in step with the child views: adding puts the item in
 * both, and removing takes it out of both. The presenter is kept in a field and given to every
 * editor as its listener. It is set on existing editors when it changes and on new ones when they
 * are added, so setPresenter can be called before or after editors exist.
 */
package com.solriria.calc.casio.retro.programming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import programming.EditorContract;
import programming.EditorViewHolder;

import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;

public class EditorLayout extends LinearLayout implements EditorContract.EditorView {
    /**
     * Same order as the child views it tracks, since each add appends to both.
     */
    private ArrayList<EditorViewHolder> editors = new ArrayList<>();

    private EditorContract.EditorPresenter presenter;

    public EditorLayout(Context context) {
        super(context);
    }

    public EditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public EditorViewHolder getCurrentEditor() {
        return addEditor(null);
    }

    @Override
    public EditorViewHolder addEditor(EditorViewHolder editor) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent, so addView then gives the view default LinearLayout layout
        // params.
        View view = inflater.inflate(R.layout.qazdusloddhazoinvvzjhnsoqxlmqv_nog_e_wdolhkvwwrmggvdr, null, false);
        addView(view);

        // A passed-in holder is rebound to the fresh view, so its state carries over. Null makes a
        // new holder.
        if (editor != null) {
            editor.bind(this, view);
        } else {
            editor = new EditorViewHolder(this, view);
        }

        editor.setListener(presenter);
        editors.add(editor);
        return editor;
    }

    @Override
    public void removeEditor(EditorViewHolder editor) {
        editors.remove(editor);
        removeView(editor.getRoot());
    }


    @Override
    public ArrayList<EditorViewHolder> getAllEditors() {
        // Returns the live list, not a copy, so changing it outside add and remove breaks the
        // match with the child views.
        return editors;
    }

    @Override
    public void setPresenter(EditorContract.EditorPresenter presenter) {
        ArrayList<EditorViewHolder> allViews = getAllEditors();
        for (EditorViewHolder t : allViews) {
            t.setListener(presenter);
        }
        // The field is updated after the loop, and addEditor reads it for every editor added
        // later.
        this.presenter = presenter;
    }
}
