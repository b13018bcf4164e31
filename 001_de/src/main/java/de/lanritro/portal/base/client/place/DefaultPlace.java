/*
 * Guice binding annotation: injecting a field, parameter or method marked with it selects the
 * binding registered under this annotation rather than the unannotated one, and runtime retention
 * lets Guice see it.
 */
package de.lanritro.portal.base.client.place;

import com.google.inject.BindingAnnotation;

import de.lanritro.Copyright;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Target({ ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
@Copyright("Copyright © by Example Vendor Ltd. All rights reserved.")
public @interface DefaultPlace
{
}
