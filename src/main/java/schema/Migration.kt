package schema

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The auto-migrations of FocusGuardDatabase (1 to 2, 2 to 3, 3 to 4; [step] numbers them). Each
 * only adds columns, so each step adds the columns of FocusGuardOpenHelper.COLUMNS that the
 * stored table lacks.
 */
class Migration(from: Int, to: Int, val step: Int) : androidx.room.migration.Migration(from, to) {
    override fun migrate(db: SupportSQLiteDatabase) {
        val present = db.query("PRAGMA table_info(`reserved_locks`)").use { cursor ->
            buildSet { while (cursor.moveToNext()) add(cursor.getString(1)) }
        }
        if (present.isEmpty()) return db.execSQL(FocusGuardOpenHelper.CREATE_TABLE)
        for ((name, type) in FocusGuardOpenHelper.COLUMNS) {
            if (name !in present) db.execSQL("ALTER TABLE `reserved_locks` ADD COLUMN `$name` $type")
        }
    }
}
