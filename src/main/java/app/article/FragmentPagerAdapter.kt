/*
 * Supplies a ViewPager2 from a fixed fragment list, one page per entry, returning the list's own
 * instance for each position.
 */
package app.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerAdapter(var list:List<Fragment>, fragment: FragmentActivity)
    : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

}
