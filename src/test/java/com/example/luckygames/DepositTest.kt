/*
 * Drives MainActivity's deposit history and deposit payment screens through MockServer replies.
 * history reaches the history fragment through the drawer menu and deposit reaches the payment
 * fragment through the bottom navigation; each stubs its request first and waits for the fragment
 * to become current. The tests then read the result table as rows of TextViews, check colours by
 * status, and inspect the UPI intents that the payment buttons start.
 */
package com.example.luckygames

import android.content.Intent
import android.view.View
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Searches the current fragment's view; it throws if no fragment is current or its view does not
 * exist, and the returned type is inferred at the call site.
 */
private fun <V : View> MainActivity.find(id: Int): V = current()!!.requireView().findViewById(id)

@RunWith(RobolectricTestRunner::class)
class DepositTest {
    @After
    fun settle() = MockServer.settle()

    private fun cells(activity: MainActivity): List<List<TextView>> {
        val table = activity.find<TableLayout>(R.id.mainTable)
        // Every TableRow child is read, including the first, and every cell must be a TextView or
        // the cast throws.
        return (0 until table.childCount).map { table.getChildAt(it) }.filterIsInstance<TableRow>()
            .map { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } }
    }

    private fun history(reply: String): MainActivity {
        MockServer.reply("deposithistory.php" to reply, "getbalance.php" to """{"error":false,"balance":"650.00"}""")
        val activity = startMain()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
        activity.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_depohis, 0)
        MockServer.idleUntil { activity.current() is DeposithistoryFragment }
        return activity
    }

    private fun deposit(reply: String): MainActivity {
        MockServer.reply("depositdetaild.php" to reply)
        val activity = startMain()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_deposit
        MockServer.idleUntil { activity.current() is DepositFragment }
        // Checks that the detail request posted only the mobile number.
        assertEquals(mapOf("mob" to "9876543210"), MockServer.form("depositdetaild.php"))
        return activity
    }

    @Test
    fun historyListsDepositsColouredByStatus() {
        val activity = history("""{"error":false,"message":[
            {"date":"2024-05-01","remark":"Paid","amount":"500","status":"1"},
            {"date":"2024-05-02","remark":"Waiting","amount":"250","status":"0"},
            {"date":"2024-05-03","remark":"Refused","amount":"100","status":"2"}]}""")
        assertEquals(mapOf("mob" to "9876543210"), MockServer.form("deposithistory.php"))
        // The three rows and the balance come from separate replies, so the test waits for both
        // before reading cells.
        MockServer.idleUntil { cells(activity).size == 3 && activity.find<TextView>(R.id.balance).text == "₹ 650.00" }
        assertEquals(listOf(listOf("2024-05-01", "500 ", "Paid"), listOf("2024-05-02", "250 ", "Waiting"), listOf("2024-05-03", "100 ", "Refused")),
            cells(activity).map { row -> row.map { it.text.toString() } })
        // Status 1 gives the green #056857, 0 gives blue and 2 gives red, read from the third cell
        // of each row.
        assertEquals(listOf(Color.parseColor("#056857"), Color.BLUE, Color.RED), cells(activity).map { it[2].currentTextColor })
    }

    @Test
    fun historyTextReplyShowsItsMessage() {
        val activity = history("""{"error":true,"message":"No deposits found"}""")
        MockServer.idleUntil { cells(activity).isNotEmpty() }
        // An error reply with a text message yields one row holding just that message.
        assertEquals(listOf(listOf("No deposits found")), cells(activity).map { row -> row.map { it.text.toString() } })
    }

    @Test
    fun gpayAndPhonePePayTheServersPayee() {
        val activity = deposit("""{"error":false,"upi":"luckygames@ybl","name":"Lucky Games"}""")
        val gpay = activity.find<Button>(R.id.btngpay)
        // Waiting for a listener avoids clicking before the detail reply has been applied.
        MockServer.idleUntil { gpay.hasOnClickListeners() }
        for ((button, pkg) in listOf(gpay to "com.google.android.apps.nbu.paisa.user",
                activity.find<Button>(R.id.btnphonpe) to "com.phonepe.app")) {
            button.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(pkg, intent.`package`)
            assertEquals(listOf("upi", "pay", "luckygames@ybl", "Lucky Games"),
                intent.data!!.let { listOf(it.scheme, it.authority, it.getQueryParameter("pa"), it.getQueryParameter("pn")) })
        }
    }

    @Test
    fun depositErrorShowsItsMessageAndPaysNobody() {
        val activity = deposit("""{"error":true,"message":"Deposits are paused"}""")
        awaitDialog("Deposits are paused")
        activity.find<Button>(R.id.btngpay).performClick()
        // An error reply leaves the button doing nothing, so no activity is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
