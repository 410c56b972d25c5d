package app.splash

import android.view.View
import android.view.ViewTreeObserver

// Holds back drawing of the content while the splash callback keeps the splash on screen
class PreDrawListener(
    private val delegate: SplashActivityDelegate,
    private val content: View,
    private val kind: Int
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (delegate.splashCallback?.keepOnScreen() == true) return false
        content.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
