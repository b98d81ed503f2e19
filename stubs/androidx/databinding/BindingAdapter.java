// Stand-in for androidx.databinding.BindingAdapter (androidx data-binding runtime, not served here).
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks a static method that sets the named layout attributes on a view. */
@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
