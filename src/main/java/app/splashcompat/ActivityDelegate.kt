package app.splashcompat

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import app.launch.SplashCallback

/**
 * Splash-screen support for an activity started with a splash theme: onPreCreate runs before
 * super.onCreate, onAttach once the content view exists.
 */
open class ActivityDelegate(private val activity: Activity) {

    var splashCallback: SplashCallback? = null

    open fun onPreCreate() {}

    open fun onAttach(callback: SplashCallback) {}

    // Switches from the splash theme to the app theme named by postSplashScreenTheme
    fun applyTheme(theme: Resources.Theme, typedValue: TypedValue) {
        if (theme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, typedValue, true)) {
            activity.setTheme(typedValue.resourceId)
        }
    }
}
