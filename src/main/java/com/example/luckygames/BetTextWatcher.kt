package com.example.luckygames

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class BetTextWatcher(private val betText: EditText, private val txtInr: EditText) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * Reads the field directly rather than s; setText here re-enters this watcher, which then sees
     * the already trimmed or cleared text.
     */
    override fun afterTextChanged(s: Editable) {
        val newBet = betText.text.toString()

        // a repeated character clears the bet
        if (newBet.length > 1) {
            var lastcharecter = newBet.substring(newBet.length - 1, newBet.length)
            var earlierChars = newBet.substring(0, newBet.length - 1)

             if (earlierChars.contains(lastcharecter)) {
                betText.setText(null);
            }
        }
        // Cuts input to six characters, e.g. "1234567" becomes "123456", and moves focus to the
        // amount field; a bet just cleared above stays cleared.
        if (betText.text.length > 6) {
            val okbet = newBet.substring(0, 6)

            betText.setText(okbet)
            txtInr.requestFocus()
        }
    }
}
