/*
 * Binds one `NamedCount` to Room's prepared insert statement. Room calls `bind` with an untyped
 * entity, which is cast to `NamedCount` and passed to `bindEntity`. That method fills the
 * statement's parameters from the name and the count.
 */
package dk.weldabex.android.mb1.feature.account.common.model.database.sortedaccounts;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityInsertAdapter;

import app.pairs.NamedCount;

import androidx.sqlite.SQLiteStatement;

import belnora.StringLookup;

public final class SortedAccountInsertAdapter extends EntityInsertAdapter {
    SortedAccountInsertAdapter() {
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        // Any object that is not a `NamedCount` fails here with a `ClassCastException`.
        bindEntity(statement, (NamedCount) obj);
    }

    @Override
    protected String createQuery() {
        return StringLookup.resolveString(22517);
    }

    protected void bindEntity(SQLiteStatement statement, NamedCount entity) {
        Intrinsics.checkNotNullParameter(statement, StringLookup.resolveString(22518));
        Intrinsics.checkNotNullParameter(entity, StringLookup.resolveString(22519));
        // SQLite parameters are 1-based: the name goes to slot 1 and the count to slot 2, matching
        // the order of the statement's placeholders.
        statement.bindText(1, entity.getName());
        statement.bindLong(2, entity.getCount());
    }
}
