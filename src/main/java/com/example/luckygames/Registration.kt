/*
 * Collects sign-up details (mobile number, name, optional referral code and password), checks them
 * in a fixed order and posts them to the registration endpoint, handing the reply to
 * RegistrationCallback. On creation it tries to prefill the mobile field from the device's own
 * number. When all four phone permissions are already granted it reads the number at once;
 * otherwise it asks for them, and onRequestPermissionsResult repeats the read under request code
 * 100. The mobile field is locked only when the device reports exactly ten characters.
 */
package com.example.luckygames

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Patterns
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.navigation.ui.AppBarConfiguration

import com.example.luckygames.Constants.PROJECT_REGISTRATION
import com.example.luckygames.databinding.ActivityRegistrationBinding

class Registration : AppCompatActivity() {

    /**
     * Set first thing in onCreate, before any listener that reads it exists.
     */
    private lateinit var binding: ActivityRegistrationBinding
    private var appBarConfiguration: AppBarConfiguration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // Runs after setContentView because it looks up txtMob in the inflated layout.
        GetNumber()


        binding.loginActivity.setOnClickListener{
            startActivity(Intent(this, login::class.java))
            // finish() removes this screen from the back stack, so pressing Back on the login
            // screen does not return here.
            finish()
        }

        // Fields are read and trimmed on each click, so input of only spaces counts as empty.
        binding.btnRegister.setOnClickListener {

            //initilise registration fields
            val mob: String = findViewById<EditText>(R.id.txtMob).text.toString().trim()
            val name: String =  findViewById<EditText>(R.id.txtName).text.toString().trim()
            val refferar: String  = findViewById<EditText>(R.id.txtRef).text.toString().trim()
            val password: String  = findViewById<EditText>(R.id.txtPass).text.toString().trim()

            // Checks run in the order mobile, phone pattern, name, password, and only the first
            // failure is reported; the referral code is never checked and may be sent empty.
            if (mob.length == 0) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage("Enter Mobile Number")
                builder.setTitle("Error!")
                // Not cancelable: the only way out is the button, which also moves focus back to
                // the field at fault.
                builder.setCancelable(false)
                builder.setPositiveButton("Exit") { dialog, _ ->
                    findViewById<EditText>(R.id.txtMob).requestFocus()
                    dialog.cancel()
                }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            }
            else if(!Patterns.PHONE.matcher(mob).matches())
            {
                // Patterns.PHONE accepts digits mixed with spaces, dots, dashes, parentheses and a
                // leading plus, so this checks the shape of the text but not that it has ten
                // digits.
                val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage("Enter valid Mobile Number")
                builder.setTitle("Error!")
                builder.setCancelable(false)
                builder.setPositiveButton("Exit") { dialog, _ ->
                    findViewById<EditText>(R.id.txtMob).requestFocus()
                    dialog.cancel()
                }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            }
            else if (name.length == 0) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage("Enter Name")
                builder.setTitle("Error!")
                builder.setCancelable(false)
                builder.setPositiveButton("Exit") { dialog, _ ->
                    findViewById<EditText>(R.id.txtName).requestFocus()
                    dialog.cancel()
                }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            }
            else if (password.length==0) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage("Enter Password")
                builder.setTitle("Error!")
                builder.setCancelable(false)
                builder.setPositiveButton("Exit") { dialog, _ ->
                    findViewById<EditText>(R.id.txtPass).requestFocus()
                    dialog.cancel()
                }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            }
           else {
                    // Reached only when every check passes; the reply is handled by
                    // RegistrationCallback, which holds this activity to show dialogs or move on.
                    val request = OkHttpRequest()
                    val map: MutableMap<String, String> = HashMap()
                    map["mob"] = mob
                    map["name"] = name
                    map["refferCode"] = refferar
                    map["password"] = password
                    request.POST(PROJECT_REGISTRATION, map, RegistrationCallback(this));
                }
        }
    }

    /**
     * Prefills only when permissions are already held; this check requires all four, including
     * CALL_PHONE, whereas the result handler below accepts any one of three.
     */
    private fun GetNumber() {
        // below line is for checking
        // whether the user has granted
        // the permission or not.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_SMS
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_NUMBERS
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // fill the mobile field with the last 10 digits of the device's number
            val text: TextView = findViewById(R.id.txtMob)
            val systemService = this.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            // line1Number can be null or empty when the SIM does not expose its number; orEmpty
            // maps null to "", so that case falls to the else branch and leaves the field
            // editable.
            var phoneNumber = systemService.line1Number.orEmpty()
            var mobileno = phoneNumber
            if(phoneNumber.length!=0) {
                // Keeps only the last 10 characters. For example, "+15550100123" (12 characters)
                // becomes "5550100123"; a shorter number is kept whole.
                phoneNumber = phoneNumber.takeLast(10)
                text.text = phoneNumber
                // The lock test uses the raw number, so "5550100123" locks the field, while
                // "+15550100123" shows the same ten digits but stays editable.
                if(mobileno.length==10) {
                    text.isEnabled = false
                }else
                {
                    text.isEnabled = true
                }
            }else
            {
                text.isEnabled = true
            }
        } else {
            // if the permission is not granted then we are
            // requesting for the permission in below line.
            requestPermission()
        }
    }
    /**
     * Asks only on Android 8.0 (API 26) and above, where READ_PHONE_NUMBERS exists; on older
     * versions nothing is requested and the field keeps its layout state.
     */
    private fun requestPermission() {
        // on below line we are requesting
        // for the permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_SMS,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.READ_PHONE_STATE
                ), 100
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 100 matches the code passed to requestPermissions; any other request code reaching this
        // activity throws IllegalStateException.
        when (requestCode) {
            100 -> {
                val systemService = this.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                // continue if any of the phone permissions was granted
                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_SMS
                    ) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_NUMBERS,
                    ) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_PHONE_STATE,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // fill the mobile field with the last 10 digits of the device's number
                    val text: TextView = findViewById(R.id.txtMob)
                    // Repeats the fill-and-lock steps of GetNumber; this handler runs whether the
                    // user granted or denied, and with none of the three granted the field is left
                    // untouched.
                    var phoneNumber = systemService.line1Number.orEmpty()
                    var mobileno = phoneNumber
                    if (phoneNumber.length != 0) {
                        phoneNumber = phoneNumber.takeLast(10)
                        text.text = phoneNumber
                        if (mobileno.length == 10) {
                            text.isEnabled = false
                        } else {
                            text.isEnabled = true
                        }
                    } else {
                        text.isEnabled = true
                    }
                }
            }
            else -> throw IllegalStateException("Unexpected value: $requestCode")
        }
    }
}
