/*
 * Feeds a RecyclerView of emergency numbers, where each row shows the dial number, an optional
 * description, and a type name with an emoji icon. setData replaces the list and redraws every
 * row. The type text comes from WorldCountryData, looked up by each holder's numberName. Tapping a
 * row passes its EmergencyNumberHolder to onItemClick.
 */
package com.belranex.emergencynumbers.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.database.EmergencyNumberHolder
import com.belranex.emergencynumbers.helpers.WorldCountryData

class AdapterEmergencyNumbers(private val mContext: Context, val onItemClick: (EmergencyNumberHolder) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var emergencyNumberList: List<EmergencyNumberHolder> = arrayListOf()
    private var emergencyNumberListFilter: List<EmergencyNumberHolder> = arrayListOf()

    override fun getItemCount(): Int {
        return emergencyNumberList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_emergency_number, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bindViewHolder(emergencyNumberList[position])
    }

    /**
     * Replaces the displayed list wholesale, then redraws every row.
     */
    fun setData(result: List<EmergencyNumberHolder>) {
        emergencyNumberList = result
        emergencyNumberListFilter = result
        notifyDataSetChanged()
    }

    internal inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtNumberName: TextView = itemView.findViewById(R.id.txtNumberName)
        private val txtNumber: TextView = itemView.findViewById(R.id.txtNumber)
        private val numberIcon: TextView = itemView.findViewById(R.id.numberIcon)
        private val txtNumberDescription: TextView = itemView.findViewById(R.id.txtNumberDescription)

        fun bindViewHolder(emergencyNumber: EmergencyNumberHolder) {

            txtNumber.text = emergencyNumber.dialNumber

            // An empty description collapses the view with GONE so it takes no space. The else
            // branch sets VISIBLE again because a reused row may have been hidden by an earlier
            // bind.
            if (emergencyNumber.numberDescription.isEmpty())
                txtNumberDescription.visibility = View.GONE
            else {
                txtNumberDescription.text = emergencyNumber.numberDescription
                txtNumberDescription.visibility = View.VISIBLE
            }

            // numberName is used as a type identifier; the result supplies both the emoji text and
            // a string resource id that is resolved through mContext.
            val numberData = WorldCountryData.getNumberTypeByIdentifier(emergencyNumber.numberName)
            numberIcon.text = numberData.typeEmojiIcon
            txtNumberName.text = mContext.getString(numberData.typeNameResource)

            // Set on every bind so a click reports the number now shown in this reused view.
            itemView.setOnClickListener { onItemClick.invoke(emergencyNumber) }

        }
    }
}
