/*
 * Shows one InspectionListFragment per title in a ViewPager2, joined to a TabLayout by
 * TabLayoutMediator so that tab labels and pages share indices. While the tabs are built, the
 * first tab is stored so showUnread can add or remove a badge on it later.
 */
package com.priberel.cpo.ui.inspection

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.ActivityInspectionBinding
import app.download.dp2px
import app.inspection.InspectionListFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priberel.cpo.base.BaseActivity

class InspectionActivity : BaseActivity() {
    private val binding by lazy { ActivityInspectionBinding.inflate(layoutInflater) }
    /**
     * The list size sets the page count and offscreen limit, and each index is the position passed
     * to newInstance.
     */
    private val titles = arrayListOf("待提交", "已提交", "已完成")
    private var taskID = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initData() {
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return InspectionListFragment.newInstance(position)
            }

            override fun getItemCount(): Int {
                return titles.size
            }
        }
        binding.vp.adapter = pagerAdapter
        // Called once per tab when attach() runs; position 0 is stored as badgeTab.
        TabLayoutMediator(binding.tab, binding.vp) { tab, position ->
            tab.text = titles[position];
            if(position==0){
                badgeTab = tab
            }
        }.attach()
        // Keeps all three list pages alive instead of recreating them.
        binding.vp.offscreenPageLimit = titles.size
    }


    private fun initEvent() {
        binding.ivBack.setOnClickListener { finishWithTranslateOut() }
    }

    /**
     * show true adds the badge and false removes it; badgeTab stays null until the mediator has
     * built the tabs.
     */
    fun showUnread(show: Boolean) {
        if (!show) {
            badgeTab?.removeBadge()
        } else {
            // orCreateBadge reuses an existing badge, so repeated true calls restyle the same one.
            val badge = badgeTab?.orCreateBadge
            // The hex literal is a Long above Int range, hence toInt() to get the ARGB colour.
            badge?.backgroundColor = 0xFFF56C6C.toInt()
            // Offsets are given in dp and turned into pixels; the negative value moves the badge
            // back horizontally.
            badge?.horizontalOffset = -dp2px(8f).toInt()
            badge?.verticalOffset = dp2px(10f).toInt()
        }
    }

    private var badgeTab: TabLayout.Tab? = null
}
