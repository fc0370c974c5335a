/*
 * Drives the withdrawal screen under Robolectric against replies set in MockServer. It covers a
 * good request, refused input, an error reply, a server that gives no answer, and the
 * account-update button. withdraw builds each case: it starts the main activity, shows a new
 * withdrawal fragment, and types the amount. It then checks the given transfer-mode radio button,
 * clicks btnDeposit and idles the main looper once before handing the activity back.
 */
package com.example.luckygames

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawalTest {
    @After
    fun settle() = MockServer.settle()

    private fun withdraw(amount: String, mode: Int?): MainActivity {
        val activity = startMain()
        val view = activity.show(withdrawalnewFragment()).requireView()
        view.findViewById<EditText>(R.id.txtAmount).setText(amount)
        // A null mode leaves the radio buttons untouched; emptyAmountAndNoTransferModeAreRefused
        // uses this for its no-mode case.
        mode?.let { view.findViewById<RadioButton>(it).isChecked = true }
        view.findViewById<View>(R.id.btnDeposit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun goodRequestPostsAndShowsSuccessPopup() {
        MockServer.reply("getbalance.php" to """{"error":false,"balance":"500"}""", "withdrawrequest.php" to """{"error":false}""")
        val activity = withdraw("200", R.id.radia_id2)
        // The posted form must carry the typed amount and PhonePe for radia_id2. The mob value is
        // not typed anywhere in withdraw.
        assertEquals(mapOf("mob" to "9876543210", "amount" to "200", "modetrans" to "PhonePe"), MockServer.form("withdrawrequest.php"))
        MockServer.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        // The balance view must show the 500 from the getbalance reply, after the rupee sign and a
        // space.
        MockServer.idleUntil { activity.findViewById<TextView>(R.id.balance).text == "\u20B9 500" }
    }

    @Test
    fun emptyAmountAndNoTransferModeAreRefused() {
        MockServer.reply()
        // Both refused cases run first, and the assertion at the end checks that neither of them
        // sent anything to withdrawrequest.php.
        withdraw("", R.id.radia_id1)
        awaitDialog("Invalid Request!")
        withdraw("200", null)
        awaitDialog("Transffer mode not selected!")
        assertTrue(MockServer.noRequestTo("withdrawrequest.php"))
    }

    @Test
    fun errorReplyShowsItsMessage() {
        MockServer.reply("withdrawrequest.php" to """{"error":true,"message":"Amount over balance"}""")
        withdraw("900", R.id.radia_id1)
        awaitDialog("Amount over balance")
    }

    @Test
    fun noServerShowsServerDown() {
        // With withdrawrequest.php set to DOWN, the screen is expected to show Server down! rather
        // than a message taken from a reply.
        MockServer.reply("withdrawrequest.php" to MockServer.DOWN)
        withdraw("200", R.id.radia_id1)
        awaitDialog("Server down!")
    }

    @Test
    fun updateAccountOpensProfile() {
        MockServer.reply()
        val activity = startMain()
        activity.show(withdrawalnewFragment()).requireView().findViewById<View>(R.id.btnaccountUpdate).performClick()
        MockServer.idleUntil { activity.current() is ProfileFragment }
    }
}
