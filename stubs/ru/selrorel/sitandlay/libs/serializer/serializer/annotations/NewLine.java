// Stand-in for the YAML config library, replaced by a small working version on snakeyaml.
package ru.selrorel.sitandlay.libs.serializer.serializer.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NewLine {
}
