/*
 * Shows one tab of clue items, picked by an integer status from the fragment arguments, in a list
 * backed by ClueListAdapter. Each fetch runs the blocking GetAllClueList request on the IO
 * dispatcher. Back on the main thread it picks one of the four returned lists, toggles the empty
 * view and refreshes the adapter. For the feedback tab it also tells a hosting
 * IntelligenceBoxActivity whether to show its unread marker. Tapping a row opens
 * IntelligenceDetailActivity with the item's clue id and status.
 */
package app.intelligence

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import api.ServerApi

import com.priberel.cpo.R
import com.priberel.cpo.databinding.FragmentIntelligenceBoxBinding

import app.download.log
import app.download.setVisibilityStatus
import app.download.toastError

import com.priberel.cpo.ui.intelligence.IntelligenceBoxActivity
import com.priberel.cpo.ui.intelligence.IntelligenceDetailActivity
import com.priberel.cpo.util.FragmentViewBindingProperty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntelligenceBoxFragment : Fragment(R.layout.fragment_intelligence_box) {

    /**
     * Read from the "param1" argument in onCreate; picks this tab's list from the clue lists by
     * status.
     */
    var status = 0
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentIntelligenceBoxBinding.bind(fragment.requireView())
    }
    private val adapter = ClueListAdapter()

    companion object {
        // Status travels in the arguments bundle, not the property, so a fragment recreated by the
        // system still gets it back in onCreate.
        fun newInstance(status: Int) =
            IntelligenceBoxFragment().apply {
                arguments = Bundle().apply {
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

    /**
     * Together with the call in onViewCreated, the first display fetches twice; each later resume
     * fetches again.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
        getData()
    }

    private fun getData() {
        // The coroutine is tied to the view lifecycle, so it is cancelled with the view before
        // binding could be touched without one.
        viewLifecycleOwner.lifecycleScope.launch {
            val res = withContext(Dispatchers.IO) {
                ServerApi.GetAllClueList__NotAllowedInMainThread()
            }
            val errorMsg = res.ErrMsg
            if (errorMsg.isNullOrEmpty()) {
                // Status 0, 1 and 2 select the send, only-read and feedback lists; any other
                // value, such as 3, selects the finished list.
                val clueList = when (status) {
                    0 -> res.SendClueList
                    1 -> res.OnlyReadClueList
                    2 -> res.FeedbackClueList
                    else -> res.FinishedClueList
                }
                binding.clEmpty.setVisibilityStatus(clueList.isNullOrEmpty())
                // A null list is passed on as an empty one.
                adapter.refresh(clueList?.toList().orEmpty())
                val activity = requireActivity()
                if (status == 2 && activity is IntelligenceBoxActivity) {
                    activity.showUnread(!clueList.isNullOrEmpty())
                }
            } else {
                log(errorMsg)
                requireActivity().toastError(errorMsg)
            }
        }
    }

    private fun initData() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }

    private fun initEvent() {
        // The clicked position indexes the adapter's current data, so it must lie within that
        // list.
        adapter.itemClick = {
            val item = adapter.getAllData()[it]
            val intent = Intent(requireActivity(), IntelligenceDetailActivity::class.java)
            intent.putExtra("ID", item.ClueId)
            intent.putExtra("Status", item.Status)
            startActivity(intent)
        }
    }
}
