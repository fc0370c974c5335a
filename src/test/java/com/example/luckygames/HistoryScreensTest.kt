/*
 * Drives the transaction, withdrawal, timing and referral history screens against primed mock
 * replies and checks the table rows each one builds. Every test goes through open(), which primes
 * the replies, starts MainActivity with a stored session, swaps the screen into its host and polls
 * the main looper until the expected row count appears. rows() and texts() then read the table
 * back as cell text. The last two tests check that a dropped connection and a plain text message
 * each become a single row.
 */
package com.example.luckygames

import android.view.View
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {
    @After
    fun settle() = MockServer.settle()

    /**
     * Keeps only TableRow children of mainTable, so other children such as the progress bar are
     * skipped. Every cell is cast to TextView, so a row holding any other view throws
     * ClassCastException.
     */
    private fun Fragment.rows(): List<List<TextView>> {
        val table = requireView().findViewById<TableLayout>(R.id.mainTable)
        return (0 until table.childCount).map { table.getChildAt(it) }.filterIsInstance<TableRow>()
            .map { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } }
    }

    private fun Fragment.texts() = rows().map { row -> row.map { it.text.toString() } }

    /**
     * rows must be the exact final count. idleUntil returns as soon as the count matches, and it
     * fails with "timed out" after about five seconds if the count never matches.
     */
    private fun <T : Fragment> open(fragment: T, vararg replies: Pair<String, String>, rows: Int): T {
        MockServer.reply(*replies)
        val shown = startMain().show(fragment)
        MockServer.idleUntil { shown.rows().size == rows }
        return shown
    }

    @Test
    fun transactionsShowRowsAndTheirDetails() {
        // The amount cell carries a trailing space. The particulars do not appear in the row; they
        // only show in the dialog that the View cell opens.
        val screen = open(TransactFragment(),
            "transactionhistory.php" to """{"error":false,"message":[
                {"title":"Bet","perticular":"Single 5","dttm":"01-05 10:00","drcr":"0","amount":"50"},
                {"title":"Win","perticular":"Single 5 won","dttm":"01-05 11:00","drcr":"1","amount":"450"}]}""",
            "getbalance.php" to """{"error":false,"balance":"900"}""", rows = 2)
        // Only the stored session's mobile is posted.
        assertEquals(mapOf("mob" to "9876543210"), MockServer.form("transactionhistory.php"))
        assertEquals(listOf(listOf("01-05 10:00", "Bet", "50 ", "View"), listOf("01-05 11:00", "Win", "450 ", "View")), screen.texts())
        // The balance comes from the separate getbalance.php reply, so it is awaited on its own
        // rather than together with the rows.
        MockServer.idleUntil { screen.requireView().findViewById<TextView>(R.id.balance).text == "₹ 900" }
        // Row 1, cell 3 is the second transaction's View cell.
        screen.rows()[1][3].performClick()
        awaitDialog("Single 5 won")
    }

    @Test
    fun withdrawalHistoryShowsRows() {
        // The status field produces no cell; only the date, the amount with a trailing space and
        // the remark show.
        val screen = open(WithdrwalhistoryFragment(),
            "withdrawhistory.php" to """{"error":false,"message":[
                {"date":"02-05","remark":"Pending","amount":"200","status":"0"},
                {"date":"03-05","remark":"Rejected","amount":"300","status":"2"}]}""", rows = 2)
        assertEquals(mapOf("mob" to "9876543210"), MockServer.form("withdrawhistory.php"))
        assertEquals(listOf(listOf("02-05", "200 ", "Pending"), listOf("03-05", "300 ", "Rejected")), screen.texts())
    }

    @Test
    fun timingsGroupRowsByGame() {
        // Seven games with 52 timings in all. Each game adds a one-cell title row and a header
        // row, hence 52 + 2 * 7 = 66 rows.
        val counts = listOf(8, 10, 8, 8, 14, 2, 2)
        val games = listOf("Kolkata Fatafat", "Bombay", "Kolkata Max", "Kalyan Fatafat", "New Kolkata", "Kalyan", "Main Bazar")
        val rows = games.zip(counts).flatMap { (game, n) ->
            (1..n).map { """{"game_name":"$game","bazi_name":"B$it","end_time":"10:0$it","result_time":"R$it"}""" }
        }
        val screen = open(TimingFragment(), "gametiming.php" to """{"error":false,"message":[${rows.joinToString(",")}]}""",
            rows = 52 + 2 * 7)
        val texts = screen.texts()
        // Title rows are the only one-cell rows, since every timing row and header row has two
        // cells.
        val titleAt = texts.indices.filter { texts[it].size == 1 }
        assertEquals(games, titleAt.map { texts[it][0] })
        // Appending the total size closes the last group. Each gap, less its title and header
        // rows, is that game's timing count; for example, titles at 0 and 10 give 10 - 0 - 2 = 8.
        assertEquals(counts, (titleAt + texts.size).zipWithNext { a, b -> b - a - 2 })
        titleAt.forEach { assertEquals(listOf("Last Play Time", "  Result Time"), texts[it + 1]) }
        // titleAt[1] + 2 is the second game's first timing, so + 3 is B2, whose name and end time
        // share one cell.
        assertEquals(listOf("B2 - 10:02", "R2"), texts[titleAt[1] + 3])
    }

    @Test
    fun referralsShowRows() {
        val screen = open(RefferearnFragment(),
            "refferhistory.php" to """{"error":false,"message":[{"agentcontno":"9123456780","tearn":"10","toearn":"25"}]}""", rows = 1)
        assertEquals(mapOf("mob" to "9876543210"), MockServer.form("refferhistory.php"))
        assertEquals(listOf(listOf("9123456780", "10", "25")), screen.texts())
    }

    @Test
    fun noServerHidesTheSpinnerAndShowsServerDown() {
        listOf(
            TransactFragment() to "transactionhistory.php",
            WithdrwalhistoryFragment() to "withdrawhistory.php",
            RefferearnFragment() to "refferhistory.php",
        ).forEach { (fragment, endpoint) ->
            val screen = open(fragment, endpoint to MockServer.DOWN, rows = 1)
            // A dropped connection gives a single "Server down!" row.
            assertEquals(listOf(listOf("Server down!")), screen.texts())
            val table = screen.requireView().findViewById<TableLayout>(R.id.mainTable)
            // single() also fails unless the table holds exactly one ProgressBar.
            assertEquals(View.GONE, (0 until table.childCount).map { table.getChildAt(it) }.filterIsInstance<ProgressBar>().single().visibility)
        }
    }

    @Test
    fun textRepliesShowTheirMessage() {
        listOf(
            TransactFragment() to "transactionhistory.php",
            WithdrwalhistoryFragment() to "withdrawhistory.php",
            RefferearnFragment() to "refferhistory.php",
        ).forEach { (fragment, endpoint) ->
            val screen = open(fragment, endpoint to """{"error":false,"message":"No records yet"}""", rows = 1)
            // A string message, instead of an array, is shown as the only row.
            assertEquals(listOf(listOf("No records yet")), screen.texts())
        }
        // The timing screen instead adds no rows and shows a "not ok" toast.
        open(TimingFragment(), "gametiming.php" to """{"error":false,"message":"No timings"}""", rows = 0)
        MockServer.idleUntil { ShadowToast.getTextOfLatestToast() == "not ok" }
    }
}
