package com.renrafen.ysd.app.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.renrafen.ysd.data.FragmentData

/**
 * ViewPager adapter over a list of FragmentData: one page per entry, titled by its
 * fragmentTitle. Only the shown page is resumed.
 */
class BaseTabFragmentAdapter<T : Fragment>(
    fm: FragmentManager,
    private val data: List<FragmentData<T>>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = data[position].fragment

    override fun getCount(): Int = data.size

    override fun getPageTitle(position: Int): CharSequence? = data[position].fragmentTitle
}
