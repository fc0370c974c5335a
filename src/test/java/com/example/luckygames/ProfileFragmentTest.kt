/*
 * Tests ProfileFragment, which loads bank and payment details for the stored mobile number from
 * getprofiledata.php into five fields and posts them back to profileupdate.php. The tests follow
 * the load, a save with its popup, a save with the server down, and a save with one empty field.
 * The fields list holds the five inputs in the same order as the loaded values and the assertions.
 */
package com.example.luckygames

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @After
    fun settle() = MockServer.settle()

    private val fields = listOf(R.id.txtBank, R.id.txtaccount, R.id.txtifsc, R.id.txtPhonePe, R.id.txtGpay)

    private fun View.field(id: Int) = findViewById<EditText>(id)

    @Test
    fun loadsBankDetailsAndSavesThemWithSuccessPopup() {
        MockServer.reply(
            "getprofiledata.php" to """{"error":false,"message":[{"bnknme":"SBI","accountno":"12345","ifsc":"SBIN0001","phonepe":"9000000001","gpay":"9000000002"}]}""",
            "profileupdate.php" to """{"error":false}"""
        )
        val activity = startMain()
        val screen = activity.show(ProfileFragment())
        val view = screen.requireView()
        // Both header lines come from the stored session, not from the profile reply.
        assertEquals("Mobile : 9876543210", view.findViewById<TextView>(R.id.txtname).text.toString())
        assertEquals("Name : Asha", view.findViewById<TextView>(R.id.nametitle).text.toString())
        assertEquals(mapOf("mob" to "9876543210"), MockServer.form("getprofiledata.php"))
        // The details arrive asynchronously, so the test waits until the first field is filled.
        MockServer.idleUntil { view.field(R.id.txtBank).text.isNotEmpty() }
        assertEquals(
            listOf("SBI", "12345", "SBIN0001", "9000000001", "9000000002"),
            fields.map { view.field(it).text.toString().trim() }
        )

        // Only the account is edited. The posted form must carry the edited value together with
        // the four loaded ones.
        view.field(R.id.txtaccount).setText("67890")
        view.findViewById<View>(R.id.btnDeposit).performClick()
        assertEquals(
            mapOf("mob" to "9876543210", "bank" to "SBI", "account" to "67890", "ifsc" to "SBIN0001",
                "phonePe" to "9000000001", "gpay" to "9000000002"),
            MockServer.form("profileupdate.php")
        )
        // A successful save shows a popup window.
        MockServer.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }

        // leaving before the popup closes
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        // Three seconds of main-looper time pass after the fragment is removed, and the popup must
        // then be closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.isShowing)
    }

    @Test
    fun noServerOnSaveKeepsTheEnteredDetails() {
        // MockServer.DOWN leaves the save without a server reply. A dialog shows, and all five
        // entries keep the typed text.
        MockServer.reply("profileupdate.php" to MockServer.DOWN)
        val view = startMain().show(ProfileFragment()).requireView()
        fields.forEach { view.field(it).setText("x") }
        view.findViewById<View>(R.id.btnDeposit).performClick()
        awaitDialog("Server down!")
        assertEquals(List(fields.size) { "x" }, fields.map { view.field(it).text.toString() })
    }

    @Test
    fun anEmptyFieldIsRefused() {
        // No replies are set here, because the empty IFSC field is refused before any request is
        // made.
        MockServer.reply()
        val view = startMain().show(ProfileFragment()).requireView()
        fields.forEach { view.field(it).setText("x") }
        view.field(R.id.txtifsc).setText("")
        view.findViewById<View>(R.id.btnDeposit).performClick()
        // Runs pending main-thread work before the dialog is looked for.
        shadowOf(Looper.getMainLooper()).idle()
        awaitDialog("Enter IFS Code!")
        assertTrue(MockServer.noRequestTo("profileupdate.php"))
    }
}
