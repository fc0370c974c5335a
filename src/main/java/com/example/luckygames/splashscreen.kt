/*
 * Decides where the app starts. After a one-second pause it checks for an active network and sends
 * the user to the no-internet screen if there is none; otherwise it posts a version check to the
 * server. When the server's pk_ver equals the installed versionName, the saved mobile number picks
 * MainActivity or login; a mismatch opens the update screen with the task cleared. Server errors,
 * malformed replies and network failures only show a toast and leave the splash screen in place.
 */
package com.example.luckygames

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class splashscreen : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {

            Thread.sleep(1_000)

            // isOnline inspects only the active network, so a network that is listed but not
            // connected also counts as offline.
            if(!isOnline()){
                val intent = Intent(this@splashscreen, nointernet::class.java);
                startActivity(intent)
                finish()
            }else{

                isapplivePost()
            }
        } catch (e: Exception) {
            // An exception from the pause, the connectivity check or starting the request only
            // shows a toast and starts no other screen.
            Toast.makeText(this@splashscreen, "Request Failure.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun isapplivePost() {
        val httpRequest = OkHttpRequest()

        // A single form field is sent; the reply must carry "error" and, on success, "pk_ver".
        val parameters = hashMapOf("token" to "apkver")

        httpRequest.POST(Constants.PROJECT_CHCK, parameters, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                runOnUiThread {
                    try {
                        val jsonResponse = JSONObject(responseData.toString())
                        var err = jsonResponse.getBoolean("error")
                        if(!err){
                            var apkverName = jsonResponse.getString("pk_ver")
                            // An installed version other than the server's forces the update screen
                            if(!isLive(apkverName)) {
                                val intent = Intent(this@splashscreen, update::class.java)
                                // NEW_TASK together with CLEAR_TASK empties the task first, so
                                // Back from update cannot return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                startActivity(intent)
                                finish()
                            } else {
                                val sh = getSharedPreferences(Constants.SHARE_PREF_NAME, MODE_PRIVATE)
                                val usId = sh.getString(Constants.KEY_USER_MOBILE, null)

                                // MainActivity opens without clearing the task, unlike the other
                                // two targets; finish still removes the splash screen.
                                if (usId != null) {
                                    val intent = Intent(this@splashscreen, MainActivity::class.java)

                                    startActivity(intent)
                                    finish()
                                }else {
                                    val intent = Intent(this@splashscreen, login::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        } else {
                            val msg = jsonResponse.getString("message")
                            // The server's message is shown and no screen is opened, so the user
                            // stays on the splash screen.
                            Toast.makeText(this@splashscreen, msg, Toast.LENGTH_SHORT).show()

                        }
                    } catch (e: JSONException) {
                        // A malformed response is logged and shown as a request failure, which
                        // also leaves the user on the splash screen.
                        e.printStackTrace()
                        Toast.makeText(this@splashscreen, "Request Failure.", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    // A network failure leaves the user on the splash screen with only a toast;
                    // nothing retries the request.
                    Toast.makeText(this@splashscreen, "Request Failure.", Toast.LENGTH_SHORT).show()
                }

            }
        })
    }

    private fun isappliveGet() {
        val httpRequest = OkHttpRequest()

            val url = "https://luckyapp.example/apinew/projectchk.php"


        httpRequest.GET(url, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                runOnUiThread {
                    try {
                        val jsonResponse = JSONObject(responseData.toString())

                         jsonResponse.getString("message")

                    }catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
            override fun onFailure(call: Call, e: IOException) {
                // Called on OkHttp's background thread; the toast goes to the UI thread, as in the
                // other callbacks here.
                runOnUiThread {
                    Toast.makeText(this@splashscreen, "Request Failure.", Toast.LENGTH_SHORT).show()
                }

            }
        })
    }

    /**
     * Compares the installed versionName with the server's value by exact string equality: "1.2"
     * against "1.2.0" is a mismatch and leads to update, and a newer installed build also
     * mismatches, since versions are not ordered.
     */
    private fun isLive(apkverName: String): Boolean {
        val packageInfo: PackageInfo = this.packageManager.getPackageInfo(this.packageName, 0)
        val versionName = packageInfo.versionName
        val versionCode = packageInfo.versionCode

        if(versionName==apkverName){
            return true
        }else{
            return false
        }
    }

    private  fun isOnline(): Boolean {
        var conMgr: ConnectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var netInfo = conMgr.getActiveNetworkInfo();
        // Offline means no active network, or an active one that reports itself not connected or
        // not available.
        if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
            return false
        }
        return true
    }
}
