/*
 * Covers the Registration screen. Four fields are filled and the register button posts them to
 * registeruser.php. A good reply stores the session and opens MainActivity, while an error reply
 * shows its message in a dialog. Further tests cover prefilling the mobile field from the SIM line
 * number, which depends on phone permissions and on the number read, and refusing an empty name.
 * register builds a fresh activity each time and idles the main looper after the click, so checks
 * made before any request have already run.
 */
package com.example.luckygames

import android.Manifest
import android.content.Context
import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @After
    fun settle() = MockServer.settle()

    /**
     * Drains the started-activity queue until it is empty, stopping at the first intent for
     * screen. Intents read here are consumed, so a later call only sees activities started
     * afterwards.
     */
    private fun Activity.opened(screen: Class<*>) =
        generateSequence { shadowOf(this).nextStartedActivity }.any { it.component?.className == screen.name }

    private fun register(name: String): Registration {
        val activity = Robolectric.buildActivity(Registration::class.java).setup().get()
        activity.findViewById<EditText>(R.id.txtMob).setText("9876543210")
        activity.findViewById<EditText>(R.id.txtName).setText(name)
        activity.findViewById<EditText>(R.id.txtRef).setText("9123456780")
        activity.findViewById<EditText>(R.id.txtPass).setText("secret")
        activity.findViewById<View>(R.id.btnRegister).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun goodReplyStoresSessionAndOpensMain() {
        // The id arrives as a JSON number and is read back below as an Int.
        MockServer.reply("registeruser.php" to """{"error":false,"id":3,"mob":"9876543210","name":"Asha","mail":""}""")
        val activity = register("Asha")
        assertEquals(
            mapOf("mob" to "9876543210", "name" to "Asha", "refferCode" to "9123456780", "password" to "secret"),
            MockServer.form("registeruser.php")
        )
        // The reply is handled off the main thread, so the test waits for MainActivity to start
        // before reading the stored session.
        MockServer.idleUntil { activity.opened(MainActivity::class.java) }
        val prefs = activity.getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        assertEquals(3, prefs.getInt(Constants.KEY_USER_ID, 0))
        assertEquals("9876543210", prefs.getString(Constants.KEY_USER_MOBILE, null))
        assertEquals("Asha", prefs.getString(Constants.KEY_USER_NAME, null))
        // Registration finishes itself after opening the main screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun missingOrShortSimNumberLeavesTheFieldEditable() {
        MockServer.reply()
        val permissions = arrayOf(Manifest.permission.READ_SMS, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The line number is set on the telephony shadow before setup, so it is already in place
        // when the activity is created and reads it.
        fun startWithSim(number: String?): Registration {
            val controller = Robolectric.buildActivity(Registration::class.java)
            shadowOf(controller.get().getSystemService(TelephonyManager::class.java)).setLine1Number(number)
            return controller.setup().get()
        }
        app.grantPermissions(*permissions)
        // With permissions granted but no SIM number, the field stays empty and editable.
        val prefilled = startWithSim(null).findViewById<EditText>(R.id.txtMob)
        assertEquals("", prefilled.text.toString())
        assertTrue(prefilled.isEnabled)

        // Permissions are denied at start, so the activity has to ask for them. Granting them and
        // then delivering a result of four zeros, each PackageManager.PERMISSION_GRANTED, makes it
        // read the number.
        app.denyPermissions(*permissions)
        val asked = startWithSim("12345")
        app.grantPermissions(*permissions)
        asked.onRequestPermissionsResult(100, permissions, IntArray(4))
        val field = asked.findViewById<EditText>(R.id.txtMob)
        // The short number is shown, but the field stays enabled.
        assertEquals("12345", field.text.toString())
        assertTrue(field.isEnabled)
    }

    @Test
    fun emptyNameIsRefused() {
        // The empty name is caught before any request is made.
        MockServer.reply()
        register("")
        awaitDialog("Enter Name")
        assertTrue(MockServer.noRequestTo("registeruser.php"))
    }

    @Test
    fun errorReplyShowsItsMessage() {
        MockServer.reply("registeruser.php" to """{"error":true,"message":"Mobile already registered"}""")
        val activity = register("Asha")
        awaitDialog("Mobile already registered")
        // An error reply must not open the main screen.
        assertFalse(activity.opened(MainActivity::class.java))
    }

    @Test
    fun leavingBeforeTheReplyShowsNoDialog() {
        MockServer.reply("registeruser.php" to MockServer.DOWN)
        // The server never answers and the activity finishes first. Reading the form makes sure
        // the request was sent before settle, and afterwards no dialog may be showing.
        register("Asha").finish()
        MockServer.form("registeruser.php")
        MockServer.settle()
        assertNull(dialogMessage())
    }
}
