/*
 * Shows one list of self-inspection tasks, chosen by the status read from the arguments in
 * onCreate. Each resume fetches all three lists in one call and keeps only the one for this
 * status. After that, page and hasNext drive paging, which only the archived tab uses, appending
 * further pages through a separate call. Tapping a row on the to-submit tab fetches that task's
 * check data, stores it locally and opens the fill-out form.
 */
package app.inspection

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import api.ServerApi

import com.priberel.cpo.App
import com.priberel.cpo.R
import com.priberel.cpo.databinding.FragmentInspectionBinding

import app.download.log
import app.download.setVisibilityStatus
import app.download.toastError

import com.priberel.cpo.ui.inspection.InspectionActivity
import com.priberel.cpo.ui.inspection.CheckFillOutFormActivity
import com.priberel.cpo.util.FragmentViewBindingProperty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tab of the self-inspection screen: 0 to submit, 1 submitted, 2 archived. The archived list
 * pages on through the history list.
 */
class InspectionListFragment : Fragment(R.layout.fragment_inspection) {

    var status = 0
    /**
     * This binds the view the Fragment constructor already inflated from its layout id, instead of
     * inflating it again.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentInspectionBinding.bind(fragment.requireView())
    }
    private val adapter = InspectionListAdapter()
    /**
     * The last page shown: a refresh resets it to 1, and each successful loadMore adds one.
     */
    private var page = 1L
    private var hasNext = false

    companion object {
        fun newInstance(status: Int) =
            InspectionListFragment().apply {
                arguments = Bundle().apply {
                    // The status is read back under the same key in onCreate; without arguments it
                    // stays 0.
                    putInt("param1", status)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getInt("param1")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume means that returning from the check form shows fresh lists.
        getData()
    }

    private fun getData() {
        // The scope is tied to the view's lifecycle, so the request is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val res = withContext(Dispatchers.IO) {
                ServerApi.GetAllSafetyCheckList__NotAllowedInMainThread()
            }
            if (res.ErrMsg.isNullOrEmpty()) {
                // Any status other than 0 or 1 shows the archive list.
                val data = when (status) {
                    0 -> res.NeedCommit
                    1 -> res.Committed
                    else -> res.Archive
                }
                page = 1
                hasNext = data.HasNext
                adapter.removeLoading()
                binding.clEmpty.setVisibilityStatus(data.List.isNullOrEmpty())
                adapter.refresh(data.List?.toList().orEmpty())
                val activity = requireActivity()
                // The "to submit" tab carries the badge while it holds a task.
                if (status == 0 && activity is InspectionActivity) {
                    activity.showUnread(!data.List.isNullOrEmpty())
                }
            } else {
                log(res.ErrMsg)
                requireActivity().toastError(res.ErrMsg)
            }
        }
    }

    private fun loadMore() {
        lifecycleScope.launch {
            val res = withContext(Dispatchers.IO) {
                // Asks for the page after the current one, with the signed-in user's id or an
                // empty id when no user info is held. For example, after a refresh the first call
                // asks for page 2.
                ServerApi.GetSafetyCheckListByStatus__NotAllowedInMainThread(
                    page + 1,
                    App.myUserInfo?.User?.Id ?: ""
                )
            }
            // The loading row is removed on success and on failure alike.
            adapter.removeLoading()
            if (res.ErrMsg.isNullOrEmpty()) {
                // The page advances only on success, so a failed call asks for the same page next
                // time.
                page++
                hasNext = res.HasNext
                adapter.addAll(res.List?.toList().orEmpty())
            } else {
                log(res.ErrMsg)
                requireActivity().toastError(res.ErrMsg)
            }
        }
    }

    /**
     * A task to submit: its check data is fetched, kept on the device and opened in the check form.
     */
    private fun openTask(task: ServerApi.CompanySecurityCheckTask) {
        lifecycleScope.launch {
            val info = withContext(Dispatchers.IO) {
                ServerApi.GetSafetyCheckData__NotAllowedInMainThread(task.Id, "")
            }
            if (info.ErrMsg.isNullOrEmpty()) {
                withContext(Dispatchers.IO) {
                    // The check data is stored on the IO dispatcher before the form opens.
                    ServerApi.DbSaveSafetyCheckUIInfo(info)
                }
                // The form gets the data through this static field, which is set before
                // startActivity.
                CheckFillOutFormActivity.uiData = info
                startActivity(Intent(requireActivity(), CheckFillOutFormActivity::class.java))
            } else {
                log(info.ErrMsg)
                requireActivity().toastError(info.ErrMsg)
            }
        }
    }

    private fun initEvent() {
        adapter.loadMore = {
            if (status == 2 && hasNext) {
                loadMore()
            } else {
                adapter.removeLoading()
            }
        }
        adapter.itemClick = {
            if (status == 0 && it >= 0) {
                openTask(adapter.getAllData()[it])
            }
        }
    }
}
