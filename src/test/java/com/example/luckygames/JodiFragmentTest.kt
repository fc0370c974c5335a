/*
 * Exercises the two-digit bet screen. Bets are typed into two fields, added as table rows and
 * checked locally, then posted together to bidstore.php, after which the balance updates and the
 * table empties. open() must run first because it sets the lateinit activity and view that every
 * helper reads; calling it again restarts MainActivity with new replies. The countdown tests move
 * the looper clock forward to check where the screen goes when time runs out.
 */
package com.example.luckygames

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JodiFragmentTest {
    @After
    fun settle() = MockServer.settle()

    private lateinit var activity: MainActivity
    private lateinit var view: View

    /**
     * Waiting for the primed balance makes sure the screen's start-up request has been answered
     * before a test types anything.
     */
    private fun open(vararg more: Pair<String, String>) {
        MockServer.reply("getbalance.php" to """{"error":false,"balance":"500"}""", *more)
        activity = startMain()
        view = activity.show(JodiFragment(), "gameid" to "2", "slotno" to "3", "totalbazi" to "8").requireView()
        MockServer.idleUntil { text(R.id.balance) == "₹ 500" }
    }

    private fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun click(id: Int) = view.findViewById<View>(id).performClick()

    private fun add(bet: String, amount: String) {
        view.findViewById<EditText>(R.id.txtbet).setText(bet)
        view.findViewById<EditText>(R.id.txtInr).setText(amount)
        click(R.id.btaddbetnow)
    }

    /**
     * Child 0 is skipped and empty rows are dropped, so only added bets remain.
     */
    private fun table() = view.findViewById<TableLayout>(R.id.mainTable).let { t ->
        (1 until t.childCount).map { t.getChildAt(it) as TableRow }.filter { it.childCount > 0 }
    }

    private fun rows() = table().map { (it.getChildAt(0) as TextView).text.toString() + "=" + (it.getChildAt(1) as TextView).text }

    @Test
    fun payPostsTheBetsAndShowsTheNewBalance() {
        open("bidstore.php" to """{"error":false,"balance":"470"}""")
        add("12", "10")
        add("34", "20")
        assertEquals(listOf("12=10", "34=20"), rows())
        click(R.id.payaddbetnow)
        // Digits and amounts are posted as list text in the order they were added, so index i of
        // one matches index i of the other; childgame is fixed at 2 on this screen.
        assertEquals(mapOf("mob" to "9876543210", "digit" to "[12, 34]", "amount" to "[10, 20]", "gameno" to "2",
            "slotno" to "3", "childgame" to "2"), MockServer.form("bidstore.php"))
        awaitDialog("Bet  placed successfully !!!")
        assertEquals("₹ 470", text(R.id.balance))
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun deleteDropsTheRowAndItsOwnBetAndAmount() {
        open("bidstore.php" to """{"error":false,"balance":"481"}""")
        add("12", "5")
        add("34", "9")
        add("56", "5")
        // Cell 2 of a row deletes it. Removing the last bet, 56=5, must not take the earlier 12=5,
        // which has the same amount.
        table().last().getChildAt(2).performClick()
        assertEquals(listOf("12=5", "34=9"), rows())
        click(R.id.payaddbetnow)
        val form = MockServer.form("bidstore.php")
        assertEquals("[12, 34]" to "[5, 9]", form["digit"] to form["amount"])
    }

    @Test
    fun twoDigitsRepeatsAndAmountsOverTwentyFiveAreRefused() {
        open()
        view.findViewById<EditText>(R.id.txtbet).setText("479")
        // The bet field keeps only two characters.
        assertEquals("47", text(R.id.txtbet))
        // A one-digit bet adds no row and shows no dialog.
        add("5", "10")
        add("47", "10")
        add("47", "20")
        awaitDialog("Entered Digit allready exist !!!")
        add("58", "26")
        awaitDialog("Amount must be less than or ₹ 25.00 !!!")
        // An amount beyond Int range gets the same refusal as 26, not a crash.
        add("58", "99999999999")
        awaitDialog("Amount must be less than or ₹ 25.00 !!!")
        // 25 is accepted, so the limit is inclusive.
        add("58", "25")
        assertEquals(listOf("47=10", "58=25"), rows())
    }

    @Test
    fun payWithNothingListedIsRefused() {
        open()
        click(R.id.payaddbetnow)
        awaitDialog("Bet nos not found !!!")
        assertTrue(MockServer.noRequestTo("bidstore.php"))
    }

    @Test
    fun noServerOnPayAsksToRetryAndEmptiesTheTable() {
        open("bidstore.php" to MockServer.DOWN)
        add("12", "10")
        click(R.id.payaddbetnow)
        awaitDialog("Please try after sometime !!!")
        // A failed post still empties the table.
        assertEquals(emptyList<String>(), rows())
    }

    @Test
    fun countdownShowsTimeLeftThenReturnsToTheSlots() {
        // 3725900 ms is 1 h, 2 min and 5.9 s; the seconds are truncated to 05.
        open("gametimeremaining.php" to """{"error":false,"diff":"3725900"}""")
        MockServer.idleUntil { text(R.id.timer) == "01 Hr. 02 Min  05 Sec" }
        // Reopening replaces activity and view with a fresh screen, whose 1900 ms shows as 01 Sec.
        open("gametimeremaining.php" to """{"error":false,"diff":"1900"}""")
        MockServer.idleUntil { text(R.id.timer) == "00 Hr. 00 Min  01 Sec" }
        // Advancing the clock two seconds runs out the countdown, which returns to the slot list
        // for the same game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.current() is KalyanFragment)
        assertEquals("2", activity.current()!!.arguments!!.getString("gameid"))
    }

    @Test
    fun leavingBeforeTheEndStopsTheCountdown() {
        open("gametimeremaining.php" to """{"error":false,"diff":"1900"}""")
        MockServer.idleUntil { text(R.id.timer) == "00 Hr. 00 Min  01 Sec" }
        activity.show(ResultFragment())
        // Because another screen was shown before the end, the expired countdown must not navigate
        // away from it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.current() is ResultFragment)
    }
}
