/*
 * Shows the stored user's balance and transaction history. On view creation it reads a mobile
 * number from shared preferences and starts two independent POST requests through OkHttpRequest:
 * one for the balance and one for the transaction list. Each callback switches to the UI thread
 * with activity?.runOnUiThread before touching views. The transaction callback fills mainTable
 * with one four-cell row per entry, or a single red message row on error or failure. The balance
 * callback writes into the balance TextView. The binding is held only between onCreateView and
 * onDestroyView, while the callbacks work through the View passed from onViewCreated.
 */
package com.example.luckygames

import android.content.Context
import android.content.DialogInterface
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
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.example.luckygames.databinding.FragmentTransactBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TransactFragment : Fragment() {

    /**
     * Backing field for the view binding. It is non-null only from onCreateView until
     * onDestroyView, so the fragment keeps no reference to its views after they are torn down.
     */
    private var _binding: FragmentTransactBinding? = null
    /**
     * Throws NullPointerException if read outside that window. The network callbacks use
     * findViewById on the captured view instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTransactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        // getString returns null when no number has been saved. mob.toString() then turns that
        // into the text "null", which is what gets sent as the "mob" field.
        val mob = sh.getString(Constants.KEY_USER_MOBILE, null)
        // Both requests start back to back with no ordering between them, so the balance and the
        // table can fill in either order.
        currentbalance(view, mob.toString())
        transactions(view, mob.toString())
    }

    /**
     * Adds a spinner to mainTable, posts the mobile number and, once the reply arrives, appends
     * rows to the same table. Every outcome hides the spinner with GONE instead of removing it,
     * including success, server error, parse error and network failure.
     */
    private fun transactions(view: View, mob: String) {
        val progressBar = ProgressBar(requireActivity()).also {
            val progressBarParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            progressBarParams.setMargins(0, 0, 0, 0)
            it.layoutParams = progressBarParams
        }
        // The cast to LinearLayout holds because TableLayout extends LinearLayout; the callbacks
        // later look up the same id as a TableLayout.
        val layout = view.findViewById<View>(R.id.mainTable) as LinearLayout
        layout.addView(progressBar)

        val request = OkHttpRequest()

        // The form body has a single field, "mob".
        val map: HashMap<String, String> = hashMapOf("mob" to mob)

        request.POST(Constants.PROJECT_TRANSDATA, map, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body is read here on the callback's thread, before posting to the UI thread,
                // and it can be read only once.
                val responseData = response.body?.string()
                // If the fragment is no longer attached, activity is null and the whole UI update
                // is skipped silently.
                activity?.runOnUiThread {
                    try {
                        // A missing body becomes the text "null" and fails to parse. The
                        // JSONException handler below then logs it and hides the progress bar.
                        val json = JSONObject(responseData.toString())

                        // getBoolean throws JSONException when "error" is absent or not a boolean,
                        // which lands in the catch block below.
                        if(!json.getBoolean("error")) {
                            progressBar.visibility = View.GONE
                            // optJSONArray returns null when "message" is missing or is not an
                            // array. For example, a plain string such as "No records" on a
                            // non-error reply goes to the else branch and is shown as a red row.
                            val datas: JSONArray? = json.optJSONArray("message")

                            if(datas != null) {
                                for (i in 0 until datas.length()) {
                                    // Each element is re-parsed from its string form. get throws
                                    // JSONException if any of the five keys is missing, which
                                    // stops the loop and keeps the rows already added.
                                    val rowdataarray = JSONObject(datas.get(i).toString())
                                    val dttm = rowdataarray.get("dttm").toString()
                                    val title = rowdataarray.get("title").toString()
                                    val perticular = rowdataarray.get("perticular").toString()
                                    // The amount is stringified with a trailing space, so 250
                                    // becomes "250 ".
                                    val amount = "${rowdataarray.get("amount")} "
                                    val drcr = rowdataarray.get("drcr").toString()

                                    // The table is looked up again on every iteration; it is the
                                    // same view that the spinner was added to.
                                    val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)
                                    val tableRow = TableRow(activity)
                                    tableRow.setPadding(0, 0, 0, 0)
                                    val cellone = TextView(activity)
                                    val celltwo = TextView(activity)
                                    val cellthree = TextView(activity)
                                    val cellfour = TextView(activity)

                                    // One LayoutParams instance is shared by all four cells. Its
                                    // weight of 1f gives each cell an equal share of the row
                                    // width, and changing it changes every cell in the row.
                                    val paramsOne = TableRow.LayoutParams(
                                        TableRow.LayoutParams.WRAP_CONTENT,
                                        TableRow.LayoutParams.WRAP_CONTENT, 1f
                                    )

                                    cellone.layoutParams = paramsOne
                                    celltwo.layoutParams = paramsOne
                                    cellthree.layoutParams = paramsOne
                                    cellfour.layoutParams = paramsOne


                                    // drcr is compared as text. "0" gets red borders and a red
                                    // amount, while any other value, including unexpected ones,
                                    // gets gray borders and a green amount. The two branches
                                    // differ only in border drawable and amount color.
                                    if(drcr == "0") {
                                        cellone.text = dttm
                                        cellone.textSize = 14F
                                        cellone.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        cellone.setTextColor(Color.parseColor("#000000"))
                                        cellone.gravity = Gravity.CENTER
                                        cellone.setBackgroundResource(R.drawable.border_red)

                                        celltwo.text = title
                                        celltwo.textSize = 14F
                                        celltwo.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        celltwo.setTextColor(Color.parseColor("#000000"))
                                        celltwo.gravity = Gravity.CENTER
                                        celltwo.setBackgroundResource(R.drawable.border_red)


                                        cellthree.text = amount
                                        cellthree.textSize = 15F
                                        cellthree.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        cellthree.setTextColor(Color.parseColor("#FF0000"))
                                        cellthree.gravity = Gravity.RIGHT
                                        cellthree.setBackgroundResource(R.drawable.border_red)


                                        cellfour.text = "View"
                                        cellfour.textSize = 15F
                                        cellfour.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        cellfour.setTextColor(Color.parseColor("#000000"))
                                        cellfour.gravity = Gravity.CENTER
                                        cellfour.setBackgroundResource(R.drawable.border_red)
                                        // perticular is captured per iteration, so each row's View
                                        // cell opens a dialog with that row's own details.
                                        cellfour.setOnClickListener {
                                            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                                            builder.setMessage(perticular)
                                            builder.setTitle("Details")
                                            // Because the dialog is not cancelable, tapping
                                            // outside it or pressing back does not close it; only
                                            // the Exit button does.
                                            builder.setCancelable(false)

                                            builder.setPositiveButton("Exit") { dialog: DialogInterface, _: Int ->
                                                dialog.cancel()
                                            }

                                            val alertDialog: AlertDialog = builder.create()
                                            alertDialog.show()
                                        }

                                    } else {
                                        cellone.text = dttm
                                        cellone.textSize = 14F
                                        cellone.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        cellone.setTextColor(Color.parseColor("#000000"))
                                        cellone.gravity = Gravity.CENTER
                                        cellone.setBackgroundResource(R.drawable.border_gray)

                                        celltwo.text = title
                                        celltwo.textSize = 14F
                                        celltwo.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        celltwo.setTextColor(Color.parseColor("#000000"))
                                        celltwo.gravity = Gravity.CENTER
                                        celltwo.setBackgroundResource(R.drawable.border_gray)


                                        cellthree.text = amount
                                        cellthree.textSize = 15F
                                        cellthree.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        cellthree.setTextColor(Color.parseColor("#056857"))
                                        cellthree.gravity = Gravity.RIGHT
                                        cellthree.setBackgroundResource(R.drawable.border_gray)


                                        cellfour.text = "View"
                                        cellfour.textSize = 15F
                                        cellfour.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                        cellfour.setTextColor(Color.parseColor("#000000"))
                                        cellfour.gravity = Gravity.CENTER
                                        cellfour.setBackgroundResource(R.drawable.border_gray)
                                        // Same dialog as the "0" branch, built fresh on every tap.
                                        cellfour.setOnClickListener {
                                            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                                            builder.setMessage(perticular)
                                            builder.setTitle("Details")
                                            builder.setCancelable(false)

                                            builder.setPositiveButton("Exit") { dialog: DialogInterface, _: Int ->
                                                dialog.cancel()
                                            }

                                            val alertDialog: AlertDialog = builder.create()
                                            alertDialog.show()
                                        }
                                    }

                                    // Cells are added in the column order date, title, amount,
                                    // View. Headers defined elsewhere in the layout must match
                                    // this order.
                                    tableRow.addView(cellone)
                                    tableRow.addView(celltwo)
                                    tableRow.addView(cellthree)
                                    tableRow.addView(cellfour)
                                    tableLayout.addView(tableRow)
                                }
                            } else {
                                // Reached when error is false but "message" is not an array.
                                // getString throws if "message" is absent, which is caught below
                                // after the spinner is already hidden.
                                progressBar.visibility = View.GONE
                                val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)
                                val tableRow = TableRow(activity)
                                tableRow.setPadding(10, 10, 10, 10)
                                val cellone = TextView(activity)

                                val paramsOne = TableRow.LayoutParams(
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    TableRow.LayoutParams.WRAP_CONTENT, 1f
                                )

                                cellone.layoutParams = paramsOne
                                // getString converts a non-string value, such as a number, to its
                                // text.
                                cellone.text = json.getString("message")
                                cellone.textSize = 18F
                                cellone.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                cellone.setTextColor(Color.parseColor("#FF0000"))
                                cellone.gravity = Gravity.CENTER
                                cellone.setBackgroundResource(R.drawable.border_blue)
                                tableRow.addView(cellone)
                                tableLayout.addView(tableRow)
                            }

                        } else {
                            // Server-reported error: the reply's "message" is shown as a single
                            // bold red row in place of the list.
                            progressBar.visibility = View.GONE
                            val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)
                            val tableRow = TableRow(activity)
                            tableRow.setPadding(10, 10, 10, 10)
                            val cellone = TextView(activity)

                            val paramsOne = TableRow.LayoutParams(
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT, 1f
                            )

                            cellone.layoutParams = paramsOne
                            cellone.text = json.getString("message")
                            cellone.textSize = 18F
                            cellone.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                            cellone.setTextColor(Color.parseColor("#FF0000"))
                            cellone.gravity = Gravity.CENTER
                            cellone.setBackgroundResource(R.drawable.border_blue)
                            tableRow.addView(cellone)
                            tableLayout.addView(tableRow)
                        }
                    } catch (e: JSONException){
                        // On a parse error only the spinner is hidden. No message row is added, so
                        // the table shows whatever rows were appended before the exception.
                        progressBar.visibility = View.GONE
                        e.printStackTrace()
                    }
                }
            }

            // Network failure hides the spinner and shows "Server down!" the same way as a
            // server-reported error.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                activity?.runOnUiThread {
                    progressBar.visibility = View.GONE
                    // Uses the view captured from onViewCreated, so it works even though the
                    // binding is not consulted.
                    val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)
                    val tableRow = TableRow(activity)
                    tableRow.setPadding(10, 10, 10, 10)
                    val cellone = TextView(activity)

                    val paramsOne = TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT, 1f
                    )

                    cellone.layoutParams = paramsOne
                    cellone.text = "Server down!"
                    cellone.textSize = 18F
                    cellone.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                    cellone.setTextColor(Color.parseColor("#FF0000"))
                    cellone.gravity = Gravity.CENTER
                    cellone.setBackgroundResource(R.drawable.border_blue)
                    tableRow.addView(cellone)
                    tableLayout.addView(tableRow)
                }
            }
        })
    }


    /**
     * Fetches the balance for the given number and writes it into the balance TextView. There is
     * no spinner here. A network failure, a reply with error set to true, or unparsable JSON only
     * logs or does nothing, leaving the text from the layout in place.
     */
    private fun currentbalance(view: View, mob: String) {
        val request = OkHttpRequest()

        val map: HashMap<String, String> = hashMapOf("mob" to mob)

        request.POST(Constants.PROJECT_GET_BALANCE, map, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // As in transactions, the body is read before posting; a missing body becomes
                // "null" and fails to parse.
                val responseData = response.body?.string()
                activity?.runOnUiThread {
                    try {
                        val json = JSONObject(responseData.toString())
                        // When error is true the balance view is left unchanged and no message is
                        // shown.
                        if(!json.getBoolean("error")){
                                // The balance is prefixed with the rupee sign and a space, so a
                                // balance of "120.50" is shown as "₹ 120.50".
                                val balance = "\u20b9 "+json.getString("balance")

                                val txtbalance = view.findViewById<TextView>(R.id.balance)
                                txtbalance.text = balance
                        }
                    } catch (e: JSONException){
                        e.printStackTrace()
                    }
                }
            }

            // A failed balance request is only logged; nothing on screen changes.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here means any later read of binding throws, while callbacks that
        // arrive afterwards still hold the old view through their captured reference.
        _binding = null
    }
}
