/*
 * Connects a MainActivity to splash handling. Before creation it applies the theme and, below API
 * level TIRAMISU, installs SplashHierarchyListener on the decor view. Each attach stores the
 * callback and registers a new PreDrawListener on the content view.
 */
package app.splash

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.launch.SplashCallback
import app.splashcompat.ActivityDelegate
import com.example.jellyclient2025.MainActivity

class SplashActivityDelegate(
    private val activity: MainActivity
) : ActivityDelegate(activity) {

    lateinit var preDrawListener: PreDrawListener
    val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun onPreCreate() {
        val typedValue = TypedValue()
        applyTheme(activity.theme, typedValue)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {


            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
        }
    }

    override fun onAttach(callback: SplashCallback) {
        splashCallback = callback
        val content = activity.findViewById<View>(android.R.id.content)
        val observer = content.viewTreeObserver
        // On a repeated attach the old listener is removed first, so only one pre-draw listener
        // stays registered. The isAlive check is needed because ViewTreeObserver throws when a
        // dead observer is used.
        if (::preDrawListener.isInitialized) {
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(preDrawListener)
            }
        }
        preDrawListener = PreDrawListener(this, content, 1)
        observer.addOnPreDrawListener(preDrawListener)
    }
}
