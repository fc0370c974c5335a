/*
 * Refreshes a cached account balance in shared preferences and returns the cached value. It reads
 * the stored mobile number, posts it to the balance endpoint, then reads the balance key at once
 * without waiting for the response. The response is handled on the UI thread of the passed
 * context, which stores the server's balance, or "0.00" when the server reports an error.
 */
package com.example.luckygames

import android.app.Activity
import android.content.Context
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class accountbalance {
    /**
     * context must be an Activity, since the response handler casts it to one to reach its UI
     * thread.
     */
    fun GETBalance(context: Context, account: String): String {
        val sharedPreferences = context.getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        val mob = sharedPreferences.getString(Constants.KEY_USER_MOBILE, null)
        val request = OkHttpRequest()
        val map = hashMapOf("mob" to mob.toString())
                    request.POST(Constants.PROJECT_GET_BALANCE, map, object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            val responseData = response.body?.string()
                            (context as Activity).runOnUiThread {
                                try {
                                    val json = JSONObject(responseData.toString())
                                    if (!json.getBoolean("error")) {
                                        val balanceget = json.getString("balance")
                                        val editor = sharedPreferences.edit()
                                        editor.putString(Constants.KEY_USER_BALANCES, balanceget)
                                        editor.apply()
                                    }else{
                                        val editor = sharedPreferences.edit()
                                        // An error response resets the cache to "0.00". Unparsable
                                        // responses and network failures leave the cache
                                        // untouched.
                                        editor.putString(Constants.KEY_USER_BALANCES, "0.00")
                                        editor.apply()
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        override fun onFailure(call: Call, e: IOException) {
                            e.printStackTrace()
                        }
                    })
        // Read right after the request starts, so it holds whatever an earlier response stored. It
        // is null if nothing was ever stored, and toString() then returns the text "null".
        val balance: String? = sharedPreferences.getString(Constants.KEY_USER_BALANCES, null)
        // The stored balance is kept: when the request's response lands it writes the new value,
        // and the next call returns that value; if it does not land, the last balance stays.

        return balance.toString()
    }
}
