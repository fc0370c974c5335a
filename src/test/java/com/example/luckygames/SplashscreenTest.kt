/*
 * Tests splashscreen, which checks for a network, asks projectchk.php for the current version, and
 * then either starts the next screen or shows the server's error. start sets the reply and creates
 * the activity. next polls the started-activity queue while the reply is handled off the main
 * thread. The screen that opens depends on the version in the reply and on whether a session is
 * stored.
 */
package com.example.luckygames

import android.content.Intent
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashscreenTest {
    @After
    fun settle() = MockServer.settle()

    private fun start(reply: String): splashscreen {
        MockServer.reply("projectchk.php" to reply)
        return Robolectric.buildActivity(splashscreen::class.java).setup().get()
    }

    /**
     * Holds the first started intent, and the loop waits until one appears.
     */
    private fun next(activity: splashscreen): Intent {
        var intent: Intent? = null
        MockServer.idleUntil { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    @Test
    fun sameVersionWithoutSessionOpensLogin() {
        val activity = start("""{"error":false,"pk_ver":"1.0"}""")
        // The token is the only field posted.
        assertEquals(mapOf("token" to "apkver"), MockServer.form("projectchk.php"))
        assertEquals(login::class.java.name, next(activity).component!!.className)
    }

    @Test
    fun storedSessionOpensMain() {
        // With a stored session and the same version, the main screen opens instead of login.
        storeSession()
        val activity = start("""{"error":false,"pk_ver":"1.0"}""")
        assertEquals(MainActivity::class.java.name, next(activity).component!!.className)
    }

    @Test
    fun noNetworkOpensNointernetWithoutAsking() {
        MockServer.reply()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network, nointernet is started during setup and no request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(splashscreen::class.java).setup().get()
        assertEquals(nointernet::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(MockServer.noRequestTo("projectchk.php"))
    }

    @Test
    fun otherVersionOpensUpdate() {
        // A version other than 1.0 opens update.
        val activity = start("""{"error":false,"pk_ver":"2.0"}""")
        assertEquals(update::class.java.name, next(activity).component!!.className)
    }

    @Test
    fun errorShowsItsMessage() {
        start("""{"error":true,"message":"Closed for today"}""")
        // The error message is shown as a toast.
        MockServer.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Closed for today", ShadowToast.getTextOfLatestToast())
    }
}
