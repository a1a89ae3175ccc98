/*
 * Binds one `BankIcon` to Room's prepared insert statement. Room calls `bind` with an untyped
 * entity, which is cast to `BankIcon` and passed to `bindEntity`. That method fills four
 * parameters in order: the key, the value and the type as text, then the bytes as a blob.
 */
package dk.weldabex.android.mb1.feature.banksownpage.model.database.icons;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityInsertAdapter;

import icons.BankIcon;

import androidx.sqlite.SQLiteStatement;

import belnora.StringLookup;

public final class BankIconInsertAdapter extends EntityInsertAdapter {
    BankIconInsertAdapter() {
    }

    @Override
    public void bind(SQLiteStatement statement, Object obj) {
        // Any object that is not a `BankIcon` fails here with a `ClassCastException`.
        bindEntity(statement, (BankIcon) obj);
    }

    @Override
    protected String createQuery() {
        return StringLookup.resolveString(8903);
    }

    protected void bindEntity(SQLiteStatement statement, BankIcon entity) {
        Intrinsics.checkNotNullParameter(statement, StringLookup.resolveString(8904));
        Intrinsics.checkNotNullParameter(entity, StringLookup.resolveString(8905));
        // Slots are 1-based and must follow the placeholder order of the statement returned by
        // `createQuery`.
        statement.bindText(1, entity.getKey());
        statement.bindText(2, entity.getValue());
        statement.bindText(3, entity.getType());
        // The raw bytes go to slot 4 as a blob, the only non-text column bound.
        statement.bindBlob(4, entity.getBytes());
    }
}
