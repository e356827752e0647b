/*
 * Feeds a fixed, caller-supplied list of fragments to a ViewPager2, so page n shows list[n] and
 * the page count is the list size.
 */
package app.ui.admin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(var list: List<Fragment>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
