/*
 * Hosts a strip of up to three tabs that swap tool, test-preparation and game fragments in one
 * container, with the test-preparation tab added only when CacheManager.learnEnglish() is true.
 * initViews builds the tab list, selects the first tab and shows the tools fragment; each tab
 * click switches the fragment by the tab's tag. A collector on the picture view model's chat
 * status either opens the photo screen or shows the premium dialog, and the photo screen's result
 * opens the pictures screen with the chosen media. hideShimmer swaps the shimmer placeholder for
 * the tabs and fragment container.
 */
package com.solravan.ai.feature.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.ExploreTapBean
import com.solravan.ai.databinding.ActivityExploreMoreBinding
import com.solravan.ai.feature.billing.GetPhotoPremiumDialog
import com.solravan.ai.feature.camera.TakePhotoActivity
import com.solravan.ai.feature.home.fragment.AiGameFragment
import com.solravan.ai.feature.home.fragment.AiToolsFragment
import com.solravan.ai.feature.home.fragment.TestPreparationFragment
import com.solravan.ai.feature.pictures.PicturesViewModel
import com.solravan.ai.feature.pictures.manage.selector.bean.MediaBean
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.ExploreTabItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExploreMoreActivity: Hilt_ExploreMoreActivity<ActivityExploreMoreBinding>(){

    /**
     * The tab bean currently selected: set in addTab from the bean built as selected, then
     * replaced after each click so the previous bean's isSelected can be cleared.
     */
    private var mSelectTabBean: ExploreTapBean? = null

    /**
     * Returned from getViewModels so it is handed to the base class along with the activity.
     */
    private val mPictureViewModel: PicturesViewModel by viewModels2()

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    /**
     * Each fragment is created on first use and then reused, so returning to a tab switches back
     * to the same instance.
     */
    private val aiGameFragment by lazy {
        AiGameFragment()
    }

    private val testPreparationFragment by lazy {
        TestPreparationFragment()
    }

    private val toolsFragment by lazy {
        AiToolsFragment()
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)

        binding.back.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }

        val tabS = mutableListOf<ExploreTapBean>()
        // Tags are 1 for tools, 2 for test preparation and 3 for games, as matched in
        // onTabSelected. Without learnEnglish the list has two tabs, index 0 with tag 1 and index
        // 1 with tag 3, so a tab's index is not its tag minus one.
        tabS.add(ExploreTapBean(resources.getString(R.string.v_545_35), 1, true))
        if (CacheManager.learnEnglish()) {
            tabS.add(ExploreTapBean(resources.getString(R.string.v_545_37), 2))
        }
        tabS.add(ExploreTapBean(resources.getString(R.string.v_545_36), 3))

        addTab(tabS)


        // Index 0 is always the tools tab, which matches the fragment shown directly below without
        // going through onTabSelected.
        binding.tabScrollVh.setTapSelected(0)

        com.common.foundation.ui.FragmentHelper.switchFragment(
            supportFragmentManager,
            R.id.fragment_container,
            toolsFragment,
            null,
            withAnim = false,
            needReplace = true
        )
    }

    private fun addTab(tabS:List<ExploreTapBean>){
        tabS.forEachIndexed { index, bean ->
            val tabView = ExploreTabItem(this)
            tabView.setTabTitle(bean.title)
            tabView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginEnd = dip2px(this@ExploreMoreActivity, 24f)
            }
            binding.tabScrollVh.addTab(tabView)
            // Only the bean built with isSelected true becomes the initial selection.
            if(bean.isSelected){
                mSelectTabBean = bean
            }
            // Each listener captures its own index and bean; the old bean's flag is cleared before
            // the strip highlight and fragment change, and the new bean is recorded last.
            tabView.setOnClickListener {
                mSelectTabBean?.isSelected = false
                binding.tabScrollVh.setTapSelected(index)
                onTabSelected(bean)
                mSelectTabBean = bean
            }
        }
    }

    private fun onTabSelected(bean:ExploreTapBean){
        // A tag with no branch leaves the current fragment in place.
        when(bean.tag){
            1 -> {
                com.common.foundation.ui.FragmentHelper.switchFragment(
                    supportFragmentManager,
                    R.id.fragment_container,
                    toolsFragment,
                    null,
                    withAnim = false,
                    needReplace = true
                )
            }
            2 -> {
                com.common.foundation.ui.FragmentHelper.switchFragment(
                    supportFragmentManager,
                    R.id.fragment_container,
                    testPreparationFragment,
                    null,
                    withAnim = false
                )
            }
            3 -> {
                com.common.foundation.ui.FragmentHelper.switchFragment(
                    supportFragmentManager,
                    R.id.fragment_container,
                    aiGameFragment,
                    null,
                    withAnim = false
                )
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        lifecycleScope.launch {
            mPictureViewModel.pictureChatStatus.collect(){
                // Only an OK result in the pair's second element is acted on; every other result
                // type is ignored.
                when(it.second.type){
                    ResultType.OK ->{
                        // A null payload or a null canUse counts as not allowed, which leads to
                        // the premium dialog.
                        val  canPass= it.second.t?.canUse?:false
                        if(canPass){
                            // The request code is not checked in onActivityResult; only the result
                            // code is.
                            Launch.skipTakePhotoActivity(this@ExploreMoreActivity,TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE)
                        }else{
                            GetPhotoPremiumDialog(this@ExploreMoreActivity).show()
                        }
                    }

                    else ->{}
                }
            }
        }
    }



    fun hideShimmer() {
        binding.apply {
            shimmerLayout.hideShimmer()
            shimmerLayout.visibility = View.GONE
            tabScrollVh.visibility = View.VISIBLE
            fragmentContainer.visibility = View.VISIBLE
        }
    }

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mPictureViewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes returned by the photo screen together with the picked media.
        if(resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_CAMER || resultCode == TakePhotoActivity.TAKE_PHOTO_REQUEST_CODE_GRALLERY) {
            // If the extra is missing or not a MediaBean, nothing is opened.
            val path = data?.getParcelableExtra<MediaBean>("take_photo_file_path")
            if(path is MediaBean){
                Launch.skipWhatInPicturesActivity(this, path)
            }

        }
    }
}
