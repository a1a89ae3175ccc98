/*
 * Supplies Room's runtime side of LandingPageCardsDatabase at schema version 4. It says how to
 * create, drop and validate its tables, sets up the invalidation tracker and hands out the card
 * DAO. Room calls createOpenDelegate while opening the connection. onValidateSchema compares the
 * expected shape of one table with what SQLite reports and makes the open fail on any mismatch.
 * The DAO is created lazily, once per database instance, and is given this database.
 */
package dk.weldabex.android.mb1.feature.landingpage.model.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import dk.weldabex.android.mb1.feature.landingpage.model.database.LandingPageCardDao
import kotlin.reflect.KClass
import belnora.StringLookup

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LandingPageCardsDatabase_Impl : LandingPageCardsDatabase() {
  /**
   * Built on the first getLandingPageCardDao call, after which the same instance is always
   * returned.
   */
  private val _landingPageCardDao: Lazy<LandingPageCardDao> = lazy {
    LandingPageCardDao(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Room compares the two identity hashes with those stored in the database file to decide
    // whether the schema on disk matches this code for version 4.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4, StringLookup.resolveString(497), StringLookup.resolveString(498)) {
      // Runs only when the database is first created, executing the three statements in the order
      // listed.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(StringLookup.resolveString(500))
        connection.execSQL(StringLookup.resolveString(501))
        connection.execSQL(StringLookup.resolveString(502))
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL(StringLookup.resolveString(504))
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on each open, so observers of the tracked table are told about
      // later writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column has name, type, not-null true, primary-key position (1 for the first column,
        // 0 for the other two), no default value and created-from marker 1.
        val _columnsLandingPageCards: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLandingPageCards.put(StringLookup.resolveString(512), TableInfo.Column(StringLookup.resolveString(510),
            StringLookup.resolveString(511), true, 1, null, 1))
        _columnsLandingPageCards.put(StringLookup.resolveString(515), TableInfo.Column(StringLookup.resolveString(513),
            StringLookup.resolveString(514), true, 0, null, 1))
        _columnsLandingPageCards.put(StringLookup.resolveString(518), TableInfo.Column(StringLookup.resolveString(516),
            StringLookup.resolveString(517), true, 0, null, 1))
        // Because these sets are empty, the live table must have no foreign keys and no indices
        // for the two TableInfo values to be equal.
        val _foreignKeysLandingPageCards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLandingPageCards: MutableSet<TableInfo.Index> = mutableSetOf()
        val _tableName: String = StringLookup.resolveString(519)
        val _infoLandingPageCards: TableInfo = TableInfo(_tableName, _columnsLandingPageCards, _foreignKeysLandingPageCards, _indicesLandingPageCards)
        // Any difference in the columns, keys or indices reads as invalid, and the failure message
        // shows the expected description followed by the found one.
        val _existingLandingPageCards: TableInfo = TableInfo.read(connection, _tableName)
        if (!_infoLandingPageCards.equals(_existingLandingPageCards)) {
          return RoomOpenDelegate.ValidationResult(false, StringLookup.resolveString(520) + (_infoLandingPageCards.toString() + StringLookup.resolveString(521))
              + _existingLandingPageCards.toString())
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // With empty shadow-table and view maps, only the single table name passed here is watched for
    // changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, StringLookup.resolveString(24650))
  }

  public override fun clearAllTables() {
    // The false argument tells Room the cleared table has no foreign keys.
    super.performClear(false, StringLookup.resolveString(24650))
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers the DAO with an empty converter list, so the builder does not have to supply any
    // TypeConverter instances.
    _typeConvertersMap.put(LandingPageCardDao::class, emptyList<KClass<*>>())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The specs map is not read. The method always returns one LandingPageMigration for Room to add
   * to its migrations.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(LandingPageMigration())
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily created DAO held by this database instance.
   */
  public override fun getLandingPageCardDao(): LandingPageCardDao = _landingPageCardDao.value
}
