/*
 * Extension helpers for view code: add a BrandAwareChip with given text to a FlexboxLayout, and
 * fetch a ViewPager2 page's fragment from a FragmentManager by tag.
 */
@file:JvmName("ExtensionsUtils")

package velrato.android.virtuagym.domain.extensions

import android.widget.CheckBox

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.flexbox.FlexboxLayout

import velrato.android.common.presentation.widget.chip.BrandAwareChip

fun FlexboxLayout.addChip(text: String?) {
    val checkBox: CheckBox = BrandAwareChip(context)
    checkBox.text = text
    addView(checkBox)
}

/**
 * The tag is "f" plus the current index, so page 2 gives "f2"; the result is null when no fragment
 * has that tag.
 */
fun ViewPager2.findCurrentPageFragment(fragmentManager: FragmentManager): Fragment? =
        fragmentManager.findFragmentByTag("f$currentItem")

fun ViewPager2.findPageFragment(fragmentManager: FragmentManager, pageIndex: Int): Fragment? =
        fragmentManager.findFragmentByTag("f$pageIndex")
