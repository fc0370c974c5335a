/*
 * Covers the login screen: local checks on the typed mobile and password, the posted form, and
 * what a good reply stores in shared preferences. It also covers how each kind of server failure
 * is shown and how a SIM line number does or does not fill the mobile field. submit() fills both
 * fields, taps login and idles the looper, while replies from MockServer land as idleUntil or
 * awaitDialog polls.
 */
package com.example.luckygames

import android.Manifest
import android.content.Context
import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @After
    fun settle() = MockServer.settle()

    /**
     * Drains the recorded started-activity intents until one is null. The intents are consumed, so
     * a later call sees only activities started after this one.
     */
    private fun Activity.opened(screen: Class<*>) =
        generateSequence { shadowOf(this).nextStartedActivity }.any { it.component?.className == screen.name }

    /**
     * setup() runs create, start and resume, so the screen is ready to use.
     */
    private fun start(): login = Robolectric.buildActivity(login::class.java).setup().get()

    /**
     * The four permissions that the SIM-number test grants or denies together.
     */
    private val phonePermissions = arrayOf(Manifest.permission.READ_SMS, Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)

    /** Starts the screen on a phone whose SIM reports this line number. */
    private fun startWithSim(number: String?): login {
        // The line number must be set on the telephony shadow before setup() creates the screen.
        val controller = Robolectric.buildActivity(login::class.java)
        shadowOf(controller.get().getSystemService(TelephonyManager::class.java)).setLine1Number(number)
        return controller.setup().get()
    }

    private fun login.submit(mob: String, password: String) {
        findViewById<EditText>(R.id.txtMob).setText(mob)
        findViewById<EditText>(R.id.txtPass).setText(password)
        findViewById<android.view.View>(R.id.btnLogin).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun goodReplyStoresSessionAndOpensMain() {
        MockServer.reply("userlogin.php" to """{"error":false,"id":7,"mob":"9876543210","name":"Asha","mail":"a@b.in"}""")
        val activity = start()
        activity.submit("9876543210", "secret")
        // Exactly these two fields are posted.
        assertEquals(mapOf("mob" to "9876543210", "password" to "secret"), MockServer.form("userlogin.php"))
        MockServer.idleUntil { activity.opened(MainActivity::class.java) }
        val prefs = activity.getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        assertEquals(7, prefs.getInt(Constants.KEY_USER_ID, 0))
        assertEquals("9876543210", prefs.getString(Constants.KEY_USER_MOBILE, null))
        assertEquals("Asha", prefs.getString(Constants.KEY_USER_NAME, null))
        assertEquals("a@b.in", prefs.getString(Constants.KEY_USER_MAIL, null))
        // A good login also finishes the login screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun localChecksShowTheirDialogAndSendNothing() {
        MockServer.reply()
        val activity = start()
        // The cases run in order on one screen, each dismissed by awaitDialog before the next. A
        // nine-digit number and a ten-digit number starting with 5 are both refused.
        listOf(
            Triple("", "secret", "Enter Mobile Number"),
            Triple("987654321", "secret", "Enter valid Mobile Number"),
            Triple("5876543210", "secret", "Enter valid Mobile Number"),
            Triple("9876543210", "", "Enter Password"),
        ).forEach { (mob, password, message) ->
            activity.submit(mob, password)
            awaitDialog(message)
        }
        assertTrue(MockServer.noRequestTo("userlogin.php"))
    }

    @Test
    fun mobileStartingWithPlusIsRefusedByDialog() {
        MockServer.reply()
        start().submit("+919876543", "secret")
        awaitDialog("Enter valid Mobile Number")
    }

    @Test
    fun missingOrShortSimNumberLeavesTheFieldEditable() {
        MockServer.reply()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*phonePermissions)
        // With permissions granted, no number leaves the field empty and a five-digit number is
        // shown as is; in both cases the field stays editable.
        listOf(null, "12345").forEach { number ->
            val field = startWithSim(number).findViewById<EditText>(R.id.txtMob)
            assertEquals(number.orEmpty(), field.text.toString())
            assertTrue(field.isEnabled)
        }
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*phonePermissions)
        // This screen starts with permissions denied. Granting them and replaying the request
        // result still leaves the field empty when the SIM has no number.
        val activity = startWithSim(null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*phonePermissions)
        // Request code 100 with four zero results, zero being PERMISSION_GRANTED for each
        // permission.
        activity.onRequestPermissionsResult(100, phonePermissions, IntArray(4))
        assertEquals("", activity.findViewById<EditText>(R.id.txtMob).text.toString())
    }

    @Test
    fun serverProblemsShowTheirDialog() {
        MockServer.reply()
        val activity = start()
        // Each round primes only userlogin.php before submitting. The three replies cover a server
        // error message, a body that is not JSON and a dropped connection.
        listOf(
            """{"error":true,"message":"Wrong password"}""" to "Wrong password",
            "<html>oops</html>" to "Invalid Request!",
            MockServer.DOWN to "Server down!",
        ).forEach { (reply, message) ->
            MockServer.reply("userlogin.php" to reply)
            activity.submit("9876543210", "secret")
            awaitDialog(message)
        }
        // None of the failures may start MainActivity.
        assertFalse(activity.opened(MainActivity::class.java))
    }

    @Test
    fun registerNowOpensRegistration() {
        MockServer.reply()
        val activity = start()
        activity.findViewById<android.view.View>(R.id.registerNow).performClick()
        assertTrue(activity.opened(Registration::class.java))
    }
}
