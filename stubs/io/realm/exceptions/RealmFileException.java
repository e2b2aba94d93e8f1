// Stands in for io.realm.exceptions.RealmFileException (Realm is not served for a JVM): the data file cannot be read.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message, Throwable cause) {
        super(message, cause);
    }
}
