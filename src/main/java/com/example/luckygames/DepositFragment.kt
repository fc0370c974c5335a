/*
 * Loads the payee's UPI details for the logged-in mobile number and wires the two payment buttons
 * to open a UPI app with them. The request starts in onViewCreated, and only a reply with error
 * false sets the button listeners. Network failure, a server error and an unparseable reply each
 * end in a non-cancelable error dialog whose Exit button just closes it, unless the fragment has
 * already left its activity.
 */
package com.example.luckygames

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.example.luckygames.databinding.FragmentDepositBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Deposit screen: fetches the payee's UPI id and name (depositdetaild) and hands them to GPay or
 * PhonePe as a upi://pay link.
 */
class DepositFragment : Fragment() {

    private var _binding: FragmentDepositBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDepositBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        // A missing stored number is posted as the text "null".
        val regMob = sh.getString(Constants.KEY_USER_MOBILE, null)

        val newrequest = OkHttpRequest()
        val newmap = hashMapOf(
            "mob" to regMob.toString()
        )
        newrequest.POST(Constants.PROJECT_DEPOSIT, newmap, object : Callback {
            override fun onFailure(call: Call, e: IOException) {

                // When the fragment has no activity, activity is null and no dialog is shown;
                // inside the block, requireActivity supplies the dialog's context.
                activity?.runOnUiThread {
                    // R.style.AlertDialogTheme styles all three error dialogs on this screen.
                    val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                    builder.setMessage("Server down!")
                    builder.setTitle("Error!")
                    builder.setCancelable(false)
                    builder
                        .setPositiveButton("Exit") { dialog: DialogInterface, _ ->
                            dialog.cancel()
                        }

                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()

                activity?.runOnUiThread {
                    try {
                        // A null body becomes the text "null", which is not a JSON object and
                        // leads to the "Invalid Request!" dialog. A reply missing error, upi or
                        // name leads there too.
                        val json = JSONObject(responseData.toString())
                        if (!json.getBoolean("error")) {

                            // The payee's UPI id and name
                            val upi = json.getString("upi")
                            val name = json.getString("name")

                            // upi://pay?pa=<id>&pn=<name>, with both values encoded
                            val upiUri = Uri.Builder()
                                .scheme("upi")
                                .authority("pay")
                                .appendQueryParameter("pa", upi)
                                .appendQueryParameter("pn", name)
                                .build()

                            // The buttons work only once the payee is known
                            val btngpay: Button = view.findViewById(R.id.btngpay)
                            // Each tap builds a fresh ACTION_VIEW intent for the same upiUri, and
                            // setPackage limits it to one app. If that app is not installed,
                            // startActivity throws ActivityNotFoundException.
                            btngpay.setOnClickListener {
                                val gpayIntent = Intent(Intent.ACTION_VIEW)
                                gpayIntent.data = upiUri
                                gpayIntent.setPackage("com.google.android.apps.nbu.paisa.user")
                                startActivity(gpayIntent)
                            }

                            val btnphonpe: Button = view.findViewById(R.id.btnphonpe)
                            btnphonpe.setOnClickListener {
                                val phonepeIntent = Intent(Intent.ACTION_VIEW)
                                phonepeIntent.data = upiUri
                                phonepeIntent.setPackage("com.phonepe.app")
                                startActivity(phonepeIntent)
                            }

                        } else {

                            // The server's own message is shown as it is; a missing message key
                            // throws and falls through to the catch below.
                            val errmsg = json.getString("message")
                            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                            builder.setMessage(errmsg)
                            builder.setTitle("Error!")
                            builder.setCancelable(false)
                            builder
                                .setPositiveButton("Exit") { dialog: DialogInterface, _ ->
                                    dialog.cancel()
                                }

                            val alertDialog = builder.create()
                            alertDialog.show()

                        }
                    } catch (e: JSONException) {
                        val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                        builder.setMessage("Invalid Request!")
                        builder.setTitle("Error!")
                        builder.setCancelable(false)
                        builder
                            .setPositiveButton("Exit") { dialog: DialogInterface, _ ->
                                dialog.cancel()
                            }
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                }
            }

        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
