/*
 * Lists the user's deposits under the current balance. onViewCreated reads the stored mobile
 * number and fires two independent requests, one for the balance and one for the deposit list.
 * Each reply is parsed on the UI thread and writes into views found on the fragment's root view,
 * so the two may finish in either order. The deposit reply becomes one table row per entry, or a
 * single red message row when the server sends no list or reports an error. The progress bar added
 * before the request is hidden in each of those branches.
 */
package com.example.luckygames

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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.luckygames.databinding.FragmentDeposithistoryBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Deposit history: the balance, and a table of the user's deposits (date, amount, remark) from
 * PROJECT_DEPODATA, coloured by status.
 */
class DeposithistoryFragment : Fragment() {

    private var _binding: FragmentDeposithistoryBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDeposithistoryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // AppCompatActivity.MODE_PRIVATE is the Context constant inherited by the activity class,
        // so this opens the same preferences the bet and deposit screens read.
        val sh = requireActivity().getSharedPreferences(
            Constants.SHARE_PREF_NAME, AppCompatActivity.MODE_PRIVATE
        )
        val mob = sh.getString(Constants.KEY_USER_MOBILE, null)
        // A missing stored number is sent as the text "null" in both requests.
        currentbalance(view, mob.toString())
        transactions(view, mob.toString())
    }

    /**
     * Shows a spinner in the table area, then requests the deposit list and builds the table rows
     * from the reply.
     */
    private fun transactions(view: View, mob: String) {
        //------------- Progress Bar ---------------
        val progressBar = ProgressBar(requireActivity())
        val progressBarParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        progressBarParams.setMargins(0, 0, 0, 0)
        progressBar.layoutParams = progressBarParams
        // The same id is looked up here as LinearLayout and later as TableLayout. TableLayout
        // extends LinearLayout, so both lookups return the same view and the spinner is added to
        // the table itself.
        val layout = view.findViewById<LinearLayout>(R.id.mainTable)
        layout.addView(progressBar)
        //-----------End of Progress Bar ----------

        val request = OkHttpRequest()
        val map = hashMapOf("mob" to mob)

        request.POST(Constants.PROJECT_DEPODATA, map, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                // When the fragment has no activity, the block is skipped; view is the one passed
                // to onViewCreated.
                activity?.runOnUiThread(java.lang.Runnable {
                    try {
                        val json = JSONObject(responseData.toString())
                        if (!json.getBoolean("error")) {
                            // The spinner stays in the table as a GONE child and takes no space.
                            progressBar.visibility = View.GONE
                            // optJSONArray returns null when message is missing or is not an
                            // array, for example a plain string; that case goes to the single-row
                            // branch below.
                            val datas = json.optJSONArray("message")
                            if (datas != null) {
                                for (i in 0 until datas.length()) {
                                    // Each element is re-parsed from its text, so it must be a
                                    // JSON object. get throws on a missing date, remark, amount or
                                    // status, which ends the loop in the catch and keeps the rows
                                    // already added.
                                    val rowdataarray = JSONObject(datas.get(i).toString())
                                    val dttm = rowdataarray.get("date").toString()
                                    val title = rowdataarray.get("remark").toString()
                                    // The amount is shown with one trailing space; for example,
                                    // 500 becomes "500 ".
                                    val amount = rowdataarray.get("amount").toString() + " "
                                    val status = rowdataarray.get("status").toString()

                                    // The table is looked up again for each entry, and it is the
                                    // same view each time.
                                    val tmain = view.findViewById<TableLayout>(R.id.mainTable)
                                    val row = TableRow(activity)
                                    row.setPadding(0, 0, 0, 0)
                                    val firstTextView = TextView(activity)
                                    val secondTextView = TextView(activity)
                                    val thirdTextView = TextView(activity)
                                    // One params object with weight 1 is shared by the three
                                    // cells, so each column gets an equal share of the row width.
                                    val params = TableRow.LayoutParams(
                                        TableRow.LayoutParams.WRAP_CONTENT,
                                        TableRow.LayoutParams.WRAP_CONTENT,
                                        1.0f
                                    )


                                    firstTextView.layoutParams = params
                                    secondTextView.layoutParams = params
                                    thirdTextView.layoutParams = params



                                    // status is compared as text, so a JSON number 0 and a string
                                    // "0" both match. "0" rows get blue borders and a blue remark,
                                    // "2" rows get red borders and a red remark, and any other
                                    // value gets gray borders with the remark in the fixed colour
                                    // below. Date and amount stay black, 14sp and normal weight in
                                    // all three cases.
                                    if (status == "0") {
                                        firstTextView.setText(dttm)
                                        firstTextView.setTextSize(14f)
                                        firstTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        firstTextView.setTextColor(Color.BLACK)
                                        firstTextView.setGravity(Gravity.CENTER)
                                        firstTextView.setBackgroundResource(R.drawable.border_blue)
                                        secondTextView.setText(amount)
                                        secondTextView.setTextSize(14f)
                                        secondTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        secondTextView.setTextColor(Color.BLACK)
                                        secondTextView.setGravity(Gravity.CENTER)
                                        secondTextView.setBackgroundResource(R.drawable.border_blue)
                                        thirdTextView.setText(title)
                                        thirdTextView.setTextSize(15f)
                                        thirdTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        thirdTextView.setTextColor(Color.BLUE)
                                        thirdTextView.setGravity(Gravity.CENTER)
                                        thirdTextView.setBackgroundResource(R.drawable.border_blue)
                                    } else if (status == "2") {
                                        firstTextView.setText(dttm)
                                        firstTextView.setTextSize(14f)
                                        firstTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        firstTextView.setTextColor(Color.BLACK)
                                        firstTextView.setGravity(Gravity.CENTER)
                                        firstTextView.setBackgroundResource(R.drawable.border_red)
                                        secondTextView.setText(amount)
                                        secondTextView.setTextSize(14f)
                                        secondTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        secondTextView.setTextColor(Color.BLACK)
                                        secondTextView.setGravity(Gravity.CENTER)
                                        secondTextView.setBackgroundResource(R.drawable.border_red)
                                        thirdTextView.setText(title)
                                        thirdTextView.setTextSize(15f)
                                        thirdTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        thirdTextView.setTextColor(Color.RED)
                                        thirdTextView.setGravity(Gravity.CENTER)
                                        thirdTextView.setBackgroundResource(R.drawable.border_red)
                                    } else {
                                        firstTextView.setText(dttm)
                                        firstTextView.setTextSize(14f)
                                        firstTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        firstTextView.setTextColor(Color.BLACK)
                                        firstTextView.setGravity(Gravity.CENTER)
                                        firstTextView.setBackgroundResource(R.drawable.border_gray)
                                        secondTextView.setText(amount)
                                        secondTextView.setTextSize(14f)
                                        secondTextView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        secondTextView.setTextColor(Color.BLACK)
                                        secondTextView.setGravity(Gravity.CENTER)
                                        secondTextView.setBackgroundResource(R.drawable.border_gray)
                                        thirdTextView.setText(title)
                                        thirdTextView.setTextSize(15f)
                                        thirdTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        thirdTextView.setTextColor(Color.parseColor("#056857"))
                                        thirdTextView.setGravity(Gravity.CENTER)
                                        thirdTextView.setBackgroundResource(R.drawable.border_gray)
                                    }
                                    // Cells are added in the order date, amount, remark.
                                    row.addView(firstTextView)
                                    row.addView(secondTextView)
                                    row.addView(thirdTextView)
                                    tmain.addView(row)
                                }

                            } else {
                                // With error false but no list, the message field is shown as one
                                // wide red row. getString also turns a non-string message, such as
                                // an object, into its JSON text.
                                progressBar.visibility = View.GONE
                                val tmain = view.findViewById<TableLayout>(R.id.mainTable)
                                val row = TableRow(activity)
                                row.setPadding(10, 10, 10, 10)
                                val firstTextView = TextView(activity)
                                val params = TableRow.LayoutParams(
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                                firstTextView.layoutParams = params
                                firstTextView.setText(json.getString("message"))
                                firstTextView.setTextSize(18f)
                                firstTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                firstTextView.setTextColor(Color.RED)
                                firstTextView.setGravity(Gravity.CENTER)
                                firstTextView.setBackgroundResource(R.drawable.border_blue)
                                row.addView(firstTextView)
                                tmain.addView(row)
                            }
                        } else {
                            // With error true, the row looks exactly like the no-list case and
                            // holds the server's message; a missing message key throws into the
                            // catch.
                            progressBar.visibility = View.GONE
                            val tmain = view.findViewById<TableLayout>(R.id.mainTable)
                            val row = TableRow(activity)
                            row.setPadding(10, 10, 10, 10)
                            val firstTextView = TextView(activity)
                            val params = TableRow.LayoutParams(
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT,
                                1.0f
                            )
                            firstTextView.layoutParams = params
                            firstTextView.setText(json.getString("message"))
                            firstTextView.setTextSize(18f)
                            firstTextView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                            firstTextView.setTextColor(Color.RED)
                            firstTextView.setGravity(Gravity.CENTER)
                            firstTextView.setBackgroundResource(R.drawable.border_blue)
                            row.addView(firstTextView)
                            tmain.addView(row)


                        }
                    } catch (e: JSONException) {
                        // A malformed reply, including an empty body turned into the text "null",
                        // is only logged and adds no message row.
                        e.printStackTrace()
                    }
                })
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Fetches the same balance as on the bet screen and shows it with a rupee prefix; for example,
     * "1200" is shown as "₹ 1200". An error reply or a failed request leaves the text untouched.
     */
    private fun currentbalance(view: View, mob: String) {
        val request = OkHttpRequest()
        val map = hashMapOf("mob" to mob)
        request.POST(Constants.PROJECT_GET_BALANCE, map, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                activity?.runOnUiThread(java.lang.Runnable {
                    try {
                        val json = JSONObject(responseData.toString())
                        if (!json.getBoolean("error")) {
                            val bl: String
                            bl = "₹ " + json.getString("balance")
                            val txtbalance = view.findViewById<TextView>(R.id.balance)
                            txtbalance.text = bl
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                })
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
