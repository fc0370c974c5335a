/*
 * Shows the signed-in user's name and mobile number from shared preferences, loads their saved
 * bank and wallet details from the server into five text fields, and lets them send edited details
 * back. onViewCreated fills the header, calls getprofiledata once, and wires the deposit button.
 * The button checks the five fields in order, posts them, and on success shows a popup and calls
 * getprofiledata again three seconds later. Both requests answer on an OkHttp callback thread and
 * switch to the UI thread through the hosting activity before touching views. The stored mobile
 * number is the key both requests send as "mob".
 */
package com.example.luckygames

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.example.luckygames.databinding.FragmentProfileBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ProfileFragment : Fragment() {

    /**
     * Holds the view binding. It is set in onCreateView and cleared in onDestroyView, so the
     * fragment does not keep the view tree after the view is torn down.
     */
    private var _binding: FragmentProfileBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
// Both values are null when nothing is stored under those keys. The templates below then show
// "Mobile : null" and "Name : null", and toString() passes the text "null" as the mobile number.
var sh:SharedPreferences= requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        var regMob = sh.getString(Constants.KEY_USER_MOBILE,null)
        var regName = sh.getString(Constants.KEY_USER_NAME,null)
        val mobileText: TextView = view.findViewById(R.id.txtname)
        mobileText.text="Mobile : ${regMob}"
        val nameText: TextView = view.findViewById(R.id.nametitle)
        nameText.text="Name : ${regName}"
        // Starts the asynchronous load of saved details and returns at once; the fields are filled
        // later, when the server answers.
        getprofiledata(view,regMob.toString())
        binding.btnDeposit.setOnClickListener {
            val inflater: LayoutInflater =
                LayoutInflater.from(activity).context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // wx is the full physical screen width in pixels from system resources. It is later
            // used for both sides of the square success popup, for example 1080 by 1080 on a
            // 1080-pixel-wide screen.
            val wx = Resources.getSystem().displayMetrics.widthPixels
            // The popup is inflated with no parent on every click, so each click gets a fresh
            // view; it is shown only if the update succeeds.
            val popup: View = inflater.inflate(R.layout.popup_qr, null, false)
            val image: ImageView = popup.findViewById(R.id.imageQr)
           // Fields are read at click time, so whatever the user typed, or getprofiledata filled
           // in, is what gets checked and sent.
           var txtBank = view.findViewById<EditText>(R.id.txtBank)
            val bank = txtBank.text.toString().trim()
            var txtaccount = view.findViewById<EditText>(R.id.txtaccount)
            val account = txtaccount.text.toString().trim()
            var txtifsc = view.findViewById<EditText>(R.id.txtifsc)
            val ifsc = txtifsc.text.toString().trim()
            var txtPhonePe = view.findViewById<EditText>(R.id.txtPhonePe)
            val phonePe = txtPhonePe.text.toString().trim()
            var txtGpay = view.findViewById<EditText>(R.id.txtGpay)
            val gpay = txtGpay.text.toString().trim()

            // Checks run in a fixed order, and only the first empty field is reported. With the
            // bank filled but the account blank, only "Enter Account Number!" appears, and
            // pressing Exit moves focus to the account field. Values are trimmed, so a field
            // holding only spaces counts as empty. Because the dialog is not cancelable, it closes
            // only through Exit.
            if (bank.isEmpty()){
                val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                builder.setMessage("Enter Bank Name!")
                builder.setTitle("Error!")
                builder.setCancelable(false)
                builder
                    .setPositiveButton("Exit") { dialog: DialogInterface, _ ->

                        txtBank.requestFocus()
                        dialog.cancel()

                    }

                val alertDialog = builder.create()
                alertDialog.show()
            }

        else if (account.isEmpty()){
            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
            builder.setMessage("Enter Account Number!")
            builder.setTitle("Error!")
            builder.setCancelable(false)
            builder
                .setPositiveButton("Exit") { dialog: DialogInterface, _ ->
                    txtaccount.requestFocus()
                    dialog.cancel()

                }

            val alertDialog = builder.create()
            alertDialog.show()
        }
            else if (ifsc.isEmpty()){
            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
            builder.setMessage("Enter IFS Code!")
            builder.setTitle("Error!")
            builder.setCancelable(false)
            builder
                .setPositiveButton("Exit") { dialog: DialogInterface, _ ->
                    txtifsc.requestFocus()
                    dialog.cancel()

                }

            val alertDialog = builder.create()
            alertDialog.show()
        }
       else if (phonePe.isEmpty()){
            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
            builder.setMessage("Enter PhonePe Number!")
            builder.setTitle("Error!")
            builder.setCancelable(false)
            builder
                .setPositiveButton("Exit") { dialog: DialogInterface, _ ->
                    txtPhonePe.requestFocus()
                    dialog.cancel()

                }

            val alertDialog = builder.create()
            alertDialog.show()
        }

      else if (gpay.isEmpty()){
            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
            builder.setMessage("Enter Gpay Number!")
            builder.setTitle("Error!")
            builder.setCancelable(false)
            builder
                .setPositiveButton("Exit") { dialog: DialogInterface, _ ->
                    txtGpay.requestFocus()
                    dialog.cancel()

                }

            val alertDialog = builder.create()
            alertDialog.show()
        }else {

            // Reached only when all five fields are non-empty. The map sends them together with
            // the stored mobile number.
            val newrequest = OkHttpRequest()
            val newmap = hashMapOf(
                "mob" to regMob.toString(),
                "bank" to bank,
                "account" to account,
                "ifsc" to ifsc,
                "phonePe" to phonePe,
                "gpay" to gpay

            )
            newrequest.POST(Constants.PROJECT_PROFILE_UPDATE, newmap, object : Callback {
                // On a network failure the fields keep their text, so the user can press the
                // button again without retyping. activity?. skips the dialog if the fragment has
                // left its activity.
                override fun onFailure(call: Call, e: IOException) {

                    activity?.runOnUiThread {
                        val builder =
                            AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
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

                // Runs on OkHttp's background thread, so the body is read here and only the UI
                // work is posted to the main thread.
                override fun onResponse(call: Call, response: Response) {
                    val responseData = response.body?.string()

                    activity?.runOnUiThread {
                        try {
                            // A null body becomes the text "null", which JSONObject rejects with a
                            // JSONException, leading to the "Invalid Request!" branch. A missing
                            // or non-boolean "error" key does the same.
                            val json = JSONObject(responseData.toString())
                            val responce = json.getBoolean("error")
                            // The server signals success with "error": false; any other value
                            // shows the reply's "message" text.
                            if (responce == false) {


                                // Fields are emptied in all three reply outcomes: success, server
                                // error and unreadable reply. On success, the reload three seconds
                                // later fills them again from the server.
                                txtBank.text = null
                                txtaccount.text = null
                                txtifsc.text = null
                                txtPhonePe.text = null
                                txtGpay.text = null
                                image.setBackgroundResource(R.drawable.success)

                                // The popup is focusable (the true argument) and centred over the
                                // fragment's view.
                                val popupWindow = PopupWindow(popup, wx, wx, true)
                                popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)
                                // The Handler is created on the UI thread inside runOnUiThread, so
                                // the delayed task also runs on the UI thread.
                                val handler = Handler()

                                // Reload the profile, if the screen is still shown, and close
                                // the popup after 3 seconds
                                handler.postDelayed({
                                    if (isAdded) getprofiledata(view, regMob.toString())
                                    popupWindow.dismiss()
                                }, 3000)

                            } else {

                                txtBank.text = null
                                txtaccount.text = null
                                txtifsc.text = null
                                txtPhonePe.text = null
                                txtGpay.text = null
                                // If "message" is absent, getString throws and control moves to
                                // the catch below, so "Invalid Request!" is shown instead of this
                                // dialog.
                                val errmsg = json.getString("message")
                                val builder =
                                    AlertDialog.Builder(
                                        requireActivity(),
                                        R.style.AlertDialogTheme
                                    )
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
                              txtBank.text = null
                                txtaccount.text = null
                                txtifsc.text = null
                                txtPhonePe.text = null
                                txtGpay.text = null
                                val builder =
                                    AlertDialog.Builder(
                                        requireActivity(),
                                        R.style.AlertDialogTheme
                                    )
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
        }

    }
    /**
     * Posts the mobile number to the profile-data endpoint. On a reply with "error": false and a
     * "message" array, it copies the first row's five values into the matching EditTexts found
     * under the given view. Network and parse errors are only printed to the log, and the fields
     * stay as they were.
     */
    fun getprofiledata(view: View,mob:String) {
        ProgressBar(requireActivity())
        RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        val newrequest = OkHttpRequest()
        val newmap = hashMapOf(
            "mob" to mob
        )
        newrequest.POST(Constants.PROJECT_PROFILE_DATA, newmap, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()

                // activity?. drops the update when the fragment is no longer attached, so view
                // lookups run only while an activity is present.
                activity?.runOnUiThread {
                    try {

                        val json = JSONObject(responseData.toString())
                        if ( json.getBoolean("error")==false) {

                            // optJSONArray returns null when "message" is missing or not an array,
                            // and the whole fill is then skipped.
                            val datas: JSONArray? = json.optJSONArray("message")
                            if (datas != null) {
                                // Only the first row is used. An empty array makes get(0) throw a
                                // JSONException, as does a row missing any of the five keys. All
                                // five reads happen before any setText, so either failure reaches
                                // the catch with no field changed.
                                val rowdataarray = JSONObject(datas.get(0).toString())
                                var banknm = rowdataarray.get("bnknme").toString()
                                var acno = rowdataarray.get("accountno").toString()
                                var ifssc = rowdataarray.get("ifsc").toString()
                                var ppe = rowdataarray.get("phonepe").toString()+" "
                                var gpe = rowdataarray.get("gpay").toString()
                                var txtBank = view.findViewById<EditText>(R.id.txtBank)
                                txtBank.setText(banknm)
                                var txtaccount = view.findViewById<EditText>(R.id.txtaccount)
                                txtaccount.setText(acno)
                                var txtifsc = view.findViewById<EditText>(R.id.txtifsc)
                                txtifsc.setText(ifssc)
                                var txtPhonePe = view.findViewById<EditText>(R.id.txtPhonePe)
                                txtPhonePe.setText(ppe)
                                var txtGpay = view.findViewById<EditText>(R.id.txtGpay)
                                txtGpay.setText(gpe)

                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }
        }

        )
    }
    /**
     * Drops the binding because the fragment instance can outlive its view; binding must not be
     * used after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
