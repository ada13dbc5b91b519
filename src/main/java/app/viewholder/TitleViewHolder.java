/*
 * RecyclerView holder for a title row that also has an ad container; the constructor looks up both
 * views once. The four other fields are never assigned in this class and stay null.
 */
package app.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * {@link RecyclerView.ViewHolder} showing a title and an ad container.
 */

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public InstantiationException hint;
    public BigInteger count;
    public Number ratio;
    public TextView title;
    protected BigDecimal amount;
    public ViewGroup adContainer;


    public TitleViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.txt_title);
        // This stays null if the row layout has no container_ad view.
        adContainer = (ViewGroup) itemView.findViewById(R.id.container_ad);
    }
}
