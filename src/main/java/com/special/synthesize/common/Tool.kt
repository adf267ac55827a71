/*
 * Screen helpers. One makes the status bar transparent and sets its icon style. The other switches
 * child fragments inside a fragment's content container through that fragment's child
 * FragmentManager.
 */
package com.special.synthesize.common

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.talvetor1.wuyezhu.R

object Tool {
    /**
     * A transparent status bar; [dark] asks for dark icons on a light page.
     */
    @JvmStatic
    fun setStatusBarStyle(activity: Activity, dark: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        // Only the light-status-bar bit changes. Example: dark=true ORs it into the current flags,
        // and dark=false clears just that bit with inv() while keeping the others.
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
            if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * Shows [to] in [fragment]'s `content` container under [tag]: [from] is hidden, [to] is added
     * the first time and shown after that.
     */
    @JvmStatic
    fun switchFragment(fragment: Fragment, from: Fragment?, to: Fragment, tag: String) {
        // Passing the same instance as both from and to does nothing, instead of hiding and then
        // showing it in one transaction.
        if (from === to) return
        val transaction = beginTransaction2(fragment)
        if (from != null) transaction.hide(from)
        // isAdded picks between show and add, so each fragment is added once under its tag; adding
        // an already-added fragment would throw.
        if (to.isAdded) transaction.show(to)
        else transaction.add(R.id.content, to, tag)
        // Lets the switch be committed even after the state has been saved. The cost is that the
        // switch can be lost when that state is restored.
        transaction.commitAllowingStateLoss()
    }

    @JvmStatic
    fun beginTransaction2(fragment: Fragment): FragmentTransaction = fragment.childFragmentManager.beginTransaction()
}
