/*
 * Shows the My tab for the current session and brings it up to date with the server on each
 * resume. A non-empty session ID counts as signed in. showStatus sets row visibility from that
 * flag and from App.isSuperUser. refreshData fetches the user info on the IO dispatcher and stores
 * it in App.myUserInfo and App.isSuperUser. It then fills in the name, the logo, the keyword chips
 * and the red dots. Keyword chips open KeywordDialog with the stored keyword list, and the rows
 * start their matching screens.
 */
package app.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import api.AppConfig
import api.ServerApi
import app.R
import app.databinding.ProfileBinding
import app.download.setVisibilityStatus
import app.download.showCircleLogo
import app.ui.base.LayoutFragment
import com.google.android.material.chip.Chip
import com.priberel.cpo.App
import com.priberel.cpo.ui.MainActivity
import com.priberel.cpo.ui.NotificationActivity
import com.priberel.cpo.ui.RatingActivity
import com.priberel.cpo.ui.UpdateActivity
import com.priberel.cpo.ui.WebActivity
import com.priberel.cpo.ui.account.AccountInfoActivity
import com.priberel.cpo.ui.inspection.InspectionActivity
import com.priberel.cpo.ui.intelligence.IntelligenceBoxActivity
import com.priberel.cpo.util.FragmentViewBindingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The My tab: the signed-in company (logo, name, keywords), the rows to its screens, version and
 * copyright; signed out, the login entry.
 */
class MyFragment : LayoutFragment(R.layout.profile) {
    /**
     * The binding is built from requireView(), so it can only be used while the fragment has a
     * view; outside that, requireView throws.
     */
    private val binding by FragmentViewBindingProperty<ProfileBinding> {
        ProfileBinding.bind(it.requireView())
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    /**
     * Set by refreshData from the fetched account and passed to the account screen; it stays null
     * until the first successful fetch.
     */
    private var accountName: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvVersion.text = AppConfig.GetVersionString()
        // Shows the layout for the session right away, using the last stored super-user flag,
        // before the fetch in onResume corrects it.
        showStatus(!ServerApi.GetUserSessionIDStr().isNullOrEmpty())
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made while another screen was on top are picked up.
        refreshData()
    }

    private fun initEvent() {
        // Casts the host to MainActivity; if the fragment sits in any other activity, the click
        // throws ClassCastException.
        binding.tvLogin.setOnClickListener {
            (requireContext() as MainActivity).jumpLogin()
        }
        binding.rlAccount.setOnClickListener {
            startActivity(Intent(requireContext(), AccountInfoActivity::class.java).apply {
                putExtra("AccountName", accountName)
            })
        }
        binding.rlCompanyInfo.setOnClickListener {
            startActivity(Intent(requireContext(), UpdateActivity::class.java).apply {
                putExtra("Update", true)
            })
        }
        binding.rlCheck.setOnClickListener {
            startActivity(Intent(requireContext(), InspectionActivity::class.java))
        }
        binding.rlIntelligenceBox.setOnClickListener {
            startActivity(Intent(requireContext(), IntelligenceBoxActivity::class.java))
        }
        binding.rlNotification.setOnClickListener {
            startActivity(Intent(requireContext(), NotificationActivity::class.java))
        }
        binding.rlRating.setOnClickListener {
            startActivity(Intent(requireContext(), RatingActivity::class.java))
        }
        binding.rlPrivacyPolicy.setOnClickListener {
            WebActivity.startWebActivity(requireContext(), ServerApi.GetPrivacyLinkUrl())
        }
    }

    private fun showKeywordDialog() {
        val dialog = KeywordDialog()
        dialog.arguments = Bundle().apply {
            // Falls back to an empty array when no user info has been loaded yet.
            putSerializable("keyword", App.myUserInfo?.KeywordList ?: arrayOf<String>())
        }
        dialog.show(childFragmentManager, "KeywordDialog")
    }

    /**
     * Reloads the signed-in user (also after KeywordDialog saves) and the red dots.
     */
    fun refreshData() {
        val logged = !ServerApi.GetUserSessionIDStr().isNullOrEmpty()
        showStatus(logged)
        if (!logged) {
            return
        }
        // Bound to the view lifecycle, so the coroutine is cancelled when the view is destroyed
        // and never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.GetCurrentUserInfo_NotAllowedInMainThread()
            }
            // On an error the screen keeps what showStatus set above, and the stored user info is
            // not changed.
            if (!resp.ErrMsg.isNullOrEmpty()) {
                return@launch
            }
            // Both values are stored before showStatus(true), so its super-user check uses the
            // fresh flag.
            App.myUserInfo = resp.UserView
            App.isSuperUser = resp.IsSuperUser
            showStatus(true)
            // A super user gets only a name and an account; the logo, keywords and red dots are
            // skipped, which matches the rows that showStatus hides.
            if (resp.IsSuperUser) {
                accountName = resp.SuperUserView?.User?.Account
                binding.tvCompanyName.text = resp.SuperUserView?.User?.Name
                return@launch
            }
            val user = resp.UserView?.User
            accountName = user?.Account
            binding.tvCompanyName.text = user?.EnterpriseName
            requireContext().showCircleLogo(user?.LogoId, binding.ivUser)
            showKeywords(resp.UserView?.KeywordList ?: arrayOf())
            // This second request runs only for company users, and only after the user info came
            // back without error.
            val red = withContext(Dispatchers.IO) {
                ServerApi.HasNotifyNotSign__NotAllowedInMainThread()
            }
            // The dots change only on success; on error they keep their previous state.
            if (red.ErrMsg.isNullOrEmpty()) {
                setVisibilityStatus(binding.vmNotificationRedBall, red.HasNoticeSign)
                setVisibilityStatus(binding.vmCheckRedBall, red.HasSecurityCheck)
                setVisibilityStatus(binding.vmIntelligenceBoxRedBall, red.HasClueCheck)
            }
        }
    }

    /**
     * Signed out only the login entry and the privacy policy show; a super user has no company rows.
     */
    private fun showStatus(logged: Boolean) {
        // Example: signed in as a super user gives company = false, so only the signed-in header
        // and the account row show, besides the privacy row.
        val company = logged && !App.isSuperUser
        setVisibilityStatus(binding.tvLogin, !logged)
        setVisibilityStatus(binding.rlLogged, logged)
        setVisibilityStatus(binding.rlAccount, logged)
        setVisibilityStatus(binding.rlCompanyInfo, company)
        setVisibilityStatus(binding.rlCheck, company)
        setVisibilityStatus(binding.rlIntelligenceBox, company)
        setVisibilityStatus(binding.rlNotification, company)
        setVisibilityStatus(binding.rlRating, company)
        setVisibilityStatus(binding.cgKeyword, company)
        // Resetting the logo and dots on sign-out stops the previous user's state from staying on
        // screen.
        if (!logged) {
            binding.ivUser.setImageResource(R.drawable.ic_user_logo)
            setVisibilityStatus(binding.vmNotificationRedBall, false)
            setVisibilityStatus(binding.vmCheckRedBall, false)
            setVisibilityStatus(binding.vmIntelligenceBoxRedBall, false)
        }
    }

    private fun showKeywords(keywords: Array<String>) {
        // Removes the old chips so repeated refreshes do not pile them up.
        binding.cgKeyword.removeAllViews()
        // An empty list still gets one prompt chip, so the keyword dialog can still be reached.
        val texts = if (keywords.isEmpty()) listOf("设置关注词") else keywords.toList()
        for (text in texts) {
            val chip = Chip(requireContext())
            chip.text = text
            chip.setOnClickListener {
                showKeywordDialog()
            }
            binding.cgKeyword.addView(chip)
        }
    }
}
