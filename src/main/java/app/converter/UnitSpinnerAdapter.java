/*
 * Spinner adapter listing the units of one category. getView shows only the unit name in the
 * closed spinner. getDropDownView shows the name and the symbol with a category prefix, plus a
 * flag icon when the fragment is a StreamOperator. A selection mark appears on the row that
 * matches the fragment's current source or target unit, depending on the Direction the adapter was
 * built with. Each spinner gets its own adapter.
 */
package app.converter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import app.calc.fn.StreamOperator;
import app.model.Category;
import app.model.Direction;
import app.model.Unit;
import app.util.PrefsHelper;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.nio.CharBuffer;

class UnitSpinnerAdapter extends ArrayAdapter<Unit> {
    public FileInputStream inputStream;
    private final Category units;
    private final BaseUnitFragment fragment;
    private final Context context;
    private NoSuchFieldException lookupError;
    private final Direction mode;
    private BufferedInputStream bufferedStream;
    
    UnitSpinnerAdapter(Context context, Category units, BaseUnitFragment fragment, Direction mode) {
        // Resource id -1 because both views inflate their own layouts; the category's children
        // list is passed as the backing data.
        super(context, -1, units.getChildren());
        this.context = context;
        this.units = units;
        this.fragment = fragment;
        this.mode = mode;
    }
    
    private boolean isSourceMode() {
        return Direction.SOURCE == mode;
    }
    
    private boolean isTargetMode() {
        return Direction.TARGET == mode;
    }
    
    public CharBuffer getBuffer() {
        return null;
    }
    
    public ObjectStreamException getStreamError() {
        return null;
    }
    
    @Override
    public int getCount() {
        // Counted from the category each time rather than from the list given to the superclass.
        return units.getChildren().size();
    }
    
    public InputStream getInputStream() {
        return null;
    }
    
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and refilled; a layout is only inflated when there is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xdsa_t_scdlqzpcnmpqsyzudicllvfsynaqcdalvxwkrkxukytave, parent, false);
        }
        Unit unit = units.getChildren().get(position);
        
        TextView unitName = convertView.findViewById(R.id.txt_name);
        unitName.setText(unit.resolveName(context));
        TextView unitSymbol = convertView.findViewById(R.id.txt_symbol);
        unitSymbol.setText(PrefsHelper.addCategoryPrefix(units, unit.getLocalizedSymbol(context)));
        ImageView symbolImageView = convertView.findViewById(R.id.img_ic_symbol);
        View selected = convertView.findViewById(R.id.img_select);
        if (fragment instanceof StreamOperator) {
            selected.setVisibility(View.GONE);
            symbolImageView.setVisibility(View.VISIBLE);
            // Looks up a drawable named "ic_flag_" plus the unit code by name; an id of 0 means no
            // such drawable, and the image is then cleared with null.
            String icon = "ic_flag_" + unit.getCode();
            int iconId = context.getResources().getIdentifier(icon, "drawable", context.getPackageName());
            // only set if the drawable exists, getDrawable(0) would throw
            Drawable drawableIcon = null;
            if (iconId != 0) {
                drawableIcon = context.getResources().getDrawable(iconId);
            }
            symbolImageView.setImageDrawable(drawableIcon);
        } else {
            selected.setVisibility(View.VISIBLE);
            symbolImageView.setVisibility(View.GONE);
        }
        
        // This check sets the mark's final visibility for every row, after the branch above.
        // INVISIBLE keeps the mark's space so that row contents stay aligned; the fragment's
        // source or target unit must be set.
        if ((isSourceMode() && unit.getCode().equals(fragment.getSourceUnit().getCode()))
                || (isTargetMode() && unit.getCode().equals(fragment.getTargetUnit().getCode()))) {
            selected.setVisibility(View.VISIBLE);
        } else {
            selected.setVisibility(View.INVISIBLE);
        }
        
        return convertView;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.foyanphwewqrdarhcuezcbbohesascywblsseajmlzak_dzp_kkpw, parent, false);
        }
        // Gets the unit at this position in the category's list; the closed spinner shows only its
        // name.
        Unit unit = units.getChildren().get(position);
        
        TextView unitName = convertView.findViewById(R.id.select_unit_spinner);
        unitName.setText(unit.resolveName(context));
        
        return convertView;
    }
}
