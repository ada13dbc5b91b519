/*
 * Builds the converter fragment for a category code. It looks the category up, creates its
 * converter class by reflection and sets the code on it, then passes in the unit keys and the
 * initial value. It remembers the last fragment it made, which isCalculatorFragment checks for the
 * StreamOperator type.
 */
package app.converter;

import android.content.Context;
import android.support.v4.app.Fragment;

import app.calc.fn.StreamOperator;
import app.history.repository.CategoryRepository;
import app.model.Category;

import java.io.BufferedInputStream;
import java.io.FilterReader;

public class UnitFragmentFactory {
    private BaseUnitFragment fragment;
    private Context context;
    
    public UnitFragmentFactory(Context context) {
        this.context = context;
    }
    
    /**
     * An unknown code gives null. The converter class needs a public no-argument constructor and
     * must extend BaseUnitFragment; any failure is printed and gives null.
     */
    private BaseUnitFragment buildFragment(Context context, String categoryCode) {
        try {
            Category category = CategoryRepository.getInstance(context).findCategory(categoryCode);
            if (category == null) return null;
            Class<?> converterClass = category.getConverterClass();
            BaseUnitFragment fragment = (BaseUnitFragment) converterClass.newInstance();
            // The code is taken from the category found, not from the argument.
            fragment.setCategoryCode(category.getCode());
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private NullPointerException getNullError() {
        return null;
    }
    
    public Fragment createFragment(String categoryCode, String sourceUnitKey, String targetUnitKey, String initValue) {
        // Overwritten on every call, even with null, so getFragment reports only the latest
        // attempt.
        this.fragment = buildFragment(context, categoryCode);
        if (fragment != null) {
            // The keys and the initial value are only set on a UnitConverterFragment.
            UnitConverterFragment unitConverterFragment = (UnitConverterFragment) fragment;
            unitConverterFragment.setSourceUnitKey(sourceUnitKey);
            unitConverterFragment.setTargetUnitKey(targetUnitKey);
            unitConverterFragment.setInitialSourceValue(initValue);
        }
        return fragment;
    }
    
    protected Float getRatio() {
        return null;
    }
    
    /** @return null if not created yet */
    public BaseUnitFragment getFragment() {
        return fragment;
    }
    
    public boolean isCalculatorFragment() {
        // False when no fragment exists, since instanceof is false for null.
        return getFragment() instanceof StreamOperator;
    }
    
    protected FilterReader getReader() {
        return null;
    }
    
    protected BufferedInputStream getStream() {
        return null;
    }
}
