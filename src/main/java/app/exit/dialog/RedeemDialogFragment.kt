/*
 * Shows a dialog with a grid of theme cards fetched over the network, a more-apps button and a
 * close button. When an ad is already loaded, it goes in as a full-width row at position 2.
 * initViews wires the buttons, setupListeners posts a height fix for the call-to-action row,
 * onViewCreated starts the theme request, and onCreateDialog adds back-key and show handlers. The
 * request callback can arrive after the fragment is detached, so each step that touches views
 * checks isAdded first.
 */
package app.exit.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ads2.NativeAd
import app.base.BindingDialogFragment
import app.ime.ImeExtras
import app.analytics.Analytics
import app.install.dialog.SimilarThemesDialog
import app.plugin.core.network.http.RequestClient
import app.plugin.core.request.ThemeRequests
import app.ui.binding.RedeemDialogFragmentBinding
import com.ikeyboard.theme.blue.butterfly.R
import com.bralerix.data.model.ListItem
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemeItemMapper
import com.bralerix.data.model.ThemeListData
import com.bralerix.plugin.request.model.ResultData
import com.bralerix.ui.home.HomeActivity
import retrofit2.Response

class RedeemDialogFragment : BindingDialogFragment<RedeemDialogFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RedeemDialogFragmentBinding {
        return RedeemDialogFragmentBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.moreApps.setOnClickListener(::onMoreAppsClick)
        binding.close.setOnClickListener(::onCloseClick)
    }

    override fun setupListeners() {
        scheduleCtaAdjust()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener(::onDialogKey)
            setOnShowListener(::onDialogShow)
        }
    }

    /**
     * Back swaps this dialog for the exit dialog (tag "exit"), and returning true stops the
     * default cancel. Other keys return false and keep their default handling.
     */
    private fun onDialogKey(di: DialogInterface, code: Int, event: KeyEvent): Boolean {
        if (code == KeyEvent.KEYCODE_BACK) {
            ExitDialogFragment().showDialog(requireFragmentManager(), "exit")
            dismissAllowingStateLoss()
            return true
        }
        return false
    }

    private fun onDialogShow(di: DialogInterface) {
        Analytics.logEventWithExtras(context, "redeem_pop", "show", ImeExtras.installedExtras(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadThemes()
    }

    private fun loadThemes() {
        ThemeRequests.request(ThemeRequests.instance, object : RequestClient.ResponseCallback<ResultData<ThemeListData>>() {
            override fun onSuccess(response: Response<ResultData<ThemeListData>>?, result: ResultData<ThemeListData>?) {
                // If the result, its data or its theme list is null, the method returns, nothing
                // is bound and the loading view stays shown.
                val themes = result?.data?.themes
                    ?.let { ThemeItemMapper.map(it) } ?: return
                val items = ArrayList<ListItem>()
                items.addAll(themes)
                // The ad goes in only with more than two themes and a loaded ad. For example, 5
                // themes give cards at 0 and 1, the ad at 2 and themes at 3 to 5. The span lookup
                // is set only here because it widens position 2 whatever sits there.
                if (themes.size > 2) {
                    NativeAd.INSTANCE.loadedAd?.let {
                        items.add(2, NativeAdItem(it))
                        applySpanSizeLookup()
                    }
                }
                showThemeList(items)
            }
        })
    }

    private fun applySpanSizeLookup() {
        if (!isAdded) {
            return
        }
        val layoutManager = binding.appsList.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.setSpanSizeLookup(RedeemSpanSizeLookup(layoutManager.spanCount))
        }
    }

    private fun showThemeList(themes: List<ListItem>) {
        if (!isAdded) {
            return
        }
        val adapter =
            ExitAppsAdapter(themes) {
                val themeItem = it.theme
                SimilarThemesDialog.Companion
                    .show(
                        requireFragmentManager(),
                        themeItem.packageName,
                        themeItem.name,
                        getString(R.string.install_theme_desc),
                        themeItem.preview,
                        themeItem.icon,
                        "redeem_pop",
                        "redeem"
                    )
                dismissAllowingStateLoss()
                Analytics.logEvent(context, "redeem_pop", "card_click")
            }

        binding.appsList.adapter = adapter
        binding.appsList.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
    }

    private fun scheduleCtaAdjust() {
        // post runs the check after the pending layout pass, when heights are measured; read
        // earlier they would still be zero.
        binding.root.post(::adjustCtaHeight)
    }

    private fun adjustCtaHeight() {
        if (!isAdded) {
            return
        }
        val ctaHeight = resources.getDimensionPixelSize(R.dimen.redeem_cta_height)
        // If the CTA row got less than its designed height, the list is capped to content minus
        // title minus CTA height. For example, 1200 - 150 - 200 gives a list height of 850 px,
        // which frees the full CTA height.
        if (binding.ctaLayout.height < ctaHeight) {
            // This cast requires listLayout's parent to be a LinearLayout.
            val listAreaParams = binding.listLayout.layoutParams as LinearLayout.LayoutParams
            listAreaParams.height = binding.content.height - binding.title.height - ctaHeight
            binding.listLayout.layoutParams = listAreaParams
        }
    }

    private fun onMoreAppsClick(v: View) {
        startActivity(Intent(requireContext(), HomeActivity::class.java).apply {
            putExtra("to_more_apps", true)
        })
        dismissAllowingStateLoss()
        // Any host other than HomeActivity is finished too, so moving on to more apps also leaves
        // that screen.
        if (requireActivity() !is HomeActivity) {
            requireActivity().finish()
        }
        Analytics.logEventWithExtras(context, "redeem_pop", "continue_click", ImeExtras.installedExtras(requireContext()))
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    // 位置2的广告项占满一整行
    private class RedeemSpanSizeLookup(
        private val spanCount: Int
    ) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Position 2 is where loadThemes inserts the ad, so it takes every span and fills a row.
         * With spanCount 2, every other item takes 1 span, two per row.
         */
        override fun getSpanSize(position: Int): Int {
            if (position == 2) {
                return spanCount
            }
            return 1
        }
    }

    companion object {

    }

}
