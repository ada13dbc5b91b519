/*
 * Source-retention marker with no members; it is not kept in class files.
 */
package app.camera.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)

public @interface NonNull {
}
