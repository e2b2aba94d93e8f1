package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Activate update mechanism of files from S3 Amazon service's bucket.<br/>
 * All artifacts, that marked with annotation {@link PickS3BucketFile} will be called Method will
 * be called in main thread, when new file arrived.<br/>
 * Parameter of method must register keeper that implements interface {@link AmazonObjectKeeper}.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SyncS3BucketData {
    /**
     * Key is used to manage the special cases for downloaded files.
     */
    String vvalue() default "";
}
