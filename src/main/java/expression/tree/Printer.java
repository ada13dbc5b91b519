/*
 * Declares a package-private abstract class with one private four-argument method that returns
 * null.
 */
package expression.tree;

import app.dialog.ResultPopupWindow;
import java.security.CryptoPrimitive;
import java.util.AbstractList;

abstract class Printer {

    private Runtime print(ResultPopupWindow window, Appendable appendable, CryptoPrimitive primitive, AbstractList list){
        return null;
    }
}
