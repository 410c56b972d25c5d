package app.home

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import coil.imageLoader
import coil.request.SuccessResult

// Preloads one image into Coil's caches (ViewModelCoroutine kind 0) and records it in the cache database
suspend fun loadBackdrop(context: Context, url: String, db: SQLiteDatabase) {
    val result = ViewModelCoroutine(context, url, context.imageLoader, 0).invoke(null)
    if (result is SuccessResult) {
        db.execSQL(
            "INSERT OR REPLACE INTO backdrops (url, width, height, loaded_at) VALUES (?, ?, ?, ?)",
            arrayOf(url, result.drawable.intrinsicWidth, result.drawable.intrinsicHeight, System.currentTimeMillis())
        )
    }
}
