/*
 * Fetches the game timing list for the mobile number saved on the device and shows it as a table.
 * When the view is created, the number is read from private shared preferences and posted to
 * Constants.PROJECT_TIMINGDATA through OkHttpRequest. The reply arrives in a Callback whose two
 * methods both switch to the main thread and stop early if the fragment is no longer added. A good
 * reply is a JSON object with a boolean "error" and a "message" array, and each array element
 * becomes a two-cell row appended to the mainTable TableLayout. Fixed array positions also open a
 * new section with a title row and a column-label row. Each failure path ends in a short toast,
 * and the view binding is only usable between onCreateView and onDestroyView.
 */
package com.example.luckygames

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.example.luckygames.databinding.FragmentTimingBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * The fragment lifecycle drives the whole flow: onCreateView inflates the layout, onViewCreated
 * starts the single network request, and the table is filled later, whenever the reply lands on
 * the main thread. Nothing here caches the reply. Each time the view is created, a new request
 * goes out and the rows are built again from that reply into the table of the view that started
 * it.
 */
class TimingFragment : Fragment() {
    /**
     * Holds the inflated layout only while the view exists. It is null before onCreateView and
     * after onDestroyView, so the view hierarchy can be released while the fragment instance
     * itself lives on, for example on the back stack.
     */
    private var _binding: FragmentTimingBinding? = null
    /**
     * Unwraps _binding with !!, so reading it before onCreateView or after onDestroyView throws
     * NullPointerException. The reply handler never reads it. It reaches the table through the
     * rootView captured when the request started.
     */
    private val binding get() = _binding!!

    /**
     * Inflates the layout through the generated binding class, keeps the binding in _binding, and
     * returns the root as the fragment's view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself. container is still passed so that the root's layout parameters are resolved
        // against the parent that will hold it.
        _binding = FragmentTimingBinding.inflate(inflater, container, false)
        // This same root is later handed to onViewCreated as its view argument, and from there to
        // alltiming as rootView.
        return binding.root
    }
    /**
     * Starts the request only once the view exists, because the reply handler adds rows to this
     * view and needs it already inflated. Each call sends its own request, so a recreated view
     * triggers a fresh fetch rather than reusing an earlier reply.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity is valid here because onViewCreated only runs while the fragment is
        // attached. The file name and key come from Constants. They must match whatever code
        // writes the mobile number, or the lookup finds nothing.
        var sh = requireActivity().getSharedPreferences(Constants.SHARE_PREF_NAME, Context.MODE_PRIVATE)
        // The stored mobile number is the only value sent in the request. Nothing else in this
        // fragment identifies the user to the server.
        var mob = sh.getString(Constants.KEY_USER_MOBILE,null)
        // view is the root returned by onCreateView. The callback keeps a reference to it so rows
        // can be added after the reply arrives, long after this method has returned.
        alltiming(view,mob.toString())
    }
    /**
     * Sends one POST and, on a good reply, appends rows to mainTable. It returns at once, and all
     * later work happens in the callback. The table is never cleared first, so new rows always
     * follow whatever the layout or earlier calls already put in it.
     */
    private fun alltiming(rootView:View,mob:String){
        // A new OkHttpRequest is created on every call. Nothing here keeps or reuses it after POST
        // returns.
        val okHttpRequest = OkHttpRequest()
        // The body map has a single entry keyed "mob". How it is encoded on the wire is left to
        // OkHttpRequest.POST.
        val requestBody = hashMapOf("mob" to mob)
        // The anonymous Callback captures rootView and the fragment itself. Under OkHttp's
        // Callback contract, one of its two methods is called once for the request, and all view
        // work is pushed to the main thread with runOnUiThread.
        okHttpRequest.POST(Constants.PROJECT_TIMINGDATA,requestBody, object : Callback {
            // Reached when the request could not complete at all. No HTTP status or body is
            // available here, only the IOException.
            override fun onFailure(call: Call, e: IOException) {
                // activity?. and isAdded drop the toast when the fragment is no longer attached when
                // the failure arrives or when the block runs. Every IOException, whether no
                // network, a timeout or a refused connection, shows the same "URL" toast.
                activity?.runOnUiThread {
                    // The check sits inside the posted block because the fragment can detach
                    // between posting and running. requireActivity on the next line would throw
                    // IllegalStateException if it ran on a detached fragment.
                    if (!isAdded) return@runOnUiThread
                    // This toast is the only sign of a transport failure that the user sees.
                    // Nothing in this class retries the request or offers a way to fetch again
                    // short of recreating the view.
                    Toast.makeText(requireActivity(),"URL",Toast.LENGTH_SHORT).show()
                }
                // Runs on the callback's own thread right after posting, before the toast block
                // runs. The stack trace is logged even when the fragment has already detached and
                // the toast is dropped.
                e.printStackTrace()
            }
            // Reached for any HTTP reply, including error status codes. The status code is not
            // read, so the body alone decides which path is taken. A server error page goes
            // through the same JSON parsing as a normal reply.
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body into memory and closes it. It is called here, on
                // the callback thread, before switching to the main thread, because reading from
                // the network on the main thread is not allowed on Android. A null body leaves
                // responseData null.
                val responseData = response.body?.string()
                // If the fragment is detached when the reply arrives or when the block runs, the
                // parse and the whole table build are skipped. The body has already been consumed
                // above either way.
                activity?.runOnUiThread {
                    if (!isAdded) return@runOnUiThread
                    // Only JSONException is caught. The try covers the initial parse and every get
                    // call made while building rows, so a bad element stops the loop midway. Rows
                    // already added before it stay in the table.
                    try {
                        // responseData.toString() turns a null body into the text "null". That
                        // parses as a JSON null, not an object, so JSONObject throws and the Json
                        // Prob toast shows. An empty body or an HTML page ends the same way.
                        val jsonObject = JSONObject(responseData.toString())
                        // error must be present and boolean; org.json also accepts the strings
                        // "true" and "false". A missing or non-boolean error throws into the
                        // catch. Only error equal to false builds the table, and true goes to the
                        // not ok2 toast.
                        if (!jsonObject.getBoolean("error")){
                            // optJSONArray returns null both when message is missing and when it
                            // holds something other than an array, such as an error string. Both
                            // cases lead to the not ok toast. An empty array passes the check,
                            // adds no rows and shows no toast.
                            val data = jsonObject.optJSONArray("message")
                            if (data!=null){
                                // Looked up from the captured rootView, not from binding, so this
                                // lookup does not depend on _binding still being set. Rows are
                                // only ever appended to it; nothing in this class removes earlier
                                // rows.
                                val tableLayout = rootView.findViewById<View>(R.id.mainTable) as TableLayout
                                // A single LayoutParams instance is shared by every cell built
                                // below. Each cell wraps its content and has weight 1, so cells in
                                // the same row split any leftover width equally. Changing these
                                // values restyles every cell at once.
                                val paramsOne = TableRow.LayoutParams(
                                    TableRow.LayoutParams.WRAP_CONTENT,
                                    TableRow.LayoutParams.WRAP_CONTENT, 1f)
                                // Rows 0, 8, 18, 26, 34, 48 and 50 open a new game section with its own header
                                for (i in 0 until data.length()) {
                                    // Each element is turned back into text and parsed as its own
                                    // JSONObject. An element that is not an object, such as a bare
                                    // string or number, throws and ends the loop at that index.
                                    var rowdataarray = JSONObject(data.get(i).toString())
                                    // game_name is read for every element, though only header rows
                                    // show it. Every element therefore needs the key, even in the
                                    // middle of a section, or get throws and the remaining
                                    // elements are skipped.
                                    val title = rowdataarray.get("game_name").toString()
                                    // Index 0 opens the first section. It adds three rows: a title
                                    // row, a column-label row and then its own data row. The first
                                    // element always gets a header, whatever its game_name says.
                                    if (i==0){
                                        // activity is non-null inside this block, because the
                                        // block returned early unless isAdded was true. Every
                                        // TableRow and TextView here uses it as its context.
                                        val tableRowT1 = TableRow(activity)
                                        tableRowT1.setPadding(0, 0, 0, 0)
                                        val titlerow1 = TextView(activity)
                                        titlerow1.setLayoutParams(paramsOne)
                                        titlerow1.text = title
                                        // A bare float size is in scaled sp units. The 20 here,
                                        // and the 17 and 14 used below, therefore follow the
                                        // user's font-size setting.
                                        titlerow1.setTextSize(20F)
                                        titlerow1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1.setTextColor(Color.BLACK)
                                        titlerow1.setGravity(Gravity.CENTER)
                                        // Title and data cells share the border_blue background
                                        // with black text. The column labels below use the border
                                        // background with white text, which sets the header apart
                                        // from the data.
                                        titlerow1.setBackgroundResource(R.drawable.border_blue)

                                        // This row and every data row have two cells, so the table
                                        // has two columns. The single-cell title row above
                                        // occupies only the first of them, because no span is set.
                                        val tableRowT1a = TableRow(activity)
                                        tableRowT1a.setPadding(0, 0, 0, 0)
                                        // setMinimumHeight and setPadding take raw pixels, not dp,
                                        // so these sizes look different on screens of different
                                        // density.
                                        tableRowT1a.setMinimumHeight(40)
                                        val titlerow1a = TextView(activity)
                                        val titlerow1b = TextView(activity)
                                        titlerow1a.setLayoutParams(paramsOne)
                                        titlerow1b.setLayoutParams(paramsOne)
                                        titlerow1a.setPadding(5, 5, 5, 5)
                                        titlerow1b.setPadding(5, 5, 5, 5)
                                        // The label texts are fixed in code and repeated in every
                                        // header branch. The two leading spaces in "  Result Time"
                                        // are part of the displayed text and, with centred
                                        // gravity, shift the label slightly right.
                                        titlerow1a.text = "Last Play Time"
                                        titlerow1a.setTextSize(17F)
                                        titlerow1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1a.setTextColor(Color.WHITE)
                                        titlerow1a.setGravity(Gravity.CENTER)
                                        titlerow1a.setBackgroundResource(R.drawable.border)
                                        titlerow1b.text = "  Result Time"
                                        titlerow1b.setTextSize(17F)
                                        titlerow1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1b.setTextColor(Color.WHITE)
                                        titlerow1b.setGravity(Gravity.CENTER)
                                        titlerow1b.setBackgroundResource(R.drawable.border)
                                        // Rows are added in build order: title, then labels, then
                                        // the data row built below. That sequence is what places
                                        // the header above the section's first data row.
                                        tableRowT1.addView(titlerow1)
                                        tableLayout.addView(tableRowT1)
                                        tableRowT1a.addView(titlerow1a)
                                        tableRowT1a.addView(titlerow1b)
                                        tableLayout.addView(tableRowT1a)

                                        // Each header branch ends by building the data row for its
                                        // own element. The index that opens a section is therefore
                                        // also that section's first data row, not a header-only
                                        // entry.
                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        // The left cell joins two fields with " - ". For example,
                                        // bazi_name "Open" and end_time "11:00" give "Open -
                                        // 11:00". A JSON null value for either field is shown as
                                        // the word null, and a missing field throws into the
                                        // catch.
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        // result_time goes into the right cell as the server sent
                                        // it. No time parsing or formatting is applied, so a
                                        // number or a string is shown exactly as its text form.
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i<8){
                                        // The data-row block is the same in every range branch and
                                        // in every header branch. A style or field change has to
                                        // be repeated in each copy, or sections will look
                                        // different from one another.
                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i==8){
                                        // This header block repeats the index-0 block step for
                                        // step. Only the condition that selects it differs: title
                                        // row, label row, then this element's data row.
                                        val tableRowT1 = TableRow(activity)
                                        tableRowT1.setPadding(0, 0, 0, 0)
                                        val titlerow1 = TextView(activity)
                                        titlerow1.setLayoutParams(paramsOne)
                                        titlerow1.text = title
                                        titlerow1.setTextSize(20F)
                                        titlerow1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1.setTextColor(Color.BLACK)
                                        titlerow1.setGravity(Gravity.CENTER)
                                        titlerow1.setBackgroundResource(R.drawable.border_blue)

                                        val tableRowT1a = TableRow(activity)
                                        tableRowT1a.setPadding(0, 0, 0, 0)
                                        tableRowT1a.setMinimumHeight(40)
                                        val titlerow1a = TextView(activity)
                                        val titlerow1b = TextView(activity)
                                        titlerow1a.setLayoutParams(paramsOne)
                                        titlerow1b.setLayoutParams(paramsOne)
                                        titlerow1a.setPadding(5, 5, 5, 5)
                                        titlerow1b.setPadding(5, 5, 5, 5)
                                        titlerow1a.text = "Last Play Time"
                                        titlerow1a.setTextSize(17F)
                                        titlerow1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1a.setTextColor(Color.WHITE)
                                        titlerow1a.setGravity(Gravity.CENTER)
                                        titlerow1a.setBackgroundResource(R.drawable.border)
                                        titlerow1b.text = "  Result Time"
                                        titlerow1b.setTextSize(17F)
                                        titlerow1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1b.setTextColor(Color.WHITE)
                                        titlerow1b.setGravity(Gravity.CENTER)
                                        titlerow1b.setBackgroundResource(R.drawable.border)
                                        tableRowT1.addView(titlerow1)
                                        tableLayout.addView(tableRowT1)
                                        tableRowT1a.addView(titlerow1a)
                                        tableRowT1a.addView(titlerow1b)
                                        tableLayout.addView(tableRowT1a)

                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        // rowdataarray is a fresh object for each element. The
                                        // fields read here always belong to the current index,
                                        // never to the element that opened the section.
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i<18){
                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i==18) {
                                        val tableRowT1 = TableRow(activity)
                                        tableRowT1.setPadding(0, 0, 0, 0)
                                        val titlerow1 = TextView(activity)
                                        titlerow1.setLayoutParams(paramsOne)
                                        titlerow1.text = title
                                        titlerow1.setTextSize(20F)
                                        titlerow1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1.setTextColor(Color.BLACK)
                                        titlerow1.setGravity(Gravity.CENTER)
                                        titlerow1.setBackgroundResource(R.drawable.border_blue)

                                        val tableRowT1a = TableRow(activity)
                                        tableRowT1a.setPadding(0, 0, 0, 0)
                                        tableRowT1a.setMinimumHeight(40)
                                        val titlerow1a = TextView(activity)
                                        val titlerow1b = TextView(activity)
                                        titlerow1a.setLayoutParams(paramsOne)
                                        titlerow1b.setLayoutParams(paramsOne)
                                        titlerow1a.setPadding(5, 5, 5, 5)
                                        titlerow1b.setPadding(5, 5, 5, 5)
                                        titlerow1a.text = "Last Play Time"
                                        titlerow1a.setTextSize(17F)
                                        titlerow1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1a.setTextColor(Color.WHITE)
                                        titlerow1a.setGravity(Gravity.CENTER)
                                        titlerow1a.setBackgroundResource(R.drawable.border)
                                        titlerow1b.text = "  Result Time"
                                        titlerow1b.setTextSize(17F)
                                        titlerow1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1b.setTextColor(Color.WHITE)
                                        titlerow1b.setGravity(Gravity.CENTER)
                                        titlerow1b.setBackgroundResource(R.drawable.border)
                                        tableRowT1.addView(titlerow1)
                                        tableLayout.addView(tableRowT1)
                                        tableRowT1a.addView(titlerow1a)
                                        tableRowT1a.addView(titlerow1b)
                                        tableLayout.addView(tableRowT1a)

                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i<26){
                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i==26) {
                                        val tableRowT1 = TableRow(activity)
                                        tableRowT1.setPadding(0, 0, 0, 0)
                                        val titlerow1 = TextView(activity)
                                        titlerow1.setLayoutParams(paramsOne)
                                        titlerow1.text = title
                                        titlerow1.setTextSize(20F)
                                        titlerow1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1.setTextColor(Color.BLACK)
                                        titlerow1.setGravity(Gravity.CENTER)
                                        titlerow1.setBackgroundResource(R.drawable.border_blue)

                                        val tableRowT1a = TableRow(activity)
                                        tableRowT1a.setPadding(0, 0, 0, 0)
                                        tableRowT1a.setMinimumHeight(40)
                                        val titlerow1a = TextView(activity)
                                        val titlerow1b = TextView(activity)
                                        titlerow1a.setLayoutParams(paramsOne)
                                        titlerow1b.setLayoutParams(paramsOne)
                                        titlerow1a.setPadding(5, 5, 5, 5)
                                        titlerow1b.setPadding(5, 5, 5, 5)
                                        titlerow1a.text = "Last Play Time"
                                        titlerow1a.setTextSize(17F)
                                        titlerow1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1a.setTextColor(Color.WHITE)
                                        titlerow1a.setGravity(Gravity.CENTER)
                                        titlerow1a.setBackgroundResource(R.drawable.border)
                                        titlerow1b.text = "  Result Time"
                                        titlerow1b.setTextSize(17F)
                                        titlerow1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1b.setTextColor(Color.WHITE)
                                        titlerow1b.setGravity(Gravity.CENTER)
                                        titlerow1b.setBackgroundResource(R.drawable.border)
                                        tableRowT1.addView(titlerow1)
                                        tableLayout.addView(tableRowT1)
                                        tableRowT1a.addView(titlerow1a)
                                        tableRowT1a.addView(titlerow1b)
                                        tableLayout.addView(tableRowT1a)

                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i<34){
                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i==34) {
                                        val tableRowT1 = TableRow(activity)
                                        tableRowT1.setPadding(0, 0, 0, 0)
                                        val titlerow1 = TextView(activity)
                                        titlerow1.setLayoutParams(paramsOne)
                                        titlerow1.text = title
                                        titlerow1.setTextSize(20F)
                                        titlerow1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1.setTextColor(Color.BLACK)
                                        titlerow1.setGravity(Gravity.CENTER)
                                        titlerow1.setBackgroundResource(R.drawable.border_blue)

                                        val tableRowT1a = TableRow(activity)
                                        tableRowT1a.setPadding(0, 0, 0, 0)
                                        tableRowT1a.setMinimumHeight(40)
                                        val titlerow1a = TextView(activity)
                                        val titlerow1b = TextView(activity)
                                        titlerow1a.setLayoutParams(paramsOne)
                                        titlerow1b.setLayoutParams(paramsOne)
                                        titlerow1a.setPadding(5, 5, 5, 5)
                                        titlerow1b.setPadding(5, 5, 5, 5)
                                        titlerow1a.text = "Last Play Time"
                                        titlerow1a.setTextSize(17F)
                                        titlerow1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1a.setTextColor(Color.WHITE)
                                        titlerow1a.setGravity(Gravity.CENTER)
                                        titlerow1a.setBackgroundResource(R.drawable.border)
                                        titlerow1b.text = "  Result Time"
                                        titlerow1b.setTextSize(17F)
                                        titlerow1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1b.setTextColor(Color.WHITE)
                                        titlerow1b.setGravity(Gravity.CENTER)
                                        titlerow1b.setBackgroundResource(R.drawable.border)
                                        tableRowT1.addView(titlerow1)
                                        tableLayout.addView(tableRowT1)
                                        tableRowT1a.addView(titlerow1a)
                                        tableRowT1a.addView(titlerow1b)
                                        tableLayout.addView(tableRowT1a)

                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i<48){
                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i==48) {
                                        val tableRowT1 = TableRow(activity)
                                        tableRowT1.setPadding(0, 0, 0, 0)
                                        val titlerow1 = TextView(activity)
                                        titlerow1.setLayoutParams(paramsOne)
                                        titlerow1.text = title
                                        titlerow1.setTextSize(20F)
                                        titlerow1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1.setTextColor(Color.BLACK)
                                        titlerow1.setGravity(Gravity.CENTER)
                                        titlerow1.setBackgroundResource(R.drawable.border_blue)

                                        val tableRowT1a = TableRow(activity)
                                        tableRowT1a.setPadding(0, 0, 0, 0)
                                        tableRowT1a.setMinimumHeight(40)
                                        val titlerow1a = TextView(activity)
                                        val titlerow1b = TextView(activity)
                                        titlerow1a.setLayoutParams(paramsOne)
                                        titlerow1b.setLayoutParams(paramsOne)
                                        titlerow1a.setPadding(5, 5, 5, 5)
                                        titlerow1b.setPadding(5, 5, 5, 5)
                                        titlerow1a.text = "Last Play Time"
                                        titlerow1a.setTextSize(17F)
                                        titlerow1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1a.setTextColor(Color.WHITE)
                                        titlerow1a.setGravity(Gravity.CENTER)
                                        titlerow1a.setBackgroundResource(R.drawable.border)
                                        titlerow1b.text = "  Result Time"
                                        titlerow1b.setTextSize(17F)
                                        titlerow1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1b.setTextColor(Color.WHITE)
                                        titlerow1b.setGravity(Gravity.CENTER)
                                        titlerow1b.setBackgroundResource(R.drawable.border)
                                        tableRowT1.addView(titlerow1)
                                        tableLayout.addView(tableRowT1)
                                        tableRowT1a.addView(titlerow1a)
                                        tableRowT1a.addView(titlerow1b)
                                        tableLayout.addView(tableRowT1a)

                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i<50){
                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i==50) {
                                        val tableRowT1 = TableRow(activity)
                                        tableRowT1.setPadding(0, 0, 0, 0)
                                        val titlerow1 = TextView(activity)
                                        titlerow1.setLayoutParams(paramsOne)
                                        titlerow1.text = title
                                        titlerow1.setTextSize(20F)
                                        titlerow1.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1.setTextColor(Color.BLACK)
                                        titlerow1.setGravity(Gravity.CENTER)
                                        titlerow1.setBackgroundResource(R.drawable.border_blue)

                                        val tableRowT1a = TableRow(activity)
                                        tableRowT1a.setPadding(0, 0, 0, 0)
                                        tableRowT1a.setMinimumHeight(40)
                                        val titlerow1a = TextView(activity)
                                        val titlerow1b = TextView(activity)
                                        titlerow1a.setLayoutParams(paramsOne)
                                        titlerow1b.setLayoutParams(paramsOne)
                                        titlerow1a.setPadding(5, 5, 5, 5)
                                        titlerow1b.setPadding(5, 5, 5, 5)
                                        titlerow1a.text = "Last Play Time"
                                        titlerow1a.setTextSize(17F)
                                        titlerow1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1a.setTextColor(Color.WHITE)
                                        titlerow1a.setGravity(Gravity.CENTER)
                                        titlerow1a.setBackgroundResource(R.drawable.border)
                                        titlerow1b.text = "  Result Time"
                                        titlerow1b.setTextSize(17F)
                                        titlerow1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerow1b.setTextColor(Color.WHITE)
                                        titlerow1b.setGravity(Gravity.CENTER)
                                        titlerow1b.setBackgroundResource(R.drawable.border)
                                        tableRowT1.addView(titlerow1)
                                        tableLayout.addView(tableRowT1)
                                        tableRowT1a.addView(titlerow1a)
                                        tableRowT1a.addView(titlerow1b)
                                        tableLayout.addView(tableRowT1a)

                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                    else if (i<52){
                                        val tableRowG1 = TableRow(activity)
                                        tableRowG1.setPadding(0, 0, 0, 0)
                                        tableRowG1.setMinimumHeight(40)
                                        val titlerowg1a = TextView(activity)
                                        val titlerowg1b = TextView(activity)
                                        titlerowg1a.setLayoutParams(paramsOne)
                                        titlerowg1b.setLayoutParams(paramsOne)
                                        titlerowg1a.setPadding(5, 5, 5, 5)
                                        titlerowg1b.setPadding(5, 5, 5, 5)
                                        titlerowg1a.text = "${rowdataarray.get("bazi_name")} - ${rowdataarray.get("end_time")}"
                                        titlerowg1a.setTextSize(14F)
                                        titlerowg1a.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1a.setTextColor(Color.BLACK)
                                        titlerowg1a.setGravity(Gravity.CENTER)
                                        titlerowg1a.setBackgroundResource(R.drawable.border_blue)
                                        titlerowg1b.text = rowdataarray.get("result_time").toString()
                                        titlerowg1b.setTextSize(14F)
                                        titlerowg1b.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                                        titlerowg1b.setTextColor(Color.BLACK)
                                        titlerowg1b.setGravity(Gravity.CENTER)
                                        titlerowg1b.setBackgroundResource(R.drawable.border_blue)
                                        tableRowG1.addView(titlerowg1a)
                                        tableRowG1.addView(titlerowg1b)
                                        tableLayout.addView(tableRowG1)
                                    }
                                }
                            }
                            else{
                                // Reached when error is false but message is missing or is not an
                                // array. The table is left as it was.
                                Toast.makeText(requireActivity(),"not ok",Toast.LENGTH_SHORT).show()
                            }
                        }
                        else{
                            // Reached when the server sets error to true. Nothing from the reply,
                            // including any text in message, is shown to the user.
                            Toast.makeText(requireActivity(),"not ok2",Toast.LENGTH_SHORT).show()
                        }
                    }
                    catch (e: JSONException) {
                        // requireActivity does not throw here. The isAdded check at the top of
                        // this same block has already passed, and the block runs to the end
                        // without giving up the main thread, so the fragment cannot detach in
                        // between.
                        Toast.makeText(requireActivity(),"Json Prob",Toast.LENGTH_SHORT).show()
                        // The stack trace is logged after the toast. Rows added before the
                        // exception stay in the table, so the user can see a partial list
                        // alongside the Json Prob message.
                        e.printStackTrace()
                    }
                }
            }
        })
    }
    /**
     * Runs when the view is torn down, while the fragment may be kept, for example on the back
     * stack. Clearing the binding stops the fragment from holding the old view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading binding throws until the next onCreateView. The request callback
        // never reads binding, so a reply arriving later is unaffected by this null and is
        // governed only by its isAdded checks.
        _binding = null
    }
}
