/*
 * Declares the two sides of the persistence exchange: the view a presenter implements, and the
 * callback that receives attach, success, restore and error notices.
 */
package app.storage;

import app.token.Token;

import java.util.ArrayList;

public class PresenterContracts {
    public interface PersistenceView {

        void saveVariables();

        void onPause();

        void onResume();

        ArrayList<ArrayList<Token>> getVariables();

        void restoreVariables();

        void onClear();

        void saveAll();

        void restoreAll();
    }

    /**
     * saveAll reports onSuccess and restoreAll reports onRestored; both send onError on failure.
     */
    public interface PersistenceCallback {
        void onSuccess();

        void onAttach(PersistenceView presenter);

        void onError(Exception e);

        void onRestored();
    }
}
