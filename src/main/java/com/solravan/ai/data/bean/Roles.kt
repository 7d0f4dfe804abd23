/*
 * Roles holds a voice role's profile fields, and its @Transient fields hold runtime Spine
 * animation state that is kept out of serialization. initRoleViewIfNeed builds the callback, the
 * CustomController, the SpineController and the CircleRoleView once, and links them together. When
 * the controller fires the callback, the skeleton is scaled and placed, then either lip-syncs to
 * d3Vao or idles, and then the weakly held load listener is told. release tears that chain down,
 * and equality depends only on id.
 */
package com.solravan.ai.data.bean

import android.content.Context
import androidx.annotation.Keep
import com.common.foundation.utils.expand.CustomController
import com.common.foundation.utils.expand.DownLoadMoveRole
import com.common.foundation.utils.expand.changeRoleIdle
import com.common.foundation.utils.expand.cleanTempUzipFile
import com.common.foundation.utils.expand.setAllBigPlayMix
import com.common.foundation.utils.expand.setVisemeList
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.widget.CircleRoleView
import java.lang.ref.WeakReference

/**
 * equals and hashCode replace the data-class versions, so two Roles with the same id match in sets
 * and lists even when their style or play state differ.
 */
@Keep
data class Roles(
    val id: Int,
    val username: String? = null,
    val headUrl: String? = null, // 完整地址
    val voice: String? = null,
    val voiceName: String? = null,
    val nationality: String? = null,
    var personality: List<String?>? = null,//人格
    var styleList: ArrayList<VoiceStyle?>? = null,
    var style: VoiceStyle? = null,//选中的风格
    var selectedPersonality:String? = null,//选中的人格
    val language: String? = null,
    val pro: Boolean = false,
    var userIntroduce: String? = null,
    var playStatus: Int = 0,//0：未播放，1：播放中，2加载中
    var isSelected: Boolean = false,
    var isAutoPlay: Boolean = false,
    var headerWebpUrl: String? = null,
    var region: String? = null,
    var vendor: String? = null,
    var proIcon: String? = null,
    var hq: Boolean? = null,
    var hqIcon: String? = null,
    var d3: Boolean? = null,
    var d3Icon: String? = null,
    var d3AudioUrl: String? = null,
    var d3HeaderUrl: String? = null,
    var d3Vao: List<AudioViseme>? = null,
    var advanceVoiceSpeed: Int? = null,
    @Transient var playCurrentIndex: Int = 0,// 当前正在播放的语句
    @Transient var mRoleCl: SpineController? = null,
    @Transient var mRoleLoadStatus: LoadStatus? = null,
    @Transient var mRoleLocalFile: AndroidSkeletonDrawable? = null,
    @Transient var mCircleRoleView: CircleRoleView? = null,
    @Transient var mControllCallBack : SpineControllerCallback? = null,
    @Transient var mCustomController: CustomController? = null,
    @Transient var mWeakLoadFinish: WeakReference<(Roles) -> Unit>? = null,
    @Transient var mDownLoadMoveRole: DownLoadMoveRole? = null,
    ) : RoleInterface {
        // A null vendor yields false, because Kotlin's nullable String equals only matches null to
        // null.
        val isOpenAiRoles:Boolean
            get() = vendor.equals(ROLE_VENDOR_OPENAI)
    // Only the first call builds anything, so later calls keep the views and controllers tied to
    // the first context.
    fun initRoleViewIfNeed(context: Context) {
        if (mRoleCl == null){
            val controllCallBack = object : SpineControllerCallback {
                override fun execute(controller: SpineController?) {
                    cleanTempUzipFile(App.appContext,d3HeaderUrl)
                    try{
                        // The skeleton is enlarged to 1.1 times its size on both axes and its y is
                        // set to -300.
                        controller?.skeleton?.scaleX = 1.1f
                        controller?.skeleton?.scaleY = 1.1f
                        controller?.skeleton?.y = -300f
                        mCircleRoleView?.isLoadFinish = true
                        controller.setAllBigPlayMix()
                        // Visemes play only while playStatus is 1 (playing) and d3Vao is non-null.
                        // When playing with a null d3Vao, neither the visemes nor the idle
                        // animation is started.
                        if (playStatus == 1) d3Vao?.let { viseme -> setVisemeList(viseme.toMutableList(), controller, CacheManager.getAudioSpeedNum()) } else {
                            controller.changeRoleIdle()
                        }
                        // The listener is held weakly, so if it has been collected, get() returns
                        // null and no one is notified.
                        mWeakLoadFinish?.get()?.invoke(this@Roles)
                    }catch (e:Exception){
                        // A failure in any earlier step is recorded and swallowed, which also
                        // skips the listener call.
                        FirebaseCrashlytics.getInstance().recordException(Exception("setAnimation", e))
                    }
                }
            }
            val customController = CustomController(controllCallBack)
            val roleCl = SpineController(customController)
            // Storing these references keeps the callback and the controllers alive for as long as
            // this Roles object lives.
            mControllCallBack = controllCallBack
            mCustomController = customController
            mRoleCl = roleCl
            mCircleRoleView = CircleRoleView(context, null).apply {
                needCircle(false)
            }
            mCircleRoleView?.setController(roleCl)
            // A skeleton loads right away only if mRoleLocalFile is already set. Otherwise the
            // view has a controller but nothing to draw yet.
            mRoleLocalFile?.let { mCircleRoleView?.loadFromDrawable(it) }
        }
    }

    // This lazily creates a single DownLoadMoveRole and returns the same one on every later call.
    fun getDownLoadRole() : DownLoadMoveRole {
        if (mDownLoadMoveRole == null) mDownLoadMoveRole = DownLoadMoveRole()
        return mDownLoadMoveRole!!
    }

    override fun equals(other: Any?): Boolean {
        if (other is Roles){
            return this.id == other.id
        }
        // For any other type, this falls back to identity equality.
        return super.equals(other)
    }
    override fun hashCode(): Int {
        return this.id.hashCode()
    }
    // release leaves mRoleCl set, so a later initRoleViewIfNeed call will not rebuild the view.
    fun release(context: Context) {
        cleanTempUzipFile(context,d3HeaderUrl)
        this.mCircleRoleView?.release()
        this.mCustomController?.clean()

    }
    companion object {
        const val TAG = "Roles"
        const val ROLE_VENDOR_OPENAI = "openai"
        const val ROLE_VENDOR_MINIMAX = "minimax"
        const val ROLE_VENDOR_MICROSOFT = "microsoft"
        /**
         * The result has an empty personality list and an empty styleList, a style with the given
         * key marked as selected, and the personality string as selectedPersonality. Unlisted
         * fields such as pro and d3Vao keep their defaults.
         */
        fun from(voiceRoleInfo: VoiceRoleInfo,voiceStyle : String?,personality:String): Roles {
            return Roles(
                voiceRoleInfo.id,
                voiceRoleInfo.username,
                voiceRoleInfo.headUrl,
                voiceRoleInfo.voice,
                voiceRoleInfo.voiceName,
                voiceRoleInfo.nationality,
                emptyList(),
                ArrayList(),
                VoiceStyle(isSelected = true, key = voiceStyle),
                personality,
                headerWebpUrl = voiceRoleInfo.headerWebpUrl,
                region = voiceRoleInfo.region,
                vendor = voiceRoleInfo.vendor,
                d3 = voiceRoleInfo.d3,
                d3HeaderUrl = voiceRoleInfo.d3HeaderUrl,
                advanceVoiceSpeed = voiceRoleInfo.advanceVoiceSpeed,
            )
        }
    }
}
