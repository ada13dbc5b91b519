package app.vector;

import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.result.CalcResult;
import app.calc.result.MatrixResult;
import app.calc.result.ResultWrapper;
import app.token.StringToken;
import app.calc.value.VectorVariables;
import app.math.matrix.Row;
import app.matrix.menu.MatrixFragment;
import app.matrix.model.MatrixValue;
import app.math.expression.ExpressionSplitter;
import calc.token.TokenType;
import app.calc.mode.MainMode;
import app.calc.mode.Mode;

import com.solriria.calc.casio.retro.R;

import java.io.BufferedReader;
import java.util.ArrayList;

/**
 * Matrix screen reused for vectors. It swaps the menu, the mode and the input hint.
 */
public class VectorFragment extends MatrixFragment {
    public BufferedReader reader;
    protected InstantiationException pendingError;

    @Override
    protected PopupMenu.OnMenuItemClickListener createMenuListener(View anchor) {
        return new VectorMenuListener(this, anchor);
    }

    @Override
    protected void inflateMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.menu_vector, menu);
    }

    @Override
    protected Mode getMode() {
        return MainMode.VECTOR;
    }

    @Override
    protected void updatePrompt() {
        super.updatePrompt();
        // The "Vector" hint appears only in normal input, and only when nothing has been typed
        // yet.
        if (!getScreen().isSelecting()) {//normal mode -> set input hint
            if (getCurrentRow().isEmpty()) //if text input is empty
                getScreen().showResult(new ResultWrapper(new Row(new StringToken("Vector"))));
        }
    }

    /**
     * Stores the result as Ans; a vector result, which arrives as a list, is also stored as VctAns
     * and kept as a MatrixResult, so that the next operator key goes on from VctAns.
     */
    @Override
    public void saveResult(CalcResult result) {
        super.saveResult(result);
        Row row = result.getExpression();
        if (!row.isEmpty() && row.get(0).getKind() == TokenType.FUN_LIST) {
            MatrixValue vector = VectorVariables.createVectorFromList(
                    new ArrayList<>(ExpressionSplitter.split(new Row(row.subList(2, row.size() - 1)))));
            VectorVariables.storeAnswer(vector);
            lastResult = new MatrixResult(vector, null);
        }
    }

    @Override
    protected void resetInput() {
        // In stat input, nothing is reset.
        if (getScreen().isSelecting()) {// stat input: nothing to reset
        } else if (lastResult instanceof MatrixResult) {//normal input and last result is a matrix result
            tokens.clear();//clear input
            tokens.add(VectorVariables.createVectorAns());//add ans
            screen.setCursorIndex(1);
            screen.setCursorIndex(1);
        } else {
            super.resetInput();//reset everything
        }
    }

    @Override
    public boolean handleVectorKey(View v) {
        showMenu(v);
        return false;
    }

    private void showMenu(View v) {
        PopupMenu popupMenu = new PopupMenu(new ContextThemeWrapper(presenter.getActivity(), R.style.SmallPopupMenuStyle), v);
        Menu menu = popupMenu.getMenu();
        popupMenu.getMenuInflater().inflate(R.menu.menu_vector, menu);
        popupMenu.setOnMenuItemClickListener(new VectorMenuListener(this, v));
        // In stat input, only the first two menu_vector items stay visible, so this depends on
        // their order in that menu.
        if (getScreen().isSelecting()) {//stat input: only the first two items stay visible
            int count = menu.size();
            for (int index = 2; index < count; index++) {
                menu.getItem(index).setVisible(false);
            }
        }
        // A failure to show the popup is printed and swallowed, and the long click still returns
        // false.
        try {
            popupMenu.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean onViewClear(View v) {
        resetAll();
        return false;
    }

    private Float getFloat() {
        return null;
    }

    protected IllegalAccessError calculateOneVariable() {
        return null;
    }

    public Class calculateTwoVariable() {
        return null;
    }

}
