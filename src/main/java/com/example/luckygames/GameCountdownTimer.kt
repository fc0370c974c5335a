/*
 * Counts down a game's remaining time in one-second ticks and shows it as hours, minutes and
 * seconds in a TextView. When the count reaches zero, it replaces the main content area with
 * KalyanFragment, passing the game number under "gameid".
 */
package com.example.luckygames

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.fragment.app.Fragment

class GameCountdownTimer(
    val countdownTxt: TextView,
    private val gameNo: String,
    val fragment: CpFragment,
    duration: Long
) :
    CountDownTimer(duration, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // For example, 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as
        // "01 Hr. 02 Min  05 Sec". Hours are not wrapped, so they can run past two digits.
        val hours = millisUntilFinished / 1000 / 3600;
        val minutes = millisUntilFinished / 1000 % 3600 / 60;
        val seconds = millisUntilFinished / 1000 % 60;

        countdownTxt.text =
            twoDigitString(hours) + " Hr. "+twoDigitString(minutes) + " Min  " + twoDigitString(seconds) + " Sec";
    }

    private fun twoDigitString(number: Long): String {

            if (number.toInt() == 0) {
                return "00";
            }

            // Values 1 to 9 get one leading zero, and values of 10 and above print unchanged.
            return if ((number /10).toInt() == 0) {
                "0" + number;
            } else number.toString();

    }


    /**
     * CpFragment cancels the timer with its view, so the fragment is still attached when it ends.
     */
    override fun onFinish() {

        val bundle = Bundle()
        bundle.putString("gameid", gameNo)
        val kalyanFragment: Fragment = KalyanFragment()
        kalyanFragment.arguments = bundle
        val fragmentManager =
            fragment.requireActivity().supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.nav_host_fragment_content_main,
            kalyanFragment
        )
        // The countdown fragment is not kept on the back stack, so Back does not return to it.
        fragmentTransaction.disallowAddToBackStack()
        fragmentTransaction.commit()
    }
}
