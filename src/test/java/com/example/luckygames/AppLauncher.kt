package com.example.luckygames

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: starts the app as a phone does, by its launcher activity, against the server that
 * -Dluckygames.root_url names (default the stand-in of stubs/server on port 8080; see README), and
 * prints the activity it lands on.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        // The default applies only when no -D value is given, and it is set before the activity is
        // built so the app started below sees it.
        if (System.getProperty("luckygames.root_url") == null) {
            System.setProperty("luckygames.root_url", "http://127.0.0.1:8080/apinew/")
        }
        val context = RuntimeEnvironment.getApplication()
        // Fails here if the manifest declares no launcher activity.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        println("Started " + launcher.name + " against " + Constants.ROOT_URL)
        // The wait is capped at 10000 ms. The main looper is idled every 50 ms so posted work and
        // replies can run, and the loop stops at the first activity started.
        val end = System.currentTimeMillis() + 10000
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        // A null intent means nothing was started within the 10 seconds.
        println("Landed on: " + (next?.component?.className ?: "nothing (still on " + launcher.name + ")"))
    }
}
