/*
 * Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves. Only what the app calls.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-argument method (private ones too) that receives the events posted under its tag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /**
     * Only a tag here; AndroidEventBus's annotation also takes a thread mode.
     */
    String tag() default "";
}
