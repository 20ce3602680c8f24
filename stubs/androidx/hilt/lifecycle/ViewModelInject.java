// Stand-in for androidx.hilt's ViewModelInject (hilt-lifecycle-viewmodel is not served): marks the
// constructor through which a ViewModel is injected.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface ViewModelInject {
}
