/*
 * Handles the HTTP reply to a bet submission. Network failure, a server-reported error, a parse
 * error and success all end the same way on the main thread: the bet table rows and both bid lists
 * are cleared, and a non-cancelable dialog is shown whose OK resets the bet and amount fields.
 * Only success also updates the balance text. The lists are the caller's own objects, so clearing
 * them here also empties them for every other holder of those references.
 */
package com.example.luckygames

import android.content.DialogInterface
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

class PattiFragmentResponseCallback(
    private val fragment: PattiFragment,
    private val mainView: View,
    private val bidArray: ArrayList<String>,
    private val bidAmountArray: ArrayList<String>,
    private val betText: EditText,
    private val txtInr: EditText,
) : Callback {

    /**
     * OkHttp calls this off the main thread, so all view work is posted to the UI thread. If the
     * fragment has no activity at that moment, nothing happens.
     */
    override fun onFailure(call: Call, e: IOException) {
        // Handle failure on the main thread
        fragment.activity?.runOnUiThread {
            val mainTable = mainView.findViewById<TableLayout>(R.id.mainTable)
            val c = mainTable.childCount
            // The loop starts at 1, so the table's first child is kept. Each later row is emptied
            // with removeAllViews but stays in the table.
            for (i in 1 until c) {
                val v = mainTable.getChildAt(i)
                if (v is TableRow) {
                    v.removeAllViews()
                }
            }
            // Both lists are cleared together so they stay the same length, one amount per bet.
            bidArray.clear()
            bidAmountArray.clear()

            val builder = AlertDialog.Builder(fragment.requireActivity())
            builder.setMessage("Please try after sometime !!!")
            builder.setTitle("Alert !")
            builder.setCancelable(false)
            builder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                betText.setText(null)
                txtInr.setText(null)
                betText.requestFocus()

            })
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        // Extract the response data
        val responseData: String? = response.body?.string()

        // Update the UI on the main thread
        fragment.activity?.runOnUiThread(
            Runnable {
                try {
                    val mainTable = mainView.findViewById<TableLayout>(R.id.mainTable)
                    // A null body becomes the text "null". JSONObject rejects that with a
                    // JSONException, which sends control to the catch block.
                    val returnedData = JSONObject(responseData.toString())
                    // A missing or non-boolean "error" value throws a JSONException and ends in
                    // the retry dialog rather than either branch.
                    if (!returnedData.getBoolean("error")) {
                        val c = mainTable.childCount
                        for (i in 1 until c) {
                            val v = mainTable.getChildAt(i)
                            if (v is TableRow) {
                                v.removeAllViews()
                            }
                        }
                        bidArray.clear()
                        bidAmountArray.clear()
                        // For example, a balance of "250.00" shows as "₹ 250.00". A missing key
                        // throws after the rows are already cleared, and the catch block then
                        // clears them again and shows the retry dialog.
                        val newBalance = "₹ " + returnedData.getString("balance")
                        val txtbalance = mainView.findViewById<TextView>(R.id.balance)
                        txtbalance.setText(newBalance)
                        val builder = AlertDialog.Builder(fragment.requireActivity())
                        builder.setMessage("Bet  placed successfully !!!")
                        builder.setTitle("Success!")
                        builder.setCancelable(false)
                        // As in every branch, OK empties both inputs and returns focus to the bet
                        // field, ready for the next entry.
                        builder.setPositiveButton(
                            "OK",
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.cancel()
                                betText.setText(null)
                                txtInr.setText(null)
                                betText.requestFocus()
                            })
                        val alertDialog = builder.create()
                        alertDialog.show()
                    } else {
                        // A server-reported failure clears the same state as a success but leaves
                        // the shown balance unchanged.
                        val c = mainTable.childCount
                        for (i in 1 until c) {
                            val v = mainTable.getChildAt(i)
                            if (v is TableRow) {
                                v.removeAllViews()
                            }
                        }
                        bidArray.clear()
                        bidAmountArray.clear()
                        val builder = AlertDialog.Builder(fragment.requireActivity())
                        builder.setMessage("Bet not placed !!!")
                        builder.setTitle("Alert !")
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                            "OK",
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.cancel()
                                betText.setText(null)
                                txtInr.setText(null)
                                betText.requestFocus()
                            })
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                } catch (e: JSONException) {
                    // Handle JSON parsing error
                    val mainTable = mainView.findViewById<TableLayout>(R.id.mainTable)
                    // This also runs for well-formed JSON that lacks a required key, not only for
                    // text that fails to parse.
                    val c = mainTable.childCount
                    for (i in 1 until c) {
                        val v = mainTable.getChildAt(i)
                        if (v is TableRow) {
                            v.removeAllViews()
                        }
                    }
                    bidArray.clear()
                    bidAmountArray.clear()
                    val builder = AlertDialog.Builder(fragment.requireActivity())
                    builder.setMessage("Please try after sometime !!!")
                    builder.setTitle("Alert !")
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "OK",
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.cancel()
                            betText.setText(null)
                            txtInr.setText(null)
                            betText.requestFocus()
                        })
                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            }
        )
    }
}
