/*
 * Owns the SQLiteOpenHelper for the agent database and passes each schema event to a fixed array
 * of DatabaseComponent objects, which holds only the SortedAgentDao. The constructor opens the
 * writable database at once and asks each component to ensure its schema exists, so that work runs
 * before any caller gets the repository.
 */
package dk.weldabex.android.mb1.common.util.datahelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import belnora.StringLookup;

public class AgentDatabase {
    private final Context context;
    protected final DatabaseComponent[] components;
    protected final DatabaseHelper helper;
    /**
     * Field initializers run before the constructor body, so the repository already exists when
     * components is built from it.
     */
    protected final SortedAgentDao repository = new SortedAgentDao(this);

    public AgentDatabase(Context context) {
        this.context = context;
        this.helper = new DatabaseHelper(context);
        this.components = new DatabaseComponent[]{this.repository};
        // Needs components assigned first, because getDatabase may run onCreate or onUpgrade, and
        // ensureSchema, and all of them loop over that array.
        this.helper.ensureSchema(getDatabase());
    }

    public void close() {
        this.helper.close();
    }

    public SQLiteDatabase getDatabase() {
        return this.helper.getWritableDatabase();
    }

    public SortedAgentStore getRepository() {
        return this.repository;
    }

    protected class DatabaseHelper extends SQLiteOpenHelper {
        protected DatabaseHelper(Context context) {
            // Schema version 58; opening a stored database with a lower version runs onUpgrade
            // with that old version.
            super(context, StringLookup.resolveString(7284), null, 58);
        }

        public void ensureSchema(SQLiteDatabase database) {
            for (DatabaseComponent databaseComponent : AgentDatabase.this.components) {
                databaseComponent.ensureExists(database);
            }
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            for (DatabaseComponent databaseComponent : AgentDatabase.this.components) {
                databaseComponent.createSchema(database);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            for (DatabaseComponent databaseComponent : AgentDatabase.this.components) {
                databaseComponent.upgradeSchema(database, oldVersion, newVersion);
            }
        }
    }
}
