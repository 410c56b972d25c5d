package c1

import android.os.Process

// The exit dialog's confirm action (kinds 1 and 2): leaves the app
class h0_2(private val kind: Int) : () -> Unit {
    override fun invoke() = Process.killProcess(Process.myPid())
}
