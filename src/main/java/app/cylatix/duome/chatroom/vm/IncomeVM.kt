/*
 * Loads pages of withdrawal records through WalletApi and exposes each answer as LiveData for the
 * screen to observe. Each call launches in viewModelScope with a null userId and a page size of
 * 20. Any exception becomes an empty DataResponse, whose data is null.
 */
package app.cylatix.duome.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cylatix.duome.base.ApiClient
import app.cylatix.duome.chatroom.WalletApi
import app.cylatix.duome.chatroom.entity.WithdrawalListEntity
import app.cylatix.duome.entity.base.DataResponse
import app.cylatix.duome.entity.base.ListResponse
import kotlinx.coroutines.launch

class IncomeVM : ViewModel() {
    private val walletApi = ApiClient.create(WalletApi::class.java)
    private val withdrawalListData = MutableLiveData<DataResponse<ListResponse<WithdrawalListEntity>>>()

    fun getWithdrawalListData(): LiveData<DataResponse<ListResponse<WithdrawalListEntity>>> = withdrawalListData

    /** Posts the answer, or, when the request fails, an answer with no list. */
    fun loadWithdrawalRecords(offset: Int, startDate: String, endDate: String) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope resumes on the main thread.
            withdrawalListData.value = try {
                walletApi.getWithdrawalRecordPage(null, offset, PAGE_SIZE, startDate, endDate)
            } catch (e: Exception) {
                DataResponse()
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
