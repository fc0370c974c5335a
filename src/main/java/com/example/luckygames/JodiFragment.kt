/*
 * Builds a two-digit bet slip for one game slot. On view creation it asks the server for the
 * user's balance and the slot's remaining time, and it shows a title built from the game and slot
 * arguments. The user then adds digit and amount pairs to a table, which is backed by two parallel
 * lists held in local variables. Those lists are captured by every click and network callback
 * created in onViewCreated. The pay button posts both lists in one request and then empties the
 * slip, whatever the outcome. Two actions replace this fragment with another screen: the countdown
 * finishing, and the floating button. Network replies arrive on a background thread and post their
 * view work through runOnUiThread, using the captured root view.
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

import com.example.luckygames.databinding.FragmentJodiBinding

import java.io.IOException
import java.util.ArrayList

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no bet state in fields. The slip lists are created inside onViewCreated and shared only by
 * the listeners made there, so each new view starts with an empty slip.
 */
class JodiFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The non-null accessor below throws if it
     * is read outside that window, and the network callbacks never read it.
     */
    private var _binding: FragmentJodiBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    // The slot countdown, cancelled with the view so it never outlives this screen
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves adding the root to the container to the fragment
        // manager.
        _binding = FragmentJodiBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the mobile number from private shared preferences. If the key is absent, mob is
        // null, and toString turns it into the text "null", which is what every request here then
        // sends.
        val sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        val mob = sh.getString(Constants.KEY_USER_MOBILE, null)

        // Fires the balance request first. Its reply fills the balance text later on the UI
        // thread, independent of the rest of this setup.
        currentbalance(view, mob.toString())

        // All three arguments are strings supplied by the caller and may be null. A null value
        // falls to the default branch of the title mappings below.
        val gameNo=arguments?.getString("gameid")
        val slotno=arguments?.getString("slotno")
        val totalbazi=arguments?.getString("totalbazi")
        // Maps the game number to a base title. An unknown or null game number gets the same title
        // as "1".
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

        // Appends a slot suffix. For games "6" and "7", slots "1" and "2" become OPEN and CLOSE;
        // otherwise the slot becomes a BAZI number. For example, game "3" with slot "10" gets " -
        // BAZI-10", and an unknown or null slot gets BAZI-01.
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

        val gameTitle: TextView =view.findViewById(R.id.gameTitle)
        gameTitle.text = gametitle

        // Starts the remaining-time request. The timer it builds is stored in the field, so
        // onDestroyView can stop it.
        timeremaining(view,gameNo,slotno)


        // These are the same views as binding.txtbet and binding.txtInr, looked up once so the
        // listeners below can capture them directly.
        var betText: EditText = view.findViewById(R.id.txtbet)

        var txtInr: EditText = view.findViewById(R.id.txtInr)


// Setting the text change
// listener to betText
        binding.txtbet.addTextChangedListener(object : TextWatcher {

            // this method is called to notify you
            // that, within s, the count characters
            // beginning at start
            // have just replaced old text that had length before
            override fun onTextChanged(s: CharSequence?, start: Int,
                                       before: Int, count: Int) {
            }

            // this method is called to notify you
            // that, within s, the count characters
            // beginning at start are about to be replaced by new text with length
            override fun beforeTextChanged(s: CharSequence?, start: Int,
                                           count: Int, after: Int) {
            }

            // this method is called to notify you
            // that, somewhere within  s,
            // the text has been changed
            override fun afterTextChanged(s: Editable?) {

                // Caps the digit field at two characters and moves focus on. Typing "123" gives
                // length 3, so the text is cut to "12" and focus jumps to the amount field. The
                // setText call re-enters this watcher with "12", which takes the length-2 branch
                // and only requests focus again.
                var newBet = betText.text.toString()
                if (newBet.length == 2) {
                    txtInr.requestFocus()
                }else if (newBet.length > 2) {

                    // Keep only the first two digits
                    var okbet = newBet.substring(0, 2)
                    betText.setText(okbet)
                    txtInr.requestFocus()

                }

            }
        })

        // Parallel lists: position i of one matches position i of the other. The add button keeps
        // each digit at most once in bidarray, which the row delete handler depends on.
        val bidarray = ArrayList<String>()
        val bidamountarray = ArrayList<String>()


        // Checks run in this order. Empty fields or a bet that is not two characters long are
        // ignored silently. A repeated digit shows an alert, and an amount over 25 shows an alert.
        // Only an entry that passes every check is appended and gets a table row.
        binding.btaddbetnow.setOnClickListener(View.OnClickListener {
            // Getting content of betText
            // and txtInr
            var newBet = betText.text.toString()
            // Uses the raw text without trimming, so the length checks count every character
            // typed, spaces included.
            var newAmount = txtInr.text.toString()

            // If bet or amount is empty

            if (newBet.length <= 0
                || newAmount.length <= 0
            ) {
                // Nothing is added
            }else if (newBet.length != 2) {
                // A bet must have 2 digits
            }else if (bidarray.contains(newBet)) {
                // The dialog cannot be dismissed by touching outside it. Its OK button clears both
                // fields and refocuses the digit field, so the amount typed is discarded too.
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

                builder.setMessage("Entered Digit allready exist !!!")
                builder.setTitle("Alert !")
                builder.setCancelable(false)
                builder.setPositiveButton("OK") { dialog,_ ->

                    dialog.cancel()
                    betText.setText(null)
                    txtInr.setText(null)
                    betText.requestFocus()

                }
                val alertDialog: AlertDialog? = builder.create()

                alertDialog?.show()
            }else{
                // an amount too long for an Int is over the limit too
                var amount = newAmount.toIntOrNull() ?: Int.MAX_VALUE;
                // The limit applies to each entry: "25" passes and "26" is rejected. Text that is
                // not a number, or is too long for an Int, becomes Int.MAX_VALUE and is rejected
                // the same way.
                if (amount > 25){
                    // Instantiate an AlertDialog.Builder with its constructor
                    val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

                    // Chain together various setter methods to set the dialog characteristics
                    builder.setMessage("Amount must be less than or ₹ 25.00 !!!")
                    builder.setTitle("Alert !")
                    builder.setCancelable(false)
                    // Add the buttons
                    builder.setPositiveButton("OK") { dialog,_ ->

                        dialog.cancel()
                        betText.setText(null)
                        txtInr.setText(null)
                        betText.requestFocus()


                    }
                    // Get the AlertDialog from create()
                    val alertDialog: AlertDialog? = builder.create()

                    alertDialog?.show()
                }else{
                    // adding the bet and the amount to the lists
                    bidarray.add(newBet)
                    // Stores the amount as the typed string, not the parsed number, so "05" stays
                    // "05" both in the row and in the payload.
                    bidamountarray.add(newAmount)

                    // Getting the instance of the TableLayout

                    val tl = view.findViewById<TableLayout>(R.id.mainTable)

                    // creating a new table row
                    val tr = TableRow(activity)

                    // setting the padding of the table row
                    tr.setPadding(
                        0,
                        2,
                        0,
                        2
                    )

                    // creating the cells
                    val betVal = TextView(activity)
                    // Each row has three cells: digit, amount and a delete label. Their equal
                    // weights of 1.0 split the row width evenly.
                    val amountVal = TextView(activity)
                    val actionVal = TextView(activity)

                    // setting the layout parameters
                    val paramsOne  = TableRow.LayoutParams(  TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f);
                    betVal.setLayoutParams(paramsOne)
                    amountVal.setLayoutParams(paramsOne)
                    actionVal.setLayoutParams(paramsOne)

                    // setting the content of the cells
                    betVal.text = newBet
                    betVal.textSize = 15f
                    betVal.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                    betVal.setTextColor(Color.BLACK)
                    betVal.gravity = Gravity.CENTER
                    betVal.setBackgroundResource(R.drawable.border_gray)


                    amountVal.text = newAmount
                    amountVal.textSize = 15f
                    amountVal.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                    amountVal.setTextColor(Color.BLACK)
                    amountVal.gravity = Gravity.CENTER
                    amountVal.setBackgroundResource(R.drawable.border_gray)

                    actionVal.text = "Delete"
                    actionVal.textSize = 15f
                    actionVal.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                    actionVal.setTextColor(Color.RED)
                    actionVal.gravity = Gravity.CENTER
                    actionVal.setBackgroundResource(R.drawable.border_gray)

                    // Deleting a row also removes its bet and amount from the lists
                    actionVal.setOnClickListener(object: View.OnClickListener {
                        // Walks from the clicked cell up to its row and table, removes the row,
                        // then drops the same position from both lists so they stay paired.
                        override fun onClick(v:View) {
                                val row = v.parent as TableRow;
                                val table = row.parent as TableLayout;
                                // The first child is the digit cell because the cells are added in
                                // digit, amount, delete order below.
                                val rowBet = (row.getChildAt(0) as TextView).text;
                                table.removeView(row);
                                table.invalidate();
                                // digits are unique, so remove the digit and its amount at the same position
                                val index = bidarray.indexOf(rowBet.toString())
                                // indexOf finds the one position holding this digit. Removing the
                                // amount at that same index keeps the two lists aligned.
                                bidarray.removeAt(index)
                                bidamountarray.removeAt(index)
                        }
                    })


                    // adding the TableRow to the
                    // TableLayout
                    tr.addView(betVal)
                    tr.addView(amountVal)
                    tr.addView(actionVal)
                    // Rows go to the end of the table, so after the table's first child the row
                    // order matches the list order.
                    tl.addView(tr)


                    // clearing betText and txtInr
                    betText.setText(null)
                    txtInr.setText(null)

                    // getting focus of betText
                    betText.requestFocus()
                }

            }
        })



        // An empty slip shows an error dialog. Otherwise the whole slip is sent in one POST, and
        // it is cleared afterwards on success, on a refused bet, on an unreadable reply and on
        // network failure alike.
        binding.payaddbetnow.setOnClickListener(View.OnClickListener {

            // The two lists always grow and shrink together, so the two checks agree; either one
            // being empty means there is nothing to pay.
            if (bidarray.isEmpty() || bidamountarray.isEmpty()){
                // Instantiate an AlertDialog.Builder with its constructor
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

                // Chain together various setter methods to set the dialog characteristics
                builder.setMessage("Bet nos not found !!!")
                builder.setTitle("Error!")
                builder.setCancelable(false)
                builder.setPositiveButton("OK") { dialog,_ ->

                    dialog.cancel()
                    betText.setText(null)
                    txtInr.setText(null)
                    betText.requestFocus()

                }
                val alertDialog: AlertDialog? = builder.create()

                alertDialog?.show()
            }else{


        // ArrayList.toString sends each list in bracketed, comma-separated form. Digits 12 and 34
        // with amounts 10 and 20 go out as digit "[12, 34]" and amount "[10, 20]", matched by
        // position. childgame is fixed at "2" for this screen.
        val newmap = hashMapOf(
            "mob" to  mob.toString(),
            "amount" to  bidamountarray.toString(),
            "digit" to  bidarray.toString(),
            "gameno" to  gameNo.toString(),
            "slotno" to  slotno.toString(),
            "childgame" to  "2"

        )

                val context = activity?.let { LayoutInflater.from(it).context }
                val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val width = Resources.getSystem().displayMetrics.widthPixels
                val popup = inflater.inflate(R.layout.popup_qr, null, false)
                val imageQr = popup.findViewById<ImageView>(R.id.imageQr)

                val newrequest = OkHttpRequest()
                // OkHttp runs these callbacks off the main thread, so each branch posts its view
                // work with runOnUiThread. If the fragment has no activity by then, the safe call
                // skips the work entirely.
                newrequest.POST(Constants.PROJECT_BID_STORE,newmap , object : Callback {
                    // On a network failure the slip is wiped as well, so the user must enter the
                    // bets again before retrying.
                    override fun onFailure(call: Call, e: IOException) {
                        activity?.runOnUiThread {
                            val tl = view.findViewById<TableLayout>(R.id.mainTable)
                            val rowCount = tl.childCount
                            // Starts at index 1, so the table's first child, which the add path
                            // never creates, is left alone. Each later row has its cells removed.
                            for (i in 1 until rowCount) {
                                val child = tl.getChildAt(i)
                                if (child is TableRow) {
                                    child.removeAllViews()
                                }
                            }

                            // The lists are cleared together with the table, so a second press of
                            // pay finds them empty instead of resending the same entries.
                            bidarray.clear()
                            bidamountarray.clear()
                            val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

                            // Chain together various setter methods to set the dialog characteristics
                            builder.setMessage("Please try after sometime !!!")
                            builder.setTitle("Alert !")
                            builder.setCancelable(false)
                            builder.setPositiveButton("OK") { dialog,_ ->

                                dialog.cancel()
                                betText.setText(null)
                                txtInr.setText(null)
                                betText.requestFocus()


                            }
                            val alertDialog: AlertDialog? = builder.create()

                            alertDialog?.show()
                        }
                    }

                    @SuppressLint("InflateParams")
                    override fun onResponse(call: Call, response: Response) {
                        // The body is read on the network thread before posting, since string()
                        // reads the whole stream. A missing body becomes the text "null", which
                        // JSONObject rejects, so that case lands in the catch below.
                        val responseData = response.body?.string()
                        activity?.runOnUiThread( Runnable {
                            try {
                                val json = JSONObject(responseData.toString())
                                // Success needs "error" to be a boolean false. A missing or
                                // non-boolean "error" key throws JSONException and takes the catch
                                // path.
                                if (json.getBoolean("error") == false) {
                                    val tl = view.findViewById<TableLayout>(R.id.mainTable)
                                    val rowCount = tl.childCount
                                    for (i in 1 until rowCount) {
                                        val child = tl.getChildAt(i)
                                        if (child is TableRow) {
                                            child.removeAllViews()
                                        }
                                    }
                                    bidarray.clear()
                                    bidamountarray.clear()
                                    // The new balance returned by the server replaces the one
                                    // fetched when the view was created.
                                    val balance = "₹ "+json.getString("balance")
                                    val txtbalance: TextView =view.findViewById(R.id.balance)
                                    txtbalance.text = balance
                                    val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

                                    // Chain together various setter methods to set the dialog characteristics
                                    builder.setMessage("Bet  placed successfully !!!")
                                    builder.setTitle("Success!")
                                    builder.setCancelable(false)
                                    builder.setPositiveButton("OK") { dialog,_ ->

                                        dialog.cancel()
                                        betText.setText(null)
                                        txtInr.setText(null)
                                        betText.requestFocus()

                                    }
                                    val alertDialog: AlertDialog? = builder.create()

                                    alertDialog?.show()
                                } else {
                                    // A refused bet clears the slip just like a successful one,
                                    // but shows a different message.
                                    val tl = view.findViewById<TableLayout>(R.id.mainTable)
                                    val rowCount = tl.childCount
                                    for (i in 1 until rowCount) {
                                        val child = tl.getChildAt(i)
                                        if (child is TableRow) {
                                            child.removeAllViews()
                                        }
                                    }
                                    bidarray.clear()
                                    bidamountarray.clear()
                                    val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

                                    // Chain together various setter methods to set the dialog characteristics
                                    builder.setMessage("Bet not placed !!!")
                                    builder.setTitle("Alert !")
                                    builder.setCancelable(false)
                                    builder.setPositiveButton("OK") { dialog,_ ->

                                        dialog.cancel()
                                        betText.setText(null)
                                        txtInr.setText(null)
                                        betText.requestFocus()

                                    }
                                    val alertDialog: AlertDialog? = builder.create()

                                    alertDialog?.show()

                                }
                            } catch (e: JSONException) {
                                // A reply that cannot be parsed is handled like a network failure,
                                // with the same message and the same clearing.
                                val tl = view.findViewById<TableLayout>(R.id.mainTable)
                                val rowCount = tl.childCount
                                for (i in 1 until rowCount) {
                                    val child = tl.getChildAt(i)
                                    if (child is TableRow) {
                                        child.removeAllViews()
                                    }
                                }

                                bidarray.clear()
                                bidamountarray.clear()
                                val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())

                                // Chain together various setter methods to set the dialog characteristics
                                builder.setMessage("Please try after sometime !!!")
                                builder.setTitle("Alert !")
                                builder.setCancelable(false)
                                builder.setPositiveButton("OK") { dialog,_ ->

                                    dialog.cancel()
                                    betText.setText(null)
                                    txtInr.setText(null)
                                    betText.requestFocus()


                                }
                                val alertDialog: AlertDialog? = builder.create()

                                alertDialog?.show()
                            }
                        })
                    }


                })


            }
        })


        // Replaces this fragment with the lobby, passing all three arguments on unchanged. Because
        // the transaction is not added to the back stack, pressing back does not return to this
        // slip.
        binding.addPersonFab.setOnClickListener(View.OnClickListener {

            val bundle = Bundle()
            bundle.putString("gameid", gameNo)
            bundle.putString("slotno", slotno)
            bundle.putString("totalbazi", totalbazi)
            //set Fragmentclass Arguments
            val kalyanLobbyFragment = KalayanLobbyFragment()
            kalyanLobbyFragment.arguments = bundle
            val activity = requireActivity()
            val ft = activity.supportFragmentManager.beginTransaction()
            ft.replace(R.id.nav_host_fragment_content_main, kalyanLobbyFragment)
            ft.disallowAddToBackStack()
            ft.commit()

        })

    }


    /**
     * Asks the server how long the slot has left and runs a countdown that ticks every second. A
     * failed request is only logged, so the timer text keeps whatever the layout shows.
     */
    private fun timeremaining(view: View,gameNo:String?,slotno:String?) {

        val newrequest = OkHttpRequest()
        val newmap = hashMapOf(
            "gameno" to  gameNo.toString(),
            "slotno" to  slotno.toString()
        )
        // The HTTP status is not checked; only the JSON body decides what happens.
        newrequest.POST(Constants.PROJECT_GET_TIME,newmap , object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                activity?.runOnUiThread(Runnable {
                    try {
                        val json = JSONObject(responseData.toString())
                        if (json.getBoolean("error") == false) {
                            // CountDownTimer counts in milliseconds, so the "diff" value is read
                            // as milliseconds remaining.
                            val endtime = json.getString("diff")

                            val countdounTxt: TextView = view.findViewById(R.id.timer)

                            try {
                                // Kept in the field so onDestroyView can cancel it. toInt limits
                                // the value to the Int range before it is widened to Long.
                                timer = object : CountDownTimer(endtime.toInt().toLong(), 1000) {
                                    override fun onTick(millisUntilFinished: Long) {
                                        // For example, with 3725000 ms left: 3725 seconds gives hh
                                        // 1, mm (3725 % 3600) / 60 = 2 and ss 3725 % 60 = 5, shown
                                        // as "01 Hr. 02 Min  05 Sec". Hours do not wrap at 24.
                                        val hh = millisUntilFinished / 1000 / 3600
                                        val hoursString = twoDigitString(hh)
                                        val mm = millisUntilFinished / 1000 % 3600 / 60
                                        val minutesString = twoDigitString(mm)
                                        val ss = millisUntilFinished / 1000 % 60
                                        val secondsString = twoDigitString(ss)
                                        countdounTxt.text = "$hoursString Hr. $minutesString Min  $secondsString Sec"
                                    }

                                    // Pads single digits: 0 gives "00", 7 gives "07", 42 gives
                                    // "42" and 123 gives "123". It returns Any, which is only used
                                    // inside string templates.
                                    private fun twoDigitString(number: Long): Any {
                                        if (number.toInt() == 0) {
                                            return "00"
                                        }
                                        return if ((number / 10).toInt() == 0) {
                                            "0$number"
                                        } else number.toString()
                                    }

                                    // When the time is up, go back to the game screen
                                    override fun onFinish() {
                                        // Only the game id is passed on; the slot and total bazi
                                        // are not included in the new fragment's arguments.
                                        val bundle = Bundle()
                                        bundle.putString("gameid", gameNo)
                                        //set Fragmentclass Arguments
                                        val kalyanFragment = KalyanFragment()
                                        kalyanFragment.arguments = bundle
                                        val activity = requireActivity()
                                        val ft = activity.supportFragmentManager.beginTransaction()
                                        ft.replace(R.id.nav_host_fragment_content_main, kalyanFragment)
                                        ft.disallowAddToBackStack()
                                        ft.commit()
                                    }
                                }.start()
                            } catch (e: JSONException) {
                                // This inner catch surrounds building and starting the timer.
                                e.printStackTrace()
                            }

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace();
                    }
                })
            }

        })
    }


    /**
     * Fetches the balance for the given mobile number and shows it after a rupee sign. A failed
     * request or an error reply leaves the balance text unchanged.
     */
    private fun currentbalance(view: View,mob:String) {

        val newrequest = OkHttpRequest()
        val newmap = hashMapOf(
            "mob" to  mob
        )
        newrequest.POST(Constants.PROJECT_GET_BALANCE,newmap , object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace();
            }

            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                activity?.runOnUiThread(Runnable {
                    try {
                        val json = JSONObject(responseData.toString())
                        // Any other value of "error", or a missing key, skips the update; a
                        // missing key is caught below and logged.
                        if (json.getBoolean("error") == false) {
                            val balance = "₹ "+json.getString("balance")
                            val txtbalance: TextView =view.findViewById(R.id.balance)
                            txtbalance.text = balance
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace();
                    }
                })
            }

        })
    }

    /**
     * Cancels the countdown before releasing the binding, so onFinish cannot navigate from a
     * screen whose view is already gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        _binding = null
    }
}
