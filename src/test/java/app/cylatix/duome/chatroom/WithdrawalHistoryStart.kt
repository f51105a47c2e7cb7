package app.cylatix.duome.chatroom

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.cylatix.duome.base.ApiClient
import backend.StandInBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The start (the README's start command; the normal test run leaves it out): opens the withdrawal
 * history with Robolectric as its host, against the stand-in backend holding the records of the
 * system property "withdrawals", and prints what the screen shows once the list has loaded.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawalHistoryStart {
    @Test
    fun start() {
        val backend = StandInBackend(System.getProperty("withdrawals"))
        System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.baseUrl)
        val activity = Robolectric.buildActivity(WithdrawalHistoryActivity::class.java).setup().get()
        val screen = activity.mViewBinding
        val deadline = System.currentTimeMillis() + 10000
        while (screen.srl.isRefreshing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        println("== ${activity.title} ==")
        println("${screen.tvStartDate.text}  ..  ${screen.tvEndDate.text}")
        for (i in 0 until screen.rv.childCount) {
            val row = screen.rv.getChildAt(i)
            println(if (row is ViewGroup) (0 until row.childCount).joinToString("  ") { (row.getChildAt(it) as TextView).text } else (row as TextView).text)
        }
        backend.stop()
    }
}
