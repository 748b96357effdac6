/*
 * Shows a bottom-sheet cost summary built from fragment arguments, with a close icon and a share
 * action. onCreateView inflates the layout, and onViewCreated fills the text fields from the
 * "total_cost" float and the "selectedChannelsCount" string. onActivityCreated wires the close
 * icon. onCreateDialog attaches a sheet callback once the dialog is shown; it toggles that same
 * icon by slide offset and dismisses the fragment when the sheet is hidden. The arguments bundle
 * must be set before the view is created, since every field reads it with a non-null assertion.
 */
package com.priridex.d2hpricing

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView

class BottomNavigationDrawerFragment : BottomSheetDialogFragment() {
    /**
     * The cast requires the NavigationView's first child to be a NavigationMenuView; a null view
     * or any other child type makes it throw.
     */
    private fun disableNavigationViewScrollbars(navigationView: NavigationView?) {
        (navigationView?.getChildAt(0) as NavigationMenuView).isVerticalScrollBarEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.home_bottom_appbar_nav_drawer, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null assertion relies on onCreateView having returned a view before
        // onActivityCreated runs.
        this.view!!.findViewById<ImageView>(R.id.close_imageview).setOnClickListener {
            dismiss()
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet's FrameLayout and its behavior are looked up inside the show listener,
            // once the dialog's content is in place.
            setOnShowListener {
                val bottomSheetInternal = (it as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet
                )!!
                BottomSheetBehavior.from(bottomSheetInternal)
                    .setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // show the close button only once the sheet is more than half open
                            val closeImageView = this@BottomNavigationDrawerFragment.view!!
                                .findViewById<ImageView>(R.id.close_imageview)
                            // The comparison is strict, so an offset of 0.6 shows the icon and
                            // exactly 0.5 hides it.
                            closeImageView.visibility = if (slideOffset > 0.5) View.VISIBLE else View.GONE
                        }

                        @SuppressLint("SwitchIntDef")
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                // Only the hidden state is handled; dismissing here also closes
                                // the fragment when the user swipes the sheet fully away.
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    this@BottomNavigationDrawerFragment.dismiss()
                                }
                            }
                        }
                    })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a total of 200.0 and a count of "12", this shows the currency sign followed by "
        // 200.0 (12)".
        view.findViewById<TextView>(R.id.textView9).apply {
            text =
                "\u20B9" + " ${arguments!!.getFloat("total_cost")} (${arguments?.getString("selectedChannelsCount")})"
        }

        view.findViewById<TextView>(R.id.total_cost).apply {
            text = "\u20B9" + " ${arguments!!.getFloat("total_cost")}"
        }

        // Tax is 18 percent of the float total: 200.0 gives 36.0, so gross_total shows 236.0.
        val gst = arguments!!.getFloat("total_cost") * 18 / 100
        view.findViewById<TextView>(R.id.gst).apply {
            text = "\u20B9" + " ${gst}"
        }

        view.findViewById<TextView>(R.id.gross_total).apply {
            text = "\u20B9" + " ${arguments!!.getFloat("total_cost") + gst}"
        }

        view.findViewById<TextView>(R.id.textView).setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, "Tvcalc-DTH channel price calculator")
            share.putExtra(
                Intent.EXTRA_TEXT,
                "download this app to calculate paid channels price- https://play.google.com/store/apps/details?id=com.example.channelcost"
            )

            // The fragment must still be attached when the text is tapped; the chooser lets the
            // user pick which app receives the plain-text message.
            context!!.startActivity(Intent.createChooser(share, "Share"))
        }
    }
}
