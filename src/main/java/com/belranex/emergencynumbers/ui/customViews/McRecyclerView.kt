/*
 * Keeps the list, an optional empty-state view and an optional loading view mutually exclusive in
 * visibility, and turns scroll-state changes into show or hide signals for a listener. Assigning
 * stateView applies a fixed layout per state, while an adapter observer registered in setAdapter
 * recomputes visibility from the item count when data changes. Both paths write the same three
 * visibilities, so whichever runs last wins, and the companion views must be assigned before
 * either runs.
 */
package com.belranex.emergencynumbers.ui.customViews

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belranex.emergencynumbers.ui.interfaces.ListScrollListener

class McRecyclerView : RecyclerView , ListScrollListener {

    private val TAG = "McRecyclerView"
    enum class State {
        LOADING,
        NORMAL,
        EMPTY_STATE
    }
    var listScrollListener : ListScrollListener? = null

    /**
     * The setter calls setState on every assignment, but the initial LOADING value does not pass
     * through it, so no view changes until stateView is first assigned.
     */
    var stateView : State? = State.LOADING
        set(value) {
            field = value
            setState()
        }

    var emptyStateView: View? = null

    var loadingStateView: View? = null

    /**
     * Decides from the item count alone, not from stateView; a null adapter gives a null count,
     * which takes the list branch.
     */
    fun onChangeState() {
        if (adapter?.itemCount == 0) {
            emptyStateView?.visibility = View.VISIBLE
            loadingStateView?.visibility = View.GONE
            visibility = View.GONE
        } else {
            emptyStateView?.visibility = View.GONE
            loadingStateView?.visibility = View.GONE
            visibility = View.VISIBLE
        }
    }

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * Only full changes, insertions and removals refresh visibility; moves and in-place item
     * changes leave it as it was.
     */
    private val dataObserver: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            onChangeState()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            onChangeState()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            onChangeState()
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Detaches from the old adapter first, so that adapter's later notifications no longer
        // toggle this view.
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(dataObserver)
        // Applies the new adapter's item count at once instead of waiting for its first
        // notification.
        dataObserver.onChanged()
    }

    private fun setState() {
        when(stateView) {
            State.NORMAL -> {
                loadingStateView?.visibility = View.GONE
                visibility = View.VISIBLE
                emptyStateView?.visibility = View.GONE
            }
            State.EMPTY_STATE -> {
                loadingStateView?.visibility = View.GONE
                visibility = View.GONE
                emptyStateView?.visibility = View.VISIBLE
            }
            State.LOADING -> {
                loadingStateView?.visibility = View.VISIBLE
                visibility = View.GONE
                emptyStateView?.visibility = View.GONE
            }
            null -> {}
        }
    }

    override fun onScrollStateChanged(state: Int) {
        val adapter = adapter
        if (adapter != null) {
            when (state) {
                SCROLL_STATE_IDLE -> {
                    Log.d(TAG, "scrollStopped")
                    // At the bottom of a 20-item list canScrollVertically(1) is false and 20 is
                    // more than 1, so onHide fires; a list of at most one item always gets onShow.
                    if (canScrollVertically(1) || adapter.itemCount <= 1) {
                        Log.d(TAG, "the scroll is in the middle")
                        listScrollListener?.onShow()
                    } else {
                        Log.d(TAG, "the scroll is in the end")
                        listScrollListener?.onHide()
                    }
                }
                SCROLL_STATE_DRAGGING -> {
                    Log.d(TAG, "onScrolling")
                    listScrollListener?.onHide()
                }
                else -> {
                    listScrollListener?.onShow()
                }
            }
        }
    }
}
