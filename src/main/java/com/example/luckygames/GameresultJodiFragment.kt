/*
 * Shows the "jodi" result history for one game: it sets a banner chosen by the "gameid" argument,
 * then posts the game id, the type "jodi" and the stored mobile number to the result endpoint and
 * turns the JSON reply into table rows. onCreateView inflates the binding, and onViewCreated then
 * starts the request and wires two buttons. Those buttons replace this screen with ResultFragment
 * or GameresultFragment and pass the same game id on. The network callback captures the root view
 * and a progress bar rather than the binding, and it checks isAdded before touching the UI.
 * onDestroyView drops the binding.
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
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.example.luckygames.databinding.FragmentGameresultJodiBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GameresultJodiFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws a
     * NullPointerException outside that span.
     */
    private var _binding: FragmentGameresultJodiBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentGameresultJodiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lobbyImage =view.findViewById<View>(R.id.lobby_image)
        // This is null when there are no arguments or no "gameid" key; the when below then takes
        // the else branch.
        val gameNo = arguments?.getString("gameid")
        // The ids "1" to "7" each pick a banner; any other value, including null, gets the same
        // banner as "1".
        when (gameNo) {
            "1" -> {
                lobbyImage.setBackgroundResource(R.drawable.result_kolkataff)
            }
            "2" -> {
                lobbyImage.setBackgroundResource(R.drawable.result_bombay)
            }
            "3" -> {
                lobbyImage.setBackgroundResource(R.drawable.result_kolkatamax)
            }
            "4" -> {
                lobbyImage.setBackgroundResource(R.drawable.result_kalyanff)
            }
            "5" -> {
                lobbyImage.setBackgroundResource(R.drawable.result_newkolkata)
            }
            "6" -> {
                lobbyImage.setBackgroundResource(R.drawable.result_kalyan)
            }
            "7" -> {
                lobbyImage.setBackgroundResource(R.drawable.result_mainbazar)
            }
            else -> {
                lobbyImage.setBackgroundResource(R.drawable.result_kolkataff)
            }
        }
        // A request is sent every time the view is created, for example after returning to this
        // fragment, and each time the rows are built into the freshly inflated table.
        viewResult(view)
        binding.addPersonFab.setOnClickListener {
            val bundle = Bundle()
// send the id of the game
            bundle.putString("gameid", gameNo)
// then create a new instance of the ResultFragment
            val resultFragment = ResultFragment()
            resultFragment.arguments = bundle
// finally load the fragment!
            val myFragmentManager = requireActivity().supportFragmentManager
            val myFragmentTransaction = myFragmentManager.beginTransaction()
            myFragmentTransaction.replace(R.id.nav_host_fragment_content_main, resultFragment)
            // The transaction is not recorded on the back stack, so Back does not bring this
            // fragment back.
            myFragmentTransaction.disallowAddToBackStack()
            myFragmentTransaction.commit()

        }
        binding.btnsingle.setOnClickListener {
            val bundle = Bundle()
// send the id of the game
            bundle.putString("gameid", gameNo)
// then create a new instance of the GameresultFragment
            val gameresultFragment = GameresultFragment()
            gameresultFragment.arguments = bundle
// finally load the fragment!
            val myFragmentManager = requireActivity().supportFragmentManager
            val myFragmentTransaction = myFragmentManager.beginTransaction()
            myFragmentTransaction.replace(R.id.nav_host_fragment_content_main, gameresultFragment)
            myFragmentTransaction.disallowAddToBackStack()
            myFragmentTransaction.commit()
        }
    }
    /**
     * Adds a spinner to the table, posts the query, and on a reply builds a date row plus one or
     * two rows of result cells per day. If the reply signals an error or has no data, it shows a
     * dialog instead; if the JSON is malformed, it shows a toast.
     */
    private fun viewResult(view:View){
// ProgressBar
        val  progressBar =  ProgressBar(requireActivity())
        val progressBarParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        progressBarParams.setMargins(0,300,0,0)
        progressBar.setLayoutParams(progressBarParams)
        val gameid = arguments?.getString("gameid")
        // mainTable is looked up as a LinearLayout here and as a TableLayout later; TableLayout
        // extends LinearLayout, so both resolve to the same view. The spinner stays as its first
        // child, and the result rows are appended after it.
        val layout = view.findViewById<LinearLayout>(R.id.mainTable)
        layout.addView(progressBar)
        val sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        // If nothing is stored, mob is null and mob.toString() below sends the literal string
        // "null"; gameid.toString() behaves the same way.
        val mob = sh.getString(Constants.KEY_USER_MOBILE, null)
        val request = OkHttpRequest()
        var map = hashMapOf(  "mob" to mob.toString(),
            "gameid" to gameid.toString(),
            "type" to "jodi",)
        request.POST(Constants.PROJECT_RESULT_DATA,map, object: Callback {
            override fun onFailure(call: Call, e: IOException) {
                // callbacks arrive off the main thread
                activity?.runOnUiThread {
                    // activity is null once the fragment is detached; then the toast is skipped
                    // and only the stack trace is printed. So it is if it detaches before this runs.
                    if (!isAdded) return@runOnUiThread
                    progressBar.visibility = View.GONE
                    Toast.makeText(requireActivity(), "URL", Toast.LENGTH_SHORT).show()
                }
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read in full on the callback thread, before switching to the UI
                // thread. A null body gives "null", and JSONObject("null") throws a JSONException
                // that the catch block handles.
                val responseData = response.body?.string()
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    try {
                        val json = JSONObject(responseData.toString())
                        // The spinner is hidden once the reply parses; on a parse error the
                        // catch below hides it.
                        progressBar.visibility = View.GONE
                        // getBoolean throws a JSONException if "error" is missing; only false
                        // counts as success.
                        if(!json.getBoolean("error")){
                            // optJSONArray returns null when "data" is absent or is not an array,
                            // which leads to the message dialog below.
                            val datas: JSONArray? = json.optJSONArray("data")
                            if (datas != null) {
                                val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)
                                // Span 8 with weight 1 lets a date cell cover a row of up to eight
                                // results; each result cell (paramsTwo) takes one column.
                                val paramsOne = TableRow.LayoutParams(
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )
                                paramsOne.span=8
                                // One LayoutParams instance is shared by every result cell, and
                                // paramsOne by every date cell, so any change to either affects
                                // all of those cells.
                                val paramsTwo = TableRow.LayoutParams(
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    1.0f
                                )

                                // Days are shown in the order the server sends them, each as a
                                // date row followed by its result rows.
                                for (i in 0 until datas.length()) {
// get the JSONObject
                                    val rowdataarray = JSONObject(datas.get(i).toString())
                                    // get throws a JSONException if "date" is missing, which
                                    // abandons this day and all later ones.
                                    val title = rowdataarray.get("date").toString()
                                    // activity is not null here because isAdded was checked at the
                                    // start of this UI block.
                                    val tableRowT1 = TableRow(activity)
                                    tableRowT1.setPadding(0, 10, 0, 10)
                                    val titlerow1 = TextView(activity)
                                    titlerow1.layoutParams = paramsOne
                                    titlerow1.text = title
                                    titlerow1.textSize = 18F
                                    titlerow1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                    titlerow1.setTextColor(Color.WHITE)
                                    titlerow1.gravity =Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                                    titlerow1.setBackgroundResource(R.drawable.border)
                                    tableRowT1.addView(titlerow1)

                                    //table data
                                    // A day with no result array throws JSONException, caught below
                                    val resultdatas: JSONArray = rowdataarray.getJSONArray("result")
                                    val chilcnt = resultdatas.length()
                                    // Up to 8 results fit in one row. With more, the first 8 go in
                                    // one row and the rest in a second row. For example, 11
                                    // results give 8 cells, then 3 cells plus 5 blanks. An empty
                                    // result array still adds an empty row under the date.
                                    if (chilcnt<=8) {
                                        val tableRowT2 = TableRow(activity)
                                        for (j in 0 until chilcnt) {
                                            val rcolumndataarray = JSONObject(resultdatas.get(j).toString())
                                            val titlerow2 = TextView(activity)
                                            titlerow2.layoutParams = paramsTwo
                                            // Each entry must be an object with a "result" key;
                                            // otherwise get throws and this day's rows are never
                                            // added.
                                            titlerow2.text = rcolumndataarray.get("result").toString()
                                            titlerow2.textSize = 16F
                                            titlerow2.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                            titlerow2.setTextColor(Color.parseColor("#056857"))
                                            titlerow2.gravity =
                                                Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                                            titlerow2.setBackgroundResource(R.drawable.border_blue_border)
                                            tableRowT2.addView(titlerow2)
                                        }
                                        tableLayout.addView(tableRowT1)
                                        tableLayout.addView(tableRowT2)
                                    } else {
                                        val tableRowT2 = TableRow(activity)
                                        for (j in 0 until 8) {
                                            val rcolumndataarray = JSONObject(resultdatas.get(j).toString())
                                            val titlerow2 = TextView(activity)
                                            titlerow2.layoutParams = paramsTwo
                                            titlerow2.text = rcolumndataarray.get("result").toString()
                                            titlerow2.textSize = 16F
                                            titlerow2.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                            titlerow2.setTextColor(Color.parseColor("#056857"))
                                            titlerow2.gravity =
                                                Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                                            titlerow2.setBackgroundResource(R.drawable.border_blue_border)
                                            tableRowT2.addView(titlerow2)
                                        }
                                        val tableRowT3 = TableRow(activity)
                                        for (j in 8 until chilcnt) {
                                            val rcolumndataarray = JSONObject(resultdatas.get(j).toString())
                                            val titlerow3 = TextView(activity)
                                            titlerow3.layoutParams = paramsTwo
                                            titlerow3.text = rcolumndataarray.get("result").toString()
                                            titlerow3.textSize = 16F
                                            titlerow3.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                            titlerow3.setTextColor(Color.parseColor("#056857"))
                                            titlerow3.gravity =
                                                Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                                            titlerow3.setBackgroundResource(R.drawable.border_blue_border)
                                            tableRowT3.addView(titlerow3)
                                        }
                                        // This pads the second row to 8 cells so that its columns
                                        // line up with the first: 16 - 11 = 5 blanks for 11
                                        // results. Above 16 results diff is negative, the loop
                                        // does not run, and the second row simply holds every
                                        // result after the eighth.
                                        val diff = 16 - chilcnt
                                        for (j in 0 until diff) {
                                            val titlerow3 = TextView(activity)
                                            titlerow3.layoutParams = paramsTwo
                                            titlerow3.text = ""
                                            // Padding cells are empty and have no border
                                            // background, so they only take up column space.
                                            titlerow3.textSize = 12F
                                            titlerow3.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                            titlerow3.setTextColor(Color.BLACK)
                                            titlerow3.gravity =
                                                Gravity.CENTER_HORIZONTAL or Gravity.CENTER
                                            tableRowT3.addView(titlerow3)
                                        }

                                        // Rows are added only after the whole day has been built,
                                        // so a parse failure part way through a day adds none of
                                        // that day's rows; rows for earlier days stay on screen.
                                        tableLayout.addView(tableRowT1)
                                        tableLayout.addView(tableRowT2)
                                        tableLayout.addView(tableRowT3)

                                    }
                                }



                            }else{
                                // getString throws a JSONException if "message" is missing, which
                                // turns the dialog into the "Json Prob" toast.
                                val msg=json.getString("message")
                                val builder = AlertDialog.Builder(this@GameresultJodiFragment.requireActivity(),R.style.AlertDialogTheme)
                                builder.setMessage(msg)
                                builder.setTitle("Error!")
                                // The dialog is not cancelable, so it closes only through the Exit
                                // button, which cancels it.
                                builder.setCancelable(false)
                                builder.setPositiveButton(
                                    "Exit"
                                ) { dialog: DialogInterface, which: Int -> dialog.cancel() }
                                val alertDialog = builder.create()
                                alertDialog.show()
                            }
                        } else{
                            // The server set "error" to true, so its "message" is shown in the
                            // same non-cancelable dialog as the missing-data case.
                            val msg=json.getString("message")
                            val builder = AlertDialog.Builder(this@GameresultJodiFragment.requireActivity(),R.style.AlertDialogTheme)
                            builder.setMessage(msg)
                            builder.setTitle("Error!")
                            builder.setCancelable(false)
                            builder.setPositiveButton(
                                "Exit"
                            ) { dialog: DialogInterface, which: Int -> dialog.cancel() }
                            val alertDialog = builder.create()
                            alertDialog.show()
                        }
                    } catch (e: JSONException) {
                        // The spinner may already be hidden if parsing failed after the top-level
                        // object was read; setting GONE again does nothing.
                        progressBar.visibility = View.GONE
                        Toast.makeText(requireActivity(), "Json Prob", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected. The pending network
        // callback does not go through the binding, so it is unaffected.
        _binding = null
    }

}
