/*
 * Wraps an already-loaded AdView as a BannerAd: show moves it into the given container and makes
 * both visible, and releaseResources destroys it.
 */
package ads.banner

import android.view.View
import android.view.ViewGroup
import ad.model.BannerAd
import ad.config.AdUnit
import com.google.android.gms.ads.AdView

/**
 * 包装AdMob的AdView；展示时会先将其从原有父布局中移除，再添加到目标容器
 */
class AdViewHolder(
    private val adView: AdView,
    oid: String,
    adUnit: AdUnit
) : BannerAd(oid, adUnit) {

    override fun show(viewGroup: ViewGroup) {
        // A view can have only one parent, and addView on an attached view throws, so any old
        // parent must drop it first.
        if (adView.parent != null) {
            val parent = adView.parent as ViewGroup
            parent.removeView(adView)
        }
        viewGroup.addView(adView)
        adView.visibility = View.VISIBLE
        viewGroup.visibility = View.VISIBLE
    }

    override fun releaseResources() {
        adView.destroy()
    }
}
