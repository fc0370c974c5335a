/*
 * Checks the bet number as the user types it. Once the field holds exactly three characters, the
 * text is looked up in the allowed list. A valid number moves focus to the amount field. An
 * invalid one opens a dialog that clears both fields. Input longer than three characters is cut
 * back to its first three.
 */
package com.example.luckygames

import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

class PattiFragmentBetTextWatcher(
    private val betText: EditText,
    private val fragment: PattiFragment,
    private val txtInr: EditText,
    private val pattilistValid: ArrayList<String>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val newBet: String = betText.text.toString()
        val bidLength = newBet.length
        // Shorter input falls through both branches, so a partly typed number is never checked.
        if (bidLength == 3) {
            // This is an exact string match against the list: "123" passes only if "123" itself is
            // an element.
            if (!pattivalid(newBet)) {
                val builder = AlertDialog.Builder(fragment.requireActivity())
                builder.setMessage("Bet number invalid !!!")
                builder.setTitle("Alert !")
                // Back and outside taps cannot close the dialog, so OK is the only way out and the
                // reset below always runs.
                builder.setCancelable(false)
                builder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
                    dialog.cancel()
                    // Clearing the field re-enters afterTextChanged with length 0, which does
                    // nothing.
                    betText.setText(null)
                    txtInr.setText(null)
                    betText.requestFocus()
                })

                val alertDialog = builder.create()
                alertDialog.show()
            } else {
                txtInr.requestFocus()
            }
        } else if (bidLength > 3) {
            // For example, pasting "12345" keeps "123". The setText call re-enters
            // afterTextChanged with length 3, so the shortened value is validated there too.
            val okbet = newBet.substring(0, 3)
            betText.setText(okbet)
            txtInr.requestFocus()
        }
    }

    private fun pattivalid(newBet: String): Boolean {
        return pattilistValid.contains(newBet)
    }
}
