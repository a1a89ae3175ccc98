/*
 * Binds LabeledCount values into Room's insert statement, whose SQL comes from the string lookup.
 */
package dk.weldabex.android.mb1.feature.landingpage.model.database;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

import app.repository.LabeledCount;

import belnora.StringLookup;

public final class CardInsertionAdapter extends EntityInsertAdapter {
	CardInsertionAdapter() {
	}

	@Override
	public void bind(SQLiteStatement smt, Object code) {
		// Room passes entities untyped, so each one is cast to LabeledCount here.
		bindCard(smt, (LabeledCount) code);
	}

	@Override
	protected String createQuery() {
		return StringLookup.resolveString(9484);
	}

	protected void bindCard(SQLiteStatement smt, LabeledCount code) {
		// Placeholders 1 to 3 take the label, code and count, in that order; the count is widened
		// to the long SQLite binds.
		smt.bindText(1, code.getLabel());
		smt.bindText(2, code.getCode());
		smt.bindLong(3, (long)code.getCount());
	}
}
