/*
 * Schema hooks that AgentDatabase calls on each component: on create, on upgrade, and each time an
 * AgentDatabase is built.
 */
package dk.weldabex.android.mb1.common.util.datahelper;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseComponent {
    void createSchema(SQLiteDatabase database);

    void ensureExists(SQLiteDatabase database);

    void upgradeSchema(SQLiteDatabase database, int oldVersion, int newVersion);
}
