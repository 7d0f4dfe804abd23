/*
 * A view holder whose row view is the root of a view binding. It offers helpers that set text,
 * HTML, colours, images, backgrounds, visibility and a click listener on views passed in directly.
 * Image loads go through Glide, bound to the target view, and colour resource ids are resolved
 * through resources before use. getView finds views by id inside the row and keeps them in a
 * SparseArray, so each id found is searched only once for each holder. context is read from the
 * row view each time.
 */
package com.common.foundation.widget

import android.content.Context
import android.text.Html
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide

/**
 *    desc   : RecyclerView ViewHold 封装,提供不同类型的方判断和设置..
 */
open class VH(val viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Maps a view id to the view getView found for it, filled lazily and kept for the life of the
     * holder.
     */
    private val mViews: SparseArray<View> = SparseArray()

    val context: Context
        get() = itemView.context

    fun setText(textView: TextView, text: CharSequence?) {
        textView.text = text
    }

    fun setHtmlText(textView: TextView, text: String) {
        // Parses the string as HTML into styled text before showing it.
        textView.text = Html.fromHtml(text)
    }

    fun setHtmlText(textView: TextView, @StringRes strRes: Int) {
        textView.text = Html.fromHtml(textView.resources.getString(strRes))
    }

    fun setText(textView: TextView, @StringRes strRes: Int) {
        textView.setText(strRes)
    }

    fun setTextAndColor(textView: TextView, @StringRes strRes: Int, @ColorRes colorRes: Int) {
        textView.setText(strRes)
        // Turns the colour resource id into a colour value, read without a theme.
        textView.setTextColor(textView.context.resources.getColor(colorRes))
    }

    fun setTextAndColor(textView: TextView, str: CharSequence?, @ColorRes colorRes: Int) {
        textView.text = str
        textView.setTextColor(textView.context.resources.getColor(colorRes))
    }

    fun setImageResource(imageView: ImageView, @DrawableRes drawableRes: Int) {
        // Loads through Glide as a bitmap, unlike setImageResourceDirectly, which sets the
        // drawable at once.
        Glide.with(imageView)
            .asBitmap()
         .load(drawableRes)
         .into(imageView);
    }

    fun clearImageResource(imageView: ImageView) {
        // Resource id 0 leaves the view with no image.
        imageView.setImageResource(0)
    }


    fun setImageResourceDirectly(imageView: ImageView, @DrawableRes drawableRes: Int) {
        imageView.setImageResource(drawableRes)
    }

    fun setImageBackgroundResource(imageView: ImageView, @DrawableRes drawableRes: Int) {
        imageView.setBackgroundResource(drawableRes)
    }

    fun setBackgroundResource(view: View, @DrawableRes resid: Int) {
        view.setBackgroundResource(resid)
    }

    fun clearBackgroundResource(view: View) {
        // Resource id 0 removes the background.
        view.setBackgroundResource(0)
    }

    /**
     * 加载图片
     * @param imageView
     * @param url 图片地址
     * @param placeHolder 预置图片
     */
    fun setImageUrl(imageView: ImageView, url: String, @DrawableRes placeHolder: Int = 0) {
        // Glide binds the request to imageView, so a later load into the same view replaces this
        // one.
        Glide.with(imageView).load(url).placeholder(placeHolder).into(imageView)
    }

    fun setTextColor(textView: TextView, @ColorRes colorRes: Int) {
        // The colour is resolved through the row's context rather than through textView's own
        // context.
        textView.setTextColor(context.resources.getColor(colorRes))
    }

    /**
     * 通过viewId获取控件
     * @param viewId
     * @return
     */
    fun <T : View> getView(viewId: Int): T {
        var view = mViews[viewId]
        // A null result is stored as well, so an id missing from the row is searched again on
        // every call.
        if (view == null) {
            view = itemView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        // The cast is unchecked, so a wrong T fails only where the caller uses the view as that
        // type.
        return view as T
    }


    fun setVisibility(view: View, isVisible: Boolean) {
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOnItemClickListener(l: View.OnClickListener?) {
        // Sets the listener on the whole row; passing null removes it.
        itemView.setOnClickListener(l)
    }
}
