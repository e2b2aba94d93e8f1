/*
 * Holds a push payload parsed from JSON that names a file, a bucket, and an access key id and
 * secret key sent with them. fromData passes the whole string to the shared Gson instance from
 * GsonHelper, which fills the four fields by their @SerializedName keys. The getters and setters
 * then read or replace those values.
 */
package com.elsanix.library.model.push;

import java.io.IOException;
import com.google.gson.annotations.SerializedName;
import com.velvetro.utils.common.helpers.GsonHelper;

public final class LogsPushNotification {

    /**
     * Gson matches JSON keys, not Java field names, so a field can be renamed freely, but changing
     * a key string stops that value from being read from payloads.
     */
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("bucket")
    private String bucket;
    @SerializedName("access_key_id")
    private String bucketAccessKeyId;
    @SerializedName("secret_key")
    private String bucketSecretKey;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getBucketAccessKeyId() {
        return bucketAccessKeyId;
    }

    public void setBucketAccessKeyId(String bucketAccessKeyId) {
        this.bucketAccessKeyId = bucketAccessKeyId;
    }

    public String getBucketSecretKey() {
        return bucketSecretKey;
    }

    public void setBucketSecretKey(String bucketSecretKey) {
        this.bucketSecretKey = bucketSecretKey;
    }

    /**
     * Returns whatever Gson builds; any key absent from the JSON leaves its field null.
     */
    public static LogsPushNotification fromData(String data) throws IOException
    {
        return GsonHelper.getInstance().fromJson(data, LogsPushNotification.class);
    }
}
