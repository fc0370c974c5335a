/*
 * Tests the two result screens, GameresultFragment for single results and GameresultJodiFragment
 * for jodi results, both fed by gameresult.php. day builds one day's JSON with n numbered results,
 * and reply wraps several days into one successful reply. rows and spans read the table back as
 * text and column spans so the layout can be compared. The tests cover switching between the two
 * views and back to ResultFragment, and splitting a day's results into rows of eight. They also
 * cover error replies, days missing their results, and replies that land after the screen was
 * left.
 */
package com.example.luckygames

import android.os.Looper
import android.view.View
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Looks the view up in the fragment that current returns, so it fails when no fragment is shown.
 */
private fun <V : View> MainActivity.find(id: Int): V = current()!!.requireView().findViewById(id)

@RunWith(RobolectricTestRunner::class)
class ResultsTest {
    @After
    fun settle() = MockServer.settle()

    // Result it gets bazi_name B<it>, single it % 10, triple 1 then it % 10 then 9, and result it
    // % 10 followed by (it + 1) % 10. For it = 10 that is B10, 0, 109 and 01.
    private fun day(date: String, n: Int) = """{"date":"$date","result":[""" + (1..n).joinToString(",") {
        """{"bazi_name":"B$it","single":"${it % 10}","triple":"1${it % 10}9","result":"${it % 10}${(it + 1) % 10}"}"""
    } + "]}"

    private fun reply(vararg days: String) = MockServer.reply("gameresult.php" to """{"error":false,"data":[${days.joinToString(",")}]}""")

    // Each row becomes the list of its cell texts, trimmed and with every run of whitespace turned
    // into one space. A cell spread over several lines therefore compares as "B1 1 119".
    private fun rows(activity: MainActivity): List<List<String>> {
        val table = activity.find<TableLayout>(R.id.mainTable)
        return (0 until table.childCount).map { table.getChildAt(it) }.filterIsInstance<TableRow>().map { row ->
            (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.trim().split(Regex("\\s+")).joinToString(" ") }
        }
    }

    /** The column span of each row's first cell. */
    private fun spans(activity: MainActivity) = activity.find<TableLayout>(R.id.mainTable).let { table ->
        (0 until table.childCount).map { table.getChildAt(it) }.filterIsInstance<TableRow>()
            .map { (it.getChildAt(0).layoutParams as TableRow.LayoutParams).span }
    }

    /** Waits until a reply's block is posted to the main thread, without running it. */
    private fun awaitPosted() {
        val end = System.currentTimeMillis() + 5000
        // The looper counts as idle while nothing is queued. The loop ends as soon as the reply's
        // block is posted, or throws after five seconds.
        while (shadowOf(Looper.getMainLooper()).isIdle) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    // Clicks the view, waits for a fragment of the given class, then checks the gameid argument it
    // received.
    private fun <T : Fragment> MainActivity.click(id: Int, screen: Class<T>, gameid: String) {
        find<View>(id).performClick()
        MockServer.idleUntil { screen.isInstance(current()) }
        assertEquals(gameid, current()!!.requireArguments().getString("gameid"))
    }

    @Test
    fun resultButtonOpensSingleResultsAndTheButtonsMoveBetweenViews() {
        reply(day("01-05-2024", 2))
        val activity = startMain()
        activity.show(ResultFragment())
        // The button opens the single view for game 3, which asks for type single.
        activity.click(R.id.kolkatamaxLogin, GameresultFragment::class.java, "3")
        assertEquals(mapOf("mob" to "9876543210", "gameid" to "3", "type" to "single"), MockServer.form("gameresult.php"))
        MockServer.idleUntil { rows(activity).size == 2 }
        // One date row comes first, then one row with a cell per result holding name, single and
        // triple.
        assertEquals(listOf(listOf("01-05-2024"), listOf("B1 1 119", "B2 2 129")), rows(activity))

        activity.click(R.id.btnjodi, GameresultJodiFragment::class.java, "3")
        assertEquals(mapOf("mob" to "9876543210", "gameid" to "3", "type" to "jodi"), MockServer.form("gameresult.php"))
        MockServer.idleUntil { rows(activity).size == 2 }
        // The jodi view shows only each result pair.
        assertEquals(listOf(listOf("01-05-2024"), listOf("12", "23")), rows(activity))

        activity.click(R.id.btnsingle, GameresultFragment::class.java, "3")
        activity.find<View>(R.id.add_person_fab).performClick()
        // The floating button leads back to ResultFragment.
        MockServer.idleUntil { activity.current() is ResultFragment }
    }

    @Test
    fun bothViewsKeepEightResultsToARowAndSplitMore() {
        // Eight results on the first day and ten on the second give five rows. They are a date
        // row, 8 cells, a date row, 8 cells, and a last row of 2 cells padded with 6 empty ones.
        // Date cells span all 8 columns, and result cells span one.
        reply(day("01-05-2024", 8), day("02-05-2024", 10))
        val activity = startMain()
        activity.show(GameresultFragment(), "gameid" to "1")
        MockServer.idleUntil { rows(activity).size == 5 }
        assertEquals(listOf(1, 8, 1, 8, 8), rows(activity).map { it.size })
        assertEquals(listOf(8, 1, 8, 1, 1), spans(activity))
        assertEquals(listOf("B9 9 199", "B10 0 109", "", "", "", "", "", ""), rows(activity)[4])

        activity.click(R.id.btnjodi, GameresultJodiFragment::class.java, "1")
        MockServer.idleUntil { rows(activity).size == 5 }
        assertEquals(listOf(1, 8, 1, 8, 8), rows(activity).map { it.size })
        assertEquals(listOf(8, 1, 8, 1, 1), spans(activity))
        // The jodi cells for results 9 and 10 are 90 and 01.
        assertEquals(listOf("90", "01", "", "", "", "", "", ""), rows(activity)[4])

        activity.find<View>(R.id.add_person_fab).performClick()
        MockServer.idleUntil { activity.current() is ResultFragment }
    }

    @Test
    fun errorReplyShowsItsMessageInBothViews() {
        // Both views show the error message in a dialog and add no rows.
        MockServer.reply("gameresult.php" to """{"error":true,"message":"Result not declared"}""")
        val activity = startMain()
        activity.show(GameresultFragment(), "gameid" to "2")
        awaitDialog("Result not declared")
        activity.find<View>(R.id.btnjodi).performClick()
        MockServer.idleUntil { activity.current() is GameresultJodiFragment }
        awaitDialog("Result not declared")
        assertTrue(rows(activity).isEmpty())
    }

    @Test
    fun aDayWithoutResultsIsReportedInBothViews() {
        // The second day has no result array. The view shows a "Json Prob" toast but keeps the 2
        // rows built for the first day.
        reply(day("01-05-2024", 2), """{"date":"02-05-2024"}""")
        val activity = startMain()
        activity.show(GameresultFragment(), "gameid" to "1")
        MockServer.idleUntil { ShadowToast.shownToastCount() == 1 }
        assertEquals("Json Prob", ShadowToast.getTextOfLatestToast())
        assertEquals(2, rows(activity).size)
        activity.click(R.id.btnjodi, GameresultJodiFragment::class.java, "1")
        MockServer.idleUntil { ShadowToast.shownToastCount() == 2 }
        assertEquals("Json Prob", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun repliesLandingAfterTheScreenIsLeftAreDropped() {
        // Each of the two bodies is tried with each view, four runs in all, every run with a new
        // activity and new fragment.
        listOf("""{"error":true,"message":"Result not declared"}""", MockServer.DOWN).forEach { body ->
            listOf(GameresultFragment(), GameresultJodiFragment()).forEach { screen ->
                MockServer.reply("gameresult.php" to body)
                val activity = startMain()
                // shown without running the main thread, so that the reply waits there
                activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_content_main, screen).commitNow()
                // The reply's block is now queued on the main looper but has not run. It meets a
                // screen that has already been replaced, and ResultFragment must still be the one
                // shown.
                awaitPosted()
                activity.show(ResultFragment())
                assertTrue(activity.current() is ResultFragment)
            }
        }
    }
}
