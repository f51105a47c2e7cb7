package p3

import android.content.Context
import android.graphics.Color
import android.view.View
import t3.aasdds_2
import java.util.Calendar
import java.util.Date

/**
 * Stand-in for an outside date picker's builder. It keeps the options that an
 * android.widget.DatePicker can show; the others (shown fields, labels, sizes, spacing) have no
 * counterpart there, as it always shows year, month and day.
 */
class zxcxcac_2(val context: Context, val listener: (Date, View) -> Unit) {
    var minDate: Calendar? = null
    var maxDate: Calendar? = null
    var date: Calendar? = null
    var title = ""
    var cancelText = ""
    var confirmText = ""
    var titleColor = Color.BLACK
    var confirmColor = Color.BLACK
    var cancelColor = Color.BLACK
    var isDialog = true

    /** The range of dates that can be chosen. */
    fun eeeeeee(startDate: Calendar, endDate: Calendar) = apply { minDate = startDate; maxDate = endDate }

    /** Which of year, month, day, hour, minute and second show. */
    fun qwe3r13(type: BooleanArray) = this

    /** Whether the labels show only beside the centre item. */
    fun asfqer(centerLabel: Boolean) = this

    /** How many items show in each wheel. */
    fun qwf3t13ge(count: Int) = this

    /** The labels of year, month, day, hour, minute and second. */
    fun sd0kkoi(year: String, month: String, day: String, hours: String, mins: String, seconds: String) = this

    fun q3r131gv(titleText: String) = apply { title = titleText }

    fun oooooo(text: String) = apply { cancelText = text }

    fun eeeee(text: String) = apply { confirmText = text }

    /** The date shown first. */
    fun o0oo(selected: Calendar) = apply { date = selected }

    fun eeee(color: Int) = apply { titleColor = color }

    fun eeeeee(color: Int) = apply { confirmColor = color }

    fun qwdqwfeqcf(color: Int) = apply { cancelColor = color }

    /** The spacing between wheel items. */
    fun kkkkkkk(multiplier: Float) = this

    fun zxcxcac(dialog: Boolean) = apply { isDialog = dialog }

    fun aasdds() = aasdds_2(this)
}
