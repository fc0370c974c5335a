/*
 * Checks that a home button opens the slot list for its game and that only slots marked PLAY lead
 * on to the lobby with their numbers. It also checks how a slot error reply and a dropped
 * connection are reported.
 */
package com.example.luckygames

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Looks inside the fragment now in the host; the !! throws when the host shows none.
 */
private fun <V : View> MainActivity.find(id: Int): V = current()!!.requireView().findViewById(id)

@RunWith(RobolectricTestRunner::class)
class HomeAndSlotsTest {
    @After
    fun settle() = MockServer.settle()

    // Collects depth-first, in layout order. Button is a TextView, so a card's button is its last
    // entry.
    private fun texts(v: View): List<TextView> =
        if (v is TextView) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()

    @Test
    fun homeButtonOpensItsSlotsAndOnlyPlayOpensTheLobby() {
        MockServer.reply(
            "getbalance.php" to """{"error":false,"balance":"250.00"}""",
            "gameslot.php" to """{"error":false,"data":[
                {"bazi_no":"1","bazi_name":"BAZI-01","game_time_title":"10:00 AM","stat":"CLOSE"},
                {"bazi_no":"2","bazi_name":"BAZI-02","game_time_title":"11:30 AM","stat":"PLAY"},
                {"bazi_no":"3","bazi_name":"BAZI-03","game_time_title":"01:00 PM","stat":"PLAY"}]}""")
        val activity = startMain()
        activity.find<View>(R.id.bombayLogin).performClick()
        MockServer.idleUntil { activity.current() is KalyanFragment }
        // bombayLogin stands for game id 2, which is also the only field posted.
        assertEquals("2", activity.current()!!.requireArguments().getString("gameid"))
        assertEquals(mapOf("gameid" to "2"), MockServer.form("gameslot.php"))

        val list = activity.find<LinearLayout>(R.id.entry_list)
        // Child 0 of entry_list is not a card, so three slots give four children and the cards are
        // read from 1 to 3.
        MockServer.idleUntil { list.childCount == 4 && activity.find<TextView>(R.id.balance).text == "₹ 250.00" }
        val cards = (1..3).map { texts(list.getChildAt(it)) }
        assertEquals(
            listOf(listOf("BAZI-01", "10:00 AM", "CLOSE"), listOf("BAZI-02", "11:30 AM", "PLAY"), listOf("BAZI-03", "01:00 PM", "PLAY")),
            cards.map { card -> card.map { it.text.toString() } })

        (cards[0].last() as Button).performClick()
        // A condition that is already true runs exactly one looper pass, enough for a navigation
        // to take effect if the CLOSE click made one.
        MockServer.idleUntil { true }
        assertTrue(activity.current() is KalyanFragment)

        (cards[1].last() as Button).performClick()
        MockServer.idleUntil { activity.current() is KalayanLobbyFragment }
        val args = activity.current()!!.requireArguments()
        // slotno is the tapped slot's bazi_no, and totalbazi is the number of slots in the reply,
        // 3 here.
        assertEquals(listOf("2", "2", "3"), listOf("gameid", "slotno", "totalbazi").map { args.getString(it) })
    }

    @Test
    fun slotErrorShowsItsMessage() {
        MockServer.reply("gameslot.php" to """{"error":true,"message":"Game is off today"}""")
        startMain().show(KalyanFragment(), "gameid" to "5")
        awaitDialog("Game is off today")
    }

    @Test
    fun noServerForSlotsSaysSo() {
        MockServer.reply("gameslot.php" to MockServer.DOWN)
        startMain().show(KalyanFragment(), "gameid" to "5")
        // Unlike the history screens, a dropped slot request shows a toast, not a table row.
        MockServer.idleUntil { ShadowToast.getTextOfLatestToast() == "Request Failure." }
    }
}
