/*
 * Drives the withdrawal history screen under Robolectric against a MockWebServer. It covers the
 * first load, the empty view, load-more and pull-to-refresh paging, failed answers, and the start
 * and end date pickers. setUp routes requests through ApiClient's base-URL property. answer()
 * pairs each queued response with the action that triggers it, then runs the main looper until the
 * refresh layout stops both spinners.
 */
package app.cylatix.duome.chatroom

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import app.cylatix.duome.base.ApiClient
import datetime.DateFormatUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WithdrawalHistoryActivityTest {
    private val server = MockWebServer()
    private lateinit var activity: WithdrawalHistoryActivity
    private val binding get() = activity.mViewBinding
    /**
     * Today's date formatted in GMT+8; the asserts compare it with the date labels and with each
     * row's time.
     */
    private val today = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("GMT+8") }.format(Date())

    @Before
    fun setUp() {
        server.start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString())
    }

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.shutdown()
    }

    /**
     * Builds a page of count records whose amounts count up from from, all dated today. For
     * example, page(2, 20) gives the amounts 20 and 21.
     */
    private fun page(count: Int, from: Int = 0) =
        MockResponse().setBody("""{"code":200,"data":{"list":[${(from until from + count).joinToString(",") { """{"amount":"$it","time":"$today"}""" }}]}}""")

    /** Answers the next request with [answer] and waits until the screen has taken it. */
    private fun answer(answer: MockResponse, action: () -> Unit): RecordedRequest {
        server.enqueue(answer)
        action()
        // The five-second limits stop the test from hanging when no request or no finish comes. A
        // missing request fails at the !!.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        val deadline = System.currentTimeMillis() + 5000
        // The answer is handled off the main thread and its result lands on the main looper, so
        // the looper is idled repeatedly until both spinners stop or the deadline passes.
        while ((binding.srl.isRefreshing || binding.srl.isLoadingMore) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        assertFalse(binding.srl.isRefreshing || binding.srl.isLoadingMore)
        return request
    }

    /**
     * setup() runs the activity through resume, so the request answer() waits for is the first
     * load.
     */
    private fun open(answer: MockResponse) =
        answer(answer) { activity = Robolectric.buildActivity(WithdrawalHistoryActivity::class.java).setup().get() }

    private fun RecordedRequest.query() = requestUrl!!.let { url -> url.queryParameterNames.associateWith { url.queryParameter(it) } }

    private fun rowTexts() = (0 until binding.rv.childCount).map { i ->
        val row = binding.rv.getChildAt(i)
        // A row is either an inflated row, read as its TextViews joined by a space (time, then
        // amount), or the empty view, which is itself a TextView.
        if (row is ViewGroup) (0 until row.childCount).joinToString(" ") { (row.getChildAt(it) as TextView).text } else (row as TextView).text.toString()
    }

    /**
     * Fakes a pull-down gesture. The list is scrolled to its top first, so that the refresh layout
     * takes the drag.
     */
    private fun pull() {
        binding.rv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        val time = SystemClock.uptimeMillis()
        // One down, two moves and one up; the drag runs 1490 pixels, far past the distance that
        // starts a refresh.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 1500f, MotionEvent.ACTION_UP to 1500f)) {
            binding.srl.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Robolectric runs the spinner's view animation without calling View.onAnimationEnd, where
        // SwipeRefreshLayout fires its listener once the spinner has moved into place: call it here.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }
            .invoke((0 until binding.srl.childCount).map(binding.srl::getChildAt).single { it !== binding.rv })
    }

    @Test
    fun opensWithThisMonthAndShowsOneRowPerRecord() {
        val request = open(page(3))
        // Keeps the first eight characters, yyyy-MM-, and adds 01, which gives the first of this
        // month.
        val firstOfMonth = today.substring(0, 8) + "01"
        assertEquals("Withdrawal history", activity.title)
        assertEquals(firstOfMonth, binding.tvStartDate.text.toString())
        assertEquals(today, binding.tvEndDate.text.toString())
        assertEquals(mapOf("offset" to "0", "limit" to "20", "startDate" to firstOfMonth, "endDate" to today), request.query())
        assertEquals(listOf("$today 0", "$today 1", "$today 2"), rowTexts())
    }

    @Test
    fun showsTheEmptyViewWithNoRecords() {
        open(MockResponse().setBody("""{"code":200,"data":{}}"""))
        assertEquals(listOf("No records"), rowTexts())
    }

    @Test
    fun loadMoreAppendsAndPullReplaces() {
        open(page(20))
        // Scrolling far down reaches the list's end with dy > 0, which fires the load-more. The
        // offset sent equals the 20 rows already held.
        val more = answer(page(2, 20)) { binding.rv.scrollBy(0, 100000) }
        assertEquals("20", more.query()["offset"])
        assertEquals(22, binding.rv.adapter!!.itemCount)

        // This answer starts at 50, so its single row can't be one of the earlier 22. Replacing
        // leaves only that row.
        val refresh = answer(page(1, 50)) { pull() }
        assertEquals("0", refresh.query()["offset"])
        assertEquals(listOf("$today 50"), rowTexts())
    }

    @Test
    fun failedRequestsStopTheSpinners() {
        open(page(20))
        // A 500 makes the call throw, so the view model sets an empty answer, and the 20 rows
        // stay.
        answer(MockResponse().setResponseCode(500)) { binding.rv.scrollBy(0, 100000) }
        assertEquals(20, binding.rv.adapter!!.itemCount)
        answer(MockResponse().setResponseCode(500)) { pull() }
        // A failed refresh ends instead with the empty view.
        assertEquals(listOf("No records"), rowTexts())
    }

    private fun picker(): Triple<ViewGroup, String, DatePicker> {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The picker is the last child of the content view: a bar, then a DatePicker. In the bar,
        // child 1 is the title, child 2 confirms and child 0 closes without a change.
        val picker = content.getChildAt(content.childCount - 1) as ViewGroup
        val bar = picker.getChildAt(0) as ViewGroup
        return Triple(bar, (bar.getChildAt(1) as TextView).text.toString(), picker.getChildAt(1) as DatePicker)
    }

    private fun day(millis: Long) = DateFormatUtils.formatDate(millis)

    @Test
    fun pickingADateWritesItAndReloads() {
        open(page(1))
        binding.tvStartDate.performClick()
        val (bar, title, datePicker) = picker()
        val monthAgo = Calendar.getInstance().apply { add(Calendar.DATE, -30) }
        assertEquals("Start date", title)
        assertEquals(day(monthAgo.timeInMillis), day(datePicker.minDate))
        assertEquals(today, day(datePicker.maxDate))
        assertEquals(binding.tvStartDate.text.toString(), day(Calendar.getInstance().apply { set(datePicker.year, datePicker.month, datePicker.dayOfMonth) }.timeInMillis))

        // One day after the minimum, so the chosen date stays inside the allowed range.
        monthAgo.add(Calendar.DATE, 1)
        datePicker.updateDate(monthAgo[Calendar.YEAR], monthAgo[Calendar.MONTH], monthAgo[Calendar.DAY_OF_MONTH])
        val reload = answer(page(2)) { bar.getChildAt(2).performClick() }
        assertEquals(day(monthAgo.timeInMillis), binding.tvStartDate.text.toString())
        assertEquals(mapOf("offset" to "0", "limit" to "20", "startDate" to day(monthAgo.timeInMillis), "endDate" to today), reload.query())
        assertEquals(2, binding.rv.childCount)

        binding.tvEndDate.performClick()
        val (endBar, endTitle, endPicker) = picker()
        assertEquals("End date", endTitle)
        // The end picker's minimum follows the start date just chosen.
        assertEquals(day(monthAgo.timeInMillis), day(endPicker.minDate))
        assertEquals(day(System.currentTimeMillis()), day(endPicker.maxDate))
        endBar.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(today, binding.tvEndDate.text.toString())
        // Closing the end picker sends no request, which the null from the 200 ms wait confirms.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS))
    }
}
