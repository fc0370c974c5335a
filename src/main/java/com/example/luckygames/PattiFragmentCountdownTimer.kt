/*
 * Counts down from the given duration, once per second, and writes the remaining hours, minutes
 * and seconds into a TextView, each padded to two digits. When the count ends, the content area is
 * replaced by a KalyanFragment that carries the game number.
 */
package com.example.luckygames

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView

class PattiFragmentCountdownTimer(
    private val countdownTxt: TextView,
    private val gameNo: String,
    private val fragment: PattiFragment,
    maxTimeInMilliseconds: Long
) :
    CountDownTimer(maxTimeInMilliseconds, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        var diff = millisUntilFinished
        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60

        // For example, 3,725,000 ms gives 1 hour with 125,000 left, then 2 minutes with 5,000
        // left, then 5 seconds, which shows as "01 Hr. 02 Min  05 Sec".
        val hoursLeft = diff / hoursInMilli
        diff %= hoursInMilli

        val minutesLeft = diff / minutesInMilli
        diff %= minutesInMilli

        val secondsLeft = diff / secondsInMilli

        countdownTxt.text =
            twoDigitString(hoursLeft) + " Hr. " + twoDigitString(minutesLeft) +
                    " Min  " + twoDigitString(secondsLeft) + " Sec"

    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07" and 42 gives "42". Values of 100 or more
     * print in full, such as "120" hours.
     */
    private fun twoDigitString(number: Long): String {
        if (number.toInt() == 0) {
            return "00"
        }
        if ((number / 10).toInt() == 0) {
            return "0$number"
        }
        return number.toString()
    }

    /**
     * Passes gameNo under key "gameid" to the next screen. PattiFragment cancels the timer with its
     * view, so the fragment is still attached when it ends.
     */
    override fun onFinish() {
        val bundle = Bundle()
        bundle.putString("gameid", gameNo)
        val kalyanFragment = KalyanFragment()
        kalyanFragment.arguments = bundle

        val transaction = fragment.requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(R.id.nav_host_fragment_content_main, kalyanFragment)
        // The transaction is not added to the back stack, so pressing back does not undo this
        // replacement.
        transaction.disallowAddToBackStack()
        transaction.commit()
    }

}
