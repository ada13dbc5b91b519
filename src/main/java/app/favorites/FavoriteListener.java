/*
 * Callback through which FavoritesAdapter reports a tapped favorite to FavoritesFragment.
 */
package app.favorites;

public interface FavoriteListener {
    void onFavoriteSelected(FavoriteItem item);
}
