package app.launch

// Tells the splash screen whether it must stay while the app is still getting ready
fun interface SplashCallback {
    fun keepOnScreen(): Boolean
}
