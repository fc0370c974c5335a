/*
 * Forwards each click to CpFragment.onBidClick, passing the clicked view together with the table
 * root, both bid lists, both input fields and the fragment given at construction.
 */
package com.example.luckygames

import android.view.View
import android.widget.EditText

class CpFragmentClickListener(
    private val rootView: View,
    private val bidArray: ArrayList<String>,
    private val bidAmountArray: ArrayList<String>,
    private val betText: EditText,
    private val txtInr: EditText,
    private val fragment: CpFragment
) :
    View.OnClickListener{

    override fun onClick(view: View) {

            CpFragment.onBidClick(
                rootView,
                bidArray,
                bidAmountArray,
                betText,
                txtInr,
                fragment,
                view
            )

    }
}
