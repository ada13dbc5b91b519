package com.soltavik.ide.editor.theme;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jecelyin.editor.v2.ThemeManager;
import com.soltavik.ide.editor.theme.model.EditorTheme;

import java.util.List;

/**
 * Lists the editor themes, each row drawn in its theme's colours with the current theme ticked.
 * A tapped theme goes to the host activity, which must implement
 * ThemeAdapter.OnThemeSelectedListener.
 */
public class ThemeListFragment extends Fragment {
    /** The list of themes. */
    private ThemeAdapter adapter;

    /**
     * Builds the list.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ThemeManager manager = ThemeManager.getInstance(context);
        adapter = new ThemeAdapter(manager, manager.getThemes(), (ThemeAdapter.OnThemeSelectedListener) getActivity());
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Rows of editor themes.
     */
    public static class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
        /** Knows the current theme. */
        private final ThemeManager manager;
        /** The themes, in menu order. */
        private final List<EditorTheme> themes;
        /** Told of the tapped theme. */
        private final OnThemeSelectedListener listener;

        /**
         * Creates the adapter.
         */
        ThemeAdapter(ThemeManager manager, List<EditorTheme> themes, OnThemeSelectedListener listener) {
            this.manager = manager;
            this.themes = themes;
            this.listener = listener;
        }

        /**
         * A row: the theme's title in a padded text view.
         */
        @NonNull
        @Override
        public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ThemeViewHolder(view);
        }

        /**
         * Shows a theme in its own colours, ticked when it is the current one; a tap passes it to
         * the listener and redraws the ticks.
         */
        @Override
        public void onBindViewHolder(@NonNull final ThemeViewHolder holder, int position) {
            final EditorTheme theme = themes.get(position);
            boolean current = theme.getName().equals(manager.getCurrentTheme().getName());
            holder.titleView.setText(current ? "\u2713 " + theme.getTitle() : theme.getTitle());
            holder.titleView.setTextColor(theme.getTextColor());
            holder.titleView.setBackgroundColor(theme.getBackgroundColor());
            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onThemeSelected(theme);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * The number of themes.
         */
        @Override
        public int getItemCount() {
            return themes.size();
        }

        /**
         * Holds a row's text view.
         */
        static class ThemeViewHolder extends RecyclerView.ViewHolder {
            /** Shows the theme's title. */
            final TextView titleView;

            /**
             * Wraps a row.
             */
            ThemeViewHolder(TextView view) {
                super(view);
                titleView = view;
            }
        }

        /**
         * Told when the user taps a theme.
         */
        public interface OnThemeSelectedListener {
            /**
             * The user tapped this theme.
             */
            void onThemeSelected(EditorTheme theme);
        }
    }
}
