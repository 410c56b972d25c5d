package app.home2

import android.os.Process

// The exit dialog's confirm action (kinds 1 and 2): leaves the app
class ExitAppAction(private val kind: Int) : () -> Unit {
    override fun invoke() = Process.killProcess(Process.myPid())
}
