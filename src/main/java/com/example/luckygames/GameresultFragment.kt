/*
 * Shows the results screen for one game, selected by the "gameid" argument. It sets a banner image
 * from that id, posts the stored mobile number, the game id and the type "single" to the results
 * endpoint, and then builds table rows from the JSON reply. Replies are moved to the UI thread and
 * dropped if the fragment is no longer added. Two buttons replace this screen in the main host
 * container with ResultFragment or GameresultJodiFragment, passing on the same game id and leaving
 * nothing on the back stack.
 */
package com.example.luckygames

import android.content.Context.MODE_PRIVATE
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.example.luckygames.databinding.FragmentGameresultBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class GameresultFragment : Fragment() {
    private var _binding: FragmentGameresultBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGameresultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val image : View = view.findViewById(R.id.lobby_image)

        // gameid is null when there are no arguments or no "gameid" key. Both null and any id
        // outside "1" to "7" fall back to the first banner. For example, "9" shows the same image
        // as "1".
        val gameid = arguments?.getString("gameid")
        if (gameid != null) {
            when (gameid)
            {
                "1" -> image.setBackgroundResource(R.drawable.result_kolkataff)
                "2" -> image.setBackgroundResource(R.drawable.result_bombay)
                "3" -> image.setBackgroundResource(R.drawable.result_kolkatamax)
                "4" -> image.setBackgroundResource(R.drawable.result_kalyanff)
                "5" -> image.setBackgroundResource(R.drawable.result_newkolkata)
                "6" -> image.setBackgroundResource(R.drawable.result_kalyan)
                "7" -> image.setBackgroundResource(R.drawable.result_mainbazar)
                else -> {
                    image.setBackgroundResource(R.drawable.result_kolkataff)

                }
            }
        } else {
            image.setBackgroundResource(R.drawable.result_kolkataff)
        }


        // A request is sent each time the view is created, so a recreated view fetches the results
        // again and fills its own empty table.
        viewResult(view)

        // A null gameid is passed on unchanged, so ResultFragment then reads null for "gameid".
        binding.addPersonFab.setOnClickListener(){
            val resultFragment = ResultFragment()
            val bundle = Bundle()
            bundle.putString("gameid", gameid)
            resultFragment.arguments = bundle
            // The activity's fragment manager is used, not this fragment's child manager, so this
            // fragment itself is replaced in the host container and its view is destroyed.
            val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment_content_main, resultFragment)
            // With nothing added to the back stack, pressing back does not bring this screen back.
            transaction.disallowAddToBackStack()
            transaction.commit()

        }

        // Mirrors the button above but opens the jodi results view, again carrying the same
        // gameid.
        binding.btnjodi.setOnClickListener(){
            val jodiFragment = GameresultJodiFragment()
            val bundle = Bundle()
            bundle.putString("gameid", gameid)
            jodiFragment.arguments = bundle
            val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment_content_main, jodiFragment)
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
    }

    /**
     * Adds a progress indicator to the mainTable container, posts the request, and later appends
     * the rows built from the reply to that same container. Nothing is removed first, so rows from
     * an earlier call on the same view would stay.
     */
    private fun viewResult(view : View){

        val progressBar = ProgressBar(requireActivity())
        val progressBarParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT)
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // The margins are in pixels, so the indicator sits 300 px below the container's top edge.
        progressBarParams.setMargins(0,300,0,0)
        progressBar.layoutParams = progressBarParams

        val gameid = arguments?.getString("gameid")

        // This cast needs mainTable to be a LinearLayout. The later cast to TableLayout also needs
        // it to be a TableLayout, which is a subclass of LinearLayout, so both casts hold for a
        // TableLayout.
        val lay = view.findViewById<View>(R.id.mainTable) as LinearLayout

        lay.addView(progressBar)

        val sh : SharedPreferences = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, MODE_PRIVATE)
        // mob is null if no mobile number was stored. Calling toString on a null value in Kotlin
        // gives the text "null", and that text is what gets posted; the same holds for gameid.
        val mob = sh.getString(Constants.KEY_USER_MOBILE, null)

        val client = OkHttpRequest()

        val params : MutableMap<String, String> = hashMapOf(
            "mob" to mob.toString(),
            "gameid" to gameid.toString(),
            "type" to "single"

        )

        // onResponse runs for every HTTP reply that arrives, whatever its status code. Only
        // onFailure covers transport errors.
        client.POST(Constants.PROJECT_RESULT_DATA, params, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body is read in full on the callback thread, before the hop to the UI
                // thread. If the body is null, the text "null" later reaches JSONObject, which
                // rejects it with a JSONException and the handler shows a toast.
                val responseData = response.body?.string()
                // activity?.runOnUiThread does nothing once the fragment is detached, so a late
                // reply is dropped; so is one that finds it detached when the block runs.
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    try {
                        val json = JSONObject(responseData.toString())

                        progressBar.visibility = View.GONE

                        // getBoolean throws if "error" is missing, so the reply must always carry
                        // that key.
                        if (!json.getBoolean("error")) {

                            // optJSONArray returns null when "data" is absent or is not an array.
                            // In that case the else branch shows the server's "message" instead.
                            val datas = json.optJSONArray("data")
                            if (datas != null) {
                                val mainlay =
                                    view.findViewById<View>(R.id.mainTable) as TableLayout

                                val params1 = TableRow.LayoutParams(
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    1F
                                )
                                // A span of 8 lets the date cell cover a row of up to eight
                                // results; each result cell (params2) takes one column.
                                params1.span = 8 // set column value here
                                // One instance of these layout parameters is shared by every
                                // result cell and every padding cell; each one takes a single
                                // column with weight 1.
                                val params2 = TableRow.LayoutParams(
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    1F
                                )


                                // Each element of "data" yields one date header row (tr1) and one
                                // or two result rows. A missing "result" array throws a
                                // JSONException, which the handler below catches.
                                for (i in 0 until datas.length()) {
                                    // Each element is turned back into text and parsed again, so
                                    // it must be a JSON object. Reading "date" throws if that key
                                    // is missing.
                                    val rowdataarray = JSONObject(datas.get(i).toString())
                                    val datamain = rowdataarray["date"].toString()

                                    val tr1 = TableRow(activity)
                                    tr1.setPadding(0, 10, 0, 10)
                                    val titlerow1 = TextView(activity)
                                    titlerow1.layoutParams = params1
                                    titlerow1.text = datamain
                                    titlerow1.textSize = 18F
                                    titlerow1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                    titlerow1.setTextColor(Color.WHITE)
                                    titlerow1.gravity = Gravity.CENTER
                                    titlerow1.setBackgroundResource(R.drawable.border)
                                    tr1.addView(titlerow1)

                                    //results single triple
                                    val resultdatas = rowdataarray.getJSONArray("result")
                                    //result
                                    val chilcnt = resultdatas.length()
                                    // Up to eight results fit in one row. For example, 5 results
                                    // give one row of 5 cells under the date header.
                                    if(chilcnt <=8){
                                        val tr2 = TableRow(activity)
                                        for (j in 0 until chilcnt) {
                                            //result each
                                            val rcolumndataarray = JSONObject(resultdatas.get(j).toString())
                                            // Each cell stacks the name, the "single" value and
                                            // the "triple" value, separated by blank lines. get
                                            // returns the raw JSON value, which is joined into the
                                            // text, and a missing key throws.
                                            val rowdata2 = "<html><body><font color=#035b44><smal>" +
                                                    rcolumndataarray["bazi_name"] + "" +
                                                    "<smal></font> <br><br><big><font color=#000000>" +
                                                    rcolumndataarray["single"] + "</font></big> <br><br><big><font color=#910d02>" +
                                                    rcolumndataarray["triple"] + "</font></big><body></html>"

                                            val titlerow2 = TextView(activity)
                                            titlerow2.layoutParams = params2
                                            titlerow2.text =
                                                HtmlCompat.fromHtml(rowdata2, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                            titlerow2.textSize = 11F
                                            titlerow2.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                            titlerow2.setTextColor(Color.parseColor("#056857"))
                                            titlerow2.gravity = Gravity.CENTER
                                            titlerow2.setBackgroundResource(R.drawable.border_blue_border)
                                            tr2.addView(titlerow2)

                                        }
                                        // The header and result rows are added only after every
                                        // cell has been built. If a key is missing part-way
                                        // through, this date's rows are skipped, but rows already
                                        // added for earlier dates stay in the table.
                                        mainlay.addView(tr1)
                                        mainlay.addView(tr2)
                                    }else{

                                        // More than eight results are split across two rows: the
                                        // first eight go in one row and the rest go in a second.
                                        val cellHtmlStart = "<html><body><font color=#035b44><smal>"
                                        val tr2 = TableRow(activity)
                                        for (j in 0 until 8) {
                                            //result each
                                            val rcolumndataarray = JSONObject(resultdatas.get(j).toString())
                                            val rowdata2 = cellHtmlStart +
                                                    rcolumndataarray["bazi_name"] + "" +
                                                    "<smal></font> <br><br><big><font color=#000000>" +
                                                    rcolumndataarray["single"] + "</font></big> <br><br><big><font color=#910d02>" +
                                                    rcolumndataarray["triple"] + "</font></big><body></html>"

                                            val titlerow2 = TextView(activity)
                                            titlerow2.layoutParams = params2
                                            titlerow2.text =
                                                HtmlCompat.fromHtml(rowdata2, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                            titlerow2.textSize = 11F
                                            titlerow2.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                            titlerow2.setTextColor(Color.parseColor("#056857"))
                                            titlerow2.gravity = Gravity.CENTER
                                            titlerow2.setBackgroundResource(R.drawable.border_blue_border)
                                            tr2.addView(titlerow2)
                                        }

                                        val tr3 = TableRow(activity)
                                        // For example, with 11 results, indices 8 to 10 go into
                                        // this second row, which gives 3 cells.
                                        for (j in 8 until chilcnt) {
                                            //result each
                                            val rcolumndataarray = JSONObject(resultdatas.get(j).toString())
                                            val rowdata2 = cellHtmlStart +
                                                    rcolumndataarray["bazi_name"] + "" +
                                                    "<smal></font> <br><br><big><font color=#000000>" +
                                                    rcolumndataarray["single"] + "</font></big> <br><br><big><font color=#910d02>" +
                                                    rcolumndataarray["triple"] + "</font></big><body></html>"

                                            val titlerow3 = TextView(activity)
                                            titlerow3.layoutParams = params2
                                            titlerow3.text =
                                                HtmlCompat.fromHtml(rowdata2, HtmlCompat.FROM_HTML_MODE_LEGACY)
                                            titlerow3.textSize = 11F
                                            titlerow3.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                            titlerow3.setTextColor(Color.parseColor("#056857"))
                                            titlerow3.gravity = Gravity.CENTER
                                            titlerow3.setBackgroundResource(R.drawable.border_blue_border)
                                            tr3.addView(titlerow3)
                                        }

                                        // Pad the second row with empty cells up to 16 columns in total
                                        val remainingdata = 16-chilcnt
                                        // With 11 results, remainingdata is 5, which brings the
                                        // second row to 8 cells so its columns line up with the
                                        // first. With more than 16 results the count is negative,
                                        // the loop does not run, and the row keeps all of its
                                        // extra cells.
                                        for (j in 0 until remainingdata) {
                                            val titlerow3 = TextView(activity)
                                            titlerow3.layoutParams = params2
                                            titlerow3.text = ""
                                            titlerow3.textSize = 11F
                                            titlerow3.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                            titlerow3.setTextColor(Color.BLACK)
                                            titlerow3.gravity = Gravity.CENTER
                                            tr3.addView(titlerow3)
                                        }

                                        // For a date with more than eight results, three rows are
                                        // added in order: the date header, the first eight
                                        // results, then the rest.
                                        mainlay.addView(tr1)
                                        mainlay.addView(tr2)
                                        mainlay.addView(tr3)

                                    }

                                }

                            } else {
                                //Request Error
                                val errormsg = json.getString("message")
                                // Reached when "error" is false but there is no usable "data"
                                // array. If "message" is missing, getString throws before the
                                // dialog is shown, and the catch shows a toast instead.
                                val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                                builder.setMessage(errormsg)
                                builder.setTitle("Error!")
                                // A dialog that cannot be cancelled can only be closed with its
                                // one Exit button, which just dismisses it.
                                builder.setCancelable(false)

                                builder
                                    .setPositiveButton("Exit"
                                    ) { dialog, _ ->
                                        dialog.cancel()
                                    }

                                val alertDialog = builder .create()
                                alertDialog.show()

                            }

                        } else {
                            //Json Error Status
                            val errormsg = json.getString("message")
                            // Reached when the server sets "error" to true; the dialog shows its
                            // "message", and no rows are added.
                            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                            builder.setMessage(errormsg)
                            builder.setTitle("Error!")
                            builder.setCancelable(false)

                            builder
                                    .setPositiveButton("Exit"
                                    ) { dialog, _ ->
                                        dialog.cancel()
                                    }

                            val alertDialog = builder .create()
                            alertDialog.show()

                        }

                    } catch (e: JSONException) {
                        // Any missing key or malformed value ends up here. The toast is all the
                        // user sees, and any rows added before the failure stay on screen.
                        Toast.makeText(requireActivity(), "Json Prob", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }
            }

            // Covers a failed connection or a cancelled call, where no HTTP reply arrives.
            override fun onFailure(call: Call, e: IOException) {
                // Called on a background thread; toasts must be shown on the UI thread
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    // The indicator is hidden before the toast so the screen stops showing that it
                    // is loading.
                    progressBar.visibility = View.GONE
                    Toast.makeText(requireActivity(), "URL", Toast.LENGTH_SHORT).show()
                }
                e.printStackTrace()
            }
        })

    }

    /**
     * The network callbacks use the view and progress bar captured in viewResult, not binding, so
     * clearing the reference here does not affect their reads.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
