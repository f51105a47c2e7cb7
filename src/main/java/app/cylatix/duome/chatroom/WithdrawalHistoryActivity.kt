/*
 * Lists withdrawal records between a start date and an end date, both held as text in two
 * TextViews that also supply the query range. initView fills in those dates, sets up the list with
 * HistoryAdapter, registers two srl callbacks that run loadHistory, and ends by calling
 * srl.eeeee(). loadHistory stores an offset in listOffset and asks IncomeVM for records; the
 * observer hands each result to the adapter. Tapping a date opens a bottom picker whose bounds
 * come from the other date.
 */
package app.cylatix.duome.chatroom

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.duome.base.BaseTitle2UI
import app.cylatix.duome.chatroom.adapter.HistoryAdapter
import app.cylatix.duome.chatroom.vm.IncomeVM
import app.cylatix.live.R
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.werwe_2
import databinding.ActivityWithdrawalHistoryBinding
import datetime.DateFormatUtils
import p3.zxcxcac_2
import t3.aasdds_2
import ui.SpaceItemDecorationBuilder
import ui.clickWithDebounce
import utils.ResourceUtils
import utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@SuppressLint("ResourceAsColor")
class WithdrawalHistoryActivity : BaseTitle2UI<ActivityWithdrawalHistoryBinding>() {
    /**
     * This is assigned in initView and read by loadHistory and the observer; reading it before
     * initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var historyAdapter: HistoryAdapter
    /**
     * Written by loadHistory and read when a result arrives, so the latest request decides the
     * flag the adapter receives.
     */
    private var listOffset = 0
    private val viewModel:IncomeVM by viewModels()
    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setPageTitle(getString(R.string.ae1))
        // The initial dates use this pattern and a fixed GMT+8 zone, whatever zone the device is
        // set to.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        val todayStr = TimeUtils.getNowString(sdf)

        // 默认开始日期为本月1号
        val startDate = Calendar.getInstance(sdf.timeZone)
        startDate.time = Date()
        // Only the day changes here: for example, day 17 of the current month becomes day 1, while
        // today's date fills the end field.
        startDate.set(Calendar.DATE, 1)

        val startDateStr = sdf.format(startDate.time)
        mViewBinding.tvStartDate.text = startDateStr
        mViewBinding.tvEndDate.text = todayStr
        historyAdapter = HistoryAdapter()
        val emptyView = LayoutInflater.from(this@WithdrawalHistoryActivity).inflate(R.layout.tk, null)
        // setEmptyView's return value is stored back into historyAdapter, so the field holds
        // whatever adapter that call returns.
        historyAdapter = historyAdapter.setEmptyView(emptyView)

        mViewBinding.rv.adapter = historyAdapter
        mViewBinding.rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        //设置item分割线

        mViewBinding.rv.addItemDecoration(
                SpaceItemDecorationBuilder().spacePx(
                        werwe_2.aasdds(10f)
                )
        )
        // This callback calls loadHistory with its default, which requests from offset 0.
        mViewBinding.srl.sgsdfgs { loadHistory() }
        // This callback passes false, so the request starts after the rows the adapter already
        // holds.
        mViewBinding.srl.qerqer { loadHistory(false) }
        mViewBinding.tvStartDate.clickWithDebounce({
            // 开始日期最早可选30天前
            val now = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            startDate.set(Calendar.YEAR, now[Calendar.YEAR])
            startDate.set(Calendar.MONTH, now[Calendar.MONTH])
            // YEAR and MONTH were just set to their current values, so only DATE moves. The lower
            // bound is 30 days before now, and add rolls back across month ends, e.g. from day 10
            // into the previous month.
            startDate.add(Calendar.DATE, -30)
            val date = mViewBinding.tvEndDate.text.toString()
            // The upper bound is the current end date, so the start can't be picked past it; an
            // empty end field falls back to now.
            val endDate = if (StringUtils.isNotEmpty(date)) DateFormatUtils.parseCalendar(date) else Calendar.getInstance()
            showDatePicker(mViewBinding.tvStartDate, startDate, endDate)
        })
        mViewBinding.tvEndDate.clickWithDebounce({
            val date = mViewBinding.tvStartDate.text.toString()
            val startDate = if (StringUtils.isNotEmpty(date)) DateFormatUtils.parseCalendar(date) else Calendar.getInstance()
            val endDate = Calendar.getInstance()
            showDatePicker(mViewBinding.tvEndDate, startDate, endDate)
        })
        mViewBinding.srl.eeeee()
    }
    // 刷新时从0开始，加载更多时从已有条数开始
    private fun loadHistory(isRefresh: Boolean = true) {
        // Example: with 20 rows shown, a non-refresh call requests from offset 20. A null list
        // counts as 0.
        listOffset = if (isRefresh) 0 else historyAdapter.getDataList()?.size?:0
        viewModel.loadWithdrawalRecords(offset = listOffset, startDate =  mViewBinding.tvStartDate.text.toString() , endDate = mViewBinding.tvEndDate.text.toString())
    }

    private fun showDatePicker(tvDate: TextView, minDate: Calendar, maxDate: Calendar) {
        val selectedDateStr = tvDate.text.toString()
        val selectedDate = if (StringUtils.isNotEmpty(selectedDateStr)) DateFormatUtils.parseCalendar(selectedDateStr) else Calendar.getInstance()

        // When a date is chosen, the field gets the formatted date, and srl.eeeee() is called, the
        // same call initView ends with.
        val pvTime: aasdds_2 = zxcxcac_2(this) { date, v ->
            tvDate.text = DateFormatUtils.formatDate(date.time)
            mViewBinding.srl.eeeee()
        }
                .eeeeeee(minDate, maxDate)
                .qwe3r13(booleanArrayOf(true, true, true, false, false, false))
                .asfqer(false)
                .qwf3t13ge(5)
                .sd0kkoi("", "", "", "", "", "")
                .q3r131gv(if (tvDate.id == R.id.al6) getString(R.string.a_7) else getString(R.string.a_5))
                .oooooo(getString(R.string.a2v))
                .eeeee(getString(R.string.a9_))
                .o0oo(selectedDate)
                .eeee(
                        ResourceUtils.getColor(
                                this,
                                R.color.cu
                        )
                )
                .eeeeee(
                        ResourceUtils.getColor(
                                this,
                                R.color.cu
                        )
                )
                .qwdqwfeqcf(
                        ResourceUtils.getColor(
                                this,
                                R.color.cu
                        )
                )
                .kkkkkkk(2.0f)
                .zxcxcac(false)
                .aasdds()
        // The layout and window changes apply only when pvTime.eeeeeee() returns a Dialog;
        // adasdsadasd() is called either way.
        val dialog: Dialog? = pvTime.eeeeeee()
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.eeeeee().layoutParams = params
            val dialogWindow = dialog.window
            dialogWindow?.run {
                setWindowAnimations(R.style.a3k) //修改动画样式
                setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                setDimAmount(0.3f)
            }
        }
        pvTime.adasdsadasd()
    }
    override fun initObservers() {
        super.initObservers()
        viewModel.getWithdrawalListData().observe(this@WithdrawalHistoryActivity) {
            mViewBinding.srl.aasdds()
            mViewBinding.srl.asfqer()
            val dataList = it.data?.list?.toMutableList()
            // The flag is true when the last loadHistory used offset 0. A missing data or list
            // arrives here as null.
            historyAdapter.setDataList(dataList, listOffset == 0)
        }
    }
}
