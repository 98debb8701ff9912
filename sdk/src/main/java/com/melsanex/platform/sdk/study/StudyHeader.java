/*
 * An annotation kept at run time so the platform and Study.get can read it with
 * getClass().getAnnotation. namespace, id, rb and name must always be given; the other elements
 * default to empty strings or to the flags shown.
 */
package com.melsanex.platform.sdk.study;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes a study to the platform: its id, the resource bundle of its labels (rb), the keys of
 * its name, label, description and menu, and how it is drawn.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StudyHeader
{
  String namespace();
  String id();
  /** The resource bundle that get(key) reads labels from. */
  String rb();
  String name();
  String label() default "";
  String desc() default "";
  String menu() default "";
  /** Drawn over the price bars rather than in a pane of its own. */
  boolean overlay() default false;
  boolean studyOverlay() default false;
  boolean supportsBarUpdates() default true;
  boolean underlayByDefault() default false;
}
