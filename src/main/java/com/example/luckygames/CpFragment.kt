/*
 * Shows a betting screen for one game slot: it builds the title from the gameid and slotno
 * arguments, loads the user's balance and the slot's remaining time from the server, and keeps a
 * table of bets the user types in. The typed digits and amounts live in two parallel lists created
 * in onViewCreated. Those lists are shared by the click listener, the table's Delete cells and the
 * bid callback, so entry i of one list goes with entry i of the other. The countdown is started
 * from a server reply and cancelled in onDestroyView. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.example.luckygames

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.example.luckygames.databinding.FragmentCpBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * CP bet screen (childgame "4"): a bet of up to six digits, none repeated, each with an amount.
 * Add and Pay both go through one CpFragmentClickListener into onBidClick.
 */
class CpFragment : Fragment() {

    private var _binding: FragmentCpBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    // The slot countdown, cancelled with the view so it never outlives this screen
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCpBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Users mobile no

        val sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        // This is null when no mobile number is stored; toString() below then turns it into the
        // text "null", and that text is what gets posted.
        val mob = sh.getString(Constants.KEY_USER_MOBILE, null)

        // The balance request and the time request run independently, so their replies may arrive
        // in either order.
        currentbalance(view, mob.toString())

        // Game no, slot no and total bazi from the fragment arguments

        val gameNo = arguments?.getString("gameid")
        val slotno = arguments?.getString("slotno")
        // totalbazi is not used on this screen; it is only passed on to the lobby when the
        // floating button is tapped.
        val totalbazi = arguments?.getString("totalbazi")

        //set game name

        var gametitle = when (gameNo) {
            "1" -> "Kolkata Fatafat"
            "2" -> "Bombay"
            "3" -> "Kolkata Max"
            "4" -> "Kalyan Fatafat"
            "5" -> "New Kolkata"
            "6" -> "Kalyan"
            "7" -> "Main Bazar"
            else -> "Kolkata Fatafat"
        }

        // Appends the slot label to the game name. Games "6" and "7" call slots 1 and 2 OPEN and
        // CLOSE, and every other game and slot gets a BAZI number. Unknown or missing values fall
        // back to the "1" labels. Example: gameid "6" with slotno "2" gives "Kalyan - CLOSE";
        // gameid "3" with slotno "12" gives "Kolkata Max - BAZI-12"; both null give "Kolkata
        // Fatafat - BAZI-01".
        gametitle = when (slotno) {
            "1" -> if (gameNo.equals("7") || gameNo.equals("6")) {
                "$gametitle - OPEN"
            } else {
                "$gametitle - BAZI-01"
            }

            "2" -> if (gameNo.equals("7") || gameNo.equals("6")) {
                "$gametitle - CLOSE"
            } else {
                "$gametitle - BAZI-02"
            }

            "3" -> "$gametitle - BAZI-03"
            "4" -> "$gametitle - BAZI-04"
            "5" -> "$gametitle - BAZI-05"
            "6" -> "$gametitle - BAZI-06"
            "7" -> "$gametitle - BAZI-07"
            "8" -> "$gametitle - BAZI-08"
            "9" -> "$gametitle - BAZI-09"
            "10" -> "$gametitle - BAZI-10"
            "11" -> "$gametitle - BAZI-11"
            "12" -> "$gametitle - BAZI-12"
            "13" -> "$gametitle - BAZI-13"
            "14" -> "$gametitle - BAZI-14"
            else -> "$gametitle - BAZI-01"
        }

        val gameTitle: TextView = view.findViewById(R.id.gameTitle)
        gameTitle.text = gametitle

        //time remaining

        timeremaining(view, gameNo, slotno)

        //define input for bet digit

        val betText: EditText = view.findViewById(R.id.txtbet)

        //define input for bet amount

        val txtInr: EditText = view.findViewById(R.id.txtInr)

        //define array for digit

        val bidarray = ArrayList<String>()

        //define array for digit amount

        val bidamountarray = ArrayList<String>()

        // A repeated digit clears the bet and more than six digits are cut (see BetTextWatcher)
        binding.txtbet.addTextChangedListener(BetTextWatcher(betText, txtInr))

        // One listener serves both buttons; onBidClick tells them apart by view id
        val clickListener = CpFragmentClickListener(view, bidarray, bidamountarray, betText, txtInr, this)
        // Because both buttons share this instance, Pay posts exactly the lists that Add filled.
        binding.btaddbetnow.setOnClickListener(clickListener)
        binding.payaddbetnow.setOnClickListener(clickListener)

        // Goes back to the lobby with the same gameid, slotno and totalbazi arguments, replacing
        // this fragment in the main host container.
        binding.addPersonFab.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("gameid", gameNo)
            bundle.putString("slotno", slotno)
            bundle.putString("totalbazi", totalbazi)
            //set Fragmentclass Arguments
            val kalyanLobbyFragment = KalayanLobbyFragment()
            kalyanLobbyFragment.arguments = bundle
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanLobbyFragment)
            // The replace is kept off the back stack, so Back does not undo it. The bet lists are
            // local to onViewCreated, so bets not yet paid are gone once this view is replaced.
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }

    }

    /**
     * Asks the server how long is left in this game's slot and starts the on-screen countdown from
     * the reply's "diff" field. Both values are sent as text, so a missing argument is posted as
     * "null".
     */
    private fun timeremaining(view: View, gameNo: String?, slotno: String?) {
        val request = OkHttpRequest()
        val map = hashMapOf(
            "gameno" to gameNo.toString(),
            "slotno" to slotno.toString()
        )
        request.POST(Constants.PROJECT_GET_TIME, map, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                // The reply is applied on the UI thread; when the fragment has no activity,
                // activity is null and the update is skipped.
                activity?.runOnUiThread {
                    try {
                        // An empty body leaves responseData null, and the text "null" is not a
                        // JSON object, so that case lands in the JSONException handler like any
                        // malformed reply.
                        val json = JSONObject(responseData.toString())
                        // A reply with error true, or with no error key (getBoolean then throws),
                        // starts no timer.
                        if (!json.getBoolean("error")) {
                            val endtime = json.getString("diff")
                            // diff is read as text and must parse as an Int, which is widened to
                            // Long before it reaches GameCountdownTimer.
                            val countdounTxt: TextView = view.findViewById(R.id.timer)
                            // When the time is up, GameCountdownTimer goes back to the game screen
                            timer = GameCountdownTimer(countdounTxt, gameNo.toString(), this@CpFragment, endtime.toInt().toLong()).start()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Loads the user's balance for the given mobile number and shows it with a rupee prefix; for
     * example, a balance of "250" becomes "₹ 250". An error reply or a failed request leaves the
     * balance text unchanged.
     */
    private fun currentbalance(view: View, mob: String) {
        val request = OkHttpRequest()
        val map = hashMapOf("mob" to mob)
        request.POST(Constants.PROJECT_GET_BALANCE, map, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                activity?.runOnUiThread {
                    try {
                        val json = JSONObject(responseData.toString())
                        if (!json.getBoolean("error")) {
                            val balance = "₹ " + json.getString("balance")
                            val txtbalance: TextView = view.findViewById(R.id.balance)
                            txtbalance.text = balance
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // timer is still null if the time reply never arrived or reported an error, and the ?.
        // call covers that case.
        timer?.cancel()
        _binding = null
    }

    companion object {

        /**
         * Handles both bid buttons, told apart by the clicked view's id: btaddbetnow adds the typed
         * bet and amount as a table row, payaddbetnow posts every listed bet with childgame "4".
         */
        @SuppressLint("SetTextI18n")
        fun onBidClick(
            rootView: View,
            bidArray: ArrayList<String>,
            bidAmountArray: ArrayList<String>,
            betText: EditText,
            txtInr: EditText,
            fragment: CpFragment,
            view: View
        ) {
            // rootView is the fragment's view and is used to find the table, while view is the
            // clicked button; clicks on any other id do nothing.
            when (view.id) {
                R.id.btaddbetnow -> {
                    val newBet = betText.text.toString()

                    // Check that both fields have text typed
                    // ---------------------------------------------
                    val newAmount = txtInr.text.toString() //get string amount

                    // If either field is empty, nothing happens and no message is shown.
                    if (newBet.isNotEmpty() && newAmount.isNotEmpty()) {
                        // The duplicate check compares the exact typed text, so each bet has one
                        // row and one list position. Example: adding "123" with "10" and then "45"
                        // with "20" gives bidArray [123, 45] and bidAmountArray [10, 20].
                        if (!bidArray.contains(newBet)) {
                            bidArray.add(newBet) //added array bet digit
                            bidAmountArray.add(newAmount) //add array amount

                            val tableLayout = rootView.findViewById<TableLayout>(R.id.mainTable)

                            //create table Row

                            val tableRow = TableRow(fragment.requireActivity())
                            tableRow.setPadding(0, 2, 0, 2)

                            //create 3 textview

                            val digit = TextView(fragment.requireActivity())
                            val amount = TextView(fragment.requireActivity())
                            val action = TextView(fragment.requireActivity())

                            //create parameters for all textview...

                            val paramsOne = TableRow.LayoutParams(
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT,
                                1f
                            )

                            //set paramas all textview....

                            digit.layoutParams = paramsOne
                            // All three cells share paramsOne with weight 1, so they split the row
                            // width equally.
                            amount.layoutParams = paramsOne
                            action.layoutParams = paramsOne

                            //bet digit
                            digit.text = newBet //set text digit
                            digit.textSize = 15f //set text size digit
                            digit.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD) //set text font
                            digit.setTextColor(Color.BLACK) //set text color
                            digit.gravity = Gravity.CENTER //set gravity center
                            digit.setBackgroundResource(R.drawable.border_gray)

                            // amount
                            amount.text = newAmount //set text amount
                            amount.textSize = 15f //set text size amount
                            amount.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD) //set text font
                            amount.setTextColor(Color.BLACK) //set text color
                            amount.gravity = Gravity.CENTER //set gravity center
                            amount.setBackgroundResource(R.drawable.border_gray)

                            //action
                            action.text = "Delete" //set text action
                            action.textSize = 15f //set text size action
                            action.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD) //set text font
                            action.setTextColor(Color.RED) //set text color
                            action.gravity = Gravity.CENTER //set gravity center
                            action.setBackgroundResource(R.drawable.border_gray)
                            // Delete finds its row through the view tree and uses the bet text in
                            // the first cell as the key, instead of a captured index, because
                            // earlier deletions shift positions. Continuing the example, deleting
                            // the "123" row finds index 0 and leaves [45] and [20].
                            action.setOnClickListener {
                                val row = it.parent as TableRow
                                val container = row.parent as TableLayout
                                val cell: TextView = row.getChildAt(0) as TextView
                                val rowBet = cell.text
                                // The row is removed from the screen first. If the bet is no
                                // longer in bidArray, index is -1 and only the row goes.
                                container.removeView(row)
                                container.invalidate()
                                // bets are unique, so remove the bet and its amount at the same position
                                val index = bidArray.indexOf(rowBet.toString())
                                if (index >= 0) {
                                    bidArray.removeAt(index)
                                    bidAmountArray.removeAt(index)
                                }
                            }

                            //add digit, amount and action to the row

                            tableRow.addView(digit)
                            tableRow.addView(amount)
                            tableRow.addView(action)

                            tableLayout.addView(tableRow)

                            // Clearing both fields and refocusing the bet field readies the next
                            // entry.
                            betText.setText(null)
                            txtInr.setText(null)
                            betText.requestFocus()
                        } else {
                            // Alert message
                            val builder = AlertDialog.Builder(fragment.requireActivity())
                            builder.setMessage("Entered Digit allready exist !!!")
                            builder.setTitle("Alert !")
                            builder.setCancelable(false)
                            builder.setPositiveButton(
                                "OK"
                            ) { dialog, _ ->
                                dialog.cancel()
                                betText.setText(null)
                                txtInr.setText(null)
                                betText.requestFocus()
                            }
                            val alertDialog = builder.create()
                            alertDialog.show()
                        }
                    }
                }

                R.id.payaddbetnow -> {
                    // Add and Delete change both lists together, so these two checks agree; Pay
                    // with no listed bets shows the error dialog below.
                    if (bidArray.isNotEmpty() && bidAmountArray.isNotEmpty()) {

                        // Users mobile no, game no and slot no of this screen
                        val sh = fragment.requireActivity().getSharedPreferences(
                            Constants.SHARE_PREF_NAME,
                            Context.MODE_PRIVATE
                        )
                        val mob = sh.getString(Constants.KEY_USER_MOBILE, null)
                        // The same arguments that set the title decide which game and slot the
                        // bets are posted for.
                        val gameNo = fragment.arguments?.getString("gameid")
                        val slotno = fragment.arguments?.getString("slotno")

                        // Each list is sent in its toString form, in one field. With the example
                        // lists, amount is "[10, 20]" and digit is "[123, 45]", and the two are
                        // matched by position.
                        val newmap = hashMapOf(
                            "mob" to mob.toString(),
                            "amount" to bidAmountArray.toString(),
                            "digit" to bidArray.toString(),
                            "gameno" to gameNo.toString(),
                            "slotno" to slotno.toString(),
                            "childgame" to "4"
                        )

                        // Every reply empties the table and both lists (see BidResponseCallback)
                        val newrequest = OkHttpRequest()
                        newrequest.POST(
                            Constants.PROJECT_BID_STORE,
                            newmap,
                            BidResponseCallback(fragment, rootView, bidArray, bidAmountArray, betText, txtInr)
                        )
                    } else {
                        // Alert message
                        val builder = AlertDialog.Builder(fragment.requireActivity())
                        // This dialog cannot be dismissed without OK, and OK also clears whatever
                        // was typed in the two fields.
                        builder.setMessage("Bet nos not found !!!")
                        builder.setTitle("Error!")
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            "OK"
                        ) { dialog, _ ->
                            dialog.cancel()
                            betText.setText(null)
                            txtInr.setText(null)
                            betText.requestFocus()
                        }
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                }
            }
        }
    }
}
