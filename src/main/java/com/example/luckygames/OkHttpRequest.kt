/*
 * Wraps OkHttp so callers can send GET or form-encoded POST requests without blocking. Each method
 * builds a Request, enqueues it on the instance's own client and returns the Call, and the
 * caller's Callback gets the response or IOException on an OkHttp worker thread.
 */
package com.example.luckygames

import java.util.HashMap

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request

class OkHttpRequest {

    internal var client: OkHttpClient = OkHttpClient()
    fun GET(url: String, callback: Callback): Call {
        val request = Request.Builder().url(url).build()

        val call = client.newCall(request)
        call.enqueue(callback) //Asynchronous call
        return call
    }

    /**
     * Keys and values are turned into text, so a null becomes "null"; fields go out in the map's
     * iteration order.
     */
    fun POST(url: String, parameters: Map<out String?, String?>,
             callback: Callback): Call {
        val formBodyBuilder = FormBody.Builder()
        for ((key, value) in parameters) {
            formBodyBuilder.add(key.toString(), value.toString())
        }
        val formBody = formBodyBuilder.build()

        val request = Request.Builder().url(url).post(formBody).build()
        val call = client.newCall(request)
        call.enqueue(callback) //Asynchronous call
        return call
    }

    companion object {

        val JSON = "application/json; charset=utf-8"
            .toMediaType()
    }


}
