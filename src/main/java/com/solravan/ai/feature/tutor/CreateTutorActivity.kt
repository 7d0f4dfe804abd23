/*
 * Runs the screen where the user builds a new tutor from a picture, a voice and a name, then
 * submits it. initViews disables the create button, adds the photo-picker tab, wires the listeners
 * and asks the view model for preset icons and voice roles. observeData collects four flows: icons
 * become tabs, with the first one preselected; voices become rows that play a sample when chosen;
 * upload results swap a local photo for its server result; and a successful create posts
 * CreateTutorEvent and closes the screen. The current choice lives in mSelectIconView,
 * mSelectedImgTag and mSelectTutorVoiceItem, and checkBtEnable re-reads all three after every
 * change. A custom photo goes from gallery or camera into the crop dialog and then to uploadPhoto.
 */
package com.solravan.ai.feature.tutor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.common.foundation.keyboard.KeyboardHeightObserver
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.commonCompressPic
import com.common.foundation.utils.createImageFile
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.hideSoftInput
import com.common.foundation.livedata.LiveDataBus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.CreateOpenAiVoiceReq
import com.solravan.ai.data.bean.OpenAiVoiceInfo
import com.solravan.ai.data.bean.UploadAudioRes
import com.solravan.ai.databinding.ActivityCreateTutorBinding
import com.solravan.ai.data.livedata.CreateTutorEvent
import com.solravan.ai.dialog.ChoosePhotoNewDialog
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.pictures.manage.clip.PictureClipCallback
import com.solravan.ai.feature.pictures.manage.clip.PictureClipNewDialog
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.role.SwitchRoleViewModel
import com.solravan.ai.widget.TutorVoiceItem

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateTutorActivity : Hilt_CreateTutorActivity<ActivityCreateTutorBinding>() {

    /**
     * Loads the icon list and the voice roles and sends the create request; it is the only view
     * model returned by getViewModels.
     */
    private val mViewModel by viewModels2<LoginViewModel>()


    /**
     * Used here only for photo uploads. It is not in the getViewModels list, so whatever the base
     * class does with that list does not cover it.
     */
    private val mSwitchRoleViewModel by viewModels2<SwitchRoleViewModel>()

    /**
     * Both launchers are assigned in onCreate, and the open methods reach them through safe calls.
     */
    private var mCamera: ActivityResultLauncher<Intent>? = null
    private var mGallery: ActivityResultLauncher<String>? = null
    /**
     * Pixel sizes for tab and row spacing. They stay 0 until initViews converts them, so any view
     * built before that would get zero size or margin.
     */
    var dp12: Int = 0
    private var dp68: Int = 0
    private var mKeyboardHeightObserver: KeyboardHeightObserver? = null
    /**
     * Path of the file the camera app writes to. It is set just before the camera launches, read
     * by the camera callback, and cleared once decoded.
     */
    private var mPhotoPath: String? = null

    private var mSelectSpeedView: AppCompatTextView? = null

    /**
     * Either the status view of a preset icon tab or binding.topImg for a custom photo. Upload
     * results are applied only while this is topImg.
     */
    var mSelectIconView: View? = null
    /**
     * Holds a preset icon URL string, a MediaBean while a custom photo is uploading, or the upload
     * payload once the upload succeeds.
     */
    var mSelectedImgTag: Any? = null
    /**
     * Selected voice row; its tag carries the OpenAiVoiceInfo used by the create request.
     */
    var mSelectTutorVoiceItem: TutorVoiceItem? = null

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    /**
     * Activity-result launchers have to be registered before the activity reaches STARTED, so both
     * are created here rather than in initViews.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Tracker.track("CreateTutor")

        //选择图库图片的回调
        mGallery = registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            if (uri != null) {
                try {
                    // Decodes the whole picked image into memory. Any decoding failure is caught
                    // below and reported, so the pick is simply dropped.
                    val sr = MediaStore.Images.Media.getBitmap(
                        contentResolver,
                        uri
                    )
                    // A gallery pick keeps no file path; the cropped result carries its own path
                    // in the MediaBean.
                    mPhotoPath = null
                    showCropImageDialog(sr)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("choose mGallery error==" , e))
                }
            }
        }


        // The camera intent carries EXTRA_OUTPUT, so the result has no image data; the callback
        // reads the file at mPhotoPath instead.
        mCamera = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), mActivityResultCameraCallback
        )
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        // The button starts disabled at half opacity; only checkBtEnable turns it back on.
        binding.createTutorTv.isEnabled = false
        binding.createTutorTv.alpha = 0.5f

        // These must be computed before addPhotoTab, which sizes its tab from dp68.
        dp68 = dip2px(68f)
        dp12 = dip2px(12f)

        binding.errorView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Retries after an error; requestData skips the icon request once icons are already
            // loaded.
            requestData()
        }

        // The picker tab is added first, so the preset icons that arrive later are appended after
        // it.
        addPhotoTab()

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.createTutorTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The label comes from the tag: an UploadAudioRes gives its fileUrl and a String is
            // used as is. A MediaBean, meaning the upload is still pending, gives null and stops
            // the click.
            var label: String? = null
            val tag = mSelectedImgTag
            if (tag is UploadAudioRes) {
                label = tag.fileUrl
            } else if (tag is String) {
                label = tag
            }
            if (label.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Each missing piece (voice info, role id, name) ends the click silently, with no
            // message shown.
            val voiceInfo = mSelectTutorVoiceItem?.tag as? OpenAiVoiceInfo ?: return@setOnClickListener
            val voiceRoleId = voiceInfo.avrolId ?: return@setOnClickListener
            val voiceRoleName = binding.nameEdit.getContent()
            if (voiceRoleName.isNullOrEmpty()) {
                return@setOnClickListener
            }

            // Both language names fall back to "English" when the cache returns null.
            mViewModel.createOpenAIVoiceRole(
                CreateOpenAiVoiceReq(
                    voiceRoleId,
                    voiceRoleName,
                    label,
                    CacheManager.getLearnLanguage()?.name
                        ?: "English",
                    CacheManager.getNativeLanguage2()?.name
                        ?: "English",
                ),
            )
        }

        binding.nameEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-checks the button on every edit, because the name is one of its conditions.
                checkBtEnable()
            }

        })

        binding.clickRetryCl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Retry only makes sense while the tag is still the MediaBean of a failed upload. It
            // re-sends that file and hides the retry view.
            val tag = mSelectedImgTag as? MediaBean ?: return@setOnClickListener
            uploadPhoto(tag)
            binding.clickRetryCl.visibility = View.GONE
        }


        // The hit view covers the screen while the keyboard is up; a tap hides the keyboard and
        // then the overlay.
        binding.hitView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            hideSoftInput(this)
            binding.hitView.visibility = View.GONE
        }

        monitorKeyboard()

        observeData()

        requestData()
    }

    private fun monitorKeyboard() {
        // The observer is kept so onDestroy can dismiss it.
        mKeyboardHeightObserver = KeyboardHeightObserver(this).init().setHeightListener(object :
            KeyboardHeightObserver.HeightListener {

            override fun onKeyboardShow(heightMax: Int, keyboardHeight: Int) {
                binding.hitView.visibility = View.VISIBLE
            }

            override fun onKeyboardHide() {

                binding.hitView.visibility = View.GONE
            }
        })
    }


    private fun requestData() {
        // Icons are fetched only while no icon response is cached, so a retry does not add
        // duplicate icon tabs. Voice roles are requested on every call.
        if (mViewModel.mOpenAiVoiceIconRsp == null) {
            mViewModel.getOpenAiVoiceIcon()
        }
        mViewModel.getOpenAICreateVoiceRole()
    }

    private fun observeData() {
        lifecycleScope.launch {
            mViewModel.openAiVoiceIcon.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.icons?.let { icons ->
                            if (icons.isEmpty()) {
                                return@let
                            }
                            // The first and last flags come from list positions. If entry 0 is
                            // empty, no tab is preselected; if the last entry is empty, no tab
                            // gets the end margin.
                            icons.forEachIndexed { index, s ->
                                if (s.isNotEmpty()) {
                                    addVoiceIconTab(s, index == 0, index == icons.size - 1)
                                }
                            }

                        }
                    }

                    else -> {

                    }
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.openAIVoiceRoleInfo.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val tutorVoices = it.t?.tutorVoice
                        // A null or empty voice list shows the empty state and adds no rows.
                        if (tutorVoices.isNullOrEmpty()) {
                            binding.errorView.showEmpty()
                            return@collect
                        }
                        tutorVoices.forEach { voiceInfo ->
                            val itemView = TutorVoiceItem(this@CreateTutorActivity)
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            layoutParams.topMargin = dp12
                            itemView.layoutParams = layoutParams
                            itemView.setTitle(voiceInfo.voiceName ?: "")
                            itemView.setDes(voiceInfo.userIntroduce ?: "")
                            itemView.setTag(voiceInfo)
                            itemView.setOnClickListener {
                                // Tapping the row that is already selected does nothing, so its
                                // sample is not replayed.
                                if (mSelectTutorVoiceItem == itemView) {
                                    return@setOnClickListener
                                }
                                mSelectTutorVoiceItem?.isSelected = false
                                // The row is known to be unselected here, so the toggle always
                                // sets it to selected.
                                itemView.isSelected = !itemView.isSelected
                                mSelectTutorVoiceItem = itemView

                                // Every switch to a different voice plays that voice's sample at
                                // normal speed.
                                AudioPlayManager.playAudio2(voiceInfo.openaiVoiceUrl, speed = 1.0f)

                                checkBtEnable()
                            }
                            binding.tutorVoiceLl.addView(itemView)
                        }

                        // The error view is hidden only after all rows have been added.
                        binding.errorView.visibility = View.GONE
                    }

                    else -> {
                        binding.errorView.showError()
                    }
                }
            }
        }




        lifecycleScope.launch {
            mSwitchRoleViewModel.uploadPhoto.collect {
                // Only the second element of the pair is read.
                when (it.second.type) {
                    ResultType.OK -> {
                        if (it.second.t == null) {
                            // The result is ignored if the user has switched to a preset icon
                            // since starting the upload, so a late result cannot overwrite that
                            // choice. An empty payload counts as a failure and offers retry.
                            if (mSelectIconView == binding.topImg){
                                binding.clickRetryCl.visibility = View.VISIBLE
                            }
                            return@collect
                        }
                        val fileUrl = it.second.t
                        if (mSelectIconView == binding.topImg) {
                            Tracker.track("tutor-uploadPhoto-success")
                            // Swapping the MediaBean for the payload is what lets checkBtEnable
                            // and the create click accept the custom photo.
                            mSelectedImgTag = fileUrl
                            mSelectIconView = binding.topImg
                            binding.clickRetryCl.visibility = View.GONE
                            checkBtEnable()
                        }
                    }
                    else -> {
                        if (mSelectIconView == binding.topImg) {
                            binding.clickRetryCl.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            mViewModel.createOpenAIVoiceRole.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val createObject = it.t?.createObject
                        // The event is posted and the screen closed only when the response carries
                        // createObject. A failure or a missing object leaves the screen open with
                        // no message.
                        if (createObject != null) {
                            LiveDataBus.getLiveData(CreateTutorEvent::class.java).postValue(
                                CreateTutorEvent(createObject)
                            )
                            finish()
                        }
                    }
                    else -> {

                    }
                }
            }
        }


    }

    /**
     * Builds the fixed first tab, which opens a chooser between the gallery and the camera.
     */
    private fun addPhotoTab() {
        val iconView = AppCompatImageView(this@CreateTutorActivity)
        val layoutParams = LinearLayout.LayoutParams(dp68, dp68)
        layoutParams.marginStart = dip2px(20f)
        iconView.setBackgroundResource(R.drawable.shape_white_r)
        iconView.setImageResource(R.drawable.ic_picker_photo)
        iconView.scaleType = ImageView.ScaleType.CENTER
        iconView.layoutParams = layoutParams
        iconView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val item = ChoosePhotoNewDialog(
                this@CreateTutorActivity,
                {
                    openGallery()
                },
                {
                    openCarma()
                }
            )
            item.show()
        }

        binding.photoTabScrollVh.addTab(iconView)
    }

     fun addVoiceIconTab(icon: String, isFirst: Boolean, isLast: Boolean) {
        // Inflated without a parent, so the layout params have to be set by hand below.
        val iconView =
            LayoutInflater.from(this).inflate(R.layout.item_create_tutor_photo, null)
        var constraintLayout = (iconView as? ConstraintLayout) ?: return

        val layoutParams = LinearLayout.LayoutParams(dp68, dp68)
        constraintLayout.layoutParams = layoutParams
        // Every tab gets a start margin; only the last one also gets an end margin, which keeps
        // spacing at the end of the strip.
        layoutParams.marginStart = dp12
        if (isLast) {
            layoutParams.marginEnd = dp12
        }

        val statusView = constraintLayout.findViewById<View>(R.id.status_view)
        // The click handler skips a tab that is already selected, so reselecting it does not
        // reload the preview.
        statusView.tag = icon
        statusView.setOnClickListener {
            if (mSelectIconView == statusView) {
                return@setOnClickListener
            }
            selectIcon(statusView, icon)
        }

        val photoImg = constraintLayout.findViewById<AppCompatImageView>(R.id.photo)
        Glide.with(photoImg).load(icon).transform(CircleCrop()).into(photoImg)
        binding.photoTabScrollVh.addTab(constraintLayout)

        // Preselecting the first icon means the user only needs a voice and a name to enable the
        // button.
        if (isFirst) {
            selectIcon(statusView, icon)
        }
    }

    /**
     * Clears the previous selection and records this icon's URL as the image. It hides retry,
     * which also means a pending upload's result will be ignored.
     */
    private fun selectIcon(statusView: View, icon: String) {
        mSelectIconView?.isSelected = false
        statusView.isSelected = !statusView.isSelected
        mSelectIconView = statusView
        mSelectedImgTag = icon
        binding.clickRetryCl.visibility = View.GONE
        Glide.with(binding.topImg).load(icon)
            .transform(CircleCrop())
            .into(binding.topImg)

        checkBtEnable()
    }



    //选择相册
    private fun openGallery() {
        // The MIME filter limits the picker to images.
        mGallery?.launch("image/*")
    }

    //拍照
    private fun openCarma() {
        mCamera?.let { camera ->
            try {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The permission result arrives in a callback. If permission is denied, the app
                // settings page opens. If no app can handle the intent or the file cannot be
                // created, nothing happens.
                PermissionManager.getInstance().checkCameraPermiss(this){
                    if (it) {
                        // Ensure that there's a camera activity to handle the intent
                        intent.resolveActivity(packageManager)?.also {
                            val photoFile: File? = createImageFile(this)
                            photoFile?.also {
                                // The path is stored before launch because the camera callback has
                                // only this field to find the photo.
                                mPhotoPath = photoFile.absolutePath
                                val photoURI: Uri = FileProvider.getUriForFile(
                                    this,
                                    "com.solravan.ai.language.provider",
                                    photoFile
                                )
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                mCamera?.launch(intent)
                            }
                        }
                    } else {
                        jumpToAppSettingPage()
                    }
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Writes the bitmap as a JPEG at quality 80 to one temp file. commonCompressPic then
     * compresses that file into a second temp file, whose path is stored in mPhotoPath.
     */
    private fun compressPic(bitmap: Bitmap) {
        val filePath = createImageFile(this)
        val outFilePath = createImageFile(this)
        if (outFilePath != null) {
            mPhotoPath = outFilePath.absolutePath
        }
        if (filePath != null) {
            val fos = FileOutputStream(filePath)
            val success: Boolean =
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            try {
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The second pass runs only if the JPEG write succeeded and an output path exists.
            if (success && null != mPhotoPath) {
                commonCompressPic(filePath.absolutePath, mPhotoPath!!)
            }
        }
    }

    /**
     * Compresses an existing file into a new temp file and records the new file's path in
     * mPhotoPath.
     */
    private fun compressPic(sourcePath: String) {
        val outFilePath = createImageFile(this)
        if (outFilePath != null) {
            mPhotoPath = outFilePath.absolutePath
        }
        if (null != mPhotoPath) {
            commonCompressPic(sourcePath, mPhotoPath!!)
        }
    }



    /**
     * The crop dialog receives the decoded bitmap and reports the cropped file as a MediaBean.
     */
    private fun showCropImageDialog(bitmap: Bitmap) {
        PictureClipNewDialog.newInstance()
            .setBitmapResource(bitmap)
            .setPictureClipCallback(object :
                PictureClipCallback {
                override fun onFinish(mediaBean: MediaBean) {
                    // A crop with no path is dropped, so the selection and preview stay unchanged.
                    if (mediaBean.path.isNullOrEmpty()) {
                        return
                    }
                    // The upload starts before the preview loads, and uploadPhoto moves the
                    // selection onto topImg.
                    uploadPhoto(mediaBean)
                    Glide.with(binding.topImg).load(mediaBean.path)
                        .transform(CircleCrop())
                        .into(binding.topImg)
                }
            })
            .show(supportFragmentManager)
    }

    /**
     * Starts the upload, makes topImg the selected view and stores the MediaBean. That keeps the
     * button disabled until the upload observer replaces the tag. A null path is sent as an empty
     * string.
     */
    private fun uploadPhoto(mediaBean: MediaBean) {
        mSwitchRoleViewModel.uploadFile(
            mediaBean.path ?: ""
        )
        mSelectIconView?.isSelected = false
        mSelectIconView = binding.topImg
        mSelectedImgTag = mediaBean
        checkBtEnable()

    }


    override fun showLoading(cancelable: Boolean) {
        // Every loading dialog shown through this screen can be cancelled, whatever the caller
        // passes.
        super.showLoading(true)
    }

    /**
     * Declared as a property, so it is already initialized when onCreate registers it. A cancelled
     * capture leaves mPhotoPath set until the next launch overwrites it.
     */
    private val mActivityResultCameraCallback = ActivityResultCallback<ActivityResult> { result ->
        if (result != null && result.resultCode == Activity.RESULT_OK) {
            mPhotoPath?.let {
                val sr = BitmapFactory.decodeFile(mPhotoPath)
                mPhotoPath = null
                showCropImageDialog(sr)
            }
        }
    }

    /**
     * Stops sample playback and removes the keyboard observer before the base teardown runs.
     */
    override fun onDestroy() {
        AudioPlayManager.release(true)
        mKeyboardHeightObserver?.dismiss()
        mKeyboardHeightObserver = null
        super.onDestroy()
    }

    /**
     * The button is enabled only with a selected image view, an image tag that is not a pending
     * MediaBean, a chosen voice and a non-empty name. Example: a preset icon, a voice and the name
     * "Ann" enable it; cropping a custom photo then sets the tag to a MediaBean and disables it
     * until the upload succeeds.
     */
    fun checkBtEnable(){
        if (mSelectIconView == null || mSelectedImgTag == null || mSelectedImgTag is MediaBean || mSelectTutorVoiceItem == null) {
            binding.createTutorTv.isEnabled = false
            binding.createTutorTv.alpha = 0.5f
        }else if (binding.nameEdit.getContent().isNullOrEmpty()){
            binding.createTutorTv.isEnabled = false
            binding.createTutorTv.alpha = 0.5f
        }else{
            binding.createTutorTv.isEnabled = true
            binding.createTutorTv.alpha = 1f
        }
    }

    companion object {
        const val TAG = "CreateTutorActivity"
    }

}
