package com.example.jellyclient2025

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import app.focus.SurfaceContent
import app.splash.SplashActivityDelegate
import data.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import screen.HomeModels

class MainActivity : ComponentActivity() {

    // The view models of the screens after login
    val home = HomeModels()

    // The first screen: null while the stored session is read (the splash stays until then)
    private val startRoute = mutableStateOf<String?>(null)
    private val screensaverDelay = mutableIntStateOf(0)
    private val screensaverActive = mutableStateOf(false)
    private val lastInput = mutableStateOf(System.currentTimeMillis())

    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = SplashActivityDelegate(this)
        splash.onPreCreate()
        super.onCreate(savedInstanceState)
        val db = AppDatabase(this)
        lifecycleScope.launch {
            val session = db.applyToClients()
            startRoute.value = if (session && db.stayLoggedIn.first()) "home" else "login"
        }
        val accent = Color(0xFF00A4DC).value.toLong()
        setContent {
            MaterialTheme(colorScheme = darkColorScheme()) {
                SurfaceContent(this, screensaverDelay, startRoute, screensaverActive, lastInput, accent).invoke(currentComposer, 0)
            }
        }
        splash.onAttach { startRoute.value == null }
    }

    // android-all marks findViewById @Nullable; the app's Android SDK stub leaves it a platform type
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun onResume() {
        super.onResume()
        isVisible = true
    }

    override fun onPause() {
        isVisible = false
        super.onPause()
    }

    companion object {
        @JvmField var homeInitialized = false
        @JvmField var isLoaded = false
        @JvmField var isVisible = false
    }
}
