/*
 * Shows the signed-in user's referral earnings as rows in a table. When the view is created it
 * reads the saved mobile number from shared preferences, posts it to the referral-data endpoint
 * and shows a spinner inside the table container until a reply arrives. The HTTP callback switches
 * to the UI thread and then does one of three things: it appends one three-cell row per entry of
 * the reply's message array, shows a single red row with the server's message, or shows "Server
 * down!" on network failure. The rows are attached through the view passed to onViewCreated, not
 * through the binding, so the binding's lifetime does not govern them.
 */
package com.example.luckygames

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.example.luckygames.Constants.KEY_USER_MOBILE
import com.example.luckygames.Constants.PROJECT_REFDATA
import com.example.luckygames.Constants.SHARE_PREF_NAME
import com.example.luckygames.databinding.FragmentRefferearnBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

class RefferearnFragment : Fragment() {

    /**
     * Nullable so onDestroyView can drop the view hierarchy while the fragment instance lives on;
     * reading binding while it is null throws a NullPointerException.
     */
    private var _binding: FragmentRefferearnBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentRefferearnBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The number is the one RegistrationCallback stores under KEY_USER_MOBILE after a
        // successful sign-up; the lookup runs on every view creation, so each new view fetches and
        // builds its table afresh.
        val sh: SharedPreferences = requireActivity().getSharedPreferences(SHARE_PREF_NAME, Context.MODE_PRIVATE)
        val mob = sh.getString(KEY_USER_MOBILE,null)
        // If no number was saved, getString returns null and toString turns it into the text
        // "null", which is what gets posted as mob.
        myrefferar(view,mob.toString())

    }

    /**
     * Fires a single request and returns at once; the table is filled later by the callback, and
     * the spinner stays in the table until then.
     */
    private fun myrefferar(view: View, mob: String) {

        val progressBar = ProgressBar(requireActivity())
        // The spinner is appended as a child of mainTable, not laid over it, so every later row
        // goes below it; each path only hides it with GONE and none removes it.
        val progressBarParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        progressBarParams.setMargins(0, 0, 0, 0)
        progressBar.layoutParams = progressBarParams
        // mainTable is a TableLayout, which extends LinearLayout, so the same id can be looked up
        // as either type here and in the callback.
        val layout: LinearLayout = view.findViewById(R.id.mainTable)
        layout.addView(progressBar)

        val request = OkHttpRequest()
        val map: MutableMap<String, String> = HashMap()
        map["mob"] = mob
        // The request body carries one field, mob; everything shown afterwards is decided by the
        // callback below.
        request.POST(PROJECT_REFDATA, map, object : Callback {

            override fun onResponse(call: Call, response: Response) {
                // The body is read to a string before switching threads; with no body,
                // responseData is null, toString below yields "null", and JSONObject rejects it
                // with a JSONException that lands in the catch.
                val responseData = response.body?.string()
                // activity is null once the fragment is detached, and in that case the reply is
                // dropped and nothing on screen changes.
                activity?.runOnUiThread {
                    try {
                        val json = JSONObject(responseData.toString())
                        // getBoolean throws JSONException when error is missing or not a boolean
                        // or "true"/"false" string, so such replies also end in the catch.
                        if (!json.getBoolean("error")) {

                            progressBar.visibility= View.GONE

                            // optJSONArray returns null when message is absent or not an array;
                            // for example {"error":false,"message":"No referrals"} skips the loop
                            // and shows No referrals in the red row below.
                            val datas = json.optJSONArray("message")
                            if (datas != null) {
                                for (i in 0 until datas.length()) {
                                    // Each element is turned back into text and parsed again as an
                                    // object; a non-object element or a missing key throws, and
                                    // rows already added for earlier elements stay in the table.
                                    val rowdataarray = JSONObject(datas.get(i).toString())
                                    val agentcontno: String = rowdataarray.get("agentcontno").toString()
                                    val tearn: String = rowdataarray.get("tearn").toString()
                                    val toearn: String = rowdataarray.get("toearn").toString()

                                    //Table Manipulation
                                    val tl: TableLayout = view.findViewById(R.id.mainTable)
                                    val tr = TableRow(activity)
                                    tr.setPadding(0, 0, 0, 0)

                                    val cellone = TextView(activity)
                                    val celltwo = TextView(activity)
                                    val cellthree = TextView(activity)


                                    // A weight of 1 on each of the three cells makes them share
                                    // the row's spare width equally.
                                    val paramsOne = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                    cellone.layoutParams = paramsOne
                                    celltwo.layoutParams = paramsOne
                                    cellthree.layoutParams = paramsOne

                                    cellone.text = agentcontno
                                    cellone.textSize = 14f
                                    cellone.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                    cellone.setTextColor(Color.BLACK)
                                    cellone.gravity = Gravity.CENTER
                                    cellone.setBackgroundResource(R.drawable.border_blue)


                                    celltwo.text = tearn
                                    celltwo.textSize = 14f
                                    celltwo.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                    celltwo.setTextColor(Color.BLACK)
                                    celltwo.gravity = Gravity.CENTER
                                    celltwo.setBackgroundResource(R.drawable.border_blue)

                                    // The third column stands apart from the other two with a
                                    // larger bold font and a green color.
                                    cellthree.text = toearn
                                    cellthree.textSize = 15f
                                    cellthree.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                    cellthree.setTextColor(Color. parseColor("#056857"))
                                    cellthree.gravity = Gravity.CENTER
                                    cellthree.setBackgroundResource(R.drawable.border_blue)

                                    tr.addView(cellone)
                                    tr.addView(celltwo)
                                    tr.addView(cellthree)
                                    // Rows are appended in array order, below the spinner.
                                    tl.addView(tr)
                                }
                            }else
                            {
                                progressBar.visibility= View.GONE

                                // Builds the same one-cell red row as the error branch below;
                                // getString throws if message is missing, which again ends in the
                                // catch with only the spinner hidden.
                                val tl: TableLayout = view.findViewById(R.id.mainTable)
                                val tr = TableRow(activity)
                                tr.setPadding(10, 10, 10, 10)

                                val cellone = TextView(activity)
                                val paramsOne = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                                cellone.layoutParams = paramsOne

                                cellone.text =  json.getString("message")
                                cellone.textSize = 18f
                                cellone.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                cellone.setTextColor(Color.RED)
                                cellone.gravity = Gravity.CENTER
                                cellone.setBackgroundResource(R.drawable.border_blue)

                                tr.addView(cellone)
                                tl.addView(tr)
                            }
                        }else
                        {
                            // Reached when the server sets error to true; its message text is
                            // shown as it came.
                            progressBar.visibility= View.GONE

                            val tl: TableLayout = view.findViewById(R.id.mainTable)
                            val tr = TableRow(activity)
                            tr.setPadding(10, 10, 10, 10)

                            val cellone = TextView(activity)
                            val paramsOne = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                            cellone.layoutParams = paramsOne

                            cellone.text =  json.getString("message")
                            cellone.textSize = 18f
                            cellone.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                            cellone.setTextColor(Color.RED)
                            cellone.gravity = Gravity.CENTER
                            cellone.setBackgroundResource(R.drawable.border_blue)

                            tr.addView(cellone)
                            tl.addView(tr)
                        }
                    } catch (e: JSONException) {
                        // Parse failures hide the spinner; nothing is added to the table.
                        progressBar.visibility= View.GONE
                        e.printStackTrace()
                    }
                }
            }
            // Network failures hide the spinner and show "Server down!" as a single red row.
            override fun onFailure(call: Call, e: IOException) {
                // The trace is printed on the callback's thread; only the view work is posted to
                // the UI thread, and only while the fragment still has an activity.
                e.printStackTrace()
                activity?.runOnUiThread {
                    progressBar.visibility= View.GONE

                    val tl: TableLayout = view.findViewById(R.id.mainTable)
                    val tr = TableRow(activity)
                    tr.setPadding(10, 10, 10, 10)

                    val cellone = TextView(activity)
                    val paramsOne = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    cellone.layoutParams = paramsOne

                    cellone.text = "Server down!"
                    cellone.textSize = 18f
                    cellone.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                    cellone.setTextColor(Color.RED)
                    cellone.gravity = Gravity.CENTER
                    cellone.setBackgroundResource(R.drawable.border_blue)

                    tr.addView(cellone)
                    tl.addView(tr)
                }
            }
        });
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the old view hierarchy be released; the HTTP callback never reads the binding, so
        // clearing it does not affect a reply that arrives later.
        _binding = null
    }
}
