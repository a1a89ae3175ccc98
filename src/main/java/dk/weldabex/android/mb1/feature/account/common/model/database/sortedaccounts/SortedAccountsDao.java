/*
 * Implements `DataSource` on a Room database with two operations. `loadSummary` returns a
 * `Completable` that runs one fixed statement. It runs as a writing operation inside a
 * transaction. `loadItems` returns a `Single` that reads every row of a fixed query as a read-only
 * operation into a list of `NamedCount`. Each operation's lambda prepares its statement on the
 * connection Room supplies, steps through it and closes it in a `finally` block.
 */
package dk.weldabex.android.mb1.feature.account.common.model.database.sortedaccounts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;

import androidx.room.util.SQLiteStatementUtil;

import app.pairs.DataSource;
import app.pairs.NamedCount;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import belnora.StringLookup;

public final class SortedAccountsDao implements DataSource {
    public static final Companion Companion = new Companion(null);
    private final RoomDatabase database;
    private final EntityInsertAdapter insertionAdapter;

    /**
     * The insert adapter is created here once per DAO instance.
     */
    public SortedAccountsDao(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, StringLookup.resolveString(11982));
        this.database = database;
        this.insertionAdapter = new SortedAccountInsertAdapter();
    }

    /**
     * Steps the statement once, which runs a non-query statement. `finally` closes it even when
     * `step` throws, so the connection is not left with an open statement.
     */
    private static final Unit execute$lambda$0(String query, SQLiteConnection db) {
        Intrinsics.checkNotNullParameter(db, StringLookup.resolveString(11983));
        SQLiteStatement stmt = db.prepare(query);
        try {
            stmt.step();
            return Unit.INSTANCE;
        } finally {
            stmt.close();
        }
    }

    /**
     * Column positions are looked up by name once, before the loop. If either column is absent,
     * `getColumnIndexOrThrow` throws before any row is read.
     */
    private static final List queryAccounts$lambda$1(String query, SQLiteConnection db) {
        Intrinsics.checkNotNullParameter(db, StringLookup.resolveString(11984));
        SQLiteStatement stmt = db.prepare(query);
        try {
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, StringLookup.resolveString(11985));
            int countIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, StringLookup.resolveString(11986));
            // With no rows the loop never runs and an empty list is returned, not null.
            ArrayList result = new ArrayList();
            while (stmt.step()) {
                String name = stmt.getText(nameIndex);
                // Narrowing to `int` keeps only the low 32 bits. A stored count of 4294967297
                // would come back as 1.
                int rowCount = (int) stmt.getLong(countIndex);
                result.add(new NamedCount(name, rowCount));
            }
            return result;
        } finally {
            stmt.close();
        }
    }

    @Override // app.pairs.DataSource
    public io.reactivex.rxjava3.core.Completable loadSummary() {
        String query = StringLookup.resolveString(11987);
        // The query text is fixed when the method is called. The `false, true` arguments mean not
        // read-only and inside a transaction.
        return RxRoom.createCompletable(this.database, false, true, connection -> execute$lambda$0(query, (SQLiteConnection) connection));
    }

    @Override // app.pairs.DataSource
    public Single loadItems() {
        String query = StringLookup.resolveString(11988);
        // `true, false`: read-only and outside a transaction, since this only reads.
        return RxRoom.createSingle(this.database, true, false, connection -> queryAccounts$lambda$1(query, (SQLiteConnection) connection));
    }

    /** The converters Room asks the database for: none (the generated code's name). */
    public static List<kotlin.reflect.KClass<?>> getRequiredConverters() {
        return Companion.emptyList();
    }

    /**
     * Static holder for the empty converter list. The public constructor takes Kotlin's marker and
     * simply defers to the private one.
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
