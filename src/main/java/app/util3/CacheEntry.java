/*
 * Abstract holder of a list, a fragment reference and a volatile instant, with no behavior.
 */
package app.util3;

import app.ui.ConstantsFragment;

import java.time.Instant;
import java.util.AbstractList;

abstract class CacheEntry {
    private AbstractList list;

    public ConstantsFragment holder;


    volatile Instant cachedInstant;

}
