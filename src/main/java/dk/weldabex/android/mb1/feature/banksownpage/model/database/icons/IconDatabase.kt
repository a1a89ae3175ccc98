package dk.weldabex.android.mb1.feature.banksownpage.model.database.icons

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The Room database of the bank's own pages' menu icons: one table, read and written by its DAO,
 * BankIconDao (page id, address, version, image), so an icon is fetched again only when its
 * address or version changes.
 */
class IconDatabase private constructor() : RoomDatabase() {
    private val dao by lazy { BankIconDao(this) }

    fun iconDao(): BankIconDao = dao

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(VERSION, TABLE, TABLE) {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (id TEXT PRIMARY KEY NOT NULL, name TEXT NOT NULL, icon_key TEXT NOT NULL, image_data BLOB NOT NULL)")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS $TABLE")
        }

        override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
        }

        override fun onCreate(connection: SQLiteConnection) {}

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, TABLE)

    override fun clearAllTables() = performClear(false, TABLE)

    companion object {
        private const val NAME = "bank_icons.db"
        private const val VERSION = 1
        private const val TABLE = "bank_icons"

        @Volatile
        private var instance: IconDatabase? = null

        fun getInstance(context: Context): IconDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, NAME) { IconDatabase() }.build().also { instance = it }
            }
    }
}
