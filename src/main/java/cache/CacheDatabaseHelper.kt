package cache

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// The cache of preloaded images: which address was loaded, how large it was and when
class CacheDatabaseHelper(context: Context) : SQLiteOpenHelper(context, "image_cache.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE backdrops (url TEXT PRIMARY KEY, width INTEGER, height INTEGER, loaded_at INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun open(): SQLiteDatabase = writableDatabase
}
