/*
 * Feeds ViewPager2 from a caller-supplied fragment list: the page count is the list size, and each
 * position returns the fragment already held at that index.
 */
package app.article

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(var list: List<Fragment>, activity: FragmentActivity): FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
