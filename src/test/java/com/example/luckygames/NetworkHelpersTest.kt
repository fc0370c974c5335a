/*
 * Checks three shared helpers against MockServer in a Robolectric run: the balance fetch of
 * accountbalance, the ordering of StringComparator, and the form POST and plain GET of
 * OkHttpRequest. Replies arrive off the main thread. Each network test therefore first reads the
 * form the server received, then polls with idleUntil until the stored value or the callback
 * result appears.
 */
package com.example.luckygames

import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

@RunWith(RobolectricTestRunner::class)
class NetworkHelpersTest {
    /**
     * Runs after every test so that MockServer, shared by all tests, is settled before the next
     * test sets its replies.
     */
    @After
    fun settle() = MockServer.settle()

    /**
     * Stores the reply body, or "failed: " plus the exception. A failed call then also ends the
     * idleUntil wait, and its text shows up in the assertion.
     */
    private fun replyTo(result: AtomicReference<String>) = object : Callback {
        override fun onResponse(call: Call, response: Response) = result.set(response.body!!.string())
        override fun onFailure(call: Call, e: IOException) = result.set("failed: $e")
    }

    @Test
    fun getBalanceReturnsTheBalanceOfThePreviousReply() {
        MockServer.reply("getbalance.php" to """{"error":false,"balance":"250"}""")
        val activity = startMain()
        val prefs = activity.getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        // This first call starts the request and its return value is not checked. The reply lands
        // later and is written to the stored balance.
        accountbalance().GETBalance(activity, "")
        assertEquals(mapOf("mob" to "9876543210"), MockServer.form("getbalance.php"))
        MockServer.idleUntil { prefs.getString(Constants.KEY_USER_BALANCES, null) == "250" }
        // Once the preference holds 250, calls return it. The repeated call checks that a later
        // call still gives the same value.
        assertEquals("250", accountbalance().GETBalance(activity, ""))
        assertEquals("250", accountbalance().GETBalance(activity, ""))
    }

    @Test
    fun stringComparatorOrdersAsCompareTo() {
        // Mixed case and the empty string sort naturally as "", "Ab", "B", "a", "ab", "b", because
        // capitals come before lower case by code point.
        val words = listOf("b", "B", "ab", "a", "", "Ab")
        assertEquals(words.sorted(), words.sortedWith(StringComparator()))
    }

    @Test
    fun okHttpRequestPostsFormFieldsAndGetsUrl() {
        MockServer.reply("echo.php" to """{"error":false}""")
        val posted = AtomicReference<String>()
        // The space and the brackets must arrive unchanged in the decoded form, which the next
        // assertion checks.
        OkHttpRequest().POST(MockServer.server.url("/apinew/echo.php").toString(), mapOf("mob" to "98 76", "amount" to "[10, 20]"), replyTo(posted))
        assertEquals(mapOf("mob" to "98 76", "amount" to "[10, 20]"), MockServer.form("echo.php"))
        MockServer.idleUntil { posted.get() != null }
        assertEquals("""{"error":false}""", posted.get())

        val got = AtomicReference<String>()
        OkHttpRequest().GET(MockServer.server.url("/apinew/echo.php").toString(), replyTo(got))
        MockServer.idleUntil { got.get() != null }
        assertEquals("""{"error":false}""", got.get())
    }
}
