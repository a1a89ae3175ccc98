/*
 * Provides the Room database for sorted accounts as one process-wide instance, built on first
 * request and reached through the companion's create, getInstance or factory.
 */
package dk.weldabex.android.mb1.feature.account.common.model.database.sortedaccounts

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

import dk.weldabex.android.mb1.feature.account.common.model.database.sortedaccounts.SortedAccountsDao

import belnora.StringLookup

abstract class SortedAccountDatabase : RoomDatabase() {

    abstract fun getSortedAccountDao(): SortedAccountsDao

    /** The name the repository reads the DAO by. */
    val sortedAccountDao: SortedAccountsDao
        /**
         * JvmName makes the JVM getter sortedAccountDao() so it does not clash with the abstract
         * getSortedAccountDao().
         */
        @JvmName("sortedAccountDao") get() = getSortedAccountDao()

    companion object {
        // Volatile makes an INSTANCE written inside the lock visible to threads that read it
        // outside the lock.
        @Volatile
        private var INSTANCE: SortedAccountDatabase? = null

        private val LOCK = Any()

        private fun buildDatabase(context: Context): SortedAccountDatabase {
            // Using the application context keeps the long-lived singleton from holding an
            // Activity.
            val applicationContext = context.applicationContext
            return Room.databaseBuilder(
                applicationContext,
                SortedAccountDatabase::class.java,
                StringLookup.a(11369),
            ).fallbackToDestructiveMigration()
                .build()
        }

        /** The name the repository takes the database by. */
        val factory get() = this

        fun create(context: Context): SortedAccountDatabase = getInstance(context)

        // Double-checked locking so the database is only built once
        fun getInstance(context: Context): SortedAccountDatabase {
            return INSTANCE ?: synchronized(LOCK) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }
}
