/*
 * Feeds a RecyclerView of countries, where each row shows a name and a flag image loaded by Glide,
 * and lets callers narrow the rows by name through the Filterable interface. setData stores the
 * full list twice. countryListFilter stays as the source for searches, while countriesList is what
 * is counted and bound, and each published filter result replaces only countriesList. Rows can
 * slide in, with the direction picked from the last bound position. Tapping a row hands its
 * Country to onItemClick.
 */
package com.belranex.emergencynumbers.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.belranex.emergencynumbers.R
import com.belranex.emergencynumbers.database.Country

class AdapterCountries(private val mContext: Context, val onItemClick: (Country) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Rows currently shown; setData and each published filter result replace it.
     */
    private var countriesList: List<Country> = arrayListOf()
    /**
     * Full list from the last setData; every search runs against it, so clearing the query brings
     * back all countries.
     */
    private var countryListFilter: List<Country> = arrayListOf()
    private val requestOptions: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    /**
     * Created on the first getFilter call and reused after that.
     */
    private var valueFilter: ValueFilter? = null
    /**
     * Adapter position of the most recently bound row, used to choose the slide direction.
     */
    private var lastPosition = 0
    var animateViews = true

    override fun getItemCount(): Int {
        return countriesList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_country, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).bindViewHolder(countriesList[position])
    }

    /**
     * Resets both lists, so any active search is dropped until the filter runs again.
     */
    fun setData(result: List<Country>) {
        countriesList = result
        countryListFilter = result
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        if (valueFilter == null)
            valueFilter = ValueFilter()

        return valueFilter as ValueFilter
    }

    private inner class ValueFilter : Filter() {

        internal var results: FilterResults = FilterResults()
        internal var filterList = arrayListOf<Country>()

        override fun performFiltering(constraint: CharSequence?): FilterResults {

            results = FilterResults()
            // A non-empty query keeps the countries whose name contains it, ignoring case, so
            // "ger" keeps both "Germany" and "Niger". A null or empty query returns the whole
            // source list.
            if (constraint != null && constraint.isNotEmpty()) {
                filterList = arrayListOf()
                filterList.addAll(countryListFilter.filter {
                    it.name.contains(constraint.toString(), true)
                }.toMutableList())

                results.count = filterList.size
                results.values = filterList

            } else {
                results.count = countryListFilter.size
                results.values = countryListFilter
            }
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {

            if (results.values == null)
                return

            countriesList = results.values as List<Country>
            notifyDataSetChanged()
        }
    }

   override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops any slide still running so it does not carry over when this view is reused for
        // another row.
        holder.itemView.clearAnimation()
    }

    internal inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val txtCountryName: TextView = itemView.findViewById(R.id.txtCountryName)
        private val imgCountryFlag: ImageView = itemView.findViewById(R.id.imgCountryFlag)

        fun bindViewHolder(country: Country) {

            // Binding position 5 right after position 4 slides up from the bottom. Binding 3 after
            // 4, or the same position again, slides down from the top.
            if (animateViews) {
                // Slide in from the bottom when scrolling down, from the top when scrolling up
                val animation =
                    AnimationUtils.loadAnimation(
                        mContext,
                        if (adapterPosition > lastPosition)
                            R.anim.up_from_bottom
                        else
                            R.anim.down_from_top
                    )

                itemView.startAnimation(animation)
            }
            // Updated even when animations are off, so the direction is still right once
            // animateViews is turned back on.
            lastPosition = adapterPosition

            txtCountryName.text = country.name

            // Shows a generic flag until the image arrives; DiskCacheStrategy.ALL keeps both the
            // original and the decoded copies on disk.
            Glide.with(mContext)
                    .load(country.flag)
                    .placeholder(R.drawable.ic_generic_flag)
                    .apply(requestOptions)
                    .into(imgCountryFlag)

            // Set on every bind so the listener captures the country now shown in this reused
            // view.
            itemView.setOnClickListener { onItemClick.invoke(country) }
        }
    }
}
