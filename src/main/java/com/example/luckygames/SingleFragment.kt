/*
 * Lets the user build a list of single-digit bets with amounts for one game slot, send them in one
 * POST, and watch a countdown until the slot ends. On view creation it reads the stored mobile
 * number, fetches the balance, builds a title from the gameid and slotno arguments, and asks the
 * server for the remaining time, whose reply starts a CountDownTimer. Two lists, bidarray and
 * bidamountarray, hold digits and amounts at matching positions. The add button appends to both
 * lists and to the table, each row's Delete removes from both, and the pay button sends both lists
 * as text. Every reply to the bet request, and any failure, empties the lists and the table rows,
 * and onDestroyView cancels the timer before the binding is cleared.
 */
package com.example.luckygames

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.example.luckygames.databinding.FragmentSingleBinding

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Bet entry screen for one slot; all bet state lives in local lists captured by the listeners set
 * up in onViewCreated, so it is rebuilt empty each time the view is created.
 */
class SingleFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentSingleBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so listeners
     * that can run late must not rely on it.
     */
    private val binding get() = _binding!!

    // The slot countdown, cancelled with the view so it never outlives this screen
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = FragmentSingleBinding.inflate(inflater, container, false)
        return binding.root

    }

    @SuppressLint("ClickableViewAccessibility", "CutPasteId", "SetTextI18n",
        "ServiceCast"
    )
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Users mobile no

        val sh = requireActivity().getSharedPreferences(
            Constants.SHARE_PREF_NAME,
            Context.MODE_PRIVATE
        )

         // Null when no number is stored; mob.toString() then yields the text "null", which is
         // what the balance and bet requests send.
         val mob = sh.getString(Constants.KEY_USER_MOBILE, null)

        // Runs asynchronously; the balance TextView is filled only when the server replies without
        // an error flag.
        currentbalance(view,mob.toString())

        // Game no, slot no and total bazi from the fragment arguments

        val gameNo = arguments?.getString("gameid")
        // totalbazi is not used on this screen; it is only passed on to the lobby screen by the
        // floating button.
        var slotno = arguments?.getString("slotno")
        var totalbazi = arguments?.getString("totalbazi")

        //set game name

        var gametitle: String
        // A null or unknown gameNo gets the same title as game "1".
        when (gameNo) {
            "1" -> {
                gametitle = "Kolkata Fatafat"
            }
            "2" -> {
                gametitle = "Bombay"
            }
            "3" -> {
                gametitle = "Kolkata Max"
            }
            "4" -> {
                gametitle = "Kalyan Fatafat"
            }
            "5" -> {
                gametitle = "New Kolkata"
            }
            "6" -> {
                gametitle = "Kalyan"
            }
            "7" -> {
                gametitle = "Main Bazar"
            }
            else -> {
                gametitle = "Kolkata Fatafat"
            }
        }

        // Adds the slot label to the game name. For games "6" and "7", slots 1 and 2 become OPEN
        // and CLOSE; any other game or slot uses BAZI-NN. For example, gameNo "6" with slotno "2"
        // gives "Kalyan - CLOSE", gameNo "3" with slotno "10" gives "Kolkata Max - BAZI-10", and
        // an unknown slot gives "- BAZI-01".
        when (slotno) {
            "1" -> {
                // equals on a nullable String is false for null, so a missing gameNo falls to the
                // BAZI branch.
                gametitle = if(gameNo.equals("7") || gameNo.equals("6")){
                    "$gametitle - OPEN"
                }else{
                    "$gametitle - BAZI-01"
                }
            }
            "2" -> {
                gametitle = if(gameNo.equals("7") || gameNo.equals("6")){
                    "$gametitle - CLOSE"
                }else{
                    "$gametitle - BAZI-02"
                }
            }
            "3" -> {
                gametitle = "$gametitle - BAZI-03"
            }
            "4" -> {
                gametitle = "$gametitle - BAZI-04"
            }
            "5" -> {
                gametitle = "$gametitle - BAZI-05"
            }
            "6" -> {
                gametitle = "$gametitle - BAZI-06"
            }
            "7" -> {
                gametitle = "$gametitle - BAZI-07"
            }
            "8" -> {
                gametitle = "$gametitle - BAZI-08"
            }
            "9" -> {
                gametitle = "$gametitle - BAZI-09"
            }
            "10" -> {
                gametitle = "$gametitle - BAZI-10"
            }
            "11" -> {
                gametitle = "$gametitle - BAZI-11"
            }
            "12" -> {
                gametitle = "$gametitle - BAZI-12"
            }
            "13" -> {
                gametitle = "$gametitle - BAZI-13"
            }
            "14" -> {
                gametitle = "$gametitle - BAZI-14"
            }
            else -> {
                gametitle = "$gametitle - BAZI-01"
            }
        }
        // The title is set once here; later changes to slotno are not reflected.
        val gameTitle = view.findViewById<TextView>(R.id.gameTitle)
        gameTitle.text = gametitle

        //time remaining

        timeremaining(view,gameNo,slotno)

        //define input for bet digit

        val betText = view.findViewById<EditText>(R.id.txtbet)

        //define input for bet amount

        val txtInr = view.findViewById<EditText>(R.id.txtInr)

        //define array for digit

        val bidarray = ArrayList<String>()

        //define array for digit amount

        val bidamountarray = ArrayList<String>()

        // Keeps the bet field to one character and moves focus to the amount field. Typing "57"
        // leaves "5". The setText call fires this watcher again, but the length is then 1, so it
        // only requests focus and the cycle stops.
        binding.txtbet.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val newBet = betText.text.toString()
                if (newBet.length == 1) {
                    txtInr.requestFocus()
                } else if (newBet.length > 1) {
                    val okbet = newBet.substring(0,1);
                    betText.setText(okbet)
                    txtInr.requestFocus()
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Silently does nothing when either field is empty. Otherwise it rejects a duplicate
        // digit, rejects an amount above 10000 and appends a row for anything else.
        binding.btaddbetnow.setOnClickListener {
            val newBet = betText.text.toString()

            // Check that both fields have text typed
            // ---------------------------------------------
            val newAmount = txtInr.text.toString() //get string amount

            if(newBet.isNotEmpty() && newAmount.isNotEmpty()){
                // The watcher already cuts the field to one character, so this normally holds
                // whenever the field is non-empty.
                if(newBet.length == 1){
                    // Digits are unique across the list; this is what lets the Delete handler find
                    // a row's entry with indexOf.
                    if(!bidarray.contains(newBet)){
                        // an amount too long for an Int is over the limit too
                        if((newAmount.toIntOrNull() ?: Int.MAX_VALUE) > 10000){
                            // Alert message
                            val builder = AlertDialog.Builder(requireActivity())
                            // Exactly 10000 passes the check above; 10001 and any non-numeric text
                            // are rejected.
                            builder.setMessage("Amount must be less than ₹ 10000.00 !!!")
                            builder.setTitle("Alert !")
                            builder.setCancelable(false)
                            builder.setPositiveButton(
                                "OK"
                            ) { dialog, _ ->
                                dialog.cancel();
                                betText.setText(null)
                                txtInr.setText(null)
                                betText.requestFocus()
                            }
                            val alertDialog = builder.create()
                            alertDialog.show()
                        }else{
                            // Both lists are appended in the same step so a digit and its amount
                            // keep the same index.
                            bidarray.add(newBet) //added array bet digit
                            bidamountarray.add(newAmount) //add array amount

                            val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)

                            //create table Row

                            val tableRow = TableRow(activity)
                            // Vertical padding of 2 px separates the rows visually.
                            tableRow.setPadding(0,2,0,2)

                            //create 3 textview

                            val digit = TextView(activity)
                            val amount = TextView(activity)
                            val action = TextView(activity)

                            //create parameters for all textview...

                            val paramsOne = TableRow.LayoutParams(
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT,
                                1f
                            )

                            //set paramas all textview....

                            digit.layoutParams = paramsOne
                            // All three cells share one LayoutParams with weight 1, so each takes
                            // an equal third of the row width.
                            amount.layoutParams = paramsOne
                            action.layoutParams = paramsOne

                            //bet digit
                            digit.text = newBet //set text digit
                            digit.textSize = 15f //set text size digit
                            digit.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD); //set text font
                            digit.setTextColor(Color.BLACK) //set text color
                            digit.gravity = Gravity.CENTER //set gravity center
                            digit.setBackgroundResource(R.drawable.border_gray)

                            // amount
                            amount.text = newAmount //set text amount
                            amount.textSize = 15f //set text size amount
                            amount.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD); //set text font
                            amount.setTextColor(Color.BLACK) //set text color
                            amount.gravity = Gravity.CENTER //set gravity center
                            amount.setBackgroundResource(R.drawable.border_gray)

                            //action
                            action.text = "Delete" //set text action
                            action.textSize = 15f //set text size action
                            action.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD); //set text font
                            action.setTextColor(Color.RED) //set text color
                            action.gravity = Gravity.CENTER //set gravity center
                            action.setBackgroundResource(R.drawable.border_gray)
                            // Reads the digit from the row's first cell rather than from newBet,
                            // then removes the row and the matching list entries. For example,
                            // with lists [3, 7, 1] and [100, 50, 20], deleting the "7" row finds
                            // index 1 and leaves [3, 1] and [100, 20].
                            action.setOnClickListener {
                                val row = it.parent as TableRow
                                val container = row.parent as TableLayout
                                val cell: TextView = row.getChildAt(0) as TextView
                                val rowBet = cell.text
                                container.removeView(row)
                                container.invalidate()
                                // digits are unique, so remove the digit and its amount at the same position
                                val index = bidarray.indexOf(rowBet.toString())
                                // A digit not found in the list, for example after the lists were
                                // cleared by a submit, only removes the row.
                                if (index >= 0) {
                                    bidarray.removeAt(index)
                                    bidamountarray.removeAt(index)
                                }
                            }

                            //add digit, amount and action to the row

                            tableRow.addView(digit)
                            tableRow.addView(amount)
                            tableRow.addView(action)

                            // New rows go after the existing children. The clearing loops below
                            // start at index 1, so the table's first child is never emptied.
                            tableLayout.addView(tableRow)

                            // Clearing both fields and refocusing the bet field readies the form
                            // for the next digit.
                            betText.setText(null)
                            txtInr.setText(null)
                            betText.requestFocus()
                        }
                    }else{
                        // Alert message
                        val builder = AlertDialog.Builder(requireActivity())
                        builder.setMessage("Entered Digit allready exist !!!")
                        builder.setTitle("Alert !")
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            "OK"
                        ) { dialog, _ ->
                            dialog.cancel();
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

        // Submits every listed bet in one request. With an empty list it shows an error dialog
        // instead.
        binding.payaddbetnow.setOnClickListener {
            if(bidarray.isNotEmpty() && bidamountarray.isNotEmpty()){

                // The lists are sent as their toString form. For example, digits [3, 7] become
                // "[3, 7]" and amounts [100, 50] become "[100, 50]", so the server receives
                // matching positions in two strings. childgame is always "1".
                val newmap = hashMapOf(
                    "mob" to mob.toString(),
                    "amount" to bidamountarray.toString(),
                    "digit" to bidarray.toString(),
                    "gameno" to gameNo.toString(),
                    "slotno" to slotno.toString(),
                    "childgame" to "1"
                )


                val inflater = LayoutInflater.from(activity).context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val width = Resources.getSystem().displayMetrics.widthPixels
                val popup = inflater.inflate(R.layout.popup_qr,null,false)
                val imageQr = popup.findViewById<ImageView>(R.id.imageQr)
                val newrequest = OkHttpRequest()
                // Reply and failure callbacks are switched to the UI thread with runOnUiThread
                // before they touch any view.
                newrequest.POST(
                    Constants.PROJECT_BID_STORE,
                    newmap, object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            // The body is read before switching threads. A null body becomes the
                            // text "null", which JSONObject rejects, so that case ends in the
                            // JSONException branch.
                            val responseData = response.body?.string()
                            // When the fragment is no longer attached, activity is null and the
                            // whole reply is ignored.
                            activity?.runOnUiThread {
                                try {
                                    val jsonnew = JSONObject(responseData.toString())
                                    // getBoolean throws JSONException when "error" is missing,
                                    // which also routes to the catch branch.
                                    if (!jsonnew.getBoolean("error")) {
                                        val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)
                                        val count = tableLayout.childCount
                                        // Empties the rows after the first child but leaves them
                                        // attached as empty TableRows. With childCount 4, rows 1,
                                        // 2 and 3 are cleared.
                                        for (i in 1 until count) {
                                            val child = tableLayout.getChildAt(i)
                                            if (child is TableRow) child.removeAllViews()
                                        }
                                        // Clearing the lists together with the rows keeps the
                                        // table and the lists in agreement for the next bets.
                                        bidarray.clear()
                                        bidamountarray.clear()

                                        // The server's new balance replaces the one shown from the
                                        // earlier balance request.
                                        val balance = "₹ " + jsonnew.getString("balance")
                                        val txtbalnce = view.findViewById<TextView>(R.id.balance)
                                        txtbalnce.text = balance

                                        // Alert message
                                        val builder = AlertDialog.Builder(requireActivity())
                                        builder.setMessage("Bet  placed successfully !!!")
                                        builder.setTitle("Success!")
                                        builder.setCancelable(false)
                                        builder.setPositiveButton(
                                            "OK"
                                        ) { dialog, _ ->
                                            dialog.cancel();
                                            betText.setText(null)
                                            txtInr.setText(null)
                                            betText.requestFocus()

                                        }
                                        val alertDialog = builder.create()
                                        alertDialog.show()

                                    }else{
                                        // A rejected bet also discards the whole list, so the user
                                        // must enter every digit again.
                                        val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)
                                        val count = tableLayout.childCount
                                        for (i in 1 until count) {
                                            val child = tableLayout.getChildAt(i)
                                            if (child is TableRow) child.removeAllViews()
                                        }
                                        bidarray.clear()
                                        bidamountarray.clear()

                                        // Alert message
                                        val builder = AlertDialog.Builder(requireActivity())
                                        builder.setMessage("Bet not placed !!!")
                                        builder.setTitle("Alert !")
                                        builder.setCancelable(false)
                                        builder.setPositiveButton(
                                            "OK"
                                        ) { dialog, _ ->
                                            dialog.cancel();
                                            betText.setText(null)
                                            txtInr.setText(null)
                                            betText.requestFocus()

                                        }
                                        val alertDialog = builder.create()
                                        alertDialog.show()
                                    }
                                }catch (jsonException: JSONException){
                                    // Unparsable replies are handled like a network failure: the
                                    // list is discarded and a retry message is shown.
                                    val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)
                                    val count = tableLayout.childCount
                                    for (i in 1 until count) {
                                        val child = tableLayout.getChildAt(i)
                                        if (child is TableRow) child.removeAllViews()
                                    }
                                    bidarray.clear()
                                    bidamountarray.clear()
                                    // Alert message
                                    val builder = AlertDialog.Builder(requireActivity())
                                    builder.setMessage("Please try after sometime !!!")
                                    builder.setTitle("Alert !")
                                    builder.setCancelable(false)
                                    builder.setPositiveButton(
                                        "OK"
                                    ) { dialog, _ ->
                                        dialog.cancel();
                                        betText.setText(null)
                                        txtInr.setText(null)
                                        betText.requestFocus()

                                    }
                                    val alertDialog = builder.create()
                                    alertDialog.show()
                                }
                            }
                        }

                        // On a network failure the same clearing happens, so no bets stay queued
                        // after a failed submit.
                        override fun onFailure(call: Call, e: IOException) {
                            activity?.runOnUiThread {
                                val tableLayout = view.findViewById<TableLayout>(R.id.mainTable)
                                val count = tableLayout.childCount
                                for (i in 1 until count) {
                                    val child = tableLayout.getChildAt(i)
                                    if (child is TableRow) {
                                        child.removeAllViews()
                                    }
                                }
                                bidarray.clear()
                                bidamountarray.clear()
                                // Alert message
                                val builder = AlertDialog.Builder(requireActivity())
                                builder.setMessage("Please try after sometime !!!")
                                builder.setTitle("Alert !")
                                builder.setCancelable(false)
                                builder.setPositiveButton(
                                    "OK"
                                ) { dialog, _ ->
                                    dialog.cancel();
                                    betText.setText(null)
                                    txtInr.setText(null)
                                    betText.requestFocus()
                                }
                                val alertDialog = builder.create()
                                alertDialog.show()
                            }
                        }
                    })
            }else{
                // Alert message
                val builder = AlertDialog.Builder(requireActivity())
                builder.setMessage("Bet nos not found !!!")
                builder.setTitle("Error!")
                builder.setCancelable(false)
                builder.setPositiveButton(
                    "OK"
                ) { dialog, _ ->
                    dialog.cancel();
                    betText.setText(null)
                    txtInr.setText(null)
                    betText.requestFocus()
                }
                val alertDialog = builder.create()
                alertDialog.show()

            }
        }

        // Opens the lobby with the same three arguments. replace without the back stack means Back
        // does not return to this screen.
        binding.addPersonFab.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("gameid", gameNo)
            bundle.putString("slotno", slotno)
            bundle.putString("totalbazi", totalbazi)
            val kalyanLobbyFragment = KalayanLobbyFragment()
            kalyanLobbyFragment.arguments = bundle
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanLobbyFragment)
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()
        }


    }
    /**
     * Asks the server for the time left in this slot. The "diff" value is used directly as
     * milliseconds for a countdown with a 1000 ms tick. Network and JSON failures are only logged,
     * leaving the timer text unchanged.
     */
    private fun  timeremaining(view : View, gameNo: String?, slotno: String?){
        val request = OkHttpRequest()
        val map = hashMapOf(
            "gameno" to gameNo.toString(),
            "slotno" to slotno.toString(),
        )
        request.POST(
            Constants.PROJECT_GET_TIME,
            map, object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val responseData = response.body?.string()
                    activity?.runOnUiThread {
                        try {
                            val jsonnews = JSONObject(responseData.toString())
                            // With an error flag, no timer starts and the timer text keeps its
                            // layout default.
                            if (!jsonnews.getBoolean("error")) {
                                val endtime = jsonnews.getString("diff")
                                try {
                                    val countdounTxt = view.findViewById<TextView>(R.id.timer)
                                    // Stored in the field so onDestroyView can cancel it;
                                    // otherwise onFinish could fire after the view is gone.
                                    timer = object : CountDownTimer(endtime.toInt().toLong(), 1000) {
                                        // Callback function, fired on regular interval
                                        override fun onTick(millisUntilFinished: Long) {
                                            // Splits the remaining milliseconds into hours,
                                            // minutes and seconds. For example, 3725000 ms gives
                                            // 3725 s, shown as "01 Hr. 02 Min  05 Sec".
                                            countdounTxt.text =
                                                (twoDigitString(millisUntilFinished / 1000 / 60 / 60).toString() + " Hr. " + twoDigitString(
                                                    (millisUntilFinished / 1000 / 60
                                                            % 60)
                                                ) + " Min" + "  " + twoDigitString(
                                                    (millisUntilFinished / 1000
                                                            % 60)
                                                ) + " Sec")
                                        }
                                        // Pads values below 10 with a leading zero, so 0 gives
                                        // "00" and 7 gives "07". Values of 10 or more print
                                        // unchanged, so 123 hours shows as "123".
                                        private fun twoDigitString(number: Long): String? {
                                            if (number == 0L) {
                                                return "00"
                                            }
                                            return if (number / 10 == 0L) {
                                                "0$number"
                                            } else number.toString()
                                        }
                                        // Callback function, fired when the countdown ends
                                        override fun onFinish() {
                                            // When the slot ends, the screen is replaced by
                                            // KalyanFragment with only the gameid. It is not added
                                            // to the back stack, so Back does not return to the
                                            // expired slot.
                                            val bundle = Bundle()
                                            bundle.putString("gameid", gameNo)
                                            val kalyanFragment = KalyanFragment()
                                            kalyanFragment.arguments = bundle
                                            val fragmentManager = requireActivity().supportFragmentManager
                                            val fragmentTransaction = fragmentManager.beginTransaction()
                                            fragmentTransaction.replace(R.id.nav_host_fragment_content_main, kalyanFragment)
                                            fragmentTransaction.disallowAddToBackStack()
                                            fragmentTransaction.commit()
                                        }
                                    }.start()
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }catch (e: JSONException){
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
     * Fetches and shows the user's balance. An error flag, bad JSON or a network failure leaves
     * the balance text as it was.
     */
    private fun  currentbalance(view : View, mob : String){
        val request = OkHttpRequest()
        val map = hashMapOf("mob" to mob)
        request.POST(Constants.PROJECT_GET_BALANCE, map, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                activity?.runOnUiThread {
                    try {
                        val jsonnews = JSONObject(responseData.toString())
                        if (!jsonnews.getBoolean("error")) {
                            val balance = "₹ " + jsonnews.getString("balance")
                            val txtbalnce = view.findViewById<TextView>(R.id.balance)
                            txtbalnce.text = balance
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
        // The timer is cancelled before the binding is cleared. Otherwise a later onFinish would
        // call requireActivity, which throws once the fragment is detached.
        timer?.cancel()
        _binding = null
    }
}
