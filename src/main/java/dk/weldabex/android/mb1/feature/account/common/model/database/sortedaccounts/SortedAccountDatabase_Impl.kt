/*
 * Implements the Room plumbing behind SortedAccountDatabase: it creates, drops, validates and
 * tracks a single table and hands out one lazily built SortedAccountsDao. Room calls the open
 * delegate as the connection opens. It runs createAllTables for a new file, onPreMigrate before
 * migrations and dropAllTables for the destructive fallback. It then runs onValidateSchema to
 * check the stored table against the expected layout, and onOpen to start invalidation tracking.
 */
package dk.weldabex.android.mb1.feature.account.common.model.database.sortedaccounts

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import dk.weldabex.android.mb1.feature.account.common.model.database.sortedaccounts.SortedAccountsDao

import kotlin.reflect.KClass

import belnora.StringLookup

@Suppress("ktlint")
class SortedAccountDatabase_Impl : SortedAccountDatabase() {
  /**
   * The DAO is built on the first getSortedAccountDao call and reused afterwards, so every caller
   * shares one DAO.
   */
  private val _sortedAccountsDao: Lazy<SortedAccountsDao> = lazy {
    SortedAccountsDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Passes schema version 1 plus the identity hashes that Room compares with those stored in the
    // file to detect schema changes.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, StringLookup.a(12773), StringLookup.a(12774)) {
      public override fun createAllTables(db: SQLiteConnection) {
        db.execSQL(StringLookup.a(12776))
        db.execSQL(StringLookup.a(12777))
        db.execSQL(StringLookup.a(12778))
      }

      // Used when the destructive fallback set in SortedAccountDatabase recreates the schema.
      public override fun dropAllTables(db: SQLiteConnection) {
        db.execSQL(StringLookup.a(12780))
      }

      public override fun onCreate(db: SQLiteConnection) {
      }

      // Starts invalidation tracking on each open so observers learn of table changes.
      public override fun onOpen(db: SQLiteConnection) {
        internalInitInvalidationTracker(db)
      }

      public override fun onPostMigrate(db: SQLiteConnection) {
      }

      public override fun onPreMigrate(db: SQLiteConnection) {
        dropFtsSyncTriggers(db)
      }

      // Builds the expected layout of the one table: two NOT NULL columns, with the first as the
      // sole primary key. Reads the actual layout with TableInfo.read, and on any difference fails
      // with both descriptions in the message.
      public override fun onValidateSchema(db: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columns: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columns.put(StringLookup.a(12788), TableInfo.Column(StringLookup.a(12786), StringLookup.a(12787), true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Primary key position 0 means this column is not part of the key.
        _columns.put(StringLookup.a(12791), TableInfo.Column(StringLookup.a(12789), StringLookup.a(12790), true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indices: MutableSet<TableInfo.Index> = mutableSetOf()
        val _info: TableInfo = TableInfo(StringLookup.a(12792), _columns, _foreignKeys, _indices)
        val _existing: TableInfo = TableInfo.read(db, StringLookup.a(12792))
        if (!_info.equals(_existing)) {
          return RoomOpenDelegate.ValidationResult(false, StringLookup.a(12793) + _info + StringLookup.a(12794) + _existing)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow tables or views, so only the one named table is watched.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, StringLookup.a(20685))
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SortedAccountsDao::class, SortedAccountsDao.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun clearAllTables() {
    // false tells Room the table has no foreign keys to account for while clearing.
    super.performClear(false, StringLookup.a(12792))
  }

  public override fun getSortedAccountDao(): SortedAccountsDao = _sortedAccountsDao.value
}
