/*
 * Gives the process one shared Room database of landing page cards, built the first time it is
 * asked for and then reused. Callers get it through getDatabase and read cards through
 * getLandingPageCardDao. If the schema version changes and no matching migration exists, Room
 * drops and recreates the tables instead of failing.
 */
package dk.weldabex.android.mb1.feature.landingpage.model.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import dk.weldabex.android.mb1.feature.landingpage.model.database.LandingPageCardDao
import belnora.StringLookup

abstract class LandingPageCardsDatabase : RoomDatabase() {
    abstract fun getLandingPageCardDao(): LandingPageCardDao

    class LandingPageCardsAutoMigrationSpec : AutoMigrationSpec

    companion object {
        /**
         * Volatile so that a thread reading instance outside the lock sees a fully built database,
         * not a half-published one.
         */
        @Volatile
        private var instance: LandingPageCardsDatabase? = null
        private val lock = Any()

        fun getDatabase(context: Context): LandingPageCardsDatabase =
            instance ?: synchronized(lock) {
                // The second null check inside the lock means that when two threads both saw null,
                // only the first builds the database and the second reuses it.
                instance ?: buildDatabase(context).also { instance = it }
            }

        /**
         * Uses the application context so the long-lived singleton never keeps a reference to the
         * Activity or Service that was passed in.
         */
        private fun buildDatabase(context: Context): LandingPageCardsDatabase =
            Room
                .databaseBuilder(
                    context.applicationContext,
                    LandingPageCardsDatabase::class.java,
                    StringLookup.resolveString(18347),
                ).fallbackToDestructiveMigration()
                .build()
    }
}
