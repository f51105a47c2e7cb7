package t3

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import p3.zxcxcac_2
import java.util.Calendar

/**
 * Stand-in for an outside date picker: an android.widget.DatePicker under a bar of cancel, title
 * and confirm. It shows in a Dialog, or, when not a dialog, at the bottom of the activity's content.
 */
class aasdds_2(private val options: zxcxcac_2) {
    private val context = options.context
    private val container = LinearLayout(context)
    private val dialog = if (options.isDialog) Dialog(context) else null
    private val datePicker = DatePicker(context)

    init {
        val bar = LinearLayout(context)
        bar.addView(textView(options.cancelText, options.cancelColor) { dismiss() })
        bar.addView(textView(options.title, options.titleColor, null), LinearLayout.LayoutParams(0, -2, 1f))
        bar.addView(textView(options.confirmText, options.confirmColor) { view ->
            val chosen = Calendar.getInstance()
            chosen.clear()
            chosen.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            options.listener(chosen.time, view)
            dismiss()
        })
        options.minDate?.let { datePicker.minDate = it.timeInMillis }
        options.maxDate?.let { datePicker.maxDate = it.timeInMillis }
        val date = options.date ?: Calendar.getInstance()
        datePicker.updateDate(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
        container.orientation = LinearLayout.VERTICAL
        container.setBackgroundColor(Color.WHITE)
        container.addView(bar)
        container.addView(datePicker)
        dialog?.setContentView(container)
    }

    private fun textView(text: String, color: Int, onClick: View.OnClickListener?) = TextView(context).apply {
        this.text = text
        setTextColor(color)
        gravity = Gravity.CENTER
        setPadding(32, 32, 32, 32)
        if (onClick != null) setOnClickListener(onClick)
    }

    /** The Dialog it shows in, or null when it is not a dialog. */
    fun eeeeeee(): Dialog? = dialog

    /** The view that holds the bar and the picker. */
    fun eeeeee(): View = container

    /** Shows the picker. */
    fun adasdsadasd() {
        if (dialog != null) {
            dialog.show()
        } else {
            (context as Activity).findViewById<ViewGroup>(android.R.id.content)
                .addView(container, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        }
    }

    private fun dismiss() {
        dialog?.dismiss() ?: (container.parent as ViewGroup).removeView(container)
    }
}
