/*
 * Serves reminder settings to the UI and formats reminder times. setUserPcmInfo and getUserPcmInfo
 * each run a repository call inside launch, show loading while it runs, and emit a Result2 on a
 * shared flow that observers collect. The set flow pairs each result with its request, so a
 * collector can tell which request finished. Their onError blocks emit a GenericException result
 * instead of rethrowing. The time helpers return HH:mm strings: the current device time, a time
 * with its offset cut off, and a time converted from its stated offset into the device zone.
 */
package com.solravan.ai.feature.notification

import android.annotation.SuppressLint
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.GetReminderRsp
import com.solravan.ai.data.bean.SetReminderReq
import com.solravan.ai.data.bean.SetReminderRsp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class ReminderViewModel @Inject constructor(
    private val repository: ReminderRepository,
) : BaseViewModel() {

    companion object {
        const val TAG = "ReminderViewModel"
    }

    var smartId: Int? = null
    var streakId: Int? = null
    var leagueId: Int? = null
    var discountId: Int? = null
    var officialId: Int? = null
    var studyId: Int? = null

    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped, so observers
     * must start collecting before setUserPcmInfo is called.
     */
    private val _setUserPcmInfo = MutableSharedFlow<Pair<SetReminderReq, Result2<SetReminderRsp>>>()
    val setUserPcmInfo: SharedFlow<Pair<SetReminderReq, Result2<SetReminderRsp>>> = _setUserPcmInfo

    private val _getUserPcmInfo = MutableSharedFlow<Result2<GetReminderRsp>>()
    val getUserPcmInfo: SharedFlow<Result2<GetReminderRsp>> = _getUserPcmInfo

    fun setUserPcmInfo(req: SetReminderReq) = launch(block = {
        showLoading()

        val response = repository.setUserPcmInfo(req)
        val result = Result2.baseResponse2Result2(response)
        _setUserPcmInfo.emit(Pair(req, result))
    },
        onError = {
            hideLoading()
            _setUserPcmInfo.emit(Pair(req, Result2(type = ResultType.GenericException)))
        },
        onComplete = { hideLoading() })

    /**
     * A null type is passed to the repository as it is.
     */
    fun getUserPcmInfo(type: String? = null) = launch(block = {
        showLoading()

        val response = repository.getUserPcmInfo(type)
        val result = Result2.baseResponse2Result2(response)
        _getUserPcmInfo.emit(result)
    },
        onError = {
            hideLoading()
            _getUserPcmInfo.emit(Result2(type = ResultType.GenericException))
        },
        onComplete = { hideLoading() })

    @SuppressLint("SimpleDateFormat")
    fun getCurrentTime():String {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        val sdf = SimpleDateFormat("HH:mm")
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date())
    }

    fun getLocalTime(srcTime:String):String {
        // Strips the timezone offset and keeps only hour and minute; returns the input unchanged otherwise
        var time = srcTime
        val plusIndex = srcTime.indexOf("+")
        // The first minus anywhere in the string counts as the offset sign, but only when no plus
        // is present.
        val minusIndex = srcTime.indexOf("-")
        val localSrcTime =
            when{
                plusIndex > -1 -> {
                    srcTime.substring(0,plusIndex)
                }
                minusIndex > -1 -> {
                    srcTime.substring(0,minusIndex)
                }
                else -> ""
            }
        // An empty result means no sign was found, so time keeps the whole input, for example
        // "09:30" stays "09:30".
        if(localSrcTime.isNotEmpty()){
            val timeParts = localSrcTime.split(":")
            // Input such as "0930+08" has a single part and is returned unchanged, offset
            // included.
            if(timeParts.size > 1) {
                time = timeParts[0] + ":" + timeParts[1]
            }
        }
        return time
    }

    @SuppressLint("SimpleDateFormat")
    fun getRealTime( srcTime:String):String{
        // Converts a time with a GMT offset into local HH:mm
        if(srcTime.isEmpty()) return ""
        try {
            // For example, "09:30:00+08:00" splits into localTime "09:30:00", offset "08:00" and
            // signedOffset "+08:00". With no sign, index stays -1 and the result is "".
            var index = srcTime.indexOf("+")
            val localTime = if (index > -1) srcTime.substring(0, index) else {
                index = srcTime.indexOf("-")
                if (index > -1) srcTime.substring(0, index) else ""
            }
            val offset = if (index > -1 && index + 1 <= srcTime.length) srcTime.substring(index + 1, srcTime.length) else ""
            val signedOffset = if (index > -1 && index + 1 <= srcTime.length) srcTime.substring(index, srcTime.length) else ""
            var sourceHour = -1
            var sourceMinute = -1
            if (offset.isNotEmpty()) {
                val offsetParts = offset.split(":")
                if (offsetParts.size > 1) {
                    // A non-numeric part throws NumberFormatException, which the catch turns into
                    // "".
                    sourceHour = offsetParts[0].toInt()
                    sourceMinute = offsetParts[1].toInt()
                }
            }
            // For "+08:30" this is 8*3,600,000 + 30*60,000 = 30,600,000. The value only acts as a
            // flag, and a zero offset still passes.
            val offsetMillis =
                if (sourceHour > -1 && sourceMinute > -1) sourceHour * 60 * 60 * 1000 + sourceMinute * 60 * 1000 else -1
            if(offsetMillis > -1){
                val targetSdf = SimpleDateFormat("yyyy/MM/dd")
                targetSdf.timeZone = TimeZone.getDefault()
                // Today's date in the device zone is joined with the source time, so the
                // daylight-saving rules for today apply to the conversion.
                val currentDate = targetSdf.format(Date())
                val resultTime = "$currentDate $localTime"
                val sourceTimeZone = TimeZone.getTimeZone("GMT$signedOffset") //+08:00

                val sourceTimeFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
                sourceTimeFormat.timeZone = sourceTimeZone
                // The pattern needs seconds, so "09:30+08:00" cannot be parsed and the method
                // returns "". "09:30:00+08:00" parses to 01:30 UTC.
                val sourceTimeDate: Date = sourceTimeFormat.parse(resultTime)

                val localFormat = SimpleDateFormat("HH:mm")
                localFormat.timeZone = TimeZone.getDefault()
                // Continuing the example, a device at GMT+01:00 gets "02:30".
                return localFormat.format(sourceTimeDate)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached when the offset has no colon or when an exception was caught.
        return ""
     }
}
