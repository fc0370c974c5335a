/*
 * Withdrawal screen that first posts the stored mobile number to the balance endpoint and writes
 * the returned amount into the balance text. The submit button checks that an amount is entered
 * and a transfer mode is chosen, then posts mob, amount and modetrans to the withdraw endpoint.
 * Each OkHttp callback moves to the UI thread with runOnUiThread and reads a JSON body whose
 * boolean "error" field picks between the success path and an error dialog. Another button swaps
 * this screen for ProfileFragment. The binding exists only between onCreateView and onDestroyView.
 */
package com.example.luckygames

import android.content.Context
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
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.example.luckygames.databinding.FragmentWithdrawalnewBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class withdrawalnewFragment : Fragment() {

    private var _binding: FragmentWithdrawalnewBinding? = null


    /**
     * Non-null view of _binding; it throws if read outside the span between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        _binding = FragmentWithdrawalnewBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        // With no stored mobile, regMob is null and toString() turns it into the text "null",
        // which is what both requests then send.
        val regMob = sh.getString(Constants.KEY_USER_MOBILE, null)
        currentbalance(view, regMob.toString())

        binding.btnaccountUpdate.setOnClickListener {
            val profileFragment = ProfileFragment()
            val transaction: FragmentTransaction =  requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment_content_main, profileFragment)
            // The replacement is not recorded on the back stack, so Back does not pop it to bring
            // this screen back.
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
        val radioGroup: RadioGroup = view.findViewById(R.id.groupradio) //get the RadioGroup
        // Starting with nothing checked makes checkedRadioButtonId return -1 until the user picks
        // a mode.
        radioGroup.clearCheck()
        binding.btnDeposit.setOnClickListener {

            val amountText = view.findViewById<View>(R.id.txtAmount) as EditText
            val amount = amountText.text.toString().trim()//get the amount from the edittext

            val selectedId = radioGroup.checkedRadioButtonId //get selected radio button id

            // Views for the success popup are inflated on every click, with no parent, so each
            // request gets a fresh popup.
            val inflater = LayoutInflater.from(activity).context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater

            // The screen width serves as both width and height of the popup, so it is square: a
            // 1080 px wide screen gives a 1080 x 1080 popup.
            val wx = Resources.getSystem().displayMetrics.widthPixels
            val popup = inflater.inflate(R.layout.popup_qr, null, false)
            val image: ImageView = popup.findViewById(R.id.imageQr)

             // Only emptiness of the trimmed text is checked here. Each failing branch clears both
             // inputs and shows a non-cancelable dialog that only its Exit button closes.
             if (amount.isEmpty()) {

                amountText.setText(null)
                radioGroup.clearCheck()

                val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                builder.setMessage("Invalid Request!")
                builder.setTitle("Error!")
                builder.setCancelable(false)
                builder.setPositiveButton("Exit") { dialog, which -> dialog.cancel() }
                val alertDialog = builder.create()
                alertDialog.show()

            }
            else if (selectedId == -1) {

                amountText.setText(null)
                radioGroup.clearCheck()

                 val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                 builder.setMessage("Transffer mode not selected!")
                 builder.setTitle("Error!")
                 builder.setCancelable(false)
                 builder.setPositiveButton("Exit") { dialog, which -> dialog.cancel() }
                 val alertDialog = builder.create()
                 alertDialog.show()

            }
            else {

                // selectedId is the id of the checked RadioButton, and its label becomes the
                // modetrans value.
                val radios = view.findViewById<RadioButton>(selectedId) //get radio button by id

                val modeTrans = radios.text //get the text of selected radio button

                val newrequest = OkHttpRequest()

                val newmap: HashMap<String, String> = HashMap()
                newmap["mob"] = regMob.toString()
                newmap["amount"] = amount
                newmap["modetrans"] = modeTrans.toString()

                newrequest.POST(Constants.PROJECT_WITHDRAW_REQUEST, newmap, object : Callback {


                    override fun onResponse(call: Call, response: Response) {
                        // The body can be read only once. If it is null, toString() yields "null",
                        // which JSONObject rejects, so that case ends in the JSONException branch.
                        val responseData = response.body?.string() //get the response data

                        // If the fragment is no longer attached when the reply arrives, activity
                        // is null and none of the UI work runs.
                        activity?.runOnUiThread {

                            try {
                                val jsonObject = JSONObject(responseData.toString())
                                // getBoolean throws JSONException when "error" is missing or not a
                                // boolean, and the catch below handles that.
                                val error = jsonObject.getBoolean("error")

                                if (!error) {

                                    amountText.setText(null)
                                    radioGroup.clearCheck()
                                    image.setBackgroundResource(R.drawable.success)
                                    // The focusable popup is centered on the fragment view. The
                                    // no-argument Handler belongs to the main looper, because this
                                    // code runs inside runOnUiThread, so it dismisses the popup
                                    // 3000 ms later.
                                    val pw = PopupWindow(popup, wx, wx, true)
                                    pw.showAtLocation(view, Gravity.CENTER, 0, 0)
                                    Handler().postDelayed({
                                        pw.dismiss()
                                    }, 3000)

                                }
                                else {

                                    amountText.setText(null)
                                    radioGroup.clearCheck()

                                    // The server's own text is shown as-is. A missing "message"
                                    // field throws and falls through to the catch.
                                    val message = jsonObject.getString("message")

                                    val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                                    builder.setMessage(message)
                                    builder.setTitle("Error!")
                                    builder.setCancelable(false)
                                    builder.setPositiveButton("Exit") { dialog, which -> dialog.cancel() }
                                    val alertDialog = builder.create()
                                    alertDialog.show()

                                }
                            } catch (e: JSONException) {


                                // Unparseable replies show the same message as an empty amount, so
                                // the user cannot tell the two cases apart.
                                amountText.setText(null)
                                radioGroup.clearCheck()

                                val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                                builder.setMessage("Invalid Request!")
                                builder.setTitle("Error!")
                                builder.setCancelable(false)
                                builder.setPositiveButton("Exit") { dialog, which -> dialog.cancel() }
                                val alertDialog = builder.create()
                                alertDialog.show()

                            }
                        }
                    }

                    // Called when no response arrives; both inputs are reset just as in the error
                    // paths.
                    override fun onFailure(call: Call, e: IOException) {
                        activity?.runOnUiThread {

                            amountText.setText(null)
                            radioGroup.clearCheck()

                            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                            builder.setMessage("Server down!")
                            builder.setTitle("Error!")
                            builder.setCancelable(false)
                            builder.setPositiveButton("Exit") { dialog, which -> dialog.cancel() }
                            val alertDialog = builder.create()
                            alertDialog.show()
                        }
                    }
                })
            }

        }

    }

    /**
     * Posts the mobile number and, on a reply without error, shows the balance with a rupee sign:
     * "250" is shown as "₹ 250". On any other outcome the text keeps its layout value.
     */
    private fun currentbalance(view: View, mob: String) {

        val request = OkHttpRequest()

        val map: HashMap<String, String> = HashMap()
        map["mob"] = mob

        request.POST(Constants.PROJECT_GET_BALANCE, map, object : Callback {
            override fun onResponse(call: Call, response: Response) {

                val responseData = response.body?.string()

                activity?.runOnUiThread {

                    try {
                        val jsonObject = JSONObject(responseData.toString())
                        val error = jsonObject.getBoolean("error")

                        if (!error) {

                            val balance = "\u20B9 " + jsonObject.getString("balance")
                            // The lookup goes through the view passed in, not through binding, so
                            // it does not depend on _binding still being set when the reply
                            // arrives.
                            val txtbalance = view.findViewById<TextView>(R.id.balance)
                            txtbalance.text=balance
                        }
                    } catch (e: JSONException) {
                        // A malformed reply is only logged, and no dialog appears for balance
                        // problems.
                        e.printStackTrace()
                    }
                }

            }

            override fun onFailure(call: Call, e: IOException) {
                // A network failure is only logged, so the balance text stays unchanged.
                e.printStackTrace()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the reference to the destroyed view hierarchy. Pending callbacks still hold
        // the views they captured directly.
        _binding = null
    }
}
