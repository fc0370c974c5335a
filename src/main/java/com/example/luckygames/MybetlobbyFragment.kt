/*
 * Shows a table of the user's bets for one game, chosen by the "gameid" argument, with four radio
 * buttons picking a sub-game tab. onViewCreated sets the banner image, loads tab "1" straight away
 * and wires each radio button to viewmybet. viewmybet posts the stored mobile number, game number
 * and tab to Constants.PROJECT_BETDATA. The reply is parsed on the main thread and drawn as a
 * header row plus one row per bet, or as a single red message row when the server flags an error.
 * lastChildgame ties taps to replies, so an answer for a tab that is no longer selected is
 * discarded.
 */
package com.example.luckygames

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
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.example.luckygames.databinding.FragmentMybetlobbyBinding

import java.io.IOException

import okhttp3.Callback
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment's bet rows are created in code and added to the mainTable view, not taken from the
 * layout.
 */
class MybetlobbyFragment : Fragment() {

    /**
     * Nullable so onDestroyView can release the view hierarchy; code reads it through binding,
     * which throws if used when it is null.
     */
    private var _binding: FragmentMybetlobbyBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    // The tab asked for last; replies for other tabs are dropped
    private var lastChildgame = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentMybetlobbyBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // When no mobile number is saved, mob is null, and mob.toString() below sends the text
        // "null" as the mob field.
        val sh: SharedPreferences =
            requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, AppCompatActivity.MODE_PRIVATE)
        val mob: String? = sh.getString(Constants.KEY_USER_MOBILE, null)

        val lobby_image = view.findViewById<View>(R.id.lobby_image)

        // When the argument is absent, gameNo.toString() passes the text "null" as the game number
        // in every request.
        val gameNo = arguments?.getString("gameid")

        // A missing gameid, or any id outside "1" to "7", shows the bet_kolkataff banner, so that
        // image is the default.
        if(gameNo!=null)
        {
            when(gameNo)
            {
                "1" -> {

                    lobby_image.setBackgroundResource(R.drawable.bet_kolkataff)

                }
                "2" -> {

                    lobby_image.setBackgroundResource(R.drawable.bet_bombay)


                }
                "3" -> {

                    lobby_image.setBackgroundResource(R.drawable.bet_kolkatamax)

                }
                "4" -> {

                    lobby_image.setBackgroundResource(R.drawable.bet_kalyanff)

                }
                "5" -> {

                    lobby_image.setBackgroundResource(R.drawable.bet_new_kolkata)

                }
                "6" -> {

                    lobby_image.setBackgroundResource(R.drawable.bet_kalyan)

                }
                "7" -> {

                    lobby_image.setBackgroundResource(R.drawable.bet_main_bazar)

                }
                else -> {

                    lobby_image.setBackgroundResource(R.drawable.bet_kolkataff)

                }

            }
        }
        else
        {
            lobby_image.setBackgroundResource(R.drawable.bet_kolkataff)

        }

        val radio1 = view.findViewById<RadioButton>(R.id.radia_id1)
        // Loads tab "1" at once, before any radio button is tapped, so the table is filled when
        // the screen opens.
        viewmybet(view, mob.toString(), gameNo.toString(), "1")
        // Each listener passes the same view, mob and gameNo, and only the tab string differs;
        // every tap starts a fresh request, even when that tab is already shown.
        radio1.setOnClickListener(View.OnClickListener {

            viewmybet(view, mob.toString(), gameNo.toString(), "1")

        })

        val radio2 = view.findViewById<RadioButton>(R.id.radia_id2)
        radio2.setOnClickListener(View.OnClickListener {

            viewmybet(view, mob.toString(), gameNo.toString(), "2")

        })

        val radio3 = view.findViewById<RadioButton>(R.id.radia_id3)
        radio3.setOnClickListener(View.OnClickListener {

            viewmybet(view, mob.toString(), gameNo.toString(), "3")

        })

        val radio4 = view.findViewById<RadioButton>(R.id.radia_id4)
        radio4.setOnClickListener(View.OnClickListener {

            viewmybet(view, mob.toString(), gameNo.toString(), "4")

        })


        // Replace this screen with MybetFragment, the graph destination it was opened from, so
        // Back does not return to this lobby.
        binding.addPersonFab.setOnClickListener {

            // popBackStack removes this lobby from the navigation back stack and shows the
            // destination beneath it; when there is nothing to pop it returns false and the screen
            // stays.
            findNavController().popBackStack()

        }


    }


    /**
     * Fetches the bets for one tab and redraws tableLayout when the reply arrives. It returns at
     * once, and drawing happens later in the callback on the main thread. It is called from the
     * main thread, which is where it writes lastChildgame and where the callback reads it.
     */
    private fun viewmybet(view: View, mob: String, gameno: String, childgame: String) {

        val progressBar = ProgressBar(requireActivity())
        // Size the progress bar to fill the parent, centered
        val progressBarParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT) // This will give horizontal and vertical both
        progressBarParams.setMargins(0, 0, 0, 0)
        progressBar.layoutParams = progressBarParams

        // Looked up once per call and captured by the callback, which draws into it directly
        // rather than through binding.
        val tableLayout=view.findViewById<LinearLayout>(R.id.mainTable);


        // Set before the request is sent, so each reply can compare its own tab with the latest
        // tap. Example: tapping tab 2 then tab 3 sets this to "3", and the tab 2 reply fails the
        // check below whenever it arrives.
        lastChildgame = childgame
        // Each call makes a new OkHttpRequest, and with it a new OkHttpClient.
        val request = OkHttpRequest()
        val hm = hashMapOf(
            "mob" to mob,
            "gameno" to gameno,
            "childgame" to childgame
        )

        // The request is asynchronous. Both callbacks run on an OkHttp worker thread, never on the
        // main thread. Each tap sends a new request; only the answer for the last tab tapped is
        // drawn.
        request.POST(Constants.PROJECT_BETDATA, hm, object : Callback {

            override fun onResponse(call: okhttp3.Call, response: Response) {

                // The whole body is read here on the worker thread, because an OkHttp body can be
                // read only once. A missing body gives null, which becomes the text "null" and
                // fails to parse as an object, so it ends in the catch.
                val responseData = response.body?.string()


                // If the fragment is no longer attached, activity is null and the reply is dropped
                // without a message.
                activity?.runOnUiThread {
                    // This read and the write in viewmybet both happen on the main thread, so no
                    // locking is needed. Two taps on the same tab both pass this test, and each
                    // reply redraws the table.
                    if (childgame != lastChildgame) return@runOnUiThread
                    try {

                        // Parse errors here and missing "error" or "message" keys below all throw
                        // JSONException. The catch at the end reports it, and the table keeps
                        // whatever was added before the throw.
                        val jsonResponse: JSONObject = JSONObject(responseData.toString())


                        // Empty the rows shown before
                        val childCount: Int =tableLayout.getChildCount()
                        var child: View
                        // Only the cells inside each TableRow are removed. The emptied rows stay
                        // as children of tableLayout, and children that are not TableRows are left
                        // alone.
                        for (i in 0 until childCount) {
                            child = tableLayout.getChildAt(i)


                            if (child is TableRow) {
                                child.removeAllViews()
                            }
                        }

                        // The header is rebuilt on every reply after the clearing loop, so it
                        // comes before the new data rows.
                        val row1 = TableRow(activity)
                        row1.setPadding(0, 0, 0, 0)

                        // create header row


                        val cellone1 = TextView(activity)
                        val celltwo1 = TextView(activity)
                        val cellthree1 = TextView(activity)
                        val cellfour1 = TextView(activity)
                        val cellfive1 = TextView(activity)


                        // WRAP_CONTENT width with weight 1 splits the row's spare width equally
                        // among the five columns; one params object serves all five header cells.
                        val paramsOne1 = TableRow.LayoutParams(
                            TableRow.LayoutParams.WRAP_CONTENT,
                            TableRow.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                        cellone1.setLayoutParams(paramsOne1)
                        celltwo1.setLayoutParams(paramsOne1)
                        cellthree1.setLayoutParams(paramsOne1)
                        cellfour1.setLayoutParams(paramsOne1)
                        cellfive1.setLayoutParams(paramsOne1)


                        //Create Column

                        cellone1.setText("Date")
                        cellone1.setTextSize(16f)
                        cellone1.setPadding(5, 5, 5, 5)
                        cellone1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                        cellone1.setTextColor(Color.WHITE)
                        cellone1.setGravity(Gravity.CENTER)
                        cellone1.setBackgroundResource(R.drawable.border)

                        celltwo1.setText("Bazi")
                        celltwo1.setTextSize(16f)
                        celltwo1.setPadding(5, 5, 5, 5)
                        celltwo1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                        celltwo1.setTextColor(Color.WHITE)
                        celltwo1.setGravity(Gravity.CENTER)
                        celltwo1.setBackgroundResource(R.drawable.border)

                        cellthree1.setText("Number")
                        cellthree1.setTextSize(16f)
                        cellthree1.setPadding(5, 5, 5, 5)
                        cellthree1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                        cellthree1.setTextColor(Color.WHITE)
                        cellthree1.setGravity(Gravity.CENTER)
                        cellthree1.setBackgroundResource(R.drawable.border)

                        cellfour1.setText("Amount")
                        cellfour1.setTextSize(16f)
                        cellfour1.setPadding(5, 5, 5, 5)
                        cellfour1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                        cellfour1.setTextColor(Color.WHITE)
                        cellfour1.setGravity(Gravity.CENTER)
                        cellfour1.setBackgroundResource(R.drawable.border)

                        cellfive1.setText("Result")
                        cellfive1.setTextSize(16f)
                        cellfive1.setPadding(5, 5, 5, 5)
                        cellfive1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                        cellfive1.setTextColor(Color.WHITE)
                        cellfive1.setGravity(Gravity.CENTER)
                        cellfive1.setBackgroundResource(R.drawable.border)

                        row1.addView(cellone1)
                        row1.addView(celltwo1)
                        row1.addView(cellthree1)
                        row1.addView(cellfour1)
                        row1.addView(cellfive1)
                        tableLayout.addView(row1)


                        // getBoolean accepts a JSON boolean or the strings "true" and "false".
                        // When "error" is false the bet rows are drawn; when it is true a single
                        // message row is drawn.
                        if (!jsonResponse.getBoolean("error")) {

                            // optJSONArray gives null when "message" is missing or is not an
                            // array, and then only the header row is shown; an empty array gives
                            // the same result.
                            val datas: JSONArray? = jsonResponse.optJSONArray("message")


                            if (datas != null) {
                                for (i in 0 until datas.length()) {
                                    // Each element is turned into text and parsed again, so it
                                    // must itself be a JSON object; get throws JSONException when
                                    // any of the five keys is absent.
                                    val rowdataarray = JSONObject(datas[i].toString())
                                    val dttm: String = rowdataarray.get("datebid").toString()
                                    val bazi: String = rowdataarray.get("bazi").toString()
                                    val bidno: String = rowdataarray.get("bidno").toString()
                                    val amount: String = rowdataarray.get("bidamt").toString()+" "
                                    val remark: String = rowdataarray.get("remark").toString()



                                    // create structure data row


                                    val row = TableRow(activity)
                                    row.setPadding(0, 0, 0, 0)

                                    val cellone = TextView(activity)
                                    val celltwo = TextView(activity)
                                    val cellthree = TextView(activity)
                                    val cellfour = TextView(activity)
                                    val cellfive = TextView(activity)




                                    // Each data row gets fresh params, shared by its five cells,
                                    // with the same equal-weight split as the header.
                                    val paramsOne = TableRow.LayoutParams(
                                        TableRow.LayoutParams.WRAP_CONTENT,
                                        TableRow.LayoutParams.WRAP_CONTENT,
                                        1f
                                    )
                                    cellone.setLayoutParams(paramsOne)
                                    celltwo.setLayoutParams(paramsOne)
                                    cellthree.setLayoutParams(paramsOne)
                                    cellfour.setLayoutParams(paramsOne)
                                    cellfive.setLayoutParams(paramsOne)


                                    //Create Column

                                    cellone.setText(dttm)
                                    cellone.setTextSize(14f)
                                    cellone.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                    cellone.setTextColor(Color.BLACK)
                                    cellone.setGravity(Gravity.CENTER)
                                    cellone.setBackgroundResource(R.drawable.border_blue)

                                    celltwo.setText(bazi)
                                    celltwo.setTextSize(14f)
                                    celltwo.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                    celltwo.setTextColor(Color.BLACK)
                                    celltwo.setGravity(Gravity.CENTER)
                                    celltwo.setBackgroundResource(R.drawable.border_blue)

                                    cellthree.setText(bidno)
                                    cellthree.setTextSize(15f)
                                    cellthree.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                    cellthree.setTextColor(Color.BLACK)
                                    cellthree.setGravity(Gravity.CENTER)
                                    cellthree.setBackgroundResource(R.drawable.border_blue)

                                    cellfour.setText(amount)
                                    cellfour.setTextSize(15f)
                                    cellfour.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                    cellfour.setTextColor(Color.BLACK)
                                    cellfour.setGravity(Gravity.CENTER)
                                    cellfour.setBackgroundResource(R.drawable.border_blue)

                                    // Only the exact strings "Pending", "Loss" and "Win" are
                                    // styled, in blue, red and dark green. Any other remark,
                                    // including a different case such as "win", leaves cellfive
                                    // without text, so the Result column is blank for that row.
                                    if (remark == "Pending") {

                                        cellfive.setText(remark)
                                        cellfive.setTextSize(15f)
                                        cellfive.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        cellfive.setTextColor(Color.BLUE)
                                        cellfive.setGravity(Gravity.CENTER)
                                        cellfive.setBackgroundResource(R.drawable.border_blue)

                                    } else if (remark == "Loss") {

                                        cellfive.setText(remark)
                                        cellfive.setTextSize(15f)
                                        cellfive.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        cellfive.setTextColor(Color.RED)
                                        cellfive.setGravity(Gravity.CENTER)
                                        cellfive.setBackgroundResource(R.drawable.border_blue)

                                    } else if (remark == "Win") {

                                        cellfive.setText(remark)
                                        cellfive.setTextSize(15f)
                                        cellfive.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        cellfive.setTextColor(Color.parseColor("#056857"))
                                        cellfive.setGravity(Gravity.CENTER)
                                        cellfive.setBackgroundResource(R.drawable.border_blue)


                                    }

                                    // Cells go in the same order as the header: date, bazi,
                                    // number, amount, result.
                                    row.addView(cellone)
                                    row.addView(celltwo)
                                    row.addView(cellthree)
                                    row.addView(cellfour)
                                    row.addView(cellfive)
                                    // add data table



                                    tableLayout.addView(row)

                                    // add row in table end

                                }
                            }

                        } else {

                            // create structure data row


                            val row = TableRow(activity)
                            row.setPadding(0, 0, 0, 0)


                            val cellone = TextView(activity)


                            val paramsOne = TableRow.LayoutParams(
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT,
                                1f
                            )
                            // The message row has one cell only, and with weight 1 it takes the
                            // whole row width.
                            cellone.setLayoutParams(paramsOne)


                            //Create Column

                            cellone.setText(jsonResponse.getString("message"))
                            cellone.setTextSize(18f)
                            cellone.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                            cellone.setTextColor(Color.RED)
                            cellone.setGravity(Gravity.CENTER)
                            cellone.setBackgroundResource(R.drawable.border_blue)


                            // Added after the header row, so an error reply shows the header with
                            // one message below it.
                            row.addView(cellone)
                            // add data table
                            tableLayout.addView(row)


                            // add row in table end

                        }


                    } catch (e: JSONException) {
                        // This runs inside the runOnUiThread block, so the activity is present
                        // here. The user sees a short toast, and the stack trace goes to the log.
                        Toast.makeText(requireActivity(), "Json Prob", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }


            }

            // Network failures are only logged: the table keeps its previous rows and the user
            // gets no message.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // HTTP request failed
                e.printStackTrace()
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be freed. A reply that arrives after this still draws
        // into the tableLayout it captured, not through binding.
        _binding = null
    }
}
