package com.example.jellyclient2025

import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavHostController
import app.focus.SurfaceContent
import app.splash.SplashActivityDelegate
import data.AppDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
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

    // The app's navigation, set by AppScreens
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = SplashActivityDelegate(this)
        splash.onPreCreate()
        super.onCreate(savedInstanceState)
        val db = AppDatabase(this)
        lifecycleScope.launch {
            val session = db.applyToClients()
            startRoute.value = if (session && db.stayLoggedIn.first()) "home" else "login"
        }
        // The screensaver's delay in minutes, 0 while it is switched off
        lifecycleScope.launch {
            combine(db.screensaverEnabled, db.screensaverDelay) { on, minutes -> if (on) minutes else 0 }.collect { screensaverDelay.intValue = it }
        }
        // It starts after that many minutes without a key, while this activity is in front
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                snapshotFlow { lastInput.value to screensaverDelay.intValue }.collectLatest { (_, minutes) ->
                    if (minutes > 0) {
                        delay(minutes * DateUtils.MINUTE_IN_MILLIS)
                        screensaverActive.value = true
                    }
                }
            }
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

    // A key while the screensaver shows only ends it
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        lastInput.value = SystemClock.uptimeMillis()
        if (screensaverActive.value) {
            if (event.action == KeyEvent.ACTION_UP) screensaverActive.value = false
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    companion object {
        @JvmField var homeInitialized = false
        @JvmField var isLoaded = false
    }
}
