/*
 * Implements `BankIconRepository` on a Room database, storing icons with a key, two text fields
 * and a byte blob. `deleteAll`, `insert` and `deleteAllExcept` return `Completable`s that run as
 * writing operations inside a transaction. `loadByKey` returns a `Single` run read-only, outside a
 * transaction. Every operation hands Room a lambda that prepares its statement on the supplied
 * connection, binds parameters, steps it and closes it in `finally`. Inserts go through the shared
 * `BankIconInsertAdapter`, which decides column order. `deleteAllExcept` builds its SQL at call
 * time with one placeholder per id.
 */
package dk.weldabex.android.mb1.feature.banksownpage.model.database.icons;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.StringUtil;

import icons.BankIcon;
import model.BankIconRepository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import belnora.StringLookup;

public final class BankIconDao implements BankIconRepository {
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase database;
    /**
     * Created once and reused by every `insert` call through `insert$lambda$2`.
     */
    private final EntityInsertAdapter insertionAdapter;

    public BankIconDao(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, StringLookup.resolveString(10597));
        this.database = database;
        this.insertionAdapter = new BankIconInsertAdapter();
    }

    /**
     * Unparameterised statement run with a single step; `finally` closes it even if `step` throws.
     */
    private static final Unit clear$lambda$0(String query, SQLiteConnection db) {
        Intrinsics.checkNotNullParameter(db, StringLookup.resolveString(10598));
        SQLiteStatement stmt = db.prepare(query);
        try {
            stmt.step();
            return Unit.INSTANCE;
        } finally {
            stmt.close();
        }
    }

    /**
     * Binds ids in list order from slot 1 upward, matching the placeholders built in
     * `deleteAllExcept`. For ids ["a", "b"], slot 1 gets "a" and slot 2 gets "b". Each element is
     * cast to `String`, so a non-string element throws here.
     */
    private static final Unit deleteByIds$lambda$3(String query, List ids, SQLiteConnection db) {
        Intrinsics.checkNotNullParameter(db, StringLookup.resolveString(10599));
        SQLiteStatement stmt = db.prepare(query);
        try {
            int i = 1;
            for (Object id : ids) {
                int index = i;
                i++;
                stmt.bindText(index, (String) id);
            }
            // One step runs the whole statement once every parameter is bound.
            stmt.step();
            return Unit.INSTANCE;
        } finally {
            stmt.close();
        }
    }

    /**
     * Binds the key to slot 1 and reads only the first matching row, if there is one.
     */
    private static final BankIcon observeIcon$lambda$1(String query, String iconKey, SQLiteConnection db) {
        Intrinsics.checkNotNullParameter(db, StringLookup.resolveString(10600));
        SQLiteStatement stmt = db.prepare(query);
        try {
            stmt.bindText(1, iconKey);
            if (stmt.step()) {
                // Columns are read by position 0 to 3, so the query's select list must keep this
                // order: three text columns, then the blob.
                return new BankIcon(stmt.getText(0), stmt.getText(1), stmt.getText(2), stmt.getBlob(3));
            }
            // No matching row yields null instead of an icon.
            return null;
        } finally {
            stmt.close();
        }
    }

    private static final Unit insert$lambda$2(BankIconDao dao, BankIcon icon, SQLiteConnection it) {
        Intrinsics.checkNotNullParameter(it, StringLookup.resolveString(10601));
        // The adapter prepares the insert statement on this connection and binds the icon through
        // `BankIconInsertAdapter.bind`.
        dao.insertionAdapter.insert(it, icon);
        return Unit.INSTANCE;
    }

    @Override // icons.BankIconRepository
    public io.reactivex.rxjava3.core.Completable deleteAll() {
        String query = StringLookup.resolveString(10602);
        return RxRoom.createCompletable(this.database, false, true, connection -> clear$lambda$0(query, (SQLiteConnection) connection));
    }

    @Override // icons.BankIconRepository
    public Single loadByKey(String iconKey) {
        Intrinsics.checkNotNullParameter(iconKey, StringLookup.resolveString(10603));
        String query = StringLookup.resolveString(10604);
        // Read-only and outside a transaction; the key is captured and bound only when the lambda
        // runs.
        return RxRoom.createSingle(this.database, true, false, connection -> observeIcon$lambda$1(query, iconKey, (SQLiteConnection) connection));
    }

    @Override // icons.BankIconRepository
    public io.reactivex.rxjava3.core.Completable insert(BankIcon icon) {
        Intrinsics.checkNotNullParameter(icon, StringLookup.resolveString(10605));
        // Captures `this` so the lambda can reach the DAO's shared insert adapter.
        return RxRoom.createCompletable(this.database, false, true, connection -> insert$lambda$2(this, icon, (SQLiteConnection) connection));
    }

    @Override // icons.BankIconRepository
    public io.reactivex.rxjava3.core.Completable deleteAllExcept(List ids) {
        Intrinsics.checkNotNullParameter(ids, StringLookup.resolveString(10606));
        // The SQL is assembled as prefix, placeholders, then suffix. For three ids
        // `appendPlaceholders` writes "?,?,?"; for an empty list it writes nothing between prefix
        // and suffix.
        StringBuilder builder = new StringBuilder();
        builder.append(StringLookup.resolveString(10607));
        // One bind placeholder per id
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(StringLookup.resolveString(10608));
        String query = builder.toString();
        Intrinsics.checkNotNullExpressionValue(query, StringLookup.resolveString(10609));
        // The same list is read again when the lambda runs. Its size must not change in between,
        // or the bound count would differ from the placeholders.
        return RxRoom.createCompletable(this.database, false, true, connection -> deleteByIds$lambda$3(query, ids, (SQLiteConnection) connection));
    }

    /**
     * Same static holder shape as other DAOs, exposing an empty list through `emptyList`.
     */
    public static final class Companion {
        public final List emptyList() {
            return CollectionsKt.emptyList();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
