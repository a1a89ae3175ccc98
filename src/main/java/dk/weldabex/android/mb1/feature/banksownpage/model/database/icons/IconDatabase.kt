package dk.weldabex.android.mb1.feature.banksownpage.model.database.icons

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import icons.BankIcon
import icons.BankIconRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The app's store of the bank's own pages' menu icons (one table: page id, address, version,
 * image), so an icon is fetched again only when its address or version changes.
 */
class IconDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context.applicationContext, NAME, null, VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE (id TEXT PRIMARY KEY NOT NULL, url TEXT NOT NULL, version TEXT NOT NULL, bytes BLOB NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    fun iconDao(): BankIconRepository = dao

    private val dao = object : BankIconRepository {
        override fun clear(): Completable = Completable.fromAction { writableDatabase.delete(TABLE, null, null) }

        override fun observeIcon(iconKey: String): Single<BankIcon> = Single.fromCallable {
            readableDatabase.query(TABLE, arrayOf("id", "url", "version", "bytes"), "id = ?", arrayOf(iconKey), null, null, null).use {
                if (!it.moveToFirst()) throw NoSuchElementException(iconKey)
                BankIcon(it.getString(0), it.getString(1), it.getString(2), it.getBlob(3))
            }
        }

        override fun insert(icon: BankIcon): Completable = Completable.fromAction {
            val values = ContentValues().apply {
                put("id", icon.id)
                put("url", icon.name)
                put("version", icon.iconKey)
                put("bytes", icon.imageData)
            }
            writableDatabase.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        override fun deleteByIds(ids: List<String>): Completable = Completable.fromAction {
            val placeholders = ids.joinToString(",") { "?" }
            writableDatabase.delete(TABLE, "id NOT IN ($placeholders)", ids.toTypedArray())
        }
    }

    companion object {
        private const val NAME = "bank_icons.db"
        private const val VERSION = 1
        private const val TABLE = "bank_icon"

        @Volatile
        private var instance: IconDatabase? = null

        fun getInstance(context: Context): IconDatabase =
            instance ?: synchronized(this) { instance ?: IconDatabase(context).also { instance = it } }
    }
}
