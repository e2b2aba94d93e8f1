package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Handle event, when file from S3 bucket loaded to cache.<br/>
 * Method will be called in main thread.<br/>
 * Method must have parameter {@link String} that will contain a path to new file.
 *
 * @see {@link SyncS3BucketData}
 * @see {@link S3Configuration}
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PickS3BucketFile {
}
