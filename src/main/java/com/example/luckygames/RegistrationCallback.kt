/*
 * Handles the HTTP reply to a registration post for the Registration activity it is built with. On
 * success it stores the returned user id, mobile, name and mail in shared preferences, opens
 * MainActivity and closes the registration screen. A server-reported error, an unparsable reply or
 * a network failure shows a non-cancelable error dialog instead, and all UI work is posted to the
 * activity's UI thread.
 */
package com.example.luckygames

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.appcompat.app.AlertDialog

import com.example.luckygames.Constants.KEY_USER_ID
import com.example.luckygames.Constants.KEY_USER_MAIL
import com.example.luckygames.Constants.KEY_USER_MOBILE
import com.example.luckygames.Constants.KEY_USER_NAME
import com.example.luckygames.Constants.SHARE_PREF_NAME

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class RegistrationCallback(registration: Registration) : Callback {

    /**
     * Reference to the activity held for as long as this callback lives; it is used for
     * preferences, navigation and dialogs.
     */
    private val registration: Registration

    init {
        this.registration = registration
    }

    override fun onResponse(call: Call, response: Response) {
        // Read before switching threads; a null body becomes the text "null", which JSONObject
        // rejects, so that case ends in the "Invalid Request!" dialog.
        val responseData = response.body?.string()
        registration.runOnUiThread{
            try {
                val json = JSONObject(responseData.toString())
                val error: Boolean = json.getBoolean("error")
                if (error == false) {
                    val mob: String = json.getString("mob")
                    val sharedPreferences: SharedPreferences =
                        registration.getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE)
                    val editor =
                        sharedPreferences.edit()
                    // Each getter throws if its key is missing; for example, a reply without mail
                    // aborts before apply, so no user data is saved and the catch shows Invalid
                    // Request!.
                    editor.putInt(KEY_USER_ID, json.getInt("id"))
                    editor.putString(KEY_USER_MOBILE, json.getString("mob"))
                    editor.putString(KEY_USER_NAME, json.getString("name"))
                    editor.putString(KEY_USER_MAIL, json.getString("mail"))
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so MainActivity and RefferearnFragment can read the new mobile
                    // number straight away.
                    editor.apply()
                    val intent = Intent(registration, MainActivity::class.java)
                    registration.startActivity(intent)
                    // Finishing removes registration from the back stack once the user is signed
                    // in.
                    registration.finish()
                } else {
                    // The server's message is shown exactly as received.
                    var msg = json.getString("message")

                    val builder: AlertDialog.Builder = AlertDialog.Builder(registration, R.style.AlertDialogTheme)
                    builder.setMessage(msg)
                    builder.setTitle("Error!")
                    builder.setCancelable(false)

                    builder.setPositiveButton("Exit") { dialog, _ ->
                        dialog.cancel()
                    }

                    val alertDialog: AlertDialog = builder.create()
                    // Once the user has left the screen there is no window left to show it in.
                    if (!registration.isFinishing && !registration.isDestroyed) alertDialog.show()

                }
            } catch (e: JSONException) {
                // Also reached when error is missing or not boolean-like, since getBoolean throws
                // in that case.
                val builder: AlertDialog.Builder = AlertDialog.Builder(registration, R.style.AlertDialogTheme)
                builder.setMessage("Invalid Request!")
                builder.setTitle("Error!")
                builder.setCancelable(false)

                builder.setPositiveButton("Exit") { dialog, _ ->
                    dialog.cancel()
                }
                val alertDialog: AlertDialog = builder.create()
                if (!registration.isFinishing && !registration.isDestroyed) alertDialog.show()

                e.printStackTrace()
            }
        }
    }

    /**
     * Covers failures before any reply arrives, such as no connection or a timeout; the
     * exception's details are not shown to the user.
     */
    override fun onFailure(call: Call, e: IOException) {
        // dialogs may only be shown from the UI thread
        registration.runOnUiThread {
            val builder: AlertDialog.Builder = AlertDialog.Builder(registration, R.style.AlertDialogTheme)
            builder.setMessage("Server down!")
            builder.setTitle("Error!")
            builder.setCancelable(false)

            builder.setPositiveButton("Exit") { dialog, _ ->
                dialog.cancel()
            }
            val alertDialog: AlertDialog = builder.create()
            if (!registration.isFinishing && !registration.isDestroyed) alertDialog.show()
        }
    }
}
