/*
 * Stores ordering records for expenditure agents in SQLite, acting as both the DatabaseComponent
 * and the SortedAgentStore that AgentDatabase holds. saveAll replaces the stored rows inside a
 * transaction, loadAll reads them back through readRecord, and toRecord makes a new record for an
 * agent. The static helpers clear or drop the data through the database that MobilbankUtils
 * supplies, without needing an instance. Table names, columns and SQL all come from StringLookup,
 * and an SQLException during these writes is logged rather than thrown.
 */
package dk.weldabex.android.mb1.common.util.datahelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import dk.weldabex.android.mb1.common.util.MobilbankUtils;
import dk.weldabex.android.mb1.feature.expenditure.agent.model.ExpenditureAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.logging.AppLog;

import belnora.StringLookup;

public class SortedAgentDao implements DatabaseComponent, SortedAgentStore {
    /**
     * Passed as the tag to every AppLog call in this class.
     */
    private static final String logTag = null;
    protected final AgentDatabase database;

    /** The name the log-in screen calls on a new log-in: {@link #clearRecords}. */
    public static void reset(Context context) {
        clearRecords(context);
    }

    public static void clearRecords(Context context) {
        SQLiteDatabase database = MobilbankUtils.getAgentDatabase(context).getDatabase();
        // setTransactionSuccessful runs only after the delete, so on an SQLException
        // endTransaction in the finally block rolls back and the error is only logged.
        database.beginTransaction();
        try {
            try {
                // A null where clause deletes every row of the named table.
                database.delete(StringLookup.resolveString(25312), null, null);
                database.setTransactionSuccessful();
            } catch (SQLException e) {
                AppLog.logError(logTag, StringLookup.resolveString(25313) + e.getMessage());
            }
        } finally {
            database.endTransaction();
        }
    }

    public static void dropTable(Context context) {
        SQLiteDatabase database = MobilbankUtils.getAgentDatabase(context).getDatabase();
        database.beginTransaction();
        try {
            try {
                // Same transaction pattern as clearRecords, running a resolved statement instead
                // of a delete.
                database.execSQL(StringLookup.resolveString(25314));
                database.setTransactionSuccessful();
            } catch (SQLException e) {
                AppLog.logError(logTag, StringLookup.resolveString(25315) + e.getMessage());
            }
        } finally {
            database.endTransaction();
        }
    }

    public SortedAgentDao(AgentDatabase agentDatabase) {
        this.database = agentDatabase;
    }

    /**
     * Reports whether the resolved probe query returned any row, closing the cursor on both paths;
     * a null cursor counts as no rows.
     */
    private boolean hasRows(SQLiteDatabase database) {
        Cursor rawQuery = database.rawQuery(StringLookup.resolveString(25316), null);
        if (rawQuery != null) {
            if (rawQuery.getCount() > 0) {
                rawQuery.close();
                return true;
            }
            rawQuery.close();
        }
        return false;
    }

    @Override
    public void createSchema(SQLiteDatabase database) {
        database.execSQL(StringLookup.resolveString(25325));
    }

    public void dropSchema(SQLiteDatabase database) {
        database.execSQL(StringLookup.resolveString(25335));
    }

    @Override
    public void ensureExists(SQLiteDatabase database) {
        // Called each time an AgentDatabase is constructed; createSchema runs only when the probe
        // finds nothing.
        if (!hasRows(database)) {
            AppLog.logDebug(logTag, StringLookup.resolveString(25317));
            createSchema(database);
        }
    }

    @Override
    public List loadAll() {
        ArrayList records = new ArrayList();
        String[] columns = {StringLookup.resolveString(25320), StringLookup.resolveString(25318), StringLookup.resolveString(25319)};
        // distinct is true, so rows identical in all three selected columns come back once, in the
        // order given by the resolved ordering string.
        Cursor cursor = this.database.getDatabase().query(true, StringLookup.resolveString(25322), columns, null, null, null, null, StringLookup.resolveString(25321), null);
        try {
            while (cursor.moveToNext()) {
                records.add(readRecord(cursor));
            }
        } finally {
            // Closed in finally, so the cursor is released even if readRecord throws.
            cursor.close();
        }
        return records;
    }

    @Override
    public void saveAll(List list) {
        SQLiteDatabase database = this.database.getDatabase();
        database.beginTransaction();
        try {
            try {
                // Replace-all: every existing row goes before the list is inserted, so an empty
                // list leaves nothing stored; an SQLException from the delete commits nothing.
                database.delete(StringLookup.resolveString(25323), null, null);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Each element must be a SortedAgentRecord; any other type throws
                    // ClassCastException, which is not caught, so the transaction rolls back and
                    // the exception propagates.
                    insertRecord(database, (SortedAgentRecord) it.next());
                }
                database.setTransactionSuccessful();
            } catch (SQLException e) {
                AppLog.logError(logTag, StringLookup.resolveString(25324) + e.getMessage());
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public SortedAgentRecord toRecord(ExpenditureAgent expenditureAgent) {
        // A null agent gives a null record.
        if (expenditureAgent == null) {
            return null;
        }
        SortedAgentRecord sortedAgentRecord = new SortedAgentRecord();
        sortedAgentRecord.setAgentId(expenditureAgent.getAgentId());
        sortedAgentRecord.setSortKey(StringLookup.resolveString(25326));
        // Integer.MAX_VALUE is the same value insertRecord stores for orders that are not
        // positive.
        sortedAgentRecord.setSortOrder(Integer.MAX_VALUE);
        return sortedAgentRecord;
    }

    @Override
    public void upgradeSchema(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only a database stored below version 1 is dropped and rebuilt; an upgrade from 57 to 58
        // fails the oldVersion < 1 test and leaves the data untouched.
        if (oldVersion != newVersion && oldVersion < 1) {
            dropSchema(database);
            createSchema(database);
        }
    }

    protected SortedAgentRecord readRecord(Cursor cursor) {
        SortedAgentRecord sortedAgentRecord = new SortedAgentRecord();
        // The sort key is not read from the cursor; every loaded record gets the same resolved
        // string.
        sortedAgentRecord.setSortKey(StringLookup.resolveString(25327));
        sortedAgentRecord.setAgentId(cursor.getString(cursor.getColumnIndex(StringLookup.resolveString(25328))));
        sortedAgentRecord.setSortOrder(cursor.getInt(cursor.getColumnIndex(StringLookup.resolveString(25329))));
        return sortedAgentRecord;
    }

    protected void insertRecord(SQLiteDatabase database, SortedAgentRecord sortedAgentRecord) {
        // Builds one row: a fixed resolved value, the agent id, and the order, so sortOrder 7 is
        // stored as 7 while 0 or -3 is stored as 2147483647.
        ContentValues contentValues = new ContentValues();
        // The first column gets a constant resolved string; the record's own sortKey is never
        // written.
        contentValues.put(StringLookup.resolveString(25330), StringLookup.resolveString(25331));
        contentValues.put(StringLookup.resolveString(25332), sortedAgentRecord.getAgentId());
        // Records without a positive sort order are stored last.
        contentValues.put(StringLookup.resolveString(25333), Integer.valueOf(sortedAgentRecord.getSortOrder() > 0 ? sortedAgentRecord.getSortOrder() : Integer.MAX_VALUE));
        database.insert(StringLookup.resolveString(25334), null, contentValues);
    }

    static {
        // Runs once when the class is initialized, before any of its methods, registering it with
        // StringLookup under 105.
        StringLookup.registerClass(SortedAgentDao.class, 105);
    }
}
