/*
 * Shows one item, looked up by the "ID" intent extra, as a header (time, title, body, attachments)
 * above a list of replies, and lets the user post a reply with text and uploaded files. onCreate
 * must run initData before initEvent, because initData creates fileUploadManager and
 * headerBinding, which the click handlers and getData use. Network calls run on Dispatchers.IO
 * inside lifecycleScope, and their results are applied on the main thread. After a successful
 * reply, getData(true) reloads the whole detail and scrolls to the newest reply.
 */
package com.priberel.cpo.ui.intelligence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi
import app.R
import app.databinding.CommentReplyBinding
import app.databinding.FileItemBinding
import app.intelligence.FileUploadManager
import app.intelligence.ReplyAdapter
import app.intelligence.addFileView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.ui.adapter.HeaderAdapter
import app.ui.adapter.addHeaderOrFooter
import app.download.setVisibilityStatus
import app.download.toastError
import app.download.toastSuccess

class IntelligenceDetailActivity : AppCompatActivity() {
    private val binding: CommentReplyBinding by lazy { CommentReplyBinding.inflate(layoutInflater) }
    private val adapter = ReplyAdapter()
    private lateinit var headerBinding: FileItemBinding
    var id: String = ""
    private lateinit var fileUploadManager: FileUploadManager

    /**
     * Reloads both the header and the reply list from the server. When ErrMsg is non-empty nothing
     * on screen changes and no error is shown.
     */
    private fun getData(isReply: Boolean = false) {
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) { ServerApi.GetClueDetail__NotAllowedInMainThread(id) }
            if (resp.ErrMsg.isNullOrEmpty()) {
                headerBinding.tvTime.text = resp.Data.PublishTimeStr
                headerBinding.tvTitle.text = resp.Data.Title
                headerBinding.tvContent.text = resp.Data.MainBody

                if (resp.Data.AttachmentList.isNullOrEmpty().not()) {
                    // getData runs again after every reply, so the old attachment views are
                    // cleared first; without this they would be added twice.
                    headerBinding.llFileContent.removeAllViews()
                    setVisibilityStatus(headerBinding.llFile, true)
                    resp.Data.AttachmentList?.forEach { attachInfo ->
                        addFileView(this@IntelligenceDetailActivity, attachInfo, headerBinding.llFileContent)
                    }
                } else {
                    setVisibilityStatus(headerBinding.llFile, false)
                }

                adapter.refresh(resp.Data.RecordList.toList())
                // The header takes list position 0 ahead of the replies, so the reply count equals
                // the position of the last reply. For example, with 3 replies at positions 1 to 3,
                // the list scrolls to 3.
                if (isReply) binding.rv.scrollToPosition(adapter.getAllData().size)
            }
        }
    }

    private fun initData() {
        fileUploadManager = FileUploadManager(this, binding.llReplyFile)
        // A missing extra leaves id empty, and getData still sends that empty id in its request.
        this.id = intent.getStringExtra("ID") ?: ""
        val status = intent.getStringExtra("Status") ?: ""
        // When Status equals this literal, the submit button and the reply area are hidden, so no
        // reply can be sent from this screen.
        if (status == "已完成") {
            setVisibilityStatus(binding.tvSubmit, false)
            setVisibilityStatus(binding.llReply, false)
        }
        // The header is inflated with no parent, so its layout params are set by hand so that it
        // spans the full width of the list.
        val header = FileItemBinding.inflate(LayoutInflater.from(this))
        headerBinding = header
        header.root.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.rv.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(
            this,
            RecyclerView.VERTICAL
        )
        // If the drawable is null, the decoration keeps its default divider.
        getDrawable(R.drawable.divider_gray)?.let { dividerItemDecoration.setDrawable(it) }
        binding.rv.addItemDecoration(dividerItemDecoration)
        binding.rv.adapter = addHeaderOrFooter(adapter, HeaderAdapter(header.root), null)

        getData()
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivImage.setOnClickListener {
            fileUploadManager.selectPicture()
        }
        binding.ivFile.setOnClickListener { fileUploadManager.selectFile() }
        binding.tvSubmit.setOnClickListener {
            // The debounce check ignores repeated taps on the submit button, so one tap starts
            // only one request.
            if (DebouncingUtils.isValid(binding.tvSubmit)) submitReply()
        }
    }

    private fun submitReply() {
        KeyboardUtils.hideSoftInput(binding.etContent)
        // While this returns true the submit is stopped with an error toast, so a reply cannot be
        // sent with files that are still uploading.
        if (fileUploadManager.getUploadStatus()) {
            toastError(this@IntelligenceDetailActivity, "文件还未上传成功")
            return
        }

        val contentStr = binding.etContent.text.toString()
        if (contentStr.isEmpty()) {
            toastError(this@IntelligenceDetailActivity, "请填写内容")
            return
        }

        lifecycleScope.launch {
            // Submit stays disabled until the request returns and is re-enabled on both success
            // and failure.
            binding.tvSubmit.isEnabled = false
            val req = ServerApi.ClueReplyReq()
            req.ClueId = id
            req.ReplyContent = contentStr
            req.AttachmentList = fileUploadManager.getIdList()
            val resp = withContext(Dispatchers.IO) {
                ServerApi.SendClueReply__NotAllowedInMainThread(req)
            }
            binding.tvSubmit.isEnabled = true
            // The response is an error message, so a null or empty value means the reply was
            // accepted.
            if (resp.isNullOrEmpty()) {
                toastSuccess(this@IntelligenceDetailActivity, "回复成功")
                // Clears the file views, the text and the manager's file state so the next reply
                // starts empty.
                binding.llReplyFile.removeAllViews()
                binding.etContent.setText("")
                fileUploadManager.clearFile()
                getData(true)
            } else {
                toastError(this@IntelligenceDetailActivity, resp)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
        // When the keyboard opens (height above zero), the list scrolls to the last reply so it
        // stays visible above the keyboard.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                //弹出
                binding.rv.scrollToPosition(adapter.getAllData().size)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the keyboard listener registered in onCreate so that it does not outlive the
        // activity.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }
}
