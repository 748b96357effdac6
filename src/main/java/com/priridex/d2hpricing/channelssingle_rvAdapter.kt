/*
 * Shows PayChannel items as RecyclerView rows, each inflated from row_pay_channel_list and filled
 * by ViewHolderNormal.bindItems. Ticking a row's checkbox is reported to the hosting Context, cast
 * to checkInterface, along with the item and its adapter position. updateList swaps the whole list
 * and redraws every row.
 */
package com.priridex.d2hpricing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.priridex.d2hpricing.Network.PayChannel
import java.util.Locale

/**
 * mContext must implement checkInterface, or toggling any checkbox throws ClassCastException.
 */
class channelssingle_rvAdapter(var dataList: List<PayChannel>, val mContext: Context, val recycler_view: RecyclerView) : RecyclerView.Adapter<channelssingle_rvAdapter.ViewHolderNormal>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolderNormal, position: Int) {
        val data = dataList[position]
        holder.bindItems(data, mContext)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderNormal {

        return ViewHolderNormal(LayoutInflater.from(parent.context).inflate(R.layout.row_pay_channel_list, parent, false))
    }

    /**
     * Keeps the given list reference, and notifyDataSetChanged rebinds every visible row.
     */
    fun updateList(list: List<PayChannel>) {
        dataList = list
        notifyDataSetChanged()
    }


    class ViewHolderNormal(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bindItems(data: PayChannel, mContext: Context) {

            // Rows are recycled, so the previous listener is cleared first; otherwise setting
            // isChecked below would report the old row's item.
            itemView.findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(null)
            itemView.findViewById<ImageView>(R.id.imageView).setImageDrawable(null)

            (if (!data.logo.isNullOrBlank()) Glide.with(mContext).load(data.logo) else Glide.with(mContext).load(R.drawable.logo_placeholder)).into(itemView.findViewById(R.id.imageView))

            val channelname = itemView.findViewById<TextView>(R.id.textView)
            channelname.text = data.name

            val channelcompany = itemView.findViewById<TextView>(R.id.textView2)
            channelcompany.text = data.network

            val channelprice = itemView.findViewById<TextView>(R.id.price)
            // mrp must be non-null and numeric: "49" shows as "₹ 49.0", while null or "abc" throws
            // during binding.
            channelprice.text = "₹ " + data.mrp!!.toFloat().toString()

            // "hd" in any case gets a red tag and everything else blue; a null type throws in the
            // else branch.
            if (data.type?.uppercase(Locale.getDefault()) == "HD") {
                itemView.findViewById<TextView>(R.id.type).text = data.type!!.uppercase(Locale.getDefault())
                itemView.findViewById<TextView>(R.id.type).setTextColor(mContext.resources.getColor(R.color.hdred))
            } else {
                itemView.findViewById<TextView>(R.id.type).text = data.type!!.uppercase(Locale.getDefault())
                itemView.findViewById<TextView>(R.id.type).setTextColor(mContext.resources.getColor(R.color.sdblue))

            }

            val checkBox = itemView.findViewById<CheckBox>(R.id.checkBox)

            checkBox.isChecked = data.checked

            // The item and adapterPosition are sent on every later toggle.
            itemView.findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    (mContext as checkInterface).checkUncheckInterface(isChecked, data, adapterPosition)
                }

            })


        }

    }

}
