package com.velvetro.aspects.annotations.services;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * S3 Amazon bucket configuration
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface S3Configuration {
    /**
     * Name of configuration file.
     * By default, it's "android_s3_conf.json".
     */
    String configName() default "android_s3_conf.json";
    /**
     * The name of the folder in which the configuration file will be stored in application cache.
     * By default, it's "schemas".
     */
    String configDir() default "schemas";

    /**
     * Bucket name, where file is placed.
     */
    String bucketName();

    /**
     * Your AmazonS3 Access Key
     */
    String accessKey();

    /**
     * Your AmazonS3 Secret Key
     */
    String accessSecret();
}
