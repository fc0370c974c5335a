package com.example.luckygames

import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.QueueDispatcher
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** One mock server for all tests: Constants reads its URL once, when it first loads. */
object MockServer {
    val server = MockWebServer().apply { start() }

    init {
        System.setProperty("luckygames.root_url", server.url("/apinew/").toString())
    }

    /** Drops what an earlier test left queued or recorded, then queues these JSON replies. */
    fun reply(vararg bodies: String) {
        server.dispatcher = QueueDispatcher()
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) Unit
        bodies.forEach { server.enqueue(MockResponse().setBody(it)) }
    }

    fun request(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    /** The posted form fields of the next request, as the app sent them. */
    fun form(): Map<String, String> = request().body.readUtf8().split("&").associate {
        val (k, v) = it.split("=", limit = 2)
        java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
    }

    /** Runs the main looper until the condition holds: OkHttp answers on its own thread. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
