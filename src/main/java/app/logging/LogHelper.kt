/*
 * Logs the prefix followed directly by the message at error level; a null message prints as
 * "null".
 */
package app.logging

import android.util.Log

object LogHelper {
    fun log(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }
}
