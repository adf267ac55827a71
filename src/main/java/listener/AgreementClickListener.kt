/*
 * Turns a tap on one "Me" page entry into navigation, chosen by the kind fixed at construction: a
 * route path, a web page built by web(), or the system settings intent. One listener is created
 * per entry, so a single class serves every entry.
 */
package listener

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.layer.alayer.welcome.assist.WelcomePresenter
import com.special.synthesize.layer.alayer.BaseFragment
import com.talvetor1.wuyezhu.R

/**
 * The entries of the "Me" page: 0 feedback, 1 privacy policy, 2 terms, 3 about us, 4 the list of
 * collected information, 5 this app's settings. Any other kind does nothing.
 */
class AgreementClickListener(private val fragment: BaseFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.jump("/Irp/RDLAYER/FeedBack", 0)
            1 -> fragment.jump(web("隐私政策", WelcomePresenter.POLICY), 0)
            2 -> fragment.jump(web("服务协议", "file:///android_asset/用户协议.html"), 0)
            3 -> fragment.jump("/Irp/RDLAYER/Aboutus", 0)
            4 -> fragment.jump(web(fragment.getString(R.string.me_info_list), "file:///android_asset/collected_info.html"), 0)
            // Opens this app's details page in system settings, addressed by a package-scheme URI
            // built from the app's own package name with no fragment.
            5 -> fragment.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", fragment.requireContext().packageName, null)
            })
        }
    }

    /**
     * Builds an ARouter postcard for the shared web screen, with the page title and the content
     * URL as string extras, which the caller hands to jump.
     */
    private fun web(title: String, content: String) =
        ARouter.getInstance().build("/Irp/RDLAYER/Web").withString("title", title).withString("content", content)
}
