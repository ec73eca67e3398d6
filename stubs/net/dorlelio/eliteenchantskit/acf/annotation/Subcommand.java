// Replacement for ACF (the command framework): the @Subcommand annotation.
package net.dorlelio.eliteenchantskit.acf.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subcommand {
    String value();
}
