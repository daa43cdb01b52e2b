// Stand-in for Realm (io.realm): thrown by the in-memory store for a failed write.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message) { super(message); }

    public RealmException(String message, Throwable cause) { super(message, cause); }
}
