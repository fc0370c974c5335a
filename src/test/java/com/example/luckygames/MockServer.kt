package com.example.luckygames

import android.app.AlertDialog as PlatformDialog
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * One mock server for all tests (Constants reads its URL once, when it first loads). Each test
 * primes the replies by endpoint; endpoints it did not prime answer an error.
 */
object MockServer {
    /** A reply that drops the connection, as when the server is down. */
    const val DOWN = "<down>"
    /**
     * Concurrent because the dispatcher runs on the server's thread while tests write from the
     * main thread.
     */
    private val replies = ConcurrentHashMap<String, String>()
    /**
     * Blocking, so form() can wait for a request that is still on its way.
     */
    private val requests = LinkedBlockingQueue<RecordedRequest>()
    val server = MockWebServer()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // Endpoints are keyed by the last path segment. Unprimed ones get an error reply.
                val body = replies[request.path!!.substringAfterLast('/')]
                    ?: """{"error":true,"message":"not primed"}"""
                // DOWN closes the connection after reading the request, so the client sees an I/O
                // failure, not a response.
                return if (body == DOWN) MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                else MockResponse().setBody(body)
            }
        }
        // The server must be started before url() is called. The property must be set before
        // Constants first loads.
        server.start()
        System.setProperty("luckygames.root_url", server.url("/apinew/").toString())
    }

    /** Forgets earlier replies and requests, then answers each endpoint ("gameslot.php") with its body. */
    fun reply(vararg endpointBodies: Pair<String, String>) {
        replies.clear()
        // Requests are cleared too, so form() sees only requests made after this call.
        requests.clear()
        replies.putAll(endpointBodies)
    }

    /** The form fields of the next request to the endpoint, as the app posted them. */
    fun form(endpoint: String): Map<String, String> {
        // Requests to other endpoints are consumed and skipped. Each wait gives up after 5 s.
        while (true) {
            val request = requests.poll(5, TimeUnit.SECONDS) ?: error("no request to $endpoint")
            if (request.path!!.endsWith("/$endpoint")) return request.body.readUtf8().split("&")
                .filter { it.isNotEmpty() }.associate {
                    // limit = 2 keeps any '=' inside a value.
                    val (k, v) = it.split("=", limit = 2)
                    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
                }
        }
    }

    /** True when no request reached the endpoint. */
    fun noRequestTo(endpoint: String) = requests.none { it.path!!.endsWith("/$endpoint") }

    /** After a test: lets replies still on their way land in it, not in the next test's start. */
    fun settle() {
        // 200 ms lets late replies land while this test's screens are still up.
        val end = System.currentTimeMillis() + 200
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until the condition holds: OkHttp answers on its own thread. */
    fun idleUntil(condition: () -> Boolean) {
        // After 5 s the wait fails with "timed out".
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // The looper is idled before each check, so posted callbacks have run. The timeout is
            // checked only after a failed check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

/** Stores a logged-in user as login does. */
fun storeSession(mob: String = "9876543210", name: String = "Asha") {
    // Touching the object starts the server and sets the URL property before Constants is used.
    MockServer.server // started first: Constants must read its URL
    // commit() writes synchronously, so the activity started next reads the session.
    RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        .edit().putInt(Constants.KEY_USER_ID, 1).putString(Constants.KEY_USER_MOBILE, mob)
        .putString(Constants.KEY_USER_NAME, name).putString(Constants.KEY_USER_MAIL, "").commit()
}

/** MainActivity with a stored session, started as the app starts it. */
fun startMain(): MainActivity {
    storeSession()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Shows the fragment in MainActivity's host with string arguments, as the screens hand on to each other. */
fun <T : Fragment> MainActivity.show(fragment: T, vararg args: Pair<String, String>): T {
    // Every argument is stored as a String.
    fragment.arguments = Bundle().apply { args.forEach { putString(it.first, it.second) } }
    // This replaces the NavHostFragment itself, not a destination in the graph. current() handles
    // both cases.
    supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment_content_main, fragment).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}

/** The screen now in MainActivity's host: one the screens put there, else the graph's current one. */
fun MainActivity.current(): Fragment? {
    val top = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
    // While the graph is in the host, its current destination is its primary navigation fragment.
    return if (top is NavHostFragment) top.childFragmentManager.primaryNavigationFragment else top
}

/** The message of the dialog showing last, or null. */
fun dialogMessage(): String? {
    val dialog = ShadowDialog.getLatestDialog() ?: return null
    // A dismissed dialog counts as none.
    if (!dialog.isShowing) return null
    return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Waits for the dialog with this message, then presses its positive button. */
fun awaitDialog(message: String) {
    MockServer.idleUntil { dialogMessage() == message }
    val dialog = ShadowDialog.getLatestDialog()
    // The app shows dialogs of both AlertDialog classes, so both are tried.
    if (dialog is AlertDialog) dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
    if (dialog is PlatformDialog) dialog.getButton(PlatformDialog.BUTTON_POSITIVE)?.performClick()
    // Runs the button's callbacks before the test goes on.
    shadowOf(Looper.getMainLooper()).idle()
}
