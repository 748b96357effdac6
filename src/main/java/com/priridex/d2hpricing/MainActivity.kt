/*
 * Loads a channel list in a background coroutine and shows it in a two-column grid with a search
 * box, per-channel checkboxes, a select-all box and a running total. The total lives as a Float in
 * the tag of the total_amount TextView, and the text is rebuilt from it. updateUi sets that tag to
 * 130.0 and registers every listener, so it must run before any toggle or button handler reads the
 * tag. checkUncheckInterface handles a single toggle by adding or subtracting that channel's mrp,
 * while select-all recomputes over the whole list. onBackPressed sends leaving through a
 * confirmation dialog.
 */
package com.priridex.d2hpricing

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import com.priridex.d2hpricing.Network.DataModel
import com.priridex.d2hpricing.Network.PayChannel
import com.vtoqa.app.network.coroutine.HTTPClient
import kr.privetor.smartad.internal.SmartAdAlertDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(), checkInterface {
    /**
     * Holds the complete list from the response; filter only hands subsets to the adapter, so
     * select-all, the selected count and the bottom-sheet arguments always cover every channel,
     * including ones hidden by the current search.
     */
    var channelList: List<PayChannel>? = ArrayList()
    val mLayoutManager = GridLayoutManager(this, 2)
    lateinit var adapter: channelssingle_rvAdapter
    /**
     * Runs on the main thread through runOnUiThread in onCreate; it requires model.payChannels to
     * be non-null because of the !! on the next assignment.
     */
    fun updateUi(model: DataModel) {
        val fl = findViewById<LinearLayout>(R.id.linearLayout)
        fl.visibility = View.VISIBLE
        val total_amount = findViewById<TextView>(R.id.total_amount)
        total_amount.text = "₹ 130.0"
        // The tag, not the text, is what later handlers read back with toString().toFloat() to do
        // their arithmetic.
        total_amount.tag = 130.0f
        channelList = model.payChannels
        adapter = channelssingle_rvAdapter(channelList!!, this@MainActivity, findViewById(R.id.rv))
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.setHasFixedSize(true)
        val layoutParams = fl.layoutParams as CoordinatorLayout.LayoutParams
        // The cast needs the bar's parent to be a CoordinatorLayout, since only its LayoutParams
        // carry a behavior.
        layoutParams.behavior = BottomNavigationViewBehavior()
        rv.layoutManager = mLayoutManager
        rv.adapter = adapter
        val editText = findViewById<EditText>(R.id.search)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val s = editable.toString()
                // filter lowercases each name before the contains check, so a query of "Star"
                // becomes "star" and matches a channel named "STAR Sports".
                filter(s.toLowerCase())

            }
        })


        val close_btn = findViewById<ImageView>(R.id.clear)
        close_btn.setOnClickListener {
            val ed = findViewById<EditText>(R.id.search)
            // Setting empty text fires afterTextChanged, and the blank branch of filter restores
            // the full list.
            ed.setText("")//to clear the edittext
        }


        val deselect = findViewById<CheckBox>(R.id.deselect_all)
        val select = findViewById<CheckBox>(R.id.select_all)
        deselect.setOnCheckedChangeListener { _, _ -> }
        select.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                var totamount = findViewById<TextView>(R.id.total_amount)
                var total = totamount.tag.toString().toFloat()
                // Adds the mrp of each channel not yet checked on top of the current tag. For
                // example, 130.0 with unchecked mrps 10 and 20 gives 160.0.
                for (channel in channelList.orEmpty()) {
                    if (!channel.checked) total += channel.mrp!!.toFloat()
                    channel.checked = true
                }

                findViewById<TextView>(R.id.total_amount).text = "₹ " + total
                findViewById<TextView>(R.id.total_amount).tag = total

            } else {
                for (channel in channelList.orEmpty()) {
                    channel.checked = false
                }
                // Unchecking sets the total back to the 130.0 set in updateUi.
                findViewById<TextView>(R.id.total_amount).let {
                    it.text = "₹ 130.0"
                    it.tag = 130.0f
                }

            }
            // A full refresh is used because every item's checked flag may have changed, not just
            // one row.
            adapter.notifyDataSetChanged()
            // The count is taken from the full channelList, so it stays correct when a search is
            // narrowing the grid.
            val filteredList = channelList!!.filter { it.checked }
            val selected_text = findViewById<TextView>(R.id.checked_count)
            selected_text.text = filteredList.size.toString() + " Selected"
        }


        val ll_viewdetails = findViewById<LinearLayout>(R.id.view_details)
        ll_viewdetails.setOnClickListener {
            val filteredList = channelList!!.filter { it.checked }
            val args = Bundle()
            args.putString("selectedChannelsCount", filteredList.size.toString())
            // Passes the current tag value, so the bottom sheet gets whatever total the toggles
            // have built up.
            args.putFloat("total_cost", findViewById<TextView>(R.id.total_amount).tag.toString().toFloat())
            val bottomSheetDialogFragment = BottomNavigationDrawerFragment()
            bottomSheetDialogFragment.arguments = args
            bottomSheetDialogFragment.show(supportFragmentManager, bottomSheetDialogFragment.tag)
        }
        val img_dis_icon = findViewById<ImageView>(R.id.more)
        // Builds the same bundle as the view_details listener above, so either control opens an
        // identical sheet.
        img_dis_icon.setOnClickListener {
            val filteredList = channelList!!.filter { it.checked }
            val args = Bundle()
            args.putString("selectedChannelsCount", filteredList.size.toString())
            args.putFloat("total_cost", findViewById<TextView>(R.id.total_amount).tag.toString().toFloat())
            val bottomSheetDialogFragment = BottomNavigationDrawerFragment()
            bottomSheetDialogFragment.arguments = args
            bottomSheetDialogFragment.show(supportFragmentManager, bottomSheetDialogFragment.tag)
        }
    }

    /**
     * Blank or whitespace-only text shows the whole list; otherwise it keeps channels whose
     * lowercased name contains the already lowercased text, in their original order.
     */
    private fun filter(text: String?) {
        //new array list that will hold the filtered data
        var filterdList = mutableListOf<PayChannel>()

        if (text.isNullOrBlank()) {
            adapter.updateList(channelList!!)
        } else {
            //looping through existing elements
            channelList?.forEach {

                if (it.name?.toLowerCase()?.contains(text)!!) {
                    filterdList.add(it)
                }

            }
            adapter.updateList(filterdList)
        }
    }


    /**
     * Adjusts the stored total by this channel's mrp, sets its checked flag and redraws only its
     * row. For example, 130.0 with an mrp of 19 gives 149.0, and unchecking it gives 130.0 again.
     */
    override fun checkUncheckInterface(ischecked: Boolean, data: PayChannel, position: Int) {

        if (ischecked) {
            findViewById<TextView>(R.id.total_amount).let {
                it.tag = findViewById<TextView>(R.id.total_amount).tag.toString().toFloat() + data.mrp!!.toFloat()
                it.text = "₹ ${findViewById<TextView>(R.id.total_amount).tag}"
            }
            data.checked = ischecked
            // The position is handed straight to the adapter, so it refers to the row in the
            // adapter's current, possibly filtered list.
            adapter.notifyItemChanged(position)
        } else {
            findViewById<TextView>(R.id.total_amount).let {
                it.tag = findViewById<TextView>(R.id.total_amount).tag.toString().toFloat() - data.mrp!!.toFloat()
                it.text = "₹ ${findViewById<TextView>(R.id.total_amount).tag}"
            }
            data.checked = ischecked
            adapter.notifyItemChanged(position)
        }

        // The selected count is recounted from the full list after every single toggle.
        val filteredList = channelList!!.filter { it.checked }
        val selected_text = findViewById<TextView>(R.id.checked_count)
        selected_text.text = filteredList.size.toString() + " Selected"

    }


    override fun onBackPressed() {
        SmartAdAlertDialog.show(this, 1, "ca-app-pub-0000000000000000/0000000000", "facebookID", "Confirm ?", object : SmartAdAlertDialog.SmartAdAlertListener {
            override fun result(choice: Int) {
                // 1: leaving confirmed, 3: dialog dismissed with back
                if (choice == 1) {
                    // The qualified super is needed inside the anonymous listener to reach the
                    // activity's own back handling, which finishes the activity by default.
                    super@MainActivity.onBackPressed()
                } else if (choice == 3) {
                    Log.d("MainActivity", "SmartAdAlert Select : Back")
                }
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        // The progress bar shows and the content bar stays hidden until the request succeeds or
        // fails.
        val progress = findViewById<ProgressBar>(R.id.progress)
        progress.visibility = View.VISIBLE
        val fl = findViewById<LinearLayout>(R.id.linearLayout)
        fl.visibility = View.GONE

        // GlobalScope.launch runs on a background dispatcher, so the await happens off the main
        // thread, and each view change is posted back with runOnUiThread.
        GlobalScope.launch {
            try {
                val list = HTTPClient.getCoroutineRestfulAPI().getChannelsResponse().await()
                runOnUiThread { findViewById<ProgressBar>(R.id.progress).visibility = View.GONE;updateUi(list) }
            } catch (e: Exception) {
                runOnUiThread {
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    findViewById<TextView>(R.id.no_text).visibility = View.VISIBLE
                    e.printStackTrace()
                    Toast.makeText(this@MainActivity, "Try again :${e.message}", Toast.LENGTH_SHORT).show()
                    println(e.message)
                }

            }

        }
    }
}
