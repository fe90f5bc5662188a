/*
 * Maps ReservedLock to and from rows of reserved_locks. Both write adapters share bindLock for the
 * id and eleven value columns, and readLocks rebuilds locks by column name. Reads go through
 * CoroutinesRoom either as a flow or as a single call. Every write runs inside a transaction.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.ReservedLock
import schema.FocusGuardOpenHelper
import java.time.DayOfWeek

/**
 * DAO over `reserved_locks`, in the form room-compiler writes it. Days and apps are stored as
 * JSON text, the zone by its id.
 */
class FocusGuardDao(private val db: RoomDatabase) {
    /**
     * Holds the column names without id, in the order bindLock fills positions 2 to 12. Both
     * queries are built from this list, so its count and order must match bindLock.
     */
    private val columns = FocusGuardOpenHelper.COLUMNS.map { it.first }

    private val insertAdapter = object : EntityInsertionAdapter<ReservedLock>(db) {
        // nullif(?, 0) stores NULL for an id of 0, which is how a new id gets assigned; OR REPLACE
        // overwrites a row that already has the same id.
        override fun createQuery() = "INSERT OR REPLACE INTO `reserved_locks` (`id`," +
            columns.joinToString { "`$it`" } + ") VALUES (nullif(?, 0)," + columns.joinToString { "?" } + ")"

        override fun bind(statement: SupportSQLiteStatement, entity: ReservedLock) = bindLock(statement, entity)
    }

    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<ReservedLock>(db) {
        // Positions: 1 is the new id, 2 to columns.size + 1 are the values, and the last is the
        // WHERE id. With eleven columns, the WHERE id is 13.
        override fun createQuery() = "UPDATE OR ABORT `reserved_locks` SET `id` = ?," +
            columns.joinToString { "`$it` = ?" } + " WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ReservedLock) {
            bindLock(statement, entity)
            // The WHERE id is the lock's own id, so the row keeps its id and only its values
            // change.
            statement.bindLong(columns.size + 2, entity.id.toLong())
        }
    }

    /**
     * Fills positions 1 to 12 in a fixed order. Booleans are stored as 1 or 0, and readLocks turns
     * them back with != 0.
     */
    private fun bindLock(statement: SupportSQLiteStatement, lock: ReservedLock) = with(statement) {
        bindLong(1, lock.id.toLong())
        bindLong(2, lock.startHour.toLong())
        bindLong(3, lock.startMinute.toLong())
        bindLong(4, lock.endHour.toLong())
        bindLong(5, lock.endMinute.toLong())
        // Encodes the days with the serializer taken from ReservedLock, so readLocks decodes the
        // same JSON form.
        bindString(6, Json.encodeToString(daysSerializer, lock.daysOfWeek))
        bindLong(7, if (lock.isEnabled) 1 else 0)
        bindLong(8, if (lock.hasReminder) 1 else 0)
        bindLong(9, if (lock.hasVibrate) 1 else 0)
        bindLong(10, if (lock.isOneTime) 1 else 0)
        bindString(11, Json.encodeToString(appsSerializer, lock.blackApps))
        bindString(12, lock.timeZone.id)
    }

    /** All locks by id, again each time the table changes. */
    fun observeLocks(): Flow<List<ReservedLock>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("reserved_locks")) { readLocks() }

    /** All locks by id, read once (no observer of the table). */
    suspend fun locks(): List<ReservedLock> = CoroutinesRoom.execute(db, false) { readLocks() }

    /**
     * Reads every row in id order. Each column is found by name, so the table's physical column
     * order does not matter, but a missing column throws.
     */
    private fun readLocks(): List<ReservedLock> =
            db.query("SELECT * FROM `reserved_locks` ORDER BY `id`", null).use { c ->
                buildList {
                    while (c.moveToNext()) {
                        fun col(name: String) = c.getColumnIndexOrThrow(name)
                        add(ReservedLock(
                            id = c.getInt(col("id")),
                            startHour = c.getInt(col("startHour")),
                            startMinute = c.getInt(col("startMinute")),
                            endHour = c.getInt(col("endHour")),
                            endMinute = c.getInt(col("endMinute")),
                            daysOfWeek = Json.decodeFromString(daysSerializer, c.getString(col("daysOfWeek"))),
                            isEnabled = c.getInt(col("isEnabled")) != 0,
                            hasReminder = c.getInt(col("hasReminder")) != 0,
                            hasVibrate = c.getInt(col("hasVibrate")) != 0,
                            isOneTime = c.getInt(col("isOneTime")) != 0,
                            blackApps = Json.decodeFromString(appsSerializer, c.getString(col("blackApps"))),
                            // Rows from before the zone column keep the system zone.
                            timeZone = c.getString(col("timeZone")).takeIf { it.isNotEmpty() }
                                ?.let { TimeZone.of(it) } ?: TimeZone.currentSystemDefault(),
                        ))
                    }
                }
            }

    /** Inserts (or replaces) the lock; an id of 0 gets a new id, which is returned. */
    suspend fun insert(lock: ReservedLock): Long =
        CoroutinesRoom.execute(db, true) { db.runInTransaction<Long> { insertAdapter.insertAndReturnId(lock) } }

    /**
     * Updates the row whose id equals lock.id and returns the number of rows changed, which is 0
     * when no such row exists.
     */
    suspend fun update(lock: ReservedLock): Int =
        CoroutinesRoom.execute(db, true) { db.runInTransaction<Int> { updateAdapter.handle(lock) } }

    suspend fun deleteByIds(ids: List<Int>): Int = CoroutinesRoom.execute(db, true) {
        // In a transaction, as every write here: ending it tells the flows the table changed.
        db.runInTransaction<Int> {
        // Builds one placeholder per id and binds them from position 1. The result is the number
        // of rows deleted, and ids absent from the table count for nothing.
        db.compileStatement("DELETE FROM `reserved_locks` WHERE `id` IN (" + ids.joinToString { "?" } + ")").use { statement ->
            ids.forEachIndexed { i, id -> statement.bindLong(i + 1, id.toLong()) }
            statement.executeUpdateDelete()
        }
        }
    }

    private companion object {
        /**
         * Takes slot 5 of ReservedLock.childSerializers as the Set<DayOfWeek> serializer, so
         * stored days share the model's own JSON form.
         */
        val daysSerializer = ReservedLock.childSerializers[5] as kotlinx.serialization.KSerializer<Set<DayOfWeek>>
        val appsSerializer = SetSerializer(AppInfo.serializer())
    }
}
