/*
 * Shows paged wallpapers by category in a two-column grid, with a WallpaperPresenter holding the
 * paging state. Tabs pick the category, pull-to-refresh calls refresh, and scrolling near the
 * bottom asks for the next page. The fragment writes the presenter's fields directly
 * (currentCategory, nextPage, loadedUrls, reachedEnd) and then calls loadPage. loadUrls either
 * replaces or appends the adapter's list. The presenter is given this fragment as view in initView
 * and has it cleared in onDestroyView.
 */
package com.talvetor.wuyezhu.layer.wallpaper

import android.content.Intent
import android.graphics.Color
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor.wuyezhu.databinding.FragmentWallpaperGalleryBinding
import com.talvetor.wuyezhu.layer.wallpaper.assist.WallpaperContract
import com.talvetor.wuyezhu.layer.wallpaper.assist.WallpaperPresenter
import com.talvetor.wuyezhu.layer.wallpaper.assist.WallpaperRepository
import com.talvetor1.wuyezhu.R

@Route(path = "/ABB/Clayer/WallpaperGallery")
class WallpaperGalleryFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : FragmentWallpaperGalleryBinding, I> : MVPFragment<M,V, P, B, I>(), MVPContract.View {

    override fun initBindLayout(): Int = R.layout.fragment_wallpaper_gallery

    override fun initView() {
        val adGroup = bindingBaseView.root.findViewById<FrameLayout>(R.id.adContent)
        ADInfo(requireActivity(), adGroup!!, "/ABB/Clayer/Home").let { EventAny.post("/Irp/Alayer/Main", "AD", it) }

        // This presenter is separate from the generic P returned by initPresenter, and all gallery
        // loading goes through it.
        galleryPresenter =
            WallpaperPresenter(
                WallpaperRepository(requireContext()),
                requireContext().applicationContext
            )
        // This is set before the category setup below, which reads galleryPresenter.view and skips
        // everything if that is null.
        galleryPresenter.view = this

        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#3D7CE8"))
        binding.swipeRefresh.setOnRefreshListener { galleryPresenter.refresh() }

        // Converts 6 dp to pixels; at density 3.0 the spacing is 18 px.
        val horizontalMargin = (6 * resources.displayMetrics.density).toInt()
        val gridMgr = GridLayoutManager(requireContext(), 2)
        binding.recyclerWallpapers.layoutManager = gridMgr
        // The guard keeps spacing decorations from stacking if initView runs again on the same
        // RecyclerView.
        if (binding.recyclerWallpapers.itemDecorationCount == 0) {
            binding.recyclerWallpapers.addItemDecoration(
                WallpaperGalleryGridSpacingDecoration(horizontalMargin)
            )
        }
        // A tile click opens the preview screen, passing the URL under extra_image_url.
        gridAdapter = WallpaperGridAdapter { urlStr ->
            startActivity(
                Intent(requireContext(), WallpaperPreviewActivity::class.java).putExtra(
                    "extra_image_url",
                    urlStr
                )
            )
        }
        binding.recyclerWallpapers.adapter = gridAdapter
        binding.recyclerWallpapers.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls can trigger paging.
                    if (dy <= 0) return
                    val lastVisible = gridMgr.findLastVisibleItemPosition()
                    val total = gridMgr.itemCount
                    if (total <= 0) return
                    // This loads when the last visible item is within the final six; with 40
                    // items, position 34 or later triggers it.
                    if (lastVisible >= total - 6) {
                        // onScrolled fires many times per gesture, so these flags stop duplicate
                        // requests while a page is loading and any request after the last page.
                        if (!galleryPresenter.isLoading && !galleryPresenter.reachedEnd) {
                            galleryPresenter.loadPage(
                                galleryPresenter.nextPage,
                                reset = false
                            )
                        }
                    }
                }
            }
        )

        // Fill the category tabs and start loading the first category
        val attachedView = galleryPresenter.view
        // view was set to this fragment above, so this block runs against the fragment's own
        // binding.
        if (attachedView != null) {
            val appContext = galleryPresenter.repository.context
            // The list order is the tab order, and onTabSelected maps a tab position back to its
            // key by index.
            val categories = listOf(
                WallpaperContract.CategoryTab("scenery", appContext.getString(R.string.wallpaper_cat_scenery)),
                WallpaperContract.CategoryTab("fresh", appContext.getString(R.string.wallpaper_cat_fresh)),
                WallpaperContract.CategoryTab("text", appContext.getString(R.string.wallpaper_cat_text)),
                WallpaperContract.CategoryTab("beauty", appContext.getString(R.string.wallpaper_cat_beauty))
            )
            galleryPresenter.categories = categories
            // Clearing first keeps a repeated initView from doubling the tabs.
            attachedView.binding.tabCategories.removeAllTabs()
            for (tab in categories) {
                attachedView.binding.tabCategories.addTab(
                    attachedView.binding.tabCategories.newTab().setText(tab.title)
                )
            }
            // This resets paging to page 1 for the first category, using the same steps as a tab
            // selection.
            if (galleryPresenter.categories.isNotEmpty()) {
                galleryPresenter.currentCategory = galleryPresenter.categories[0].key
                galleryPresenter.nextPage = 1
                galleryPresenter.loadedUrls.clear()
                galleryPresenter.reachedEnd = false
                galleryPresenter.view?.let {
                    // The refresh spinner is stopped because the reset load replaces whatever a
                    // pull-to-refresh was showing.
                    it.binding.swipeRefresh.isRefreshing = false
                }
                galleryPresenter.loadPage(1, reset = true)
            }
        }
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab does not start a second load on top of the one above.
        binding.tabCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                val idx = tab.position
                // A position with no matching category is ignored.
                val sel = galleryPresenter.categories.getOrNull(idx) ?: return
                galleryPresenter.currentCategory = sel.key
                galleryPresenter.nextPage = 1
                galleryPresenter.loadedUrls.clear()
                galleryPresenter.reachedEnd = false
                galleryPresenter.view?.let {
                    it.binding.swipeRefresh.isRefreshing = false
                }
                galleryPresenter.loadPage(1, reset = true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Reselecting the current tab does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun initPresenter(): P {
        return BasePresenter<M, V, BaseInfo>(requireActivity(), 0) as P
    }

    /**
     * Appending inserts at the end with a range notification; for example, 20 existing URLs plus
     * 10 new ones gives notifyItemRangeInserted(20, 10). Otherwise the whole list is replaced.
     */
    fun loadUrls(
        urls: List<String>,
        append: Boolean
    ) {
        if (append) {
            val adapter = gridAdapter
            // An empty append changes nothing, while a non-append call with an empty list empties
            // the grid.
            if (urls.isEmpty()) return
            val start = adapter.urls.size
            adapter.urls.addAll(urls)
            adapter.notifyItemRangeInserted(start, urls.size)
        } else {
            gridAdapter.urls.clear()
            gridAdapter.urls.addAll(urls)
            gridAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Drops the presenter's reference to this fragment before the view is destroyed, so the
        // view?.let blocks that reach the binding through it are skipped.
        galleryPresenter.view = null
        super.onDestroyView()
    }

    /**
     * Both fields are assigned in initView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galleryPresenter: WallpaperPresenter
    lateinit var gridAdapter: WallpaperGridAdapter
}
