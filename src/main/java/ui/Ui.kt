package ui

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An item decoration that leaves a space below each row. */
class SpaceItemDecorationBuilder {
    fun spacePx(spacePx: Int): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = spacePx
        }
    }
}

/** Runs [action] on a click, ignoring clicks that come within [intervalMs] of the last one run. */
fun View.clickWithDebounce(action: () -> Unit, intervalMs: Long = 500L) {
    var lastClick = -intervalMs
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            action()
        }
    }
}
