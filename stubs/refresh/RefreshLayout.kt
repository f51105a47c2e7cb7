package refresh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Stand-in for an outside refresh layout: pulling down refreshes (androidx SwipeRefreshLayout), and
 * scrolling the RecyclerView inside it to its end loads more.
 */
class RefreshLayout(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
    private var refreshListener: (() -> Unit)? = null

    /** True from the load-more call until [asfqer]. */
    var isLoadingMore = false
        private set

    /** Sets the refresh listener. */
    fun sgsdfgs(listener: () -> Unit) {
        refreshListener = listener
        setOnRefreshListener { listener() }
    }

    /** Sets the load-more listener. */
    fun qerqer(listener: () -> Unit) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !isLoadingMore && !isRefreshing && !recyclerView.canScrollVertically(1)) {
                        isLoadingMore = true
                        listener()
                    }
                }
            })
        }
    }

    /** Shows the refreshing spinner and fires the refresh listener. */
    fun eeeee() {
        isRefreshing = true
        refreshListener?.invoke()
    }

    /** Finishes the refresh. */
    fun aasdds() {
        isRefreshing = false
    }

    /** Finishes the load-more. */
    fun asfqer() {
        isLoadingMore = false
    }
}
