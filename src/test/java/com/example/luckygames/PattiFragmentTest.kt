/*
 * Drives PattiFragment, a three-digit bet screen, inside MainActivity against MockServer. Bets are
 * typed and added to a table, then paid in one bidstore.php request, and the reply either sets the
 * balance or shows a dialog. Every test first calls open, which shows the screen for game 6, slot
 * 1 and totalbazi 2 and waits for the balance from getbalance.php. The countdown tests reply
 * through gametimeremaining.php and advance the main looper's clock. They check whether the screen
 * hands over to KalyanFragment or stays put.
 */
package com.example.luckygames

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PattiFragmentTest {
    @After
    fun settle() = MockServer.settle()

    private lateinit var activity: MainActivity
    private lateinit var view: View

    /**
     * Replies passed in more are added to the balance reply. Calling open again builds a new
     * activity and screen and replaces both fields.
     */
    private fun open(vararg more: Pair<String, String>) {
        MockServer.reply("getbalance.php" to """{"error":false,"balance":"500"}""", *more)
        activity = startMain()
        view = activity.show(PattiFragment(), "gameid" to "6", "slotno" to "1", "totalbazi" to "2").requireView()
        MockServer.idleUntil { text(R.id.balance) == "₹ 500" }
    }

    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = view.findViewById<View>(id).performClick()
    private fun bet(bet: String) = view.findViewById<EditText>(R.id.txtbet).setText(bet)

    private fun add(bet: String, amount: String) {
        bet(bet)
        view.findViewById<EditText>(R.id.txtInr).setText(amount)
        click(R.id.btaddbetnow)
    }

    /**
     * Starts at child 1, so the table's first child is never read, and rows without cells are
     * skipped. Each remaining row becomes "bet=amount" from its first two cells.
     */
    private fun rows() = view.findViewById<TableLayout>(R.id.mainTable).let { t ->
        (1 until t.childCount).map { t.getChildAt(it) as TableRow }.filter { it.childCount > 0 }
            .map { (it.getChildAt(0) as TextView).text.toString() + "=" + (it.getChildAt(1) as TextView).text }
    }

    @Test
    fun pattiBetIsPostedAndTheNewBalanceShown() {
        open("bidstore.php" to """{"error":false,"balance":"490"}""")
        add("128", "10")
        assertEquals(listOf("128=10"), rows())
        click(R.id.payaddbetnow)
        // Bets and amounts are posted as list text, and this screen sends childgame 3.
        assertEquals(mapOf("mob" to "9876543210", "digit" to "[128]", "amount" to "[10]", "gameno" to "6",
            "slotno" to "1", "childgame" to "3"), MockServer.form("bidstore.php"))
        awaitDialog("Bet  placed successfully !!!")
        assertEquals("₹ 490", text(R.id.balance))
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun fallingDigitsAreInvalidZeroCountsAsTenAndDuplicatesRefused() {
        open()
        // With zero counted as ten, the digits 1, 10, 2 fall at the last step. The entry is
        // refused and the field is cleared.
        bet("102")
        awaitDialog("Bet number invalid !!!")
        assertEquals("", text(R.id.txtbet))
        // Only three digits are kept, so 5509 becomes 550. The digits 5, 5, 10 never fall, so no
        // dialog shows.
        bet("5509")
        assertEquals("550", text(R.id.txtbet))
        assertNull(dialogMessage())
        add("550", "10")
        // Adding the same digits again is refused, and only the first amount stays listed.
        add("550", "20")
        awaitDialog("Entered Digit allready exist !!!")
        assertEquals(listOf("550=10"), rows())
    }

    @Test
    fun payWithNothingListedIsRefused() {
        open()
        click(R.id.payaddbetnow)
        awaitDialog("Bet nos not found !!!")
        assertTrue(MockServer.noRequestTo("bidstore.php"))
    }

    @Test
    fun errorReplyEmptiesTheTableAndTheList() {
        // An error reply clears both the table and the list behind it, so a second pay finds
        // nothing to send.
        open("bidstore.php" to """{"error":true,"message":"Slot closed"}""")
        add("128", "10")
        click(R.id.payaddbetnow)
        awaitDialog("Bet not placed !!!")
        assertEquals(emptyList<String>(), rows())
        click(R.id.payaddbetnow)
        awaitDialog("Bet nos not found !!!")
    }

    @Test
    fun countdownShowsTimeLeftThenReturnsToTheSlots() {
        // A diff of 3725900 gives 3725 whole seconds, which is 1 hour, 2 minutes and 5 seconds,
        // and 1900 gives one second. The second open replaces the activity. Two more seconds of
        // main-looper time then pass the end, and KalyanFragment is shown with the same game id.
        open("gametimeremaining.php" to """{"error":false,"diff":"3725900"}""")
        MockServer.idleUntil { text(R.id.timer) == "01 Hr. 02 Min  05 Sec" }
        open("gametimeremaining.php" to """{"error":false,"diff":"1900"}""")
        MockServer.idleUntil { text(R.id.timer) == "00 Hr. 00 Min  01 Sec" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.current() is KalyanFragment)
        assertEquals("6", activity.current()!!.arguments!!.getString("gameid"))
    }

    /**
     * Showing another screen before the countdown ends must stop it. Moving the clock past the end
     * therefore leaves ResultFragment in place.
     */
    @Test
    fun leavingBeforeTheEndStopsTheCountdown() {
        open("gametimeremaining.php" to """{"error":false,"diff":"1900"}""")
        MockServer.idleUntil { text(R.id.timer) == "00 Hr. 00 Min  01 Sec" }
        activity.show(ResultFragment())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.current() is ResultFragment)
    }
}
