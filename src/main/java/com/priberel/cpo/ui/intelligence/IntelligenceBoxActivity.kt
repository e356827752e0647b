package com.priberel.cpo.ui.intelligence

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.ActivityIntelligenceBoxBinding
import app.download.dp2px
import app.intelligence.IntelligenceBoxFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.priberel.cpo.base.BaseActivity

class IntelligenceBoxActivity : BaseActivity(){
    private val binding:ActivityIntelligenceBoxBinding by lazy { ActivityIntelligenceBoxBinding.inflate(layoutInflater) }
    private var badgeTab:TabLayout.Tab?=null
    private val titles = arrayListOf("已送达","仅阅读","已反馈","已完成")

    private fun initData() {


        binding.vp.adapter =  object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            // Position 0..3 follows the order of titles and is passed on so each page knows its
            // tab.
            override fun createFragment(position: Int)  = IntelligenceBoxFragment.newInstance(position)
        }
        TabLayoutMediator(binding.tab,binding.vp){
                tab , position ->
            tab.text = titles[position]
            // Keeps the tab at index 2 ("已反馈") for showUnread. It stays null until the mediator
            // has built the tabs.
            if(position == 2){
                badgeTab = tab
            }
        }.attach()

        // Set to the tab count (4) so every page stays alive when switching tabs.
        binding.vp.offscreenPageLimit = titles.size



    }

    private fun initEvent() {
        binding.apply {
            ivBack.setOnClickListener {  finishWithTranslateOut()}
            tvCreate.setOnClickListener {
                startActivity(Intent(this@IntelligenceBoxActivity,CreateIntelligenceActivity::class.java))
            }

        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

    /** 在已反馈加小红点 */
    fun showUnread(show:Boolean){
        // With badgeTab still null, both branches do nothing.
        if(!show){
            badgeTab?.removeBadge()
        }else{
            // Red badge, moved 8dp left and 10dp down from its default anchor.
            badgeTab?.orCreateBadge?.apply {
                backgroundColor = 0xFFF56C6C.toInt()
                horizontalOffset = -dp2px(8f).toInt()
                verticalOffset = dp2px(10f).toInt()
            }
        }
    }
}
