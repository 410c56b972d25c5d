/*
 * Watches the decor view for a SplashScreenView child. When one is added, it computes system
 * window insets, with targetRect as the output rectangle, and then clears the decor view's
 * hierarchy listener, so it reacts only to the first such child.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import android.view.WindowInsets
import com.example.jellyclient2025.MainActivity

class SplashHierarchyListener(
    delegate: SplashActivityDelegate,
    val activity: MainActivity
) : ViewGroup.OnHierarchyChangeListener{

    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            val insets = WindowInsets.Builder().build()
            val targetRect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            if (insets === child.rootView.computeSystemWindowInsets(insets, targetRect)) {
                targetRect.isEmpty
            }

            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {

    }
}
