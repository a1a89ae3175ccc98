/*
 * Migrates the card database from schema version 3 to 4 by running four SQL statements in order
 * and then applying the auto-migration spec's post-migrate hook.
 */
package dk.weldabex.android.mb1.feature.landingpage.model.database;

import belnora.StringLookup;

public final class LandingPageMigration extends androidx.room.migration.Migration {

    private final androidx.room.migration.AutoMigrationSpec autoMigrationSpec = new LandingPageCardsDatabase.LandingPageCardsAutoMigrationSpec();

    public LandingPageMigration() {
        // Room runs this migration only for an upgrade from version 3 to version 4.
        super(3, 4);
    }

	@Override
	public void migrate(androidx.sqlite.SQLiteConnection database) {
	    androidx.sqlite.SQLite.execSQL(database, StringLookup.resolveString(26654));
	    androidx.sqlite.SQLite.execSQL(database, StringLookup.resolveString(26655));
	    androidx.sqlite.SQLite.execSQL(database, StringLookup.resolveString(26656));
	    androidx.sqlite.SQLite.execSQL(database, StringLookup.resolveString(26657));
        // Runs after all four statements, so it sees the finished version 4 schema.
        autoMigrationSpec.onPostMigrate(database);
	}
}
