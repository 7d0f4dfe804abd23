/*
 * A view holder over a plain row view whose helpers each take a view id rather than a view. Each
 * helper goes through getView, which searches the row once for each id and keeps the result in a
 * SparseArray for later calls. The helper then sets text, HTML, a colour, an image, a background,
 * visibility or a click listener on that view. Image loads go through Glide bound to the found
 * view, and colour ids are resolved to colour values through resources.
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
import com.bumptech.glide.Glide

/**
 *    desc   : RecyclerView ViewHold 封装,提供不同类型的方法判断和设置..
 */
open class VHNoBinding(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Maps a view id to the view found for it; it is filled on first lookup and kept as long as
     * the holder lives.
     */
    private val mViews = SparseArray<View>()

    val context: Context
        get() = itemView.context

    fun setText(viewId: Int, text: CharSequence?) {
        getView<TextView>(viewId).text = text
    }

    fun setHtmlText(viewId: Int, text: String) {
        // Parses the string as HTML into styled text.
        getView<TextView>(viewId).text = Html.fromHtml(text)
    }

    fun setHtmlText(viewId: Int, @StringRes strRes: Int) {
        val view = getView<TextView>(viewId)
        // The string is read through the target view's own resources before it is parsed as HTML.
        view.text = Html.fromHtml(view.resources.getString(strRes))
    }

    fun setText(viewId: Int, @StringRes strRes: Int) {
        getView<TextView>(viewId).setText(strRes)
    }

    fun setTextAndColor(viewId: Int, @StringRes strRes: Int, @ColorRes colorRes: Int) {
        val view = getView<TextView>(viewId)
        view.setText(strRes)
        // Resolves the colour id to a colour value, read without a theme.
        view.setTextColor(view.context.resources.getColor(colorRes))
    }

    fun setTextAndColor(viewId: Int, str: CharSequence?, @ColorRes colorRes: Int) {
        val view = getView<TextView>(viewId)
        view.text = str
        view.setTextColor(view.context.resources.getColor(colorRes))
    }

    fun setImageResource(viewId: Int, @DrawableRes drawableRes: Int) {
        // The id must belong to an ImageView, because the Glide request targets it.
        val view = getView<ImageView>(viewId)
        // Loads through Glide as a bitmap, unlike setImageResourceDirectly, which sets the
        // drawable at once.
        Glide.with(view)
            .asBitmap()
            .load(drawableRes)
            .into(view);
    }

    fun clearImageResource(viewId: Int) {
        // Resource id 0 leaves the view with no image.
        getView<ImageView>(viewId).setImageResource(0)
    }


    fun setImageResourceDirectly(viewId: Int, @DrawableRes drawableRes: Int) {
        getView<ImageView>(viewId).setImageResource(drawableRes)
    }

    fun setImageBackgroundResource(viewId: Int, @DrawableRes drawableRes: Int) {
        // Sets the background, not the image, and accepts any View type under the id.
        getView<View>(viewId).setBackgroundResource(drawableRes)
    }

    fun setBackgroundResource(viewId: Int, @DrawableRes resid: Int) {
        getView<View>(viewId).setBackgroundResource(resid)
    }

    fun clearBackgroundResource(viewId: Int) {
        // Resource id 0 removes the background.
        getView<View>(viewId).setBackgroundResource(0)
    }

    /**
     * 加载图片
     * @param viewId
     * @param url 图片地址
     * @param placeHolder 预置图片
     */
    fun setImageUrl(viewId: Int, url: String, @DrawableRes placeHolder: Int = 0) {
        val view = getView<ImageView>(viewId)
        // Glide binds the request to the view, so a newer load into it replaces this one.
        Glide.with(view).load(url).placeholder(placeHolder).into(view)
    }

    fun setTextColor(viewId: Int, @ColorRes colorRes: Int) {
        // The colour is resolved through the row's context.
        getView<TextView>(viewId).setTextColor(context.resources.getColor(colorRes))
    }

    /**
     * 通过viewId获取控件
     * @param viewId
     * @return
     */
    fun <T : View> getView(viewId: Int): T {
        var view = mViews[viewId]
        // A null lookup is stored too, so an id absent from the row is searched again on every
        // call.
        if (view == null) {
            view = itemView.findViewById(viewId)
            mViews.put(viewId, view)
        }
        // The cast is unchecked; a wrong T fails only where the caller uses the result.
        return view as T
    }


    fun setVisibility(viewId: Int, isVisible: Boolean) {
        // GONE removes the view from layout, not just from sight.
        getView<View>(viewId).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setOnItemClickListener(l: View.OnClickListener?) {
        // The listener covers the whole row; null removes it.
        itemView.setOnClickListener(l)
    }
}
