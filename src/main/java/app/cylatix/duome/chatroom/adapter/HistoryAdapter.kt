/*
 * Feeds a RecyclerView with withdrawal records, binding each record's time and amount into a row.
 * When the list is null or empty and an empty view has been set, the adapter reports a single item
 * of the EMPTY type and gives it the empty view itself. setDataList either replaces or appends the
 * rows, and both setters call notifyDataSetChanged so the view asks again for the count and the
 * types.
 */
package app.cylatix.duome.chatroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.duome.chatroom.entity.WithdrawalListEntity
import app.cylatix.live.R

/** Rows of withdrawal records; the empty view stands in their place while there are none. */
class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList: MutableList<WithdrawalListEntity>? = null
    private var emptyView: View? = null

    fun setEmptyView(view: View): HistoryAdapter {
        emptyView = view
        notifyDataSetChanged()
        return this
    }

    fun getDataList(): MutableList<WithdrawalListEntity>? = dataList

    /** Replaces the rows when [replace] is true, else appends to them. */
    fun setDataList(list: MutableList<WithdrawalListEntity>?, replace: Boolean) {
        // A null current list can't be appended to, so it takes the given list as it is, even when
        // replace is false.
        if (replace || dataList == null) {
            dataList = list
        } else if (list != null) {
            dataList!!.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * An empty list only counts as empty when there is a view to show for it; with no empty view
     * it gives zero items.
     */
    private fun isEmpty() = dataList.isNullOrEmpty() && emptyView != null

    override fun getItemCount() = if (isEmpty()) 1 else dataList?.size ?: 0

    override fun getItemViewType(position: Int) = if (isEmpty()) EMPTY else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == EMPTY) {
            // The same view is reused for every empty holder, so it is first detached from any
            // earlier parent, since adding a view that still has a parent throws.
            val view = emptyView!!
            (view.parent as? ViewGroup)?.removeView(view)
            return object : RecyclerView.ViewHolder(view) {}
        }
        return RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_withdrawal_history, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RowHolder) {
            val item = dataList!![position]
            holder.time.text = item.time
            holder.amount.text = item.amount
        }
    }

    private class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(R.id.tv_time)
        val amount: TextView = view.findViewById(R.id.tv_amount)
    }

    private companion object {
        const val EMPTY = 1
        const val ROW = 0
    }
}
