/*
 * Shows a picture to practise describing and hosts the buttons that start practice, leaving the
 * actions behind them to subclasses. The picture comes from the intent, either as a Serializable
 * gallery response or as a Parcelable local media item, and either field may stay null. initViews
 * wires the buttons and then starts collecting three view model flows. A new gallery result
 * replaces the picture and redraws it, a usage-status result either calls a subclass check or
 * shows a premium dialog, and an upload result goes to the subclass with its click type. The local
 * picture file is deleted when the activity is destroyed, unless it is only changing
 * configuration.
 */
package com.solravan.ai.feature.pictures

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.DisplayUtils
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.FileUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.data.bean.GetPictureByGalleryRsp
import com.solravan.ai.data.bean.UploadAudioRes
import com.solravan.ai.databinding.ActivityPracticeSelectPictureBinding
import com.solravan.ai.feature.billing.GetPhotoPremiumDialog
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.role.SwitchRoleViewModel
import kotlinx.coroutines.launch

/**
 * 根据选定的图片开始练习界面
 * 区分本地图片/远端图片
 * 远端图片：是从图库中选择的，图片地址在mGetPictureByGalleryRsp?.url中
 * 本地图片：图片地址在mLocalMediaBean?.path中
 *
 */
abstract class BasePracticeSelectPictureActivity :
    BaseActivity<ActivityPracticeSelectPictureBinding>() {
    companion object {
        /**
         * intent传递远端参数
         */
        const val EXTRA_GENERATE_DATA = "extra_generate_data"

        /**
         * intent传递本地参数
         */
        const val EXTRA_PICTURE_PATH_DATA = "extra_picture_path_data"
        const val TAG = "PracticeSelectPictureAy"
    }

    /**
     * 本地图片数据
     */
    var mLocalMediaBean:MediaBean? = null

    /**
     * 图库生成的图片数据
     */
    var mGetPictureByGalleryRsp:GetPictureByGalleryRsp? = null


    val mPicturesViewModel: PicturesViewModel by viewModels2()

    val mSwitchRoleViewModel: SwitchRoleViewModel by viewModels2()
    /**
     * Holds the scale type the layout gave the image. It is captured at the end of initViews and
     * restored before each load, so the placeholder is drawn with it, until a loaded bitmap
     * switches the view to CENTER_CROP.
     */
    private var originScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(
            mPicturesViewModel, mSwitchRoleViewModel
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // The as? casts turn a missing extra or one of another type into null instead of throwing.
        intent.getSerializableExtra(EXTRA_GENERATE_DATA).also { obj ->
            this@BasePracticeSelectPictureActivity.mGetPictureByGalleryRsp =
                obj as? GetPictureByGalleryRsp
        }
        intent.getParcelableExtra<Parcelable>(EXTRA_PICTURE_PATH_DATA).also { obj ->
            this@BasePracticeSelectPictureActivity.mLocalMediaBean = obj as? MediaBean
        }

        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }


    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.changePicture.setOnClickListener {
            // Taps that come too fast after the previous one are dropped, so no duplicate gallery
            // request is sent.
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The new picture does not come back here; it arrives through the pictureByGallery
            // collector in observeData.
            mPicturesViewModel.getPictureByGallery()
        }

        binding.aiSay.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("PictureDiscription-AI-Example")
            onAiSayClick()
        }

        binding.letMeTry.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Tracker.track("PictureDiscription-LetMeTry")
            onMeTryClick()
        }
        observeData()
        originScaleType = binding.img.scaleType
    }
    abstract fun onAiSayClick()
    abstract fun onMeTryClick()


    private fun observeData() {
        // Each collector runs in lifecycleScope, so it keeps collecting until the activity is
        // destroyed.
        lifecycleScope.launch {
            mPicturesViewModel.pictureByGallery.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        result.t?.let { rsp ->
                            intent.putExtra(EXTRA_GENERATE_DATA,rsp)
                            mGetPictureByGalleryRsp = rsp
                            setImage(rsp)

                        }
                    }

                    else -> {

                    }
                }
            }
        }
        lifecycleScope.launch {
            // The pair's first value is the click type: 1 leads to checkAiSayCanUse and 2 to
            // checkMeTryCanUse, and any other value does nothing. A null payload or a null canUse
            // counts as false and shows the premium dialog.
            mPicturesViewModel.pictureChatStatus.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        val canUse = it.second.t?.canUse ?: false
                        if (canUse) {
                            when (it.first) {
                                1 -> {
                                    checkAiSayCanUse()
                                }

                                2 -> {
                                    checkMeTryCanUse()
                                }
                            }
                        } else {
                            GetPhotoPremiumDialog(this@BasePracticeSelectPictureActivity).show()
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        lifecycleScope.launch {
            mSwitchRoleViewModel.uploadPhoto.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        // The pair's first value is the click type, passed on unchanged. An OK
                        // result with no payload is skipped.
                        it.second.t?.let {rsp->
                            uploadPictureSuccess(rsp,it.first)
                        }

                    }

                    else -> {
                    }
                }
            }
        }

    }

    abstract fun checkAiSayCanUse()
    abstract fun checkMeTryCanUse()
    abstract fun uploadPictureSuccess(uploadAudioRes:UploadAudioRes,clickType:Int)

    fun setImage(pictureByGalleryRsp: GetPictureByGalleryRsp) {
        // Null dimensions count as 0, so a response with neither width nor height takes the 1:1
        // branch in both ratio choices.
        updateImgSize(pictureByGalleryRsp.width ?: 0, pictureByGalleryRsp.height ?: 0)
        binding.img.scaleType = originScaleType
        // The ratio is width over height and follows the same thresholds as updateImgSize. For
        // example, 1200x900 gives 4/3, and a view 1000 px wide then loads at 1000x750.
        val imageAspectRatio =
            if ((pictureByGalleryRsp.width ?: 0) > (pictureByGalleryRsp.height ?: 0)) {
                4f / 3f
            } else if (pictureByGalleryRsp.width == pictureByGalleryRsp.height) {
                1f
            } else {
                3f / 4f
            }
        // The view's width is 0 before its first layout, so the screen width minus 48dp is used as
        // an estimate.
        val imgWidth = if (binding.img.width > 0) {
            binding.img.width
        } else {
            DisplayUtils.getScreenWidth() - dip2px(
                this@BasePracticeSelectPictureActivity,
                48f
            )
        }

        Glide.with(binding.img).asBitmap().load(pictureByGalleryRsp.url)
            .override(
                imgWidth,
                (imgWidth / imageAspectRatio).toInt()
            )
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Bitmap?>, isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide's normal path for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false after changing the scale type still lets Glide put the
                    // bitmap into the view.
                    binding.img.scaleType = ImageView.ScaleType.CENTER_CROP
                    return false
                }
            })
            .placeholder(R.drawable.ic_place_holder).transform(
                CenterCrop(), RoundedCorners(
                    dip2px(
                        binding.img.context,
                        12f
                    )
                )
            )
            .into(binding.img)
    }


    /**
     * 显示照片时，设置图片比例
     */
    fun updateImgSize(width: Int, height: Int) {
        // The layout's current constraints are cloned so that only the image's ratio changes when
        // they are applied back.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.contentCl)
        //设置宽高比
        val ratio = if (width > height) "4:3" else if (width == height) "1:1" else "3:4"
        constraintSet.setDimensionRatio(R.id.img, ratio)
        constraintSet.applyTo(binding.contentCl)
    }
    override fun onDestroy() {
        // Delete the local picture file when this activity is destroyed, except for a configuration
        // change, so nothing may use that path afterwards.
        mLocalMediaBean?.takeIf { !isChangingConfigurations }?.let { mediaBean->
            mediaBean.path?.let {
                // Nothing is deleted when the media item has no path.
                FileUtils.deleteFile(it)
            }
        }
        super.onDestroy()
    }

}
