/*
 * Signs a user in by mobile number and password and keeps the session in shared preferences. On
 * creation it first tries to fill the number field from the SIM, asking for phone permissions when
 * any is missing. It then goes straight to MainActivity if a saved mobile number marks an existing
 * session. The login button checks the input locally and posts it with OkHttpRequest; a success
 * reply stores id, mobile, name and mail under Constants keys before MainActivity opens, and every
 * other outcome ends in a non-cancelable error dialog. Permission results come back under request
 * code 100, which repeats the SIM fill.
 */
package com.example.luckygames

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.example.luckygames.databinding.ActivityLoginBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * Sign-in screen, opened by splashscreen and logoutFragment whenever no mobile number is saved.
 */
class login : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before the session check, so the permission prompt may be requested even when this
        // activity finishes at once to open MainActivity.
        GetNumber()

        val sh = getSharedPreferences(Constants.SHARE_PREF_NAME, MODE_PRIVATE)
        // A stored mobile number, written by a successful login below and wiped by logoutFragment,
        // is the only sign of a session.
        val usId = sh.getString(Constants.KEY_USER_MOBILE, null)

        if(usId!=null) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            // Finishing keeps Back in MainActivity from returning to this screen.
            finish()
        }

        binding.registerNow.setOnClickListener {
            val intent = Intent(this, Registration::class.java)
            startActivity(intent)
            finish()
        }

        // Checks run in a fixed order and stop at the first failure: empty mobile, length not
        // exactly ten, first digit below 6, empty password; only input passing all four is sent.
        binding.btnLogin.setOnClickListener {

            // Both fields are read fresh on each click and trimmed, so leading or trailing spaces
            // neither break the length check nor reach the server.
            val mob = findViewById<EditText>(R.id.txtMob)
            val txtMob = mob.text.toString().trim()
            val pas = findViewById<EditText>(R.id.txtPass)
            val txtPass = pas.text.toString().trim()

            if(txtMob.isEmpty()){
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage("Enter Mobile Number")
                builder.setTitle("Error!")
                builder.setCancelable(false)

                // The dialog is not cancelable, so it closes only through this button, which also
                // moves focus back to the field at fault.
                builder.setPositiveButton("Exit") { dialog, which ->
                    mob.requestFocus()
                    dialog.cancel()
                }

                val alertDialog = builder.create()
                alertDialog.show()
            }else{
                // The range 10..10 accepts exactly ten characters: "9876543210" goes on to the
                // first-digit check, while nine or eleven characters fall to the else branch at
                // the end.
                if(txtMob.length in 10..10){
                    // Numbers whose first digit is below 6 are rejected
                    var mobsubstr = txtMob.substring(0,1);
                    // A first character that is not a digit, e.g. the '+' of "+919876543", counts
                    // as 0 and is rejected too.
                    var mobint  = mobsubstr.toIntOrNull() ?: 0
                    // Example: "5123456789" yields 5 and is rejected; "6123456789" yields 6 and
                    // moves on to the password check.
                    if(mobint<6){
                        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                        builder.setMessage("Enter valid Mobile Number")
                        builder.setTitle("Error!")
                        builder.setCancelable(false)

                        builder.setPositiveButton("Exit") { dialog, which ->
                            mob.requestFocus()
                            dialog.cancel()
                        }

                        val alertDialog = builder.create()
                        alertDialog.show()
                    }else{
                        if(txtPass.isEmpty()){
                            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                            builder.setMessage("Enter Password")
                            builder.setTitle("Error!")
                            builder.setCancelable(false)

                            builder.setPositiveButton("Exit") { dialog, which ->
                                pas.requestFocus()
                                dialog.cancel()
                            }

                            val alertDialog = builder.create()
                            alertDialog.show()
                        }else{

                            val httpRequest = OkHttpRequest()

                            // These form field names are what the login endpoint reads; the
                            // password goes as typed, minus surrounding spaces.
                            val parameters = hashMapOf(
                                "mob" to txtMob,
                                "password" to txtPass
                            )

                            httpRequest.POST(Constants.PROJECT_LOGIN, parameters, object : Callback {
                                override fun onResponse(call: Call, response: Response) {
                                    // The body is read on OkHttp's callback thread, since string()
                                    // blocks on the network, and only the text crosses to the UI
                                    // thread. A null body becomes "null", which does not parse as
                                    // an object and lands in the JSONException branch.
                                    val responseData = response.body?.string()
                                    runOnUiThread {
                                        try {
                                            val jsonResponse = JSONObject(responseData.toString())
                                            // Outcome comes from the boolean "error" field, not
                                            // the HTTP status; onResponse fires for error statuses
                                            // too, and a missing field throws and shows "Invalid
                                            // Request!".
                                            var err = jsonResponse.getBoolean("error")
                                            if(!err){
                                                var mobll = jsonResponse.getString("mob")

                                                // Each getInt and getString below throws on a
                                                // missing key, and apply comes only after all of
                                                // them, so a partial reply saves nothing and shows
                                                // "Invalid Request!".
                                                var sharedPreferences = getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
                                                var editor = sharedPreferences.edit()
                                                var id = jsonResponse.getInt("id")
                                                editor.putInt(Constants.KEY_USER_ID, id)

                                                // This key is the one onCreate here and splashscreen
                                                // read to decide that a user is signed in.
                                                editor.putString(Constants.KEY_USER_MOBILE, jsonResponse.getString("mob"))
                                                editor.putString(Constants.KEY_USER_NAME, jsonResponse.getString("name"))
                                                editor.putString(Constants.KEY_USER_MAIL, jsonResponse.getString("mail"))

                                                // apply writes to disk in the background but updates
                                                // the in-memory preferences at once, so
                                                // MainActivity, started next, already sees the
                                                // values.
                                                editor.apply()

                                                val intent =  Intent(this@login, MainActivity::class.java)
                                                startActivity(intent)
                                                finish()
                                            }else{
                                                // The server's own text is shown as is; a missing
                                                // "message" key throws and ends in the catch below.
                                                var msg =jsonResponse.getString("message")
                                                val builder = AlertDialog.Builder(this@login, R.style.AlertDialogTheme)
                                                builder.setMessage(msg)
                                                builder.setTitle("Error!")
                                                builder.setCancelable(false)

                                                builder.setPositiveButton("Exit") { dialog, which ->
                                                    dialog.cancel()
                                                }
                                                val alertDialog = builder.create()
                                                alertDialog.show()
                                            }
                                        } catch (e: JSONException) {
                                            val builder = AlertDialog.Builder(this@login, R.style.AlertDialogTheme)
                                            builder.setMessage("Invalid Request!")
                                            builder.setTitle("Error!")
                                            builder.setCancelable(false)

                                            builder.setPositiveButton("Exit") { dialog, which ->
                                                dialog.cancel()
                                            }

                                            val alertDialog = builder.create()
                                            alertDialog.show()
                                            e.printStackTrace()
                                        }
                                    }
                                }

                                // Only transport failures such as no connection or a timeout
                                // arrive here, and each shows the same "Server down!" dialog.
                                override fun onFailure(call: Call, e: IOException) {
                                    runOnUiThread {
                                        val builder = AlertDialog.Builder(this@login, R.style.AlertDialogTheme)
                                        builder.setMessage("Server down!")
                                        builder.setTitle("Error!")
                                        builder.setCancelable(false)

                                        builder.setPositiveButton("Exit") { dialog, which ->
                                            dialog.cancel()
                                        }

                                        val alertDialog = builder.create()
                                        alertDialog.show()
                                    }
                                }
                            })
                        }
                    }
                }else {
                    val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    builder.setMessage("Enter valid Mobile Number")
                    builder.setTitle("Error!")
                    builder.setCancelable(false)

                    builder.setPositiveButton("Exit") { dialog, which ->
                        mob.requestFocus()
                        dialog.cancel()
                    }

                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            }
        }
    }

    /**
     * Fills the mobile field from the SIM only when all four permissions are already granted; if
     * any is missing it asks for all four, and the fill is tried again in
     * onRequestPermissionsResult.
     */
    private fun GetNumber() {

        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_SMS
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_PHONE_NUMBERS
            ) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED

        ) {
            var editText = findViewById<TextView>(R.id.txtMob)
            val tm: TelephonyManager = this.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            // line1Number can be null or empty on many devices and carriers; either way the field
            // stays editable.
            var phoneNumber = tm.line1Number

            if (phoneNumber.isNullOrEmpty()) {
                editText.isEnabled = true


            } else {
                // Keep only the last 10 digits of the SIM's number
                val value = phoneNumber.takeLast(10)
                // Example: a number with a +91 prefix, 13 characters long, shows its last ten
                // digits but stays editable; a plain ten-digit number is shown and locked. The
                // lock test uses the raw length, not the shortened value.
                editText.text = value
                if (phoneNumber.length == 10) {
                    editText.isEnabled = false
                } else {
                    editText.isEnabled = true
                }
            }
        } else {
            requestPermission()
        }
    }

    /**
     * Request code 100 is what onRequestPermissionsResult matches. Below API 23 nothing is
     * requested, since permissions there are granted at install.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.READ_SMS,
                    android.Manifest.permission.CALL_PHONE,
                    android.Manifest.permission.READ_PHONE_NUMBERS,
                    android.Manifest.permission.READ_PHONE_STATE,
                ),
                100
            );
        }
    }

    /**
     * Reads the current permission state through checkSelfPermission rather than from
     * grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            100 -> {

                val tm: TelephonyManager = this.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                // Returns early only when all three of these are denied; with any one granted it
                // goes on to read the number. CALL_PHONE is not checked here.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_SMS
                    ) != PackageManager.PERMISSION_GRANTED

                    && ActivityCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_PHONE_NUMBERS
                    ) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }

                var editText = findViewById<TextView>(R.id.txtMob)
                var phoneNumber = tm.line1Number
                // A null line1Number becomes empty text, which leaves the field blank and editable.
                phoneNumber = phoneNumber.orEmpty()


                if (phoneNumber.isEmpty()) {
                    editText.isEnabled = true


                } else {
                    // Keep only the last 10 digits of the SIM's number
                    val value = phoneNumber.takeLast(10)
                    // Same rule as in GetNumber: the last ten characters are shown, and the field
                    // is locked only when the raw number is exactly ten long.
                    editText.text = value
                    if (phoneNumber.length == 10) {

                        editText.isEnabled = false
                    }else{
                        editText.isEnabled = true
                    }
                }

            }
            else -> {
                // Only code 100 is requested by this activity; any other code arriving here
                // throws.
                throw IllegalStateException("Unexpected value: $requestCode")
            }
        }
    }
}
