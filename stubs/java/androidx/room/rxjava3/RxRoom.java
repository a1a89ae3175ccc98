/*
 * Stand-in for androidx.room:room-rxjava3 (RxRoom), which no registry serves here. Only the
 * members the app's DAOs call: each runs its block on a connection of the Room database, as the
 * library does, when the returned source is subscribed, and, as the library does, on the
 * database's query executor (Room refuses queries on the main thread).
 */
package androidx.room.rxjava3;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

public final class RxRoom {
    private RxRoom() {
    }

    public static Completable createCompletable(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1<SQLiteConnection, ?> block) {
        return Completable.fromAction(() -> DBUtil.performBlocking(db, isReadOnly, inTransaction, block))
                .subscribeOn(Schedulers.from(db.getQueryExecutor()));
    }

    public static <T> Single<T> createSingle(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1<SQLiteConnection, T> block) {
        return Single.fromCallable(() -> {
            T result = DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
            if (result == null) {
                throw new EmptyResultSetException("The query result was empty.");
            }
            return result;
        }).subscribeOn(Schedulers.from(db.getQueryExecutor()));
    }
}
