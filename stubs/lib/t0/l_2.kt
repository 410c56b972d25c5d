// Stand-in for Compose foundation's internal InputMethodManagerImpl: a() is the platform InputMethodManager of its view b.
package t0

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class l_2(@JvmField val b: View) {
    fun a(): InputMethodManager = b.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
