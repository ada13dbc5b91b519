/*
 * Value type for one favorite conversion, made of a category code plus source and target unit
 * codes. equals and hashCode use exactly these three strings and treat null as a value. This is
 * what lets FavoritesManager detect duplicates and remove items by building a fresh item and
 * relying on ArrayList.contains and remove. The extra and loader fields play no part in equality.
 */
package app.favorites;

import java.io.FileReader;
import java.io.Serializable;

public class FavoriteItem implements Serializable, Cloneable {
    private String categoryCode;
    protected System extra;
    private FileReader loader;
    private String sourceUnitCode;
    private String targetUnitCode;

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getSourceUnitCode() {
        return this.sourceUnitCode;
    }

    public void setSourceUnitCode(String sourceUnitCode) {
        this.sourceUnitCode = sourceUnitCode;
    }

    public String getTargetUnitCode() {
        return this.targetUnitCode;
    }

    public void setTargetUnitCode(String targetUnitCode) {
        this.targetUnitCode = targetUnitCode;
    }

    public String getLabel() {
        return null;
    }

    public Process getHandle() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        // instanceof also rejects null, and it accepts subclasses of FavoriteItem.
        if(!(other instanceof FavoriteItem)) {
            return false;
        }

        FavoriteItem item = ((FavoriteItem)other);
        // Two null codes count as equal, while a null code and a non-null code do not.
        if(this.getCategoryCode() != null) {
            if(!this.getCategoryCode().equals(item.getCategoryCode())) {
                return false;
            }
        }
        else if(item.getCategoryCode() != null) {
            return false;
        }

        if(this.getSourceUnitCode() != null) {
            if(!this.getSourceUnitCode().equals(item.getSourceUnitCode())) {
                return false;
            }
        }
        else if(item.getSourceUnitCode() != null) {
            return false;
        }

        if(this.getTargetUnitCode() != null) {
            return this.getTargetUnitCode().equals(item.getTargetUnitCode());
        }

        return item.getTargetUnitCode() == null;
    }

    @Override
    public int hashCode() {
        int sourceHash;
        int targetHash = 0;
        // A null code contributes 0, in step with equals treating two nulls as equal.
        int categoryHash = this.getCategoryCode() != null ? this.getCategoryCode().hashCode() : 0;
        if(this.getSourceUnitCode() != null) {
            sourceHash = this.getSourceUnitCode().hashCode();
        }
        else {
            sourceHash = 0;
        }

        if(this.getTargetUnitCode() != null) {
            targetHash = this.getTargetUnitCode().hashCode();
        }

        // Combines the three codes with multiplier 31, so equal items always hash alike. Example:
        // codes "a", "b" and "c" give ((97*31+98)*31)+99 = 96354.
        return ((categoryHash * 31 + sourceHash) * 31 + targetHash);
    }
}
