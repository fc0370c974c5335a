/*
 * Shows one game's lobby. It fetches the user's balance and the list of slots for the game id
 * passed in the fragment arguments, then builds a card in code for each slot. onViewCreated reads
 * the stored mobile number, starts the balance request, picks a banner and then starts the slot
 * request. Both requests answer on an OkHttp thread and post their view changes back to the UI
 * thread through the host activity. A PLAY slot opens KalayanLobbyFragment with the game id, slot
 * number and slot count, and the floating button opens HomenewFragment; both replace this fragment
 * in the main host container.
 */
package com.example.luckygames

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.example.luckygames.databinding.FragmentKalyanBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Expects a "gameid" string argument, which picks the banner and the slot images, is sent with the
 * slot request, and is passed on to the slot screen.
 */
class KalyanFragment : Fragment() {

    /**
     * Holds the inflated layout and is cleared in onDestroyView, so the fragment keeps no
     * reference to a destroyed view tree.
     */
    private var _binding: FragmentKalyanBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentKalyanBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mobile number is read from the app's private preferences; if none is stored, mob is
        // null and mob.toString() sends the text "null" to the balance request.
        val sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        val mob = sh.getString(Constants.KEY_USER_MOBILE, null)
        // Runs asynchronously, so the balance text is filled in whenever its response arrives,
        // independent of the slot list.
        currentbalance(view, mob.toString())
        val lobbyImage = view.findViewById<View>(R.id.lobby_image)
        // A missing or unknown gameid, including no arguments at all, falls through to the
        // dashboard drawable.
        when (arguments?.getString("gameid")) {
            "1" -> {
                lobbyImage.setBackgroundResource(R.drawable.kolkata_banner)

            }
            "2" -> {
                lobbyImage.setBackgroundResource(R.drawable.bombay_banner)

            }
            "3" -> {
                lobbyImage.setBackgroundResource(R.drawable.kolkata_max_banner)

            }
            "4" -> {
                lobbyImage.setBackgroundResource(R.drawable.kalyanff_banner)
            }
            "5" -> {
                lobbyImage.setBackgroundResource(R.drawable.new_kolkata_banner)

            }
            "6" -> {
                lobbyImage.setBackgroundResource(R.drawable.kalyan_banner)

            }
            "7" -> {
                lobbyImage.setBackgroundResource(R.drawable.main_bazar_banner)

            }
            else -> {
                lobbyImage.setBackgroundResource(R.drawable.dashboard)
            }
        }

        // Starts the slot request after the banner is set; the cards it builds are appended to
        // entry_list below the progress bar it adds.
        creatKalyanGame(view)
        // Neither this transaction nor the slot button's is added to the back stack, so back
        // navigation does not return to this lobby.
        binding.addPersonFab.setOnClickListener {
            val homenewFragment = HomenewFragment()
            val transaction: FragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()

            transaction.replace(R.id.nav_host_fragment_content_main, homenewFragment)
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
    }

    /**
     * Adds a progress bar, posts gameid to the slot endpoint and, on success, appends one CardView
     * per slot to entry_list in response order; a server error flag shows the server's message in
     * a dialog instead.
     */
    private fun creatKalyanGame(view: View) {

        val progressBar = ProgressBar(
            requireActivity()
        )
        val progressBarParams = RelativeLayout.LayoutParams(
            MATCH_PARENT, MATCH_PARENT
        )
        progressBarParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        // Margins are raw pixels, so the spinner is pushed 300 pixels down on every screen
        // density.
        progressBarParams.setMargins(0, 300, 0, 0)

        // Set the ProgressBar layout parameters
        progressBar.layoutParams = progressBarParams
        // Read again so it can be sent as the request field and used to pick slot images; a
        // missing id is sent as "null" through toString().
        val gameid = arguments?.getString("gameid")
        val layout: LinearLayout = view.findViewById(R.id.entry_list)
        layout.addView(progressBar)
        // Only the integer part of density is compared. Density 3.0 gives 3 > 2.75 and becomes
        // 2.0, while 2.625 gives 2 and 1.5 gives 1, and both end at 1.5. Every other case also
        // sets 1.5.
        var mScreenDPI: Float = resources.displayMetrics.density
        if (mScreenDPI.toInt() > 2.75) {
            mScreenDPI = 2.0F
        } else if (mScreenDPI.toInt() < 1.875) {
            mScreenDPI = 1.5F
        } else {
            mScreenDPI = 1.5F
        }

        val request = OkHttpRequest()
        request.POST(Constants.GAME_SLOAT, hashMapOf("gameid" to gameid.toString()), object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body here on the worker thread; a null body later
                // becomes JSONObject("null"), which throws JSONException and is handled in the
                // catch below.
                val responseData = response.body?.string()
                activity?.runOnUiThread {
                    try {
                        val json = JSONObject(responseData.toString())
                        progressBar.visibility = View.GONE
                        // A missing "error" or "data" key throws JSONException, which only hides
                        // the spinner and logs the error.
                        if (!json.getBoolean("error")) {
                            val jsonArray = json.getJSONArray("data")
                            progressBar.visibility = View.GONE
                            // The slot count is captured once and passed to the slot screen as
                            // "totalbazi".
                            val totalbazi = jsonArray.length()
                            for (i in 0 until jsonArray.length()) {
                                val slot = jsonArray.getJSONObject(i)
                                val btn = Button(requireActivity())
                                // Only CLOSE, PLAY and OFF are styled. Any other status leaves a
                                // default button with no text, and only PLAY buttons get a click
                                // listener.
                                val statGame = slot.getString("stat")
                                if (statGame == "CLOSE") {
                                    btn.setBackgroundResource(R.drawable.centre_button_close)
                                    val spanString = SpannableString(statGame)
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    spanString.setSpan(boldSpan, 0, spanString.length, 0)
                                    btn.setText(spanString)
                                    btn.setTextColor(Color.parseColor("white"))
                                }
                                if (statGame == "PLAY") {
                                    btn.setBackgroundResource(R.drawable.centre_button_two)
                                    val spanString = SpannableString(statGame)
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    spanString.setSpan(boldSpan, 0, spanString.length, 0)
                                    btn.setText(spanString)
                                    btn.setTextColor(Color.parseColor("black"))
                                    // The slot number is read from the slot JSON when the button
                                    // is tapped, not when the card is built.
                                    btn.setOnClickListener(View.OnClickListener {
                                        val slotNo = slot.getString("bazi_no")
                                        // Reads the current arguments rather than the captured
                                        // gameid; both come from the same "gameid" key.
                                        val gameNo = arguments?.getString("gameid")
                                        val bundle = Bundle()
                                        bundle.putString("gameid", gameNo)
                                        bundle.putString("slotno", slotNo)
                                        bundle.putString("totalbazi", totalbazi.toString())
                                        val kalayanLobbyFragment =
                                            KalayanLobbyFragment()
                                        kalayanLobbyFragment.arguments = bundle
                                        val transaction: FragmentTransaction =
                                            requireActivity().supportFragmentManager.beginTransaction()

                                        // Replacing the new fragment
                                        transaction.replace(R.id.nav_host_fragment_content_main, kalayanLobbyFragment)
                                        transaction.disallowAddToBackStack()
                                        transaction.commit()
                                    })
                                }
                                if (statGame == "OFF") {
                                    btn.setBackgroundResource(R.drawable.centre_button_off)
                                    val spanString = SpannableString(statGame)
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    spanString.setSpan(boldSpan, 0, spanString.length, 0)
                                    btn.setText(spanString)
                                    btn.setTextColor(Color.parseColor("black"))
                                }
                                // textSize is in sp, while width and height are raw pixels that
                                // are not scaled by density.
                                btn.textSize = 14.0f
                                btn.width = 40
                                btn.height = 13
                                // Each card nests a GridLayout holding three vertical containers,
                                // added in this order: the game image, the slot name and time, and
                                // the status button.
                                val cardGridLayout = GridLayout(
                                    requireActivity()
                                )
                                val gridParams: RelativeLayout.LayoutParams =
                                    RelativeLayout.LayoutParams(
                                        MATCH_PARENT, MATCH_PARENT
                                    )
                                gridParams.setMargins(10, 10, 10, 10)
                                cardGridLayout.layoutParams = gridParams
                                val cardLinearLayout = LinearLayout(
                                    requireActivity()
                                )
                                cardLinearLayout.orientation = LinearLayout.VERTICAL
                                val paramsOne: RelativeLayout.LayoutParams =
                                    RelativeLayout.LayoutParams(
                                        WRAP_CONTENT, WRAP_CONTENT
                                    )
                                paramsOne.setMargins(0, 0, 20, 0)
                                cardLinearLayout.layoutParams = paramsOne
                                val img = ImageView(requireActivity())
                                // mScreenDPI.toInt() truncates 1.5 to 1, so images are 100 by 100
                                // pixels unless the factor became 2.0, which gives 200 by 200.
                                val parms =
                                    LinearLayout.LayoutParams(mScreenDPI.toInt() * 100, mScreenDPI.toInt() * 100)
                                img.layoutParams = parms
                                // Uses the gameid read before the request; unknown ids fall back
                                // to the kolkata image, while the banner falls back to dashboard.
                                when (gameid) {
                                    "1" -> img.setImageDrawable(
                                        ContextCompat.getDrawable(requireActivity(), R.drawable.kolkata))

                                    "2" -> img.setImageDrawable(
                                        ContextCompat.getDrawable(requireActivity(), R.drawable.bombay))

                                    "3" -> img.setImageDrawable(
                                        ContextCompat.getDrawable(requireActivity(), R.drawable.kolkatamax))

                                    "4" -> img.setImageDrawable(
                                        ContextCompat.getDrawable(requireActivity(), R.drawable.kalyanff))

                                    "5" -> img.setImageDrawable(
                                        ContextCompat.getDrawable(requireActivity(), R.drawable.newkolkata))

                                    "6" -> img.setImageDrawable(
                                        ContextCompat.getDrawable(requireActivity(), R.drawable.kalyan))

                                    "7" -> img.setImageDrawable(
                                        ContextCompat.getDrawable(requireActivity(), R.drawable.mainbazar))

                                    else -> img.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.kolkata))

                                }
                                cardLinearLayout.addView(img)
                                val cardLinearLayout2 = LinearLayout(
                                    requireActivity()
                                )
                                cardLinearLayout2.orientation = LinearLayout.VERTICAL
                                val paramsTwo: RelativeLayout.LayoutParams =
                                    RelativeLayout.LayoutParams(
                                        WRAP_CONTENT, WRAP_CONTENT
                                    )
                                paramsTwo.setMargins(0, 15, 20, 0)
                                cardLinearLayout2.layoutParams = paramsTwo
                                val baziName = TextView(
                                    requireActivity()
                                )
                                // getString throws JSONException for a missing bazi_name or
                                // game_time_title, which ends the loop at that slot; cards already
                                // added stay on screen.
                                baziName.text = slot.getString("bazi_name")
                                baziName.textSize = 17f
                                baziName.setTextColor(Color.WHITE)
                                baziName.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                val gameTime = TextView(
                                    requireActivity()
                                )
                                gameTime.text = slot.getString("game_time_title")
                                gameTime.textSize = 12f
                                gameTime.setTextColor(Color.WHITE)
                                gameTime.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
                                cardLinearLayout2.addView(baziName)
                                cardLinearLayout2.addView(gameTime)
                                val cardLinearLayout3 = LinearLayout(
                                    requireActivity()
                                )
                                cardLinearLayout3.orientation = LinearLayout.VERTICAL
                                val paramsThree: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                                    WRAP_CONTENT, WRAP_CONTENT
                                )
                                paramsThree.setMargins(15, 15, 15, 0)
                                cardLinearLayout3.layoutParams = paramsThree
                                cardLinearLayout3.addView(btn)
                                cardGridLayout.addView(cardLinearLayout)
                                cardGridLayout.addView(cardLinearLayout2)
                                cardGridLayout.addView(cardLinearLayout3)
                                val cardView = CardView(
                                    requireActivity()
                                )
                                val params: RelativeLayout.LayoutParams =
                                    RelativeLayout.LayoutParams(
                                        MATCH_PARENT, WRAP_CONTENT
                                    )
                                params.setMargins(26, 16, 26, 16)
                                cardView.radius = 25f
                                // Radius, padding, margins and elevation are raw values. The card
                                // fills the width and is as tall as its content.
                                cardView.setCardBackgroundColor(Color.parseColor("#056857"))
                                cardView.setContentPadding(16, 16, 16, 16)
                                cardView.layoutParams = params
                                cardView.cardElevation = 30f
                                cardView.addView(cardGridLayout)
                                // Cards are appended after the hidden progress bar, so the
                                // on-screen order matches the order of the "data" array.
                                layout.addView(cardView)
                            }
                        } else {
                            // Runs when the server sets the error flag. No cards are added, and
                            // the dialog can only be closed with OK because it is not cancelable.
                            val msg = json.getString("message")
                            val builder = AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme)
                            builder.setMessage(msg)
                            builder.setTitle("Attention!")
                            builder.setCancelable(false)
                            builder.setPositiveButton("OK") { dialog, which ->
                                dialog.cancel()
                            }
                            val alertDialog = builder.create()
                            alertDialog.show()

                        }
                    } catch (e: JSONException) {
                        // A parse failure only hides the spinner and logs the error, so the user
                        // sees an empty list with no message.
                        progressBar.visibility = View.GONE
                        e.printStackTrace()
                    }
                }
            }

            // This runs on the OkHttp worker thread, so the views and the toast are posted to the
            // UI thread; once the fragment has left its activity, activity is null and they are
            // skipped.
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread {
                    progressBar.visibility = View.GONE
                    Toast.makeText(requireActivity(), "Request Failure.", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }

    /**
     * Posts the mobile number to the balance endpoint and writes "₹ " plus the returned balance
     * into the balance TextView. An error flag, a parse failure or a network failure leaves the
     * existing text unchanged.
     */
    private fun currentbalance(view: View, mob: String) {

        val mapCall = hashMapOf(
            "mob" to mob
        )

        val request = OkHttpRequest()

        request.POST(Constants.PROJECT_GET_BALANCE, mapCall, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()

                activity?.runOnUiThread {
                    try {
                        val json = JSONObject(responseData.toString())
                        if (!json.getBoolean("error")) {
                            val balance = "₹ " + json.getString("balance")
                            // Found through the view passed in from onViewCreated rather than
                            // through the binding.
                            val txtbalance = view.findViewById<TextView>(R.id.balance)
                            txtbalance.text = balance
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Unlike the slot request, a network failure here is only logged and shows nothing to
            // the user.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree; any later read of binding throws NullPointerException from the
        // !! operator.
        _binding = null
    }
}
