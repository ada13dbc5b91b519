/*
 * Binds the vector and matrix keys of a keypad layout. Most keys map NORMAL and SHIFT modes to
 * text ids or to integers through the newAction overloads; the dot key uses an operator Token, and
 * the insert key's NORMAL mode calls the engine directly. Each key found is registered with the
 * fragment, and a null layout returns false before any lookup.
 */
package app.calc.keymenu;

import android.view.View;

import app.callback.ViewConverter;
import app.keyboard.BaseKeyboardFragment;
import app.view.button.ButtonDescriptor;
import app.view.button.ButtonHost;
import app.view.button.CommandMode;
import app.calc.value.OperatorFactory;

import com.solriria.calc.casio.retro.R;

public class VectorMatrixMenu extends BaseMenu implements ViewConverter
{
    public VectorMatrixMenu(BaseKeyboardFragment host)
    {
        super(host);
    }


    @Override
    public Object convert(Object source, View view)
    {
        // source is cast to BaseKeyboardFragment before bindButtons; a non-null source of any
        // other type throws ClassCastException here, while null passes the cast.
        return bindButtons((BaseKeyboardFragment) source, view);
    }

    public Boolean bindButtons(BaseKeyboardFragment target, View view)
    {
        if (view == null)
            return  false;

        ButtonHost dot = view.findViewById(R.id.btn_dot_product);
        if (dot != null) {
            // The dot operator Token comes from app.calc.value.OperatorFactory, not the operator
            // factory LogicMenu imports, and is bound through bindButtonValue.
            dot.addCommands(newAction(CommandMode.NORMAL, OperatorFactory.createDotOperator()));
            dot.addCommands(newAction(CommandMode.SHIFT, "Projection"));
            register(dot);
        }

        ButtonHost cross = view.findViewById(R.id.btn_fun_cross);
        if (cross != null) {
            cross.addCommands(newAction(CommandMode.NORMAL, "Cross"));
            cross.addCommands(newAction(CommandMode.SHIFT, "Norm"));
            register(cross);
        }

        ButtonHost angle = view.findViewById(R.id.btn_vector_angle);
        if (angle != null) {
            angle.addCommands(newAction(CommandMode.NORMAL,  "VectorAngle"));
            register(angle);
        }

        ButtonHost distance = view.findViewById(R.id.btn_euclid_distance);
        if (distance != null) {
            distance.addCommands(newAction(CommandMode.NORMAL,  "EuclideanDistance"));
            register(distance);
        }

        ButtonHost v12 = view.findViewById(R.id.btn_vector_12);
        if (v12 != null) {
            // The integer overloads pick different binders: newAction(NORMAL, 2) calls
            // host.bindButton(NORMAL, 2), while newAction(SHIFT, 1, 1) calls
            // host.bindButtonPair(SHIFT, 1, 1).
            v12.addCommands(newAction(CommandMode.NORMAL, 2));
            v12.addCommands(newAction(CommandMode.SHIFT,  1, 1));
            register(v12);
        }

        ButtonHost v13 = view.findViewById(R.id.btn_vector_13);
        if (v13 != null) {
            v13.addCommands(newAction(CommandMode.NORMAL, 3));
            v13.addCommands(newAction(CommandMode.SHIFT, 3, 1));
            register(v13);
        }

        ButtonHost m31 = view.findViewById(R.id.btn_matrix_31);
        if (m31 != null) {
            // The three matrix keys share one pattern: NORMAL passes 3 and the key's second
            // number, SHIFT passes 2 and the same second number; for example, m32 binds (3, 2) and
            // (2, 2).
            m31.addCommands(newAction(CommandMode.NORMAL, 3, 1));
            m31.addCommands(newAction(CommandMode.SHIFT, 2, 1));
            register(m31);
        }

        ButtonHost m32 = view.findViewById(R.id.btn_matrix_32);
        if (m32 != null) {
            m32.addCommands(newAction(CommandMode.NORMAL, 3, 2));
            m32.addCommands(newAction(CommandMode.SHIFT,  2, 2));
            register(m32);
        }

        ButtonHost m33 = view.findViewById(R.id.btn_matrix_33);
        if (m33 != null) {
            m33.addCommands(newAction(CommandMode.NORMAL, 3, 3));
            m33.addCommands(newAction(CommandMode.SHIFT, 2, 3));
            register(m33);
        }

        ButtonHost insert = view.findViewById(R.id.btn_insert_matrix);
        if (insert != null) {
            // Here SHIFT is added before NORMAL and binds the pair (4, 4); NORMAL bypasses the
            // fragment binders and returns the Boolean from the engine's insertMatrix.
            insert.addCommands(newAction(CommandMode.SHIFT, 4, 4));
            insert.addCommands(new ButtonDescriptor( CommandMode.NORMAL, new ViewConverter() {
                @Override
                public Object convert(Object source, View view)
                {
                    return run(source, view);
                }

                public Boolean run(Object source, View view)
                {
                    return getEngine().insertMatrix();
                }
            }));

            register(insert);
        }

        ButtonHost tr = view.findViewById(R.id.btn_fun_tr);
        if (tr != null) {
            // From here on each key binds text ids only; Det and MatrixPower get no SHIFT command.
            tr.addCommands(newAction(CommandMode.NORMAL, "Tr"));
            tr.addCommands(newAction(CommandMode.SHIFT, "Transpose"));
            register(tr);
        }

        ButtonHost det = view.findViewById(R.id.btn_fun_det);
        if (det != null) {
            det.addCommands(newAction(CommandMode.NORMAL, "Det"));
            register(det);
        }

        ButtonHost power = view.findViewById(R.id.btn_matrix_power);
        if (power != null) {
            power.addCommands(newAction(CommandMode.NORMAL, "MatrixPower"));
            register(power);
        }

        ButtonHost inverse = view.findViewById(R.id.btn_fun_matrix_inverse);
        if (inverse != null) {
            inverse.addCommands(newAction(CommandMode.NORMAL, "Inverse"));
            inverse.addCommands(newAction(CommandMode.SHIFT, "MatrixRank"));
            register(inverse);
        }

        ButtonHost eigenvals = view.findViewById(R.id.btn_eigenvalues);
        if (eigenvals != null) {
            eigenvals.addCommands(newAction(CommandMode.NORMAL, "Eigenvalues"));
            eigenvals.addCommands(newAction(CommandMode.SHIFT, "RowReduce"));
            register(eigenvals);
        }

        ButtonHost eigenvects = view.findViewById(R.id.btn_eigenvectors);
        if (eigenvects != null) {
            eigenvects.addCommands(newAction(CommandMode.NORMAL, "Eigenvectors"));
            eigenvects.addCommands(newAction(CommandMode.SHIFT, "DiagonalMatrix"));
            register(eigenvects);
        }

        // Returns false regardless of which keys were bound.
        return false;
    }
}
