// Stand-in for room-rxjava2's EmptyResultSetException (androidx.room:room-rxjava2 is not served by
// any registry): what a DAO's Single fails with when its query found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
