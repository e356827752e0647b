/*
 * Shows a bottom-sheet dialog where the user keeps up to three keywords, starting from a String
 * array passed under "keyword". Keywords are added by typing or by tapping server-supplied
 * defaults, and removed by tapping them. Each change updates the count title and saves the whole
 * list on Dispatchers.IO, then asks a MyFragment parent to refresh. Errors appear in an inline tip
 * that any edit of the input hides.
 */
package app.article

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import api.ServerApi
import app.databinding.DialogKeywordBinding
import app.ui.base.BaseBottomSheetDialog
import app.download.Logger
import app.download.setVisibilityStatus
import app.download.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class KeywordDialog: BaseBottomSheetDialog<DialogKeywordBinding>()  {

    /**
     * Suggested keywords from the server; tapping one copies it into the chosen list.
     */
    private val keywordDefaultAdapter = LabelBindingAdapter()

    /**
     * The chosen keywords, which are the only source for the count, the duplicate check and the
     * saved list.
     */
    private val keywordAdapter = TagBindingAdapter()

    private fun getDefaultKeyword(){
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO){
                ServerApi.GetDefaultKeywordList__NotAllowedInMainThread()
            }

            // A null or empty ErrMsg means success; otherwise the message is logged and toasted
            // and the default grid keeps its items.
            if(resp.ErrMsg.isNullOrEmpty()){
                keywordDefaultAdapter.refresh(resp.KeywordList.toList())
            }else{
                Logger.log(resp.ErrMsg)
                resp.ErrMsg.toast()
            }
        }
    }

    private fun initData(){
        // Callers must put a String array in the arguments under "keyword".
        val keywords = arguments?.getSerializable("keyword") as Array<String>

        binding.rvDefault.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvDefault.adapter = keywordDefaultAdapter

        binding.rvKeyword.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvKeyword.adapter = keywordAdapter

        if(keywords.isNotEmpty()){
            Logger.log("KeywordDialog,"+ keywords.joinToString())
            keywordAdapter.addAll(keywords.toList())
        }

        // With two restored keywords the title ends in 2/3.
        binding.tvKeywordTitle.text = "已设置 ${keywordAdapter.getAllData().size}/3"
        getDefaultKeyword()
    }

    private fun initEvent(){
        binding.tvAdd.setOnClickListener{
            val text = binding.etKeyword.text.toString().trim()

            // The checks run in order (empty, limit, duplicate), so a blank entry reports the
            // empty message even when the list is full. The input is cleared only on success, so
            // rejected text stays for editing.
            if(text.isEmpty()){
                showError(true,"请输入关键词")
            }else if(keywordAdapter.getAllData().size >= 3){
                showError(true,"关键词数量已达上限")
            }else if(isRepeat(text)){
                showError(true, "关键词已存在")
            }else{
                binding.etKeyword.setText("")
                keywordAdapter.add(text)
                submit()
            }
        }

        binding.etKeyword.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the input with setText("") after an add also reaches this and hides the
                // tip.
                showError(false,"")
            }
        })

        // A tapped default is ignored without any tip when three keywords are set or it is already
        // chosen.
        keywordDefaultAdapter.itemClick = {
            val text = keywordDefaultAdapter.getAllData()[it]
            if(keywordAdapter.getAllData().size < 3 && !isRepeat(text)) {
                keywordAdapter.add(text)
                submit()
            }
        }

        keywordAdapter.itemClick = {
            if(it >= 0){
                keywordAdapter.remove(it)
                submit()
            }
        }

        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun isRepeat(text: String): Boolean{
        // Exact, case-sensitive match against the chosen list; typed text is trimmed before it
        // gets here.
        return keywordAdapter.getAllData().contains(text)
    }

    private fun refreshParentData(){
        val parentFragment = parentFragment
        // Only a MyFragment parent is refreshed; other hosts are not notified.
        if(parentFragment is MyFragment){
            Logger.log("KeywordDialog: MyFragment true")
            parentFragment.refreshData()
        }
    }

    private fun showError(show: Boolean, text: String){
        binding.llErrorTips.llTips.setVisibilityStatus(show)
        binding.llErrorTips.tvTips.text = text
    }

    /**
     * Every add or remove launches its own save of the full list, so quick taps can run several
     * saves at once.
     */
    private fun submit(){
        binding.tvKeywordTitle.text = "已设置 ${keywordAdapter.getAllData().size}/3"
        lifecycleScope.launch {
            // The list is copied on the main thread, so it holds every edit made before this save
            // and none made while it runs.
            val list = keywordAdapter.getAllData().toTypedArray()
            val msg = withContext(Dispatchers.IO){
                ServerApi.SetKeywords__NotAllowedInMainThread(list)
            }

            // A null or empty message means the save succeeded.
            if(msg.isNullOrEmpty()){
                refreshParentData()
            }else{
                Logger.log(msg)
                showError(true, msg)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // _binding must be set here, because onViewCreated reads binding.
        _binding = DialogKeywordBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData binds adapters and restored keywords before initEvent attaches the listeners.
        initData()
        initEvent()
    }
}
