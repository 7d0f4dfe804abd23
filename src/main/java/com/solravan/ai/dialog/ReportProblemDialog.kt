/*
 * Shows a full-height bottom sheet where the user writes a problem report, gives an optional email
 * and attaches up to five photos before submitting. Photos and an add-photo tile share one list
 * that is displayed by a horizontal multi-type adapter. Each picked photo is uploaded through the
 * view model right away. A coroutine started in initViews collects upload results and marks the
 * matching photo as succeeded or failed. On submit, the email, the text and the server URLs of the
 * uploaded photos go to submitBlock, and the dialog closes. Dismissing the dialog cancels the
 * collector.
 */
package com.solravan.ai.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.permission.PermissionManager
import com.common.foundation.permission.isAboveMVersion
import com.common.foundation.permission.jumpToAppSettingPage
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.UriUtils
import com.common.foundation.utils.expand.content
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.hideSoftInput
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.DialogReportProblemBinding
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.billing.BillingModel
import com.solravan.ai.feature.home.PhotoItemType
import com.solravan.ai.feature.home.ReportItemType
import com.solravan.ai.feature.home.UploadItemType
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.pictures.manage.selector.dialog.PictureSelectorCallback
import com.solravan.ai.feature.pictures.manage.selector.dialog.PictureSelectorDialog
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils

/**
 * submitBlock receives the email, which may be empty, and the non-empty report text. The images
 * list holds only photos whose upload returned a non-empty server URL, so photos still loading or
 * failed are left out. title and hint default to the string resources when the caller passes none.
 */
class ReportProblemDialog(
    mContext: Context,
    val submitBlock: (email: String, content: String, images: List<String>) -> Unit,
    val baseViewModel: BaseViewModel,
    val lifecycleCoroutineScope: LifecycleCoroutineScope,
    val title: String = mContext.getString(R.string.report_a_problem),
    val hint: String = mContext.getString(R.string.report_problem_hint),
) : BaseBottomSheetDialog<DialogReportProblemBinding>(
    mContext,
    false,
    false,
    R.style.FullBottomSheetDialog
) {
    companion object {
        const val TAG = "ReportProblemDialog"
    }



    /**
     * Holds the upload-result collector so that dismiss and the dismiss listener can cancel it; it
     * is null before initViews and after cancelJob.
     */
    private var mJob: Job? = null
    /**
     * Kept as a single instance because the list checks this exact tile with contains and remove.
     */
    private val uploadItemType = UploadItemType()

    private val adapter = MultiTypeAdapter()

    /**
     * Holds photos in front, newest first, and the add-photo tile at the end. The adapter is given
     * this same list in initViews, so every change here must be followed by a notify call to reach
     * the screen.
     */
    private val mItemList = mutableListOf<ReportItemType>()

    init {
        // Closing a photo removes it and then re-adds the upload tile if there is room. The error
        // icon sends the same item back through uploadPhoto as a retry. The preview opens only
        // when the context is a FragmentActivity.
        adapter.register(
            PhotoItemType::class.java,
            ImageItemBinder(imageClick = { item ->
                (mContext as? FragmentActivity)?.let {
                    Launch.skipPreViewActivity(it, item.originUrl ?: "")
                }
            }, closeClick = { item ->
                mItemList.remove(item)
                checkNeedShowUpload()
                adapter.notifyDataSetChanged()

            }, errorClick = { item ->
                uploadPhoto(item)
            })
        )
        adapter.register(UploadItemType::class.java, UploadItemBinder {
            choosePhoto()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears translucent status and lets the window draw the bar background, so the status bar
        // and window share the same light colour as the sheet.
        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = mContext.resources.getColor(R.color.color_FFF2F5F7)
            setBackgroundDrawable(ColorDrawable(mContext.resources.getColor(R.color.color_FFF2F5F7)))
        }
    }

    /**
     * A dim amount of zero leaves the content behind the sheet undimmed.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun initViews() {
        // Posted so the keyboard request runs after the edit field is attached and laid out.
        binding.emailEdit.post {
            KeyboardUtils.showKeyboard(binding.emailEdit)
            binding.emailEdit.isCursorVisible = true
        }

        // Making the content, and the sheet's peek height, as tall as the raw screen opens the
        // sheet fully expanded in one step, and gravity TOP pins it to the top of the coordinator.
        val layoutParams = binding.rootView.layoutParams
        layoutParams.height = ScreenUtils.getRawScreenSize(mContext)[1]
        binding.rootView.layoutParams = layoutParams

        val parent = binding.rootView.parent as View

        BottomSheetBehavior.from(parent).run {
            peekHeight = ScreenUtils.getRawScreenSize(mContext)[1]
        }

        val coordinatorLayoutParams = parent.layoutParams as CoordinatorLayout.LayoutParams
        coordinatorLayoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

        parent.layoutParams = coordinatorLayoutParams

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Tapping empty space in the sheet hides the keyboard; the double-click guard drops
        // repeated taps.
        binding.rootView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            KeyboardUtils.hideKeyBoard(it)
        }

        binding.submitBt.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick())
                return@setOnClickListener
            // Runs before the content check, so the audio-permission report is posted on every
            // accepted tap, even when nothing is submitted.
            uploadAudioPermissionIf()
            val email = binding.emailEdit.content
            val content = binding.inputContentEdit.content
            // Empty report text makes the tap do nothing, and the dialog stays open.
            if (content.isNotEmpty()) {
                val images = mutableListOf<String>()

                mItemList.forEach {
                    if (it is PhotoItemType) {
                        it.serverUrl?.run {
                            if (isNotEmpty()) {
                                images.add(this)
                            }
                        }
                    }
                }

                submitBlock.invoke(email, content, images)

                // The email is cached only when non-empty, so a blank field never erases an email
                // saved earlier.
                if (email.isNotEmpty()) {
                    CacheManager.setReportUserEmail(email)
                }

                BillingModel.isUserSuportFree()
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("report_probllem"))
                dismiss()
            }
        }

        binding.inputContentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Re-evaluates the submit button after every edit of the report text.
            override fun afterTextChanged(s: Editable?) {
                checkBtEnable()
            }

        })

        binding.title.setText(title)
        binding.inputContentEdit.hint = hint

        // A cached email from an earlier report fills the field, and focus then moves to the
        // report text instead.
        val cacheEmail = CacheManager.getReportUserEmail() ?: ""
        if (cacheEmail.isNotEmpty()) {
            binding.emailEdit.setText(cacheEmail)
            binding.inputContentEdit.requestFocus()
        }
        // Adds the upload tile to the empty list before the adapter is attached, so the first
        // frame shows it.
        checkNeedShowUpload()
        adapter.items = mItemList
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        mJob = lifecycleCoroutineScope.launch {
            // Each emission pairs a local path with an upload result, and it is matched to a photo
            // by originUrl. return@collect ends handling of that emission after the first match,
            // so if the same path was added twice only the newest copy, which sits nearer the
            // front, is updated. Result types other than OK and GenericException leave the item
            // untouched.
            baseViewModel.uploadFile.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        mItemList.forEachIndexed { index, item ->
                            if (item is PhotoItemType) {
                                if (item.originUrl == it.first) {
                                    item.serverUrl = it.second.t?.fileUrl
                                    item.uploadStatus = PhotoItemType.UPLOAD_STATUS_SUCCEESS
                                    adapter.notifyItemChanged(index)
                                    return@collect
                                }
                            }
                        }
                    }

                    ResultType.GenericException -> {
                        mItemList.forEachIndexed { index, item ->
                            if (item is PhotoItemType) {
                                if (item.originUrl == it.first) {
                                    item.uploadStatus = PhotoItemType.UPLOAD_STATUS_FAILED
                                    adapter.notifyItemChanged(index)
                                    return@collect
                                }
                            }
                        }

                    }

                    else -> {}
                }
            }
        }

        // Runs on any dismissal, including ones that do not go through the overridden dismiss;
        // cancelJob is harmless when called twice because mJob is null by then.
        setOnDismissListener {
            KeyboardUtils.hideKeyBoard(binding.emailEdit)
            cancelJob()
        }
    }

    private fun choosePhoto() {
        (mContext as? FragmentActivity)?.let {
            // A denied gallery permission sends the user to the app settings page instead of
            // opening the picker.
            PermissionManager.getInstance().checkGralleryPermiss(it) { permiss ->
                if (permiss) {
                    val pictureSelectorDialog = PictureSelectorDialog.newInstance().setPictureSelectorCallback(object : PictureSelectorCallback {
                        override fun onSelectedData(data: MediaBean) {
                            try {
                                val path = UriUtils.getPathFromUri(it, data.uri)
                                // Caps the list at five photos. With four photos plus the tile,
                                // the size is 5, so the tile is removed, and adding the new photo
                                // gives five photos and no tile. With three photos plus the tile,
                                // the size is 4, so the tile stays.
                                if (mItemList.size > 4) {
                                    mItemList.remove(uploadItemType)
                                }
                                val photoType = PhotoItemType(path)
                                // Inserted at index 0 before uploadPhoto runs, so uploadPhoto
                                // finds it at index 0 and refreshes that row.
                                mItemList.add(0, photoType)
                                uploadPhoto(photoType)
                                adapter.notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance()
                                    .recordException(Exception("getPathFromUri==uid==${uid}==error==", e))
                            }
                        }
                    })
                    pictureSelectorDialog.show(it.supportFragmentManager)
                } else {
                    it.jumpToAppSettingPage()
                }
            }
        }
    }

    /**
     * Also used for retries from the error icon. The status is set to loading before the request
     * so the row redraws without the error icon. A photo not in the list (index -1) gets no row
     * refresh, but it is still uploaded.
     */
    fun uploadPhoto(photoItemType: PhotoItemType) {
        photoItemType.uploadStatus = PhotoItemType.UPLOAD_STATUS_LOADING
        val index = mItemList.indexOf(photoItemType)
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
        baseViewModel.uploadFileBase(photoItemType.originUrl ?: "")
    }

    /**
     * The button is dimmed to half opacity and disabled whenever the report text is empty.
     */
    private fun checkBtEnable() {
        val content = binding.inputContentEdit.content
        if (!content.isNullOrEmpty()) {
            binding.submitBt.isEnabled = true
            binding.submitBt.alpha = 1f
        } else {
            binding.submitBt.isEnabled = false
            binding.submitBt.alpha = 0.5f
        }
    }

    /**
     * Adds the tile only while fewer than five items are present and the tile is absent. For
     * example, closing one of five photos leaves four, and the tile then returns at the end.
     */
    private fun checkNeedShowUpload() {
        if (mItemList.size < 5 && !mItemList.contains(uploadItemType)) {
            mItemList.add(uploadItemType)
        }
    }

    /**
     * The keyboard is hidden only when the context is an Activity, and the collector is cancelled
     * before the dialog goes away.
     */
    override fun dismiss() {

        (mContext as? Activity)?.run {
            hideSoftInput()
        }

        cancelJob()
        super.dismiss()
    }

    private fun cancelJob() {
        try {
            mJob?.cancel()
            mJob = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs only when the permission manager reports that all permissions are granted and the
     * device is above the M version check. It reads RECORD_AUDIO through two separate checkers and
     * posts both results to the view model as a client exception message, without requesting
     * anything.
     */
    private fun uploadAudioPermissionIf() {
        val context = mContext as? AppCompatActivity
        context?.let {
            if (PermissionManager.getInstance().checkAllPermission(it)) {
                if (isAboveMVersion()) {

                    val ret = PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)

                    val ret2 = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)

                    baseViewModel.postClientException("check audio permission ret ==$ret==ret2==$ret2")
                }
            }
        }
    }

    inner class ImageItemBinder(
        val imageClick: (item: PhotoItemType) -> Unit,
        val closeClick: (item: PhotoItemType) -> Unit,
        val errorClick: (item: PhotoItemType) -> Unit,
    ) :
        ItemViewBinder<PhotoItemType, ImageItemBinder.Holder>() {
        override fun onBindViewHolder(holder: Holder, item: PhotoItemType) {
            holder.bindData(item)
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageItemBinder.Holder {
            return Holder(inflater.inflate(R.layout.item_report_image, parent, false))
        }

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            private val reportImage = itemView.findViewById<AppCompatImageView>(R.id.image)
            private val closeImage = itemView.findViewById<AppCompatImageView>(R.id.ic_close)
            private val errorImage = itemView.findViewById<AppCompatImageView>(R.id.ic_error)

            /**
             * Listeners are reassigned on every bind because recycled holders may now show a
             * different item, and each one captures the current item.
             */
            fun bindData(
                item: PhotoItemType
            ) {
                closeImage.setOnClickListener {
                    if (FastDoubleClickUtils.isFastDoubleClick())
                        return@setOnClickListener
                    closeClick.invoke(item)
                }

                reportImage.setOnClickListener {

                    if (FastDoubleClickUtils.isFastDoubleClick())
                        return@setOnClickListener
                    imageClick.invoke(item)
                }

                errorImage.setOnClickListener {

                    if (FastDoubleClickUtils.isFastDoubleClick())
                        return@setOnClickListener
                    errorClick.invoke(
                        item
                    )
                }

                // Loads the local photo, cropped to fill the view, with 6 dp rounded corners
                // converted to pixels for the current screen.
                Glide.with(reportImage)
                    .asBitmap()
                    .load(item.originUrl)
                    .transform(CenterCrop(), RoundedCorners(dip2px(reportImage.context, 6f)))
                    .into(reportImage)

                // Status 3 marks a failed upload; show the retry icon only then
                errorImage.visibility = if (item.uploadStatus == PhotoItemType.UPLOAD_STATUS_FAILED) View.VISIBLE else View.GONE
            }
        }
    }

    inner class UploadItemBinder(
        val uploadClick: () -> Unit
    ) :
        ItemViewBinder<UploadItemType, UploadItemBinder.Holder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): Holder {
            return Holder(inflater.inflate(R.layout.item_upload_image, parent, false))
        }

        /**
         * The tile has no per-item data, so nothing is bound, and its click handler is set once
         * when the holder is created.
         */
        override fun onBindViewHolder(holder: Holder, item: UploadItemType) {}

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val bgView: View = itemView.findViewById(R.id.bg_view)

            init {
                bgView.setOnClickListener {

                    if (FastDoubleClickUtils.isFastDoubleClick())
                        return@setOnClickListener
                    uploadClick.invoke()
                }
            }
        }
    }
}
