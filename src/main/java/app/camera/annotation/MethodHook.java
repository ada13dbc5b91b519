/*
 * Runtime-retained method annotation naming a Listener class, Listener itself by default, so
 * reflection can read it from annotated methods.
 */
package app.camera.annotation;

import app.camera.Listener;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodHook {
    Class<? extends Listener> value() default Listener.class;
}
