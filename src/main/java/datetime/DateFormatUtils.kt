package datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** yyyy-MM-dd dates, read and written in the device's time zone. */
object DateFormatUtils {
    private const val PATTERN = "yyyy-MM-dd"

    fun parseCalendar(date: String): Calendar =
        Calendar.getInstance().apply { time = SimpleDateFormat(PATTERN, Locale.US).parse(date)!! }

    fun formatDate(millis: Long): String = SimpleDateFormat(PATTERN, Locale.US).format(millis)
}
