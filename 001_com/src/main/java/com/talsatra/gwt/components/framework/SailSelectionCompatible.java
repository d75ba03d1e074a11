package com.talsatra.gwt.components.framework;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a component that supports text selection in a SAIL interface.
 */
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface SailSelectionCompatible {
  /**
   * The annotation is kept in source only, so nothing can read it at run time.
   */
  String documentation() default "";

  boolean readOnly() default false;

  String testExpression() default "";
}
