/*
 * Builds the SQLite open helper for the database and gives Room the create and drop statements for
 * its single table. create wraps this delegate in a RoomOpenHelper with the fixed IDENTITY_HASH.
 * Room then calls createAllTables on a fresh file and onOpen once the file is open. The column
 * list sits in the companion, so Migration adds columns from the same definitions that create the
 * table.
 */
package schema

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import pony.tothemoon.core.database.FocusGuardDatabase_Impl

/**
 * The open-helper delegate room-compiler writes for FocusGuardDatabase (schema version 4): it
 * creates the `reserved_locks` table and hands the open file to the database.
 */
class FocusGuardOpenHelper(private val database: FocusGuardDatabase_Impl) : RoomOpenHelper.Delegate(4) {

    fun create(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(RoomOpenHelper(config, this, IDENTITY_HASH))
                .build()
        )

    /**
     * Because of IF NOT EXISTS, calling this again on an existing table changes nothing.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) = db.execSQL(CREATE_TABLE)

    override fun dropAllTables(db: SupportSQLiteDatabase) = db.execSQL("DROP TABLE IF EXISTS `reserved_locks`")

    /**
     * Nothing extra runs on first creation; the table comes only from createAllTables.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) = database.onOpen(db)

    companion object {
        const val IDENTITY_HASH = "reserved_locks_v4"

        /** The columns after `id`, with their types and the defaults older rows get. */
        val COLUMNS = listOf(
            "startHour" to "INTEGER NOT NULL DEFAULT 0",
            "startMinute" to "INTEGER NOT NULL DEFAULT 0",
            "endHour" to "INTEGER NOT NULL DEFAULT 0",
            "endMinute" to "INTEGER NOT NULL DEFAULT 0",
            "daysOfWeek" to "TEXT NOT NULL DEFAULT '[]'",
            "isEnabled" to "INTEGER NOT NULL DEFAULT 0",
            "hasReminder" to "INTEGER NOT NULL DEFAULT 0",
            "hasVibrate" to "INTEGER NOT NULL DEFAULT 0",
            "isOneTime" to "INTEGER NOT NULL DEFAULT 0",
            "blackApps" to "TEXT NOT NULL DEFAULT '[]'",
            "timeZone" to "TEXT NOT NULL DEFAULT ''",
        )

        // Each pair becomes text such as `startHour` INTEGER NOT NULL DEFAULT 0, and the pairs are
        // joined by ", " after the id column, giving twelve columns in list order.
        val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `reserved_locks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            COLUMNS.joinToString { (name, type) -> "`$name` $type" } + ")"
    }
}
