/*
 * Displays a settings list in a RecyclerView, picking one of five row layouts for each
 * SettingsModel from its itemType code. setData stores the caller's list by reference. setEnabled
 * and updateDetailsOnIndex change those model objects in place and then notify the view, so the
 * caller sees the changes too. On enabled rows, whole-row taps go to onItemClick, and taps on a
 * descriptive row's description text go to onOptionsItemClick. Header and empty rows never get
 * click listeners.
 */
package com.belranex.emergencynumbers.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.helpers.SettingsModel
import com.belranex.emergencynumbers.helpers.Utilities.ListItemType
import com.belranex.emergencynumbers.ui.interfaces.McAdapterInterface

class AdapterSettings(private val context: Context,
                      val onAdapterClickListener: McAdapterInterface.OnItemClickListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private var itemsList: List<SettingsModel> = mutableListOf()

    override fun getItemCount(): Int { return itemsList.size }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: ViewHolder?  = null
        when (viewType) {
            ListItemType.NORMAL_ITEM -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_settings_normal, parent, false)
                holder = HolderItemNormal(view)
            }
            ListItemType.EMPTY_ITEM -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_settings_empty, parent, false)
                holder = HolderItemEmpty(view)
            }
            ListItemType.HEADER_ITEM -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_settings_title_header, parent, false)
                holder = HolderItemHeader(view)
            }
            ListItemType.DESCRIPTIVE_ITEM -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_settings_descriptive, parent, false)
                holder = HolderItemDescriptive(view)
            }
            ListItemType.DESCRIPTION_UNDER_ITEM -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_settings_description_under_item, parent, false)
                holder = HolderDescriptionUnderItem(view)
            }
            else -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_settings_normal, parent, false)
                holder = HolderItemEmpty(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemViewType is the code the holder was created for in onCreateViewHolder, so each cast
        // matches the holder class built for that code.
        when (holder.itemViewType) {
            ListItemType.NORMAL_ITEM -> { (holder as HolderItemNormal).bindMenuItems(itemsList[position], context) }
            ListItemType.EMPTY_ITEM -> { (holder as HolderItemEmpty).bindMenuItems(itemsList[position], context) }
            ListItemType.HEADER_ITEM -> { (holder as HolderItemHeader).bindMenuItems(itemsList[position], context) }
            ListItemType.DESCRIPTIVE_ITEM -> { (holder as HolderItemDescriptive).bindMenuItems(itemsList[position], context) }
            ListItemType.DESCRIPTION_UNDER_ITEM -> { (holder as HolderDescriptionUnderItem).bindMenuItems(itemsList[position], context) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // itemType must be one of the ListItemType codes handled in onCreateViewHolder and
        // onBindViewHolder to get a matching layout and binding.
        return itemsList[position].itemType
    }

    /**
     * Keeps the given list without copying it. notifyDataSetChanged rebinds every visible row.
     */
    fun setData(settingsListParam: List<SettingsModel>) {
        itemsList = settingsListParam
        notifyDataSetChanged()
    }

    /**
     * Rebinding applies the new flag. For example, setEnabled(false) removes the click listeners
     * from normal, descriptive and description-under rows on their next bind.
     */
    fun setEnabled(isEnabled: Boolean) {
        itemsList.forEach { settingsModel -> settingsModel.isEnabled = isEnabled }
        notifyDataSetChanged()
    }

    /**
     * Only the first row whose menuIdentifier matches is updated. If nothing matches, indexOfFirst
     * returns -1 and nothing changes. The description defaults to an empty string, so leaving it
     * out clears the row's description. Only the matched row is rebound.
     */
    fun updateDetailsOnIndex(menuIdentifier: String, settingsNewDetailsObject: Any?, itemDescription: String = "") {
        val index = itemsList.indexOfFirst { settingsModel -> settingsModel.menuIdentifier == menuIdentifier }
        if (index != -1) {
            itemsList[index].obj = settingsNewDetailsObject
            itemsList[index].description = itemDescription
            notifyItemChanged(index)
        }
    }

    inner class HolderItemNormal(itemView: View) : ViewHolder(itemView),
        View.OnClickListener {

        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        val cardViewImage: FloatingActionButton = itemView.findViewById(R.id.cardViewImage)

        fun bindMenuItems(item: SettingsModel, context: Context) {
            txtTitle.text = item.title
            // textColor and backgroundColor are colour resource ids, resolved through
            // ContextCompat against the given context.
            txtTitle.setTextColor(ContextCompat.getColor(context, item.textColor))

            // With no imageResource the icon button is removed from the layout. Otherwise it is
            // shown, tinted with backgroundColor and given the drawable.
            if (item.imageResource == null) {
                cardViewImage.visibility = View.GONE
            }
            else {
                cardViewImage.visibility = View.VISIBLE
                cardViewImage.backgroundTintList = ContextCompat.getColorStateList(context, item.backgroundColor)
                item.imageResource?.let { imageId ->
                    cardViewImage.setImageDrawable(ContextCompat.getDrawable(context, imageId))
                }
            }

            // The listener is set or cleared on every bind because holders are reused. Without the
            // null branch, a disabled row could keep the listener of the enabled row previously
            // bound to that holder.
            if (item.isEnabled) {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onAdapterClickListener.onItemClick(item)
                    }
                })
            } else {
                itemView.setOnClickListener(null)
            }
        }

        override fun onClick(v: View?) {
        }
    }

    inner class HolderItemDescriptive(itemView: View) : ViewHolder(itemView) {

        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        private val txtDescription: TextView = itemView.findViewById(R.id.txtDescription)
        val cardViewImage: FloatingActionButton = itemView.findViewById(R.id.cardViewImage)

        /**
         * Works like the normal row, but also shows the description, which updateDetailsOnIndex
         * can replace.
         */
        fun bindMenuItems(item: SettingsModel, context: Context) {
            txtTitle.text = item.title
            txtDescription.text = item.description
            txtTitle.setTextColor(ContextCompat.getColor(context, item.textColor))

            if (item.imageResource == null) {
                cardViewImage.visibility = View.GONE
            }
            else {
                cardViewImage.visibility = View.VISIBLE
                cardViewImage.backgroundTintList = ContextCompat.getColorStateList(context, item.backgroundColor)
                item.imageResource?.let { imageId ->
                    cardViewImage.setImageDrawable(ContextCompat.getDrawable(context, imageId))
                }
            }

            if (item.isEnabled) {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onAdapterClickListener.onItemClick(item)
                    }
                })
                // The description text has its own target, so tapping it calls onOptionsItemClick
                // rather than the row's onItemClick.
                txtDescription.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onAdapterClickListener.onOptionsItemClick(item)
                    }
                })
                // The description view's enabled state follows the model's flag, so the view can
                // render it as disabled when the row is off.
                txtDescription.isEnabled = true
            }
            else {
                // Both listeners are cleared because a recycled holder may still carry them from
                // an enabled row.
                itemView.setOnClickListener(null)
                txtDescription.setOnClickListener(null)
                txtDescription.isEnabled = false
            }
        }
    }

    inner class HolderItemHeader(itemView: View) : ViewHolder(itemView) {

        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)

        /**
         * Headers bind only their title and get no click handling, whatever isEnabled is.
         */
        fun bindMenuItems(item: SettingsModel, context: Context) { txtTitle.text = item.title }
    }

    inner class HolderItemEmpty(itemView: View) : ViewHolder(itemView) {
        /**
         * Binds nothing, so the row shows its layout exactly as inflated.
         */
        fun bindMenuItems(item: SettingsModel, context: Context) { }
    }

    inner class HolderDescriptionUnderItem(itemView: View) : ViewHolder(itemView) {

        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)

        /**
         * Sets only the title, with no icon or text colour. Taps follow the same enable rule as
         * the normal row.
         */
        fun bindMenuItems(item: SettingsModel, context: Context) {
            txtTitle.text = item.title

            if (item.isEnabled) {
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onAdapterClickListener.onItemClick(item)
                    }
                })
            } else {
                itemView.setOnClickListener(null)
            }
        }
    }
}
