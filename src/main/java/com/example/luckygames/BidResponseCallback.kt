/*
 * Turns the reply to a bet request sent through OkHttp into UI updates for CpFragment. Both
 * callbacks switch to the main thread through the fragment's activity and do nothing if the
 * fragment has no activity. A network failure, an unparsable reply, a rejected bet and a
 * successful bet each empty the table rows after the first and both bid lists. Each then shows a
 * dialog that only its OK button can close, which clears the bet and amount fields and refocuses
 * the bet field. Only a successful reply also writes the new balance.
 */
package com.example.luckygames

import android.view.View
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * bidArray and bidAmountArray are cleared in place, so every holder of these same list instances
 * sees them empty after a reply.
 */
class BidResponseCallback(
    private val fragment: CpFragment,
    private val rootView: View,
    private val bidArray: ArrayList<String>,
    private val bidAmountArray: ArrayList<String>,
    private val betText: EditText,
    private val txtInr: EditText
) : Callback {

    /**
     * OkHttp calls this when no response arrived at all, such as on a lost connection or a
     * timeout.
     */
    override fun onFailure(call: Call, e: IOException) {
        fragment.activity?.runOnUiThread(Runnable {

        val mainTable = rootView.findViewById<View>(R.id.mainTable) as TableLayout
        val childCount = mainTable.childCount
        // Starting at index 1 leaves the first child untouched, and emptied rows stay in the table
        // without their cells. For example, with 4 children, rows 1 to 3 are emptied.
        for (i in 1 until childCount) {
            val child: View = mainTable.getChildAt(i)
            if (child is TableRow) {
                child.removeAllViews()
            }
        }
        bidArray.clear()
        bidAmountArray.clear()

        val builder =
            AlertDialog.Builder(fragment.requireActivity())
        builder.setMessage("Please try after sometime !!!")
        builder.setTitle("Alert !")
        // Back presses and outside taps cannot close the dialog, so the OK handler's reset of both
        // fields always runs before the user continues.
        builder.setCancelable(false)
        builder.setPositiveButton(
            "OK"
        ) { dialog, which ->
            dialog.cancel()
            betText.setText(null)
            txtInr.setText(null)
            betText.requestFocus()
        }
        val alertDialog = builder.create()
        alertDialog.show()

        })
    }

    /**
     * OkHttp calls this for any HTTP status, so a bet is judged only by the JSON body and not by
     * the status code.
     */
    override fun onResponse(call: Call, response: Response) {
        // The body is read here, off the main thread, because string() does blocking I/O and can
        // be consumed only once. A missing body becomes the text "null", which JSONObject rejects,
        // so it ends in the catch branch.
        val responseData = response.body?.string()
        fragment.activity?.runOnUiThread(Runnable {
            try {
                val json = JSONObject(responseData.toString())
                // getBoolean throws JSONException when "error" is missing or not a boolean, which
                // sends the reply to the catch branch.
                if (!json.getBoolean("error")) {

                    val mainTable = rootView.findViewById<View>(R.id.mainTable) as TableLayout
                    val childCount = mainTable.childCount
                    for (i in 1 until childCount) {
                        val child: View = mainTable.getChildAt(i)
                        if (child is TableRow) {
                            child.removeAllViews()
                        }
                    }
                    bidArray.clear()
                    bidAmountArray.clear()

                    // A missing "balance" throws after the rows are already cleared, and the catch
                    // branch clears them again before showing its alert.
                    val balance = "\u20B9 " + json.getString("balance")

                    val txtbalance = rootView.findViewById<View>(R.id.balance) as TextView
                    txtbalance.text = balance

                    val builder =
                        AlertDialog.Builder(fragment.requireActivity())
                    builder.setMessage("Bet  placed successfully !!!")
                    builder.setTitle("Success!")
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "OK"
                    ) { dialog, which ->
                        dialog.cancel()
                        betText.setText(null)
                        txtInr.setText(null)
                        betText.requestFocus()
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()
                } else {
                    // The server answered but marked the bet as rejected.
                    val mainTable = rootView.findViewById<View>(R.id.mainTable) as TableLayout
                    val childCount = mainTable.childCount
                    for (i in 1 until childCount) {
                        val child: View = mainTable.getChildAt(i)
                        if (child is TableRow) {
                            child.removeAllViews()
                        }
                    }

                    bidArray.clear()
                    bidAmountArray.clear()

                    val builder =
                        AlertDialog.Builder(fragment.requireActivity())
                    builder.setMessage("Bet not placed !!!")
                    builder.setTitle("Alert !")
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "OK"
                    ) { dialog, which ->
                        dialog.cancel()
                        betText.setText(null)
                        txtInr.setText(null)
                        betText.requestFocus()
                    }
                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            } catch (e: JSONException) {

                // Malformed or incomplete JSON gets the same message as a network failure.
                val mainTable = rootView.findViewById<View>(R.id.mainTable) as TableLayout
                val childCount = mainTable.childCount
                for (i in 1 until childCount) {
                    val child: View = mainTable.getChildAt(i)
                    if (child is TableRow) {
                        child.removeAllViews()
                    }
                }

                bidArray.clear()
                bidAmountArray.clear()

                val builder =
                    AlertDialog.Builder(fragment.requireActivity())
                builder.setMessage("Please try after sometime !!!")
                builder.setTitle("Alert !")
                builder.setCancelable(false)
                builder.setPositiveButton(
                    "OK"
                ) { dialog, which ->
                    dialog.cancel()
                    betText.setText(null)
                    txtInr.setText(null)
                    betText.requestFocus()
                }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        })

    }
}
