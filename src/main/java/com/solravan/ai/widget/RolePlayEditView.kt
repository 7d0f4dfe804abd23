/*
 * Provides a labelled text field for role-play setup, configured once from XML attributes for
 * icon, title, hints and whether editing is allowed. When editing is allowed, focus shows the
 * randownLl button and each text change is reported to a callback. Taps on that button go to a
 * second callback, and both callbacks are set through setListener after construction. The host
 * swaps the button between its image and loadingView with showLoading and loadingFinish.
 */
package com.solravan.ai.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.showSoftInput
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.databinding.ItemRolePlayEditViewBinding

class RolePlayEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val focusChangeListener by lazy {
        OnFocusChangeListener { _, hasFocus ->
            edithasFocusChange(hasFocus)
        }
    }

    private val binding: ItemRolePlayEditViewBinding = ItemRolePlayEditViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typeArray = context.obtainStyledAttributes(
            attrs, R.styleable.RolePlayEditView
        )
        // 获取时，需要提供默认值
        val leftIcon = typeArray.getResourceId(R.styleable.RolePlayEditView_rpev_left_ic, -1)
        val titleText = typeArray.getString(R.styleable.RolePlayEditView_rpev_title) ?: ""
        // The value of rpev_title_hint goes to the titleHint text view, while repv_edit_hint
        // becomes the edit field's hint.
        val editHintText = typeArray.getString(R.styleable.RolePlayEditView_rpev_title_hint) ?: ""
        val titleHintText = typeArray.getString(R.styleable.RolePlayEditView_repv_edit_hint) ?: ""
        // Editing stays on unless the attribute explicitly sets it to false.
        val editEnable = typeArray.getBoolean(R.styleable.RolePlayEditView_repv_edit_enable, true)

        // 归还 TypedArray
        typeArray.recycle()

        // 设置 UI
        if (leftIcon > 0) binding.leftIc.setImageResource(leftIcon)
        binding.title.text = titleText
        binding.titleHint.text = editHintText
        binding.editView.hint = titleHintText

        if(editEnable) {
            // randownLl is shown only while the field has focus. With editing off, this listener
            // is never attached, so randownLl keeps its layout visibility.
            binding.editView.onFocusChangeListener = focusChangeListener
            binding.editView.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The listener is read at each change, so it can be set after construction.
                    // Until setListener runs it is null, and changes are ignored.
                    mTextChangeLister?.invoke(binding.editView)
                }
            })
        } else {
            binding.editView.isEnabled = false
            binding.lineView.visibility = GONE
            binding.editView.isFocusable = false
            binding.editView.isFocusableInTouchMode = false
        }

        binding.randownLl.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            mRandonClik?.invoke()
        }
    }

    /**
     * Kotlin runs this initializer after the init block above, so anything assigned during init
     * would be reset to null. setListener is where both callbacks get set.
     */
    private var mTextChangeLister: ((EditText) -> Unit)? = null
    private var mRandonClik: (() -> Unit)? = null

    private fun edithasFocusChange(hasFocus: Boolean) {
        binding.randownLl.visibility = if (hasFocus) VISIBLE else GONE
    }

    fun setListener(onTextChangeLister: (EditText) -> Unit, onRandonClik: () -> Unit) {
        mTextChangeLister = onTextChangeLister
        mRandonClik = onRandonClik
    }

    fun loadingFinish() {
        binding.loadingView.visibility = GONE
        binding.randownImg.visibility = VISIBLE
    }

    fun showLoading() {
        binding.randownImg.visibility = GONE
        binding.loadingView.visibility = VISIBLE
        binding.loadingView.onLoading()
    }

    fun getContent(): String {
        return binding.editView.getContent()
    }

    fun setConetnt(text: String) {
        binding.editView.setText(text)


        try {
            // Puts the cursor after the new text. If setSelection throws, the error goes to
            // Crashlytics with the text length and is swallowed, so the text stays set.
            binding.editView.setSelection(text.length)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("RolePlayEditView setConetnt:"+text.length,e))
        }
    }

    fun focusInput(){
        // Focusing first also fires the focus listener, which shows randownLl when editing is
        // enabled, before the soft keyboard is requested.
        binding.editView.requestFocus()
        binding.editView.showSoftInput()
    }
}
