/*
 * Sends each submit click to PattiFragment.handleSubmitClick, along with the views and bid lists
 * captured when the listener was built.
 */
package com.example.luckygames

import android.view.View
import android.widget.EditText

class PattiFragmentClickListener(
    private val betText: EditText,
    private val txtInr: EditText,
    private val bidArray: ArrayList<String>,
    private val fragment: PattiFragment,
    private val bidAmountArray: ArrayList<String>,
    private val mainView: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The clicked view goes in as the named view argument, next to the fixed mainView.
        PattiFragment.handleSubmitClick(
            betText,
            txtInr,
            bidArray,
            fragment,
            bidAmountArray,
            mainView,
            view = v
        )
    }

}
