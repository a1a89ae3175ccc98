package dk.weldabex.android.mb1.feature.landingpage.model.database;

import Q0.f_2;

import Z0.d_2;

import app.repository.LabeledCount;

import belnora.StringLookup;

/**
 * Binds one LabeledCount per row into the insert statement from b().
 */
public final class CardInsertionAdapter extends f_2 {
	CardInsertionAdapter() {
	}

	@Override
	public void a(d_2 smt, Object code) {
		bindCard(smt, (LabeledCount) code);
	}

	@Override
	protected String b() {
		return StringLookup.resolveString(9484);
	}

	/**
	 * Placeholders are 1-based: label, code, then count; the order must match the insert
	 * statement's columns.
	 */
	protected void bindCard(d_2 smt, LabeledCount code) {
		smt.W(1, code.getLabel());
		smt.W(2, code.getCode());
		smt.h(3, (long)code.getCount());
	}
}
