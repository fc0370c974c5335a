/*
 * Checks the bet history screens. A game button on the bet screen opens a lobby that posts to
 * bettinghistory.php with the stored mobile, the game number and the tab. The lobby then lists a
 * header and one row per bet. Picking another tab reloads with its childgame, and either back or
 * the fab returns to the bet screen.
 */
package com.example.luckygames

import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Looks in the fragment now in the host and throws when there is none.
 */
private fun <V : View> MainActivity.find(id: Int): V = current()!!.requireView().findViewById(id)

@RunWith(RobolectricTestRunner::class)
class MybetTest {
    @After
    fun settle() = MockServer.settle()

    // The first row of the table on every load.
    private val header = listOf("Date", "Bazi", "Number", "Amount", "Result")

    // Counts the header too. Non-row and empty-row children are dropped, and every remaining cell
    // is cast to TextView.
    private fun rows(table: TableLayout) = (0 until table.childCount).map { table.getChildAt(it) }
        .filter { it is TableRow && it.childCount > 0 }
        .map { row -> (0 until (row as TableRow).childCount).map { (row.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun gameButtonOpensLobbyAndPattiTabListsItsBets() {
        val bets = """{"error":false,"message":[
            {"datebid":"2024-05-01","bazi":"BAZI-01","bidno":"128","bidamt":"10","remark":"Win"},
            {"datebid":"2024-05-01","bazi":"BAZI-02","bidno":"550","bidamt":"20","remark":"Loss"},
            {"datebid":"2024-05-02","bazi":"BAZI-03","bidno":"190","bidamt":"30","remark":"Pending"}]}"""
        MockServer.reply("bettinghistory.php" to bets)
        val activity = startMain()
        activity.show(MybetFragment())
        activity.find<View>(R.id.kalyanlogin).performClick()
        MockServer.idleUntil { activity.current() is MybetlobbyFragment }
        // kalyanlogin stands for game number 6, and the lobby opens on childgame 1.
        assertEquals(mapOf("mob" to "9876543210", "gameno" to "6", "childgame" to "1"), MockServer.form("bettinghistory.php"))
        val table = activity.find<TableLayout>(R.id.mainTable)
        MockServer.idleUntil { rows(table).size == 4 }

        // Re-priming clears the recorded requests, so form() below reads the tab's own request.
        MockServer.reply("bettinghistory.php" to bets)
        activity.find<View>(R.id.radia_id3).performClick()
        assertEquals(mapOf("mob" to "9876543210", "gameno" to "6", "childgame" to "3"), MockServer.form("bettinghistory.php"))
        // The raw child count of 8 includes four children that rows() drops; the listed rows are
        // the header and three bets.
        MockServer.idleUntil { table.childCount == 8 }
        // Amount cells carry a trailing space.
        assertEquals(listOf(header,
            listOf("2024-05-01", "BAZI-01", "128", "10 ", "Win"),
            listOf("2024-05-01", "BAZI-02", "550", "20 ", "Loss"),
            listOf("2024-05-02", "BAZI-03", "190", "30 ", "Pending")), rows(table))
    }

    @Test
    fun textReplyShowsAsOneRow() {
        MockServer.reply("bettinghistory.php" to """{"error":true,"message":"No bets found"}""")
        val activity = startMain()
        activity.show(MybetlobbyFragment(), "gameid" to "1")
        val table = activity.find<TableLayout>(R.id.mainTable)
        MockServer.idleUntil { rows(table).size == 2 }
        // An error reply's message shows as one cell under the header.
        assertEquals(listOf(header, listOf("No bets found")), rows(table))
    }

    @Test
    fun backFromALobbyReturnsToTheBetScreen() {
        MockServer.reply()
        val activity = startMain()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_bet
        MockServer.idleUntil { activity.current() is MybetFragment }
        activity.find<View>(R.id.bombayLogin).performClick()
        MockServer.idleUntil { activity.current() is MybetlobbyFragment }
        // bombayLogin here stands for game id 2.
        assertEquals("2", activity.current()!!.requireArguments().getString("gameid"))
        activity.onBackPressed()
        MockServer.idleUntil { activity.current() is MybetFragment }
        activity.find<View>(R.id.bombayLogin).performClick()
        MockServer.idleUntil { activity.current() is MybetlobbyFragment }
        // The fab leaves the lobby for the bet screen, just as back does.
        activity.find<View>(R.id.add_person_fab).performClick()
        MockServer.idleUntil { activity.current() is MybetFragment }
    }
}
