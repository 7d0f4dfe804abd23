/*
 * Shows the lesson packages a user can study and lets them switch to one or go back to their
 * personal plan. initViews wires the list and buttons, starts the collectors in observerData, then
 * asks streakViewModel for the package list; the list collector fills the header, the adapter and
 * the empty or error view. Tapping a package or the personal plan row sends a
 * setUserLessonStudyPlan request, and the second collector reacts to its result by closing or
 * opening the personal plan screen and posting ChangeLessonPlanEvent on LiveDataBus. A local
 * "subscribe_change" broadcast, registered in onCreate and removed in onDestroy, redraws the list
 * after a subscription so gated rows can change.
 */
package com.solravan.ai.feature.plan

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ReportProblemReq
import com.solravan.ai.data.bean.SetUserLessonStudyPlanReq
import com.solravan.ai.data.bean.StandardLessonPackageItem
import com.solravan.ai.data.livedata.ChangeLessonPlanEvent
import com.solravan.ai.databinding.ActivityStudyPlanBinding
import com.solravan.ai.dialog.ReportProblemDialog
import com.solravan.ai.dialog.SuccessDialog
import com.solravan.ai.feature.billing.GetPremiumDialog
import com.solravan.ai.feature.preparation.PreparationViewModel
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.feature.streak.StreakViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StudyPlanActivity : Hilt_StudyPlanActivity<ActivityStudyPlanBinding>() {
    companion object {

        const val TAG = "StudyPlanAc"

        /**
         * Values of the "from" intent extra; 1 means the screen was opened from home, 2 from the
         * personal plan screen.
         */
        const val EXTREA_FORM_HOME = 1

        const val EXTREA_FORM_PERSON_PLAN = 2
    }

    private val streakViewModel: StreakViewModel by viewModels2<StreakViewModel>()

    private val mViewModel: PreparationViewModel by viewModels2()

    /**
     * Picks what happens after a successful plan change: EXTREA_FORM_HOME just finishes, any other
     * value opens the personal plan screen.
     */
    var mFrom = EXTREA_FORM_PERSON_PLAN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册接收器，监听intentFilter广播
        val intentFilter = IntentFilter()
        intentFilter.addAction("subscribe_change")
        // Accessing receiver here creates the lazy instance; onDestroy unregisters the same
        // instance.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)

        Tracker.track("switch_study_plan")
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // Falls back to EXTREA_FORM_PERSON_PLAN when the extra is absent.
        mFrom = intent.getIntExtra("from", EXTREA_FORM_PERSON_PLAN)
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun getViewModels(): ArrayList<BaseViewModel> {

        // Only streakViewModel goes to the base class; mViewModel is used here just for
        // reportProblem.
        return arrayListOf(streakViewModel)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.suggestTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            ReportProblemDialog(
                this,
                { email, content, photoList ->
                    reportProblem(email, content, "lesson_package", photoList)
                    // The success dialog opens right after reportProblem is called, without
                    // waiting for its result.
                    SuccessDialog(this).show()
                },
                streakViewModel, lifecycleScope,resources.getString(R.string.course_suggestions),resources.getString(R.string.course_suggestions_hint)
            ).show()
        }
        binding.backPersonPlanCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // A request built with no arguments; the result collector then finds no
            // lastSelectedPackage and takes the personal plan branch.
            streakViewModel.setUserLessonStudyPlan(SetUserLessonStudyPlanReq())
            Tracker.track("switch_study_plan_my")
        }
        binding.emptyView.setClickCallBack {
            // Retry after an error or empty state re-runs the same list request.
            streakViewModel.getStandardLessonPackageList()
        }

        // Collectors are launched before the first request so they are already running when its
        // result is emitted.
        observerData()
        streakViewModel.getStandardLessonPackageList()
    }

    fun observerData() {
        // Each collector runs in its own lifecycleScope coroutine and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            streakViewModel.standardLessonPackageList.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.apply {
                            personPlan?.apply {
                                binding.backPersonPlanCl.visibility = View.VISIBLE
                                val complLesson = resources.getString(
                                    R.string.comp_lessons,
                                    "${completedNum ?: 0}"
                                )
                                val sStr = SpannableString(complLesson)
                                // Finds where the count landed in the formatted text, e.g. "12" in
                                // the localized sentence, and colors only those characters; the
                                // range check keeps setSpan inside the string.
                                val start = complLesson.indexOf("${completedNum ?: 0}")
                                if (start > -1) {
                                    val end = start + "${completedNum ?: 0}".length
                                    if (end <= sStr.length) {
                                        sStr.setSpan(ForegroundColorSpan(resources.getColor(R.color._3478f6)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    }
                                }
                                binding.personPlanCompleteTv.text = sStr
                            } ?: kotlin.run {
                                // With no personPlan the back-to-personal-plan row is hidden.
                                binding.backPersonPlanCl.visibility = View.GONE
                            }

                            if (!pkgList.isNullOrEmpty()){
                                binding.scrollView.visibility = View.VISIBLE
                                mAdapter.items = pkgList
                                mAdapter.notifyDataSetChanged()
                                // The header shows the first package flagged selected;
                                // return@collect ends handling of this emission only, so later
                                // list results are still collected.
                                for (item in pkgList) {
                                    if (item.selected == true){
                                        binding.currentStudyTitle.text = item.title
                                        return@collect
                                    }
                                }
                                // Reached only when no package is selected, meaning the personal
                                // plan is active.
                                binding.currentStudyTitle.text = resources.getString(
                                    R.string.my_personal_plan)
                            }else{
                                // An OK result with a null or empty list is shown as the empty
                                // state.
                                binding.emptyView.showEmpty()
                                binding.scrollView.visibility = View.GONE
                            }
                        }
                    }
                    // Other result types, such as loading, leave the views untouched.
                    ResultType.GenericException -> {
                        binding.scrollView.visibility = View.GONE
                        binding.emptyView.showError()
                    }
                    else -> {
                    }
                }
            }
        }

        lifecycleScope.launch {
            streakViewModel.setUserLessonStudyPlan.collect {
                // Only an OK result whose set flag is true acts; any failure is ignored here.
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { it1 ->
                            if (it1.set == true) {
                                // A non-null lastSelectedPackage on the first element of the pair
                                // means a themed package is now active, and its id is passed on as
                                // a Long.
                                it.first.lastSelectedPackage?.let { it2->//使用lastSelectedPackage字段
                                    if (mFrom == EXTREA_FORM_HOME){
                                        finish()
                                    }else{
                                        Launch.skipPersonalPlanActivity(this@StudyPlanActivity,it2.toLong())
                                    }
                                    // The event carries the package id so other screens observing
                                    // ChangeLessonPlanEvent can refresh; postValue delivers it on
                                    // the main thread.
                                    val changeLessonPlanEvent=ChangeLessonPlanEvent(it2.toLong())
                                    LiveDataBus
                                        .getLiveData(ChangeLessonPlanEvent::class.java)
                                        .postValue(changeLessonPlanEvent)
                                } ?: kotlin.run {//因lastSelectedPackage为空值，则切回我的学习
                                    // A null lastSelectedPackage means the user switched back to
                                    // the personal plan, so the event is posted without an id.
                                    if (mFrom == EXTREA_FORM_HOME){
                                        finish()
                                    }else{
                                        Launch.skipPersonalPlanActivity(this@StudyPlanActivity)
                                    }
                                    val changeLessonPlanEvent=ChangeLessonPlanEvent()
                                    LiveDataBus
                                        .getLiveData(ChangeLessonPlanEvent::class.java)
                                        .postValue(changeLessonPlanEvent)
                                }
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Built on first use, which is the assignment in initViews; it registers one binder for
     * StandardLessonPackageItem rows.
     */
    val mAdapter: MultiTypeAdapter by lazy {
        val multiTypeAdapter = MultiTypeAdapter()
        multiTypeAdapter.register(StandardLessonPackageItem::class.java, CourseItemBinder { data, _ ->
            if (CacheManager.isVip()){
                Tracker.track("SelectThemeCourse")
                if (data.selected == true){
                    finish()
                }else{
                    //切换
                    data.lpId?.let {
                        // A row with a null lpId sends nothing.
                        streakViewModel.setUserLessonStudyPlan(SetUserLessonStudyPlanReq(it.toString()))
                    }
                }
            }else{
                // Non-VIP users get the premium dialog instead of a plan change.
                Tracker.track("ClickUnlockThemeCourse")
                GetPremiumDialog(this,resources.getString(R.string.subscribe_more_lessons),1).show()
            }

        }
        )
        multiTypeAdapter
    }

    private val receiver: BroadcastReceiver by lazy {//监听订阅成功信息
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent?.let {
                    when (it.action) {
                        "subscribe_change" -> {
                            // Rebinding every row lets each one redraw for the new VIP state;
                            // nothing happens if the user is still not VIP.
                            if (CacheManager.isVip()){
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun reportProblem(
        email: String,
        content: String,
        type: String,
        photoList: List<String>
    ) {
        // Only email, content, photo list and type are filled in; the other fields of the request
        // are passed as null.
        mViewModel.reportProblem(ReportProblemReq(email,null, null, null, content, null, photoList, type))
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the receiver cannot touch the adapter after the
        // activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

}
