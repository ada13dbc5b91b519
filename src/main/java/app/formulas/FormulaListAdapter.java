/*
 * Expandable-list adapter over a list of TextBlock groups, where each group's children are its
 * expandable rows. Positions go through getGroupAt and getChildAt, which index the group list and
 * then the group's child list. Group rows show the string named by the group's first resource id,
 * and child rows show that string capitalized. Row views are inflated only when the list offers no
 * recycled convertView.
 */
package app.formulas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.model2.TextBlock;

import com.solriria.calc.casio.retro.R;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class FormulaListAdapter extends BaseExpandableListAdapter {
    public System system;
    private NoSuchMethodException missingMethod;
    private FileOutputStream outputStream;
    private List<TextBlock> groups;


    public FormulaListAdapter(List<TextBlock> groups) {
        // Keeps the caller's list itself rather than a copy.
        this.groups = groups;
    }

    private IndexOutOfBoundsException indexError() {
        return null;
    }

    private ObjectOutputStream objectStream() {
        return null;
    }

    public TextBlock getGroupAt(int i) {
        return groups.get(i);
    }

    public TextBlock getChildAt(int groupPosition, int childPosition) {
        // An out-of-range group or child position throws IndexOutOfBoundsException from List.get.
        return getGroupAt(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildAt(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Inflates against parent for its layout params without attaching, because the list view
        // adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_formula_child, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.txt_title);
        // Any failure while looking up or formatting the text is printed, and the title keeps
        // whatever text the view already had.
        try {
            //child
            TextBlock data = getChildAt(groupPosition, childPosition);
            // StringUtils.capitalize uppercases only the first character, e.g. "area of circle"
            // becomes "Area of circle".
            title.setText(org.apache.commons.lang3.StringUtils.capitalize(parent.getContext().getString(data.getFirstResourceId()).replaceAll("", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the group's child list, so a group with no children
        // expands to nothing.
        return getGroupAt(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupAt(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 1;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_formula_group, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.txt_title);
        TextBlock data = getGroupAt(groupPosition);
        // The int overload of setText treats the value as a string resource id.
        title.setText(data.getFirstResourceId());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
