/*
 * Runs the learning home screen: a list of study units with their lessons, a lesson level panel, a
 * promotional banner, and premium and quota entry points. onCreate registers a local broadcast
 * receiver and starts collecting the lesson, level, banner and free quota flows. loadData sends
 * the requests whose results reach those collectors, and initViews wires the click handlers. The
 * adapter's items, lessonLevelList and the values in CacheManager are shared between the
 * collectors, the receiver and the click handlers. A finished lesson is patched in place in the
 * adapter, while a change of language, level or tutor reloads everything.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.glide.GlideUtils
import com.common.foundation.web.WebViewActivity
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Lesson
import com.solravan.ai.data.bean.LessonLevel
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.SceneTopic
import com.solravan.ai.data.bean.StudyUnit
import com.solravan.ai.databinding.FragmentHome2Binding
import com.solravan.ai.feature.billing.BillingViewModel
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.home.adapter.SceneTopicAdapter
import com.solravan.ai.feature.lesson.LessonDetailsActivity
import com.solravan.ai.feature.lesson.LessonLevelListDialog
import com.solravan.ai.feature.lesson.LessonViewModel
import com.solravan.ai.feature.lesson.StudyUnitBinder10
import com.solravan.ai.feature.lesson.StudyUnitBinder6
import com.solravan.ai.feature.lesson.StudyUnitBinder7
import com.solravan.ai.feature.lesson.StudyUnitBinder8
import com.solravan.ai.feature.lesson.StudyUnitBinder9
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.widget.DecorationFactory2
import kotlinx.coroutines.launch

/**
 * Logs each lifecycle step with its own instance, so separate fragment instances can be told apart
 * in the log.
 */
class HomeFragment2 : BaseFragment<FragmentHome2Binding>() {

    companion object{
        const val TAG = "HomeFragment2"
    }
    /**
     * Stays null until lessonLevelList first emits an OK result with data, and while it is null,
     * tapping the level panel does nothing.
     */
    var lessonLevelList:List<LessonLevel>? = null

    /**
     * The lesson, home and billing view models supply every flow collected in onCreate, and the
     * level dialog's choice goes back into lessonViewModel.
     */
    val lessonViewModel by activityViewModels2<LessonViewModel>()
    private val mViewModel by activityViewModels2<HomeViewModel>()

    private val billingViewModel by activityViewModels2<BillingViewModel>()


    /**
     * Being lazy, the receiver is built on first use, and onCreate and onDestroy then use that
     * same instance to register and unregister.
     */
    private val changeReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if(context == null || intent == null){
                    return
                }
                when(intent.action){
                    "native_language2_change","learn_language_change","learn_level_change", "tutor_change" -> {
                        Log.d(TAG, "changeReceiver: "+mViewModel.selectedRoles)
                        updateSwitchRoleView(mViewModel.selectedRoles)
                        loadData()
                    }
                    "subscribe_change"->{
                        Log.d(TAG, "changeReceiver: "+intent.action)
                        updateSubscribe()
                    }
                    "lesson_finish"->{
                        // A missing extra gives -1, which matches nothing unless some unit or
                        // lesson really has id -1.
                        val lessonId = intent.getIntExtra("lesson_id", -1)
                        val unitId = intent.getIntExtra("unit_id", -1)
                        var lesson:Lesson?
                        for(i in 0 until studyUnitAdapter.items.size){
                            val unit = studyUnitAdapter.items[i]
                            if(unit is StudyUnit && unit.id == unitId){
                                Log.d(TAG, "ACTION_LESSON_FINISH1: "+i)
                               val unit2 = studyUnitAdapter.items[i]
                                if(unit2 is StudyUnit){
                                    for(j in 0 until unit2.lessons.size){
                                        if(unit2.lessons[j].id == lessonId){
                                            lesson = unit2.lessons[j]
                                            lesson.studyStatus = 3
                                            studyUnitAdapter.notifyItemChanged(i,j)
                                        }
                                    }
                                }
                            }
                        }

                        // The second pass finds the next lesson the same way, but by the next unit
                        // and lesson ids, and sets its studyStatus to 0.
                        val nextLessonId = intent.getIntExtra("next_lesson_id", -1)
                        val nextUnitId = intent.getIntExtra("next_unit_id", -1)
                        for(i in 0 until studyUnitAdapter.items.size){
                            val unit = studyUnitAdapter.items[i]
                            if(unit is StudyUnit && unit.id == nextUnitId){
                                Log.d(TAG, "ACTION_LESSON_FINISH2: "+i)
                                val unit2 = studyUnitAdapter.items[i]
                                if(unit2 is StudyUnit){
                                    for(j in 0 until unit2.lessons.size){
                                        if(unit2.lessons[j].id == nextLessonId){
                                            lesson = unit2.lessons[j]
                                            lesson.studyStatus = 0
                                            studyUnitAdapter.notifyItemChanged(i,j)
                                        }
                                    }
                                }
                            }
                        }
                       Log.d(TAG, "ACTION_LESSON_FINISH: $lessonId $unitId $nextLessonId $nextUnitId")
                    }
                }
            }
        }
    }



    /**
     * Tapping a topic opens ChatActivity with the topic id and the mode "RolePlay". In the shown
     * code only onTabSelected feeds this adapter.
     */
    private val sceneTopicAdapter by lazy {
        SceneTopicAdapter(supportContext, arrayListOf()) {
            ChatActivity.start(supportContext, it.id,"RolePlay")
        }
    }

    /**
     * Registers StudyUnit once against five binders. The linker below picks one binder per item,
     * and every binder sends lesson taps to onLessonClick.
     */
    internal val studyUnitAdapter = MultiTypeAdapter().also {adapter->
            adapter.register(StudyUnit::class.java).to(
                StudyUnitBinder6 {
                    onLessonClick(it)
                },
                StudyUnitBinder7 {
                    onLessonClick(it)
                },
                StudyUnitBinder8 {
                    onLessonClick(it)
                },
                StudyUnitBinder9 {
                    onLessonClick(it)
                },
                StudyUnitBinder10 {
                    onLessonClick(it)
                }
            ).withKotlinClassLinker { _, item ->
                Log.d(TAG, "lessons size: "+item.lessons.size)
                 // Chooses the binder by lesson count. A unit with 6 lessons uses StudyUnitBinder6
                 // and one with 9 uses StudyUnitBinder9, while 5 or 12 lessons fall to
                 // StudyUnitBinder10 through else.
                 when (item.lessons.size) {
                    6 -> StudyUnitBinder6::class
                    7 -> StudyUnitBinder7::class
                    8 -> StudyUnitBinder8::class
                     9->StudyUnitBinder9::class
                    else -> StudyUnitBinder10::class
                }
            }
        }

    /**
     * Wrap-content layout params with a 17dp right margin, converted to pixels for the current
     * context when first read.
     */
    private val tabLP by lazy {
        LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0,  dip2px(supportContext,17f), 0)
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart $this")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause $this")
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop $this")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the receiver alive for the
        // fragment's whole life, not only while its view exists.
        activity?.let { LocalBroadcastManager.getInstance(it).registerReceiver(changeReceiver, IntentFilter().apply {
            addAction("native_language2_change")
            addAction("learn_language_change")
            addAction("learn_level_change")
            addAction("tutor_change")
            addAction("subscribe_change")
            addAction("lesson_finish")
        }) }
        // Collectors launched here run in the fragment's lifecycleScope and update the binding
        // each time their flow emits.
        lifecycleScope.launch {
            billingViewModel.freeQuota.collect {
                when(it.type){
                    ResultType.OK -> {
                        it.t?.let {freeQuota->
                            Log.d(TAG, "freeQuota: ${it} ${Thread.currentThread().id}")
                            if(freeQuota.show){
                                activity
                            }
                            // Clamps the remaining free count at zero. For example, total 10 and
                            // used 3 gives 7, and total 10 and used 12 gives 0. The result is
                            // stored through CacheManager.setChatLeftTimes.
                            val freeLeft = if (freeQuota.total>freeQuota.used) (freeQuota.total-freeQuota.used) else 0
                            // The floatingBallShow flag alone decides whether the premium entry
                            // view is shown.
                            binding.premiumEntryView.visibility = if(freeQuota.floatingBallShow) View.VISIBLE else View.GONE
                            CacheManager.setChatLeftTimes(freeLeft)
                        }
                    }
                    else -> {}
                }
            }
        }
        lifecycleScope.launch {
            mViewModel.banner.collect {
                when(it.type){
                    ResultType.OK -> {
                        it.t?.let { banners ->
                            for (banner in banners){
                                // Only the first banner placed at "LearnHome" is used, because
                                // both branches end with break. If its url is null or empty, the
                                // banner is hidden and no image or click handler is set.
                                if(banner.position=="LearnHome"){
                                  binding.banner.visibility = View.VISIBLE
                                    val target = banner.url
                                    if(target.isNullOrEmpty()){
                                        binding.banner.visibility = View.GONE
                                        break
                                    }
                                    Glide.with(binding.banner).load(banner.pic).into(binding.banner)
                                    binding.banner.setOnClickListener {
                                        Tracker.track("BannerClick"){
                                            it.putString("from","LearnHome")
                                        }
                                        // A target starting with "http" opens in WebViewActivity,
                                        // and the exact value "SubscriptionPage" opens the
                                        // purchase screen. Any other target is only tracked.
                                        if(target.startsWith("http")){
                                            context?.let {
                                                WebViewActivity.start(it, banner.url)
                                            }
                                            return@setOnClickListener
                                        }
                                        if(banner.url== "SubscriptionPage"){
                                            context?.run {
                                                PremiumPurchaseActivity.start(this,"Banner")
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                    else -> {
                       // A non-OK result hides the banner, while an OK result with no LearnHome
                       // entry leaves its visibility as it was.
                       binding.banner.visibility = View.GONE
                    }
                }
            }
        }
        lifecycleScope.launch {
            lessonViewModel.lessonList.collect(){
                when(it.type){
                    ResultType.OK -> {
                        it.t?.let { details ->
                            details.studyUnitList?.let {
                                // Replaces the adapter's whole list and redraws every row, so the
                                // in-place edits made by lesson_finish last only until the next
                                // load.
                                studyUnitAdapter.items = it
                                studyUnitAdapter.notifyDataSetChanged()
                            }
                            details.lessonLevel?.let {
                                // The level is cached before the panel is refreshed, because
                                // updateLessonLevelPanel reads its text from CacheManager.
                                CacheManager.setLessonLevel(it)
                                updateLessonLevelPanel()
                            }
                        }
                    }
                    else -> {}
                }
                // Runs after every lesson list emission, OK or not, so the level list is fetched
                // again whenever lessons load.
                lessonViewModel.getLessonLevelList()
            }
        }
        lifecycleScope.launch {
            lessonViewModel.lessonLevelList.collect(){
                when(it.type){
                    ResultType.OK -> {
                        it.t?.let { levels ->
                            lessonLevelList = levels
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Takes its title and description from CacheManager, not from a parameter, so it shows
     * whatever level was cached last.
     */
    internal fun updateLessonLevelPanel(){
        binding.lessonLevelTitle.text = CacheManager.getLessonLevelTitle()
        binding.lessonLevelDesc.text = CacheManager.getLessonLevelDesc()
    }

    /**
     * Unregisters the same lazy instance registered in onCreate, so no broadcasts reach this
     * fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "unregisterReceiver: changeReceiver")
        activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(changeReceiver) }
    }

    internal fun updateSubscribe(){
        Log.d(TAG, "updateSubscribe: ")
        // Non-VIP users see the animated crown loaded as a GIF, and VIP users have it hidden. It
        // runs at setup and on each "subscribe_change" broadcast.
        if(!CacheManager.isVip()){
            binding.getPremiumEntryImg.visibility = View.VISIBLE
            Glide.with(binding.getPremiumEntryImg).asGif().load(R.drawable.crown_refresh).apply(GlideUtils.gifRequestOptions).into(binding.getPremiumEntryImg)
        }else {
            binding.getPremiumEntryImg.visibility = View.GONE
        }
    }

    override fun initViews() {
        super.initViews()
        initTopicRecyclerView()
        updateSwitchRoleView(mViewModel.selectedRoles)
        // Picking a level in the dialog requests that level's lessons, and the result comes back
        // through the lessonList collector, which caches it and redraws the panel.
        binding.lessonLevelPanel.setOnClickListener {
           context?.let { ctx ->
               lessonLevelList?.let { levels ->
                   LessonLevelListDialog(ctx, levels) { lessonLevel ->
                       lessonViewModel.getLessonList(lessonLevel)
                   }.show()

               }
           }
        }
        updateLessonLevelPanel()
        // The quota view and the premium entry view record different tracking events but both open
        // the purchase screen with the source "RemainingCountSubEntry".
        binding.quotaView.setOnClickListener {
          activity?.let {
              Tracker.track("RemainingCountSubEntry")
              PremiumPurchaseActivity.start(it,"RemainingCountSubEntry")
          }
        }
        binding.premiumEntryView.setOnClickListener {
            activity?.let {
                Tracker.track("RemainingCount2SubEntry")
                PremiumPurchaseActivity.start(it,"RemainingCountSubEntry")
            }
        }
        updateSubscribe()
        binding.getPremiumEntryImg.setOnClickListener {
            activity?.let {
                Tracker.track("HomePageSubEntry")
                PremiumPurchaseActivity.start(it,"HomePageSubEntry")
            }
        }

        binding.tvSwitchRoles.setOnClickListener {
            activity?.let {
                // Opens the intro flow at its tutor step to change the tutor.
                Intro2Activity.start(it, IntroProcess.TUTOR)
            }
        }

        // Loads the cached role's avatar as a circle. updateSwitchRoleView above uses the home
        // view model's roles, so the image shown depends on which of these two ran last.
        CacheManager.getSelectedRoles()?.let {
            Glide.with(binding.avatar).load(it.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.avatar)
        }
    }

    /**
     * A null role leaves the current avatar untouched.
     */
    internal fun updateSwitchRoleView(item:Roles?){
        if(item != null){
            Glide.with(binding.avatar).load(item.headUrl).apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.avatar)
        }
    }

    /**
     * Opens lesson details by id only, and does nothing once the fragment has no context.
     */
    internal fun onLessonClick(lesson: Lesson){
        context?.let {
            LessonDetailsActivity.start(it,lesson.id)
        }
    }

    private fun initTopicRecyclerView() {
        context?.let {
            // The layout manager, item decoration and adapter are set only when a context exists.
            // Without it the list stays without an adapter.
            binding.studyUnitRecyclerView.layoutManager = LinearLayoutManager(it)
            binding.studyUnitRecyclerView.addItemDecoration(
                DecorationFactory2.obtain(
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    20,
                    0,
                    8,
                    0,
                    0
                )
            )
            binding.studyUnitRecyclerView.adapter = studyUnitAdapter
        }
    }

    private fun fillTopicUI(sceneTopicList: ArrayList<SceneTopic>) {

    }

    /**
     * Marks only the given tab as selected and shows that scene topic's topic list.
     */
    private fun onTabSelected(tvTab: AppCompatTextView, sceneTopic: SceneTopic) {
        tabList.forEach {
            it.isSelected = (tvTab == it)
        }
        sceneTopicAdapter.refreshData(sceneTopic.topicBaseList)
    }

    private val tabList = arrayListOf<AppCompatTextView>()
    /**
     * Requests lessons for the cached level value and the banners. Both results come back through
     * the collectors started in onCreate, not through return values.
     */
    override fun loadData() {
        super.loadData()
        lessonViewModel.getLessonList(CacheManager.getLessonLevelValue())
        mViewModel.getBanner()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume $this")
    }
}
