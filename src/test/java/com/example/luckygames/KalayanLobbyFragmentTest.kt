/*
 * Checks the slot lobby. It asks gametimeremaining.php for the milliseconds left and shows them as
 * hours, minutes and seconds. It opens the Jodi screen with its own arguments unless this is the
 * last slot, and it stops its countdown once the user leaves.
 */
package com.example.luckygames

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

private fun <V : View> MainActivity.find(id: Int): V = current()!!.requireView().findViewById(id)

@RunWith(RobolectricTestRunner::class)
class KalayanLobbyFragmentTest {
    @After
    fun settle() = MockServer.settle()

    @Test
    fun countdownComesFromDiffAndJodiOpensBeforeTheLastSlot() {
        MockServer.reply("gametimeremaining.php" to """{"error":false,"diff":"3723000"}""")
        val activity = startMain()
        activity.show(KalayanLobbyFragment(), "gameid" to "4", "slotno" to "2", "totalbazi" to "8")
        // gameid is posted as gameno.
        assertEquals(mapOf("gameno" to "4", "slotno" to "2"), MockServer.form("gametimeremaining.php"))
        val timer = activity.find<TextView>(R.id.timer)
        // The timer reads 00:00:00 until the reply arrives.
        MockServer.idleUntil { timer.text.toString() != "00:00:00" }
        // 3723000 ms is exactly 3600 + 120 + 3 seconds.
        assertEquals("01 Hr. 02 Min  03 Sec", timer.text.toString())

        activity.find<View>(R.id.imageView4).performClick()
        MockServer.idleUntil { activity.current() is JodiFragment }
        val args = activity.current()!!.requireArguments()
        // Jodi opens because slotno 2 is below totalbazi 8.
        assertEquals(listOf("4", "2", "8"), listOf("gameid", "slotno", "totalbazi").map { args.getString(it) })
    }

    @Test
    fun jodiStaysShutOnTheLastSlot() {
        MockServer.reply("gametimeremaining.php" to """{"error":false,"diff":"60000"}""")
        val activity = startMain()
        activity.show(KalayanLobbyFragment(), "gameid" to "4", "slotno" to "8", "totalbazi" to "8")
        MockServer.idleUntil { activity.find<TextView>(R.id.timer).text.toString() != "00:00:00" }
        activity.find<View>(R.id.imageView4).performClick()
        // settle() idles the looper for about 200 ms, long enough for a navigation to happen if
        // the click made one.
        MockServer.settle()
        assertTrue(activity.current() is KalayanLobbyFragment)
    }

    @Test
    fun leavingBeforeTheEndStopsTheCountdown() {
        MockServer.reply("gametimeremaining.php" to """{"error":false,"diff":"1900"}""")
        val activity = startMain()
        activity.show(KalayanLobbyFragment(), "gameid" to "4", "slotno" to "2", "totalbazi" to "8")
        MockServer.idleUntil { activity.find<TextView>(R.id.timer).text.toString() == "00 Hr. 00 Min  01 Sec" }
        activity.show(ResultFragment())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.current() is ResultFragment)
    }
}
