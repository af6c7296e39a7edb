// Stand-in for room-rxjava2's RxRoom (androidx.room:room-rxjava2 is not served by any registry):
// createSingle, the Single that generated DAOs return for queries.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    private RxRoom() {
    }

    /** Runs the query on each subscription; an empty result arrives as EmptyResultSetException. */
    public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
