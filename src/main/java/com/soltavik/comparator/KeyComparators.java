package com.soltavik.comparator;

import com.soltavik.functional.LongMapper;

import java.util.Comparator;

public class KeyComparators {


    /**
     * Accepts a function that extracts a {@code long} sort key from a type
     * {@code T}, and returns a {@code Comparator<T>} that compares by that
     * sort key
     *
     * @param <T>           the type of element to be compared
     * @param keyExtractor the function to extract the key
     * @return a comparator that compares by an extracted key
     */
    public static <T> Comparator<T> comparing(final LongMapper<? super T> keyExtractor) {
        // A null keyExtractor fails only when the first comparison runs. Each compare calls the
        // extractor once per element.
        return new Comparator<T>() {
            @Override
            public int compare(T c1, T c2) {
                // The keys are compared rather than subtracted, because subtracting longs can
                // overflow and flip the sign.
                return LongCompare.compareLongs(keyExtractor.applyAsLong(c1),
                        keyExtractor.applyAsLong(c2));
            }
        };
    }


}
