/*
 * Holds the views of one formula row: the constructor finds each child view by id once, so binding
 * code can reach them through public fields. Views come in pairs, a main one and a second one for
 * the "2" ids. The helper methods return null, and the fields marker, pendingError and stream are
 * never assigned here.
 */
package app.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solriria.calc.casio.retro.R;

import java.io.CharArrayWriter;
import java.io.ObjectOutputStream;

/**
 * {@link RecyclerView.ViewHolder} showing a title, error texts, images with progress bars
 * and a favorite toggle.
 */
public class FormulaViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView error;
    public TextView errorSecondary;
    public ImageView image;
    public ImageView imageSecondary;
    public ProgressBar progressBar;
    public ProgressBar progressBarSecondary;
    public ViewGroup imageContainer;
    public ViewGroup titleContainer;
    public ToggleButton favoriteButton;
    protected Character marker;

    /**
     * Each cast fails if the layout view with that id has another type; an id the layout lacks
     * leaves that field null.
     */
    public FormulaViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.txt_title);
        error = (TextView) itemView.findViewById(R.id.txt_error);
        errorSecondary = (TextView) itemView.findViewById(R.id.txt_error2);

        image = (ImageView) itemView.findViewById(R.id.image_view);
        imageSecondary = (ImageView) itemView.findViewById(R.id.image_view2);

        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
        progressBarSecondary = (ProgressBar) itemView.findViewById(R.id.progress_bar2);

        // Looked up by the container_image_2 id, not by a plain container id.
        imageContainer = (ViewGroup) itemView.findViewById(R.id.container_image_2);

        titleContainer = (ViewGroup) itemView.findViewById(R.id.container_title);

        // A ToggleButton keeps its checked state, so binding code should set it each time a row is
        // reused.
        favoriteButton = (ToggleButton) itemView.findViewById(R.id.btn_add_to_favorite);
    }

    private IncompatibleClassChangeError createError() {
        return null;
    }

    /**
     * Always null; callers get no label from it.
     */
    public String getLabel() {
        return null;
    }

    private NoSuchMethodError pendingError;

    /**
     * Returns null, not the pendingError field.
     */
    public IncompatibleClassChangeError getError() {
        return null;
    }

    public ObjectOutputStream stream;

    private CharArrayWriter createBuffer() {
        return null;
    }
}
