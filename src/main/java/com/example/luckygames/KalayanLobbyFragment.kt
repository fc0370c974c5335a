/*
 * Shows the lobby for one game slot and sends the player on to the betting screens for that slot.
 * The game id, slot number and total count come from the fragment arguments; they pick the banner
 * and are passed on to every screen this one opens. Two POST requests run when the view is
 * created: one fetches the wallet balance for the stored mobile number, the other fetches the time
 * left for the slot. Both responses are parsed on the main thread. The time response starts the
 * one countdown kept in `timer`, which onDestroyView cancels.
 */
package com.example.luckygames

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.luckygames.databinding.FragmentKalayanLobbyBinding
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class KalayanLobbyFragment : Fragment() {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentKalayanLobbyBinding? = null
    /**
     * Throws if read while `_binding` is null, so only use it while the view exists.
     */
    private val binding get() = _binding!!
    // The slot countdown, cancelled with the view so it never outlives this screen
    private var timer: CountDownTimer? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = FragmentKalayanLobbyBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A mobile number that was never stored comes back as null, and `toString` turns it into
        // the text "null", which is then posted as the number.
        val sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        val mob = sh.getString(Constants.KEY_USER_MOBILE,null)

        currentbalance(view,mob.toString())
        val gameNo = arguments?.getString("gameid")
        val slotno = arguments?.getString("slotno")
        val totalbazi = arguments?.getString("totalbazi")
        val imageView = view.findViewById<View>(R.id.lobby_image)
        // Any id other than "1" to "7", including a missing argument, falls through to the
        // dashboard image.
        when(gameNo) {
            "1"->{ imageView.setBackgroundResource(R.drawable.kolkata_banner) }//kolkata
            "2"->{ imageView.setBackgroundResource(R.drawable.bombay_banner) }//bombay
            "3"->{ imageView.setBackgroundResource(R.drawable.kolkata_max_banner) }//kolkata max
            "4"->{ imageView.setBackgroundResource(R.drawable.kalyanff_banner) }//kalyan ff
            "5"->{ imageView.setBackgroundResource(R.drawable.new_kolkata_banner) }//new kolkata
            "6"->{ imageView.setBackgroundResource(R.drawable.kalyan_banner) }//kalyan
            "7"->{ imageView.setBackgroundResource(R.drawable.main_bazar_banner) }//main bazar
            else->{
                imageView.setBackgroundResource(R.drawable.dashboard) }
        }

        // Each bet-type button replaces this fragment in the main nav host and hands on the same
        // three arguments. Because nothing is added to the back stack, Back does not return to
        // this lobby.
        binding.imageView3.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("gameid",gameNo)
            bundle.putString("slotno", slotno)
            bundle.putString("totalbazi", totalbazi)
            val fragmentB : SingleFragment= SingleFragment()
            fragmentB.arguments = bundle
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment_content_main,fragmentB)
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
        // Jodi is only clickable when the slot number differs from the total. For example, slot
        // "5" of total "5" leaves imageView4 with no listener. When both arguments are missing
        // they compare equal, so the button is also left inert.
        if (slotno != totalbazi){
            binding.imageView4.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("gameid",gameNo)
                bundle.putString("slotno", slotno)
                bundle.putString("totalbazi", totalbazi)
                val fragmentB : JodiFragment= JodiFragment()
                fragmentB.arguments = bundle
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.replace(R.id.nav_host_fragment_content_main,fragmentB)
                transaction.disallowAddToBackStack()
                transaction.commit()
            }
        }
        binding.imageView5.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("gameid",gameNo)
            bundle.putString("slotno", slotno)
            val fragmentB : PattiFragment= PattiFragment()
            bundle.putString("totalbazi", totalbazi)
            fragmentB.arguments = bundle
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment_content_main,fragmentB)
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
        binding.imageView6.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("gameid",gameNo)
            bundle.putString("slotno", slotno)
            bundle.putString("totalbazi", totalbazi)
            val fragmentB : CpFragment= CpFragment()
            fragmentB.arguments = bundle
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment_content_main,fragmentB)
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
        timeremaining(view,gameNo,slotno)
        // The add button opens KalyanFragment with only the game id, the same target the countdown
        // opens when it runs out.
        binding.addPersonFab.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("gameid",gameNo)
            val fragmentB : KalyanFragment= KalyanFragment()
            fragmentB.arguments = bundle
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment_content_main,fragmentB)
            transaction.disallowAddToBackStack()
            transaction.commit()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun timeremaining(view : View,gameno:String?,slotno:String?){
        val okHttpRequest = OkHttpRequest()
        val param : HashMap<String?,String?> = HashMap()

        param["gameno"] = gameno.toString()
        param["slotno"] = slotno.toString()

        okHttpRequest.POST(Constants.PROJECT_GET_TIME, param, object: Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body is read on OkHttp's callback thread, and only the view work is moved to
                // the main thread. If the fragment has no activity by then, the update is dropped.
                val responseData = response.body?.string()
                activity?.runOnUiThread {
                    try {
                        val json = JSONObject(responseData.toString())
                        // A missing "error" key, or a body that is not JSON, raises JSONException.
                        // That exception is printed and no timer starts.
                        if(!json.getBoolean("error")) {
                            val endtime = json.getString("diff")
                            val countdouTxt = view.findViewById<TextView>(R.id.timer)
                            // "diff" is taken as milliseconds and the timer ticks once a second.
                            timer = object : CountDownTimer(endtime.toInt().toLong(), 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // Worked example: 3725000 ms is 3725 s. That gives 3725/3600 =
                                    // 1 hour, 3725%3600/60 = 2 minutes and 3725%60 = 5 seconds,
                                    // shown as "01 Hr. 02 Min  05 Sec".
                                    val hours = millisUntilFinished / 1000 / 3600
                                    val minutes = millisUntilFinished / 1000 % 3600 / 60
                                    val seconds = millisUntilFinished / 1000 % 60
                                    countdouTxt.text=
                                        twoDigitString(hours) + " Hr. " + twoDigitString(
                                            minutes
                                        ) + " Min  " + twoDigitString(seconds) + " Sec"
                                }

                                // Zero-pads values below ten: 0 gives "00", 7 gives "07" and 12
                                // gives "12". Hours above 99 print all their digits.
                                private fun twoDigitString(number: Long): String {
                                    if (number.toInt() == 0) {
                                        return "00"
                                    }
                                    if ((number / 10).toInt() == 0) {
                                        return "0$number"
                                    }
                                    return number.toString()
                                }

                                // When the slot time runs out, the lobby is replaced by
                                // KalyanFragment for the same game, again without a back stack
                                // entry.
                                override fun onFinish() {
                                    val bundle = Bundle()
                                    bundle.putString("gameid",gameno)
                                    val fragmentB : KalyanFragment= KalyanFragment()
                                    fragmentB.arguments = bundle
                                    val transaction = requireActivity().supportFragmentManager.beginTransaction()
                                    transaction.replace(R.id.nav_host_fragment_content_main,fragmentB)
                                    transaction.disallowAddToBackStack()
                                    transaction.commit()
                                }
                            }.start()
                        }
                    }catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // A network failure is only logged, so the timer text keeps its layout default.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

        })
    }

    /**
     * Posts the mobile number and shows the returned balance with a rupee prefix. On an error flag
     * or bad JSON, the balance view is left unchanged.
     */
    private fun currentbalance(view : View,mob:String?){
        val okHttpRequest = OkHttpRequest()
        val param : HashMap<String?,String?> = HashMap()
        param["mob"] = mob

        okHttpRequest.POST(Constants.PROJECT_GET_BALANCE, param, object: Callback {
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.string()
                activity?.runOnUiThread {
                    try {
                        val json = JSONObject(responseData.toString())
                        if(!json.getBoolean("error")) {
                            val balance = "₹ " + json.getString("balance")
                            val txtbalance = view.findViewById<TextView>(R.id.balance)
                                txtbalance.text = balance
                            }
                    }catch (e: JSONException) {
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
     * The countdown is cancelled before the binding is cleared, so no further tick or finish
     * callback acts on this view after it is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        _binding = null
    }
}
