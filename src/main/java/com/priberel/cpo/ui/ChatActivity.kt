/*
 * Runs a one-to-one chat screen: it takes the other party's id from the intent, loads the room's
 * messages, fetches older pages when the list is dragged to its top, and appends messages pushed
 * through MessageListener while the screen is resumed. Sending first shows a local bubble under a
 * random id, then calls the server and marks that bubble with an error if the call fails. The
 * room, paging, send, confirm and block calls run in lifecycleScope and switch to Dispatchers.IO
 * only for the call itself. The ban bar's visibility serves as the block state: room entry, a
 * successful send, blockUser and the settings popup all read or set it.
 */
package com.priberel.cpo.ui

import app.ui.adapter.ChatMessageAdapter
import app.ui.adapter.MapAdapter
import app.ui.adapter.StringAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.MessageListener
import api.ServerApi
import api.ServerApi.MsgInfo
import api.ServerApi.MsgReloadDataResp
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.priberel.cpo.base.BaseActivity
import app.databinding.ActivityChatBinding
import app.databinding.BanTipBinding
import app.article.CompanyInfoDialog
import app.keyboard.SmartKeyboardManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.download.NetworkErrorKey2
import app.download.NetworkTimeOutKey
import app.download.ReportInfo
import app.download.dp2px
import app.download.getRootView
import app.download.log
import app.download.makeDropDownMeasureSpec
import app.download.setVisibilityStatus
import app.download.showReportWindow
import app.download.toastError
import java.util.Arrays
import java.util.UUID

class ChatActivity : BaseActivity(), MessageListener.MsgListener {
    private val binding by lazy { ActivityChatBinding.inflate(layoutInflater) }
    private val emojiAdapter = MapAdapter()
    private lateinit var mSmartKeyboardManager: SmartKeyboardManager
    /**
     * Set before an older-page request starts and cleared when the response arrives, so repeated
     * scroll-state callbacks at the top start only one request.
     */
    private var isLoading = false
    /**
     * The other party's id from the intent, used by every room, send, confirm and block call;
     * empty when the extra is missing.
     */
    var Id = ""
    /**
     * Copied from each older-page response; once false, reaching the top no longer triggers a
     * request.
     */
    private var hasLast = true

    lateinit var messageAdapter: ChatMessageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

    private fun enterRoom() {
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.EnterMsgRoomWithRecvID__NotAllowedInMainThread(Id)
            }
            // This log reads the response before ErrMsg is checked.
            log("enterRoom:" + resp.MessageRoomData.MsgInfoList.size)
            if (resp.ErrMsg.isNullOrEmpty()) {
                // Only the contact whose ReceiveUserId matches this room's id decides the ban bar;
                // with no match the bar keeps its current visibility.
                val find = resp.ContactList.find {
                    it.ReceiveUserId == Id
                }
                if (find != null) {
                    setVisibilityStatus(
                        binding.llBan,
                        find.IsBan
                    )
                }
                // Replaces the whole list with the room's messages, then jumps to the newest at
                // the bottom.
                messageAdapter.refresh(resp.MessageRoomData.MsgInfoList.toList())
                scrollLast()
            } else {
                toastError(this@ChatActivity, resp.ErrMsg)
            }
        }
    }

    private fun getLastPageMsg() {
        if (messageAdapter.getAllData().isNullOrEmpty()) return
        // The first item is the oldest shown message, so its send time is the cursor for the page
        // before it.
        val lastTime = messageAdapter.getAllData()[0].SendTimeReqStr
        log("addOnScrollListener:getLastPageMsg:${lastTime},content:${
            messageAdapter.getAllData()[0].Content
        }")
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.GetLastPageMsg__NotAllowedInMainThread(lastTime)
            }
            if (resp.ErrMsg.isNullOrEmpty()) {
                messageAdapter.addLastPage(resp.MessageData.toList())
            } else {
                toastError(this@ChatActivity, resp.ErrMsg)
            }
            // Updated even when ErrMsg is set, so a failed response can still stop further paging.
            hasLast = resp.HasLast
            isLoading = false
        }
    }

    private fun initData() {
        Id = intent.getStringExtra("Id") ?: ""
        val Name = intent.getStringExtra("Name") ?: ""
        val ReceiveLogoId = intent.getStringExtra("ReceiveLogoId") ?: ""
        messageAdapter = ChatMessageAdapter(ReceiveLogoId)
        binding.tvName.text = Name
        // The manager coordinates the soft keyboard and the emoji panel around the message list
        // and input box, and it must be released in onDestroy.
        mSmartKeyboardManager = SmartKeyboardManager.Builder(this) //上下文
            .setContentView(binding.rv) // content view
            .setEmotionKeyboard(binding.includeEmojiLayout.llEmoji) // 表情键盘
            .setEditText(binding.etChat) // 编辑框
            .setEmotionTrigger(binding.ivSelectEmoji) // 表情按钮
            .addOnContentViewScrollListener {
                log("scrollBy：${it}")
                // Only positive amounts are applied, so the list is pushed up when a keyboard or
                // panel opens and is never scrolled back by this callback.
                if (it > 0) {
                    binding.rv.scrollBy(0, it)
                }
            }
            .create()
        // Eight emoji per row; the ConcatAdapter shows the emoji items first, followed by
        // StringAdapter's items.
        binding.includeEmojiLayout.rvEmoji.layoutManager = GridLayoutManager(this, 8)
        binding.includeEmojiLayout.rvEmoji.adapter = ConcatAdapter(emojiAdapter, StringAdapter())
        val list = arrayListOf<HashMap<String, String>>()
        for (item in ServerApi.GetEmojiData()) {
            list.add(item)
        }
        emojiAdapter.refresh(list)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = messageAdapter
        enterRoom()
    }

    private fun initEvent() {
        // append adds the item's "icon" string at the end of the text, not at the cursor.
        emojiAdapter.itemClick = {
            val str = emojiAdapter.allData[it]["icon"] as String
            binding.etChat.append(str)
        }
        binding.includeEmojiLayout.ivDeleteEmoji.setOnClickListener {
            deleteLastStr()
        }
        binding.tvSend.setOnClickListener {
            sendMsg()
        }
        binding.ivBack.setOnClickListener {
            finishWithTranslateOut()
        }
        binding.etChat.setOnClickListener {
            scrollLast()
        }
        binding.etChat.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The send button is visible only while the box holds at least one character.
                setVisibilityStatus(binding.tvSend, s.toString().isNotEmpty())
            }
        })
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires on any scroll-state change, but only when the list can no longer scroll up
                // (it is at the top), more pages exist and no request is running.
                if (hasLast && !isLoading) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        isLoading = true
                        getLastPageMsg()
                    }
                }

            }
        })
        binding.ivDot.setOnClickListener { view ->
            showSettingWindow(view)
        }
        binding.tvRemoveBlock.setOnClickListener {
            blockUser(false)
        }

        // Messages from the other party get a report option carrying the message id; the user's
        // own messages can only be copied.
        messageAdapter.itemLongClick = {
            KeyboardUtils.hideSoftInput(this)
            val data = messageAdapter.getAllData()[it]
            if (!data.IsSender) {
                showReportWindow(
                    this@ChatActivity, ReportInfo(
                        reportType = "私信消息",
                        reportID = data.Id,
                        showReport = true,
                        showCopy = true,
                        content = data.Content
                    )
                )
            } else {
                showReportWindow(
                    this@ChatActivity, ReportInfo(
                        showReport = false,
                        showCopy = true,
                        content = data.Content
                    )
                )
            }
        }
        // Opens the sender's info dialog in chat mode, keyed by the SenderId of the tapped
        // message.
        messageAdapter.logoClick = { position ->
            KeyboardUtils.hideSoftInput(this)
            messageAdapter.getAllData()[position].apply {
                log("info:$this")
                val dialog = CompanyInfoDialog()
                dialog.arguments = Bundle().apply {
                    putString("ID", SenderId)
                    putBoolean("Chat", true)
                }
                dialog.show(supportFragmentManager, "CompanyInfoDialog")
            }
        }
    }

    fun scrollLast() {
        binding.rv.scrollToPosition(messageAdapter.getAllData().size - 1)
    }

    private fun sendMsg() {
        lifecycleScope.launch {
            val msg = binding.etChat.text.toString()
            // The box is cleared before the network call, so the text survives only in the local
            // bubble and in the request.
            binding.etChat.setText("")
            val msgInfo = addMsg(msg)
            val errMsg = withContext(Dispatchers.IO) {
                ServerApi.SendMsg__NotAllowedInMainThread(msg, Id, msgInfo.SendID)
            }
            // A successful send hides the ban bar.
            if (errMsg.isNullOrEmpty()) {
                setVisibilityStatus(binding.llBan, false)
            } else {
                // Timeout and network-error texts are replaced by one fixed network message; any
                // other server text is shown on the bubble as is. The bubble is found by the local
                // UUID from addMsg.
                if (errMsg.contains(NetworkTimeOutKey) || errMsg.contains(NetworkErrorKey2)) {
                    messageAdapter.showMsgError(msgInfo.Id, "消息发送失败，请检查网络连接")
                } else {
                    messageAdapter.showMsgError(msgInfo.Id, errMsg)
                }
            }
        }
    }

    private fun addMsg(str: String): MsgInfo {
        val info = MsgInfo().apply {
            Id = UUID.randomUUID().toString()
            Content = str
            IsSender = true
            SendTimeStr = TimeUtils.getNowString()
            IsSending = true
            // Inside apply, Id resolves to the MsgInfo's own property, so SendID is the UUID set
            // just above, not the activity's room id.
            SendID = Id
        }
        messageAdapter.addLocalMsg(info)
        scrollLast()
        return info
    }

    private fun deleteLastStr() {
        // Sending a synthetic DEL down/up pair lets the EditText's own key handling delete, as a
        // hardware backspace would.
        val downKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val upKeyEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        binding.etChat.onKeyDown(KeyEvent.KEYCODE_DEL, downKeyEvent)
        binding.etChat.onKeyUp(KeyEvent.KEYCODE_DEL, upKeyEvent)
    }

    override fun onBackPressed() {
        // The back press closes the activity only when the keyboard manager does not consume it.
        if (!mSmartKeyboardManager.interceptBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mSmartKeyboardManager.destroy()
    }

    private var count = 0
    override fun triggerMsgCb(data: MsgReloadDataResp) {
        lifecycleScope.launch {
            // The counter exists only to number the log lines.
            count++
            log("reloadxx:${count},data:${Arrays.toString(data.MessageRoomData.MsgInfoList)}")
            log("reloadxx1:${messageAdapter.getAllData().lastOrNull()}")
            val shownLast = messageAdapter.getAllData().lastOrNull()
            val lastTime = shownLast?.SendTimeReqStr
            val pushedLast = data.MessageRoomData.MsgInfoList.lastOrNull()
            val pushedLastTime = pushedLast?.SendTimeReqStr
            // Pushes are skipped when their last message has no send time, or when that time
            // equals the newest shown one. Example: shown last "12:00:05" and pushed last
            // "12:00:05" returns early; pushed last "12:00:09" is appended.
            if (pushedLastTime.isNullOrEmpty() || lastTime == pushedLastTime) {
                return@launch;
            }
            withContext(Dispatchers.Main) {
                if (data.ErrMsg.isNullOrEmpty()) {
                    messageAdapter.appendMsgList(data.MessageRoomData.MsgInfoList.toList())
                    val rootView = getRootView(this@ChatActivity)
                    // Posting to the root view delays the scroll until the list has laid out the
                    // appended items.
                    rootView.post {
                        scrollLast()
                    }
                } else {
                    toastError(this@ChatActivity, data.ErrMsg)
                }
            }
            // Receipt is confirmed after an error toast too; only the early return above skips it.
            withContext(Dispatchers.IO) {
                ServerApi.ConfirmRecvMsg__NotAllowedInMainThread(Id)
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // Pushes reach this screen only between onResume and onPause; clearing the listener in
        // onPause stops background updates.
        MessageListener.listener = this
    }

    override fun onPause() {
        super.onPause()
        MessageListener.listener = null
    }

    private fun showSettingWindow(anchorView: View) {
        val tipBinding = BanTipBinding.inflate(layoutInflater)
        // Both sides wrap the content, so the content is measured below to learn its real width.
        val popupWindow = PopupWindow(tipBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A visible ban bar means the user is blocked, so the single option reverses the current
        // state.
        if (binding.llBan.visibility == View.VISIBLE) {
            tipBinding.tvBan.text = "解除屏蔽"
        } else {
            tipBinding.tvBan.text = "屏蔽"
        }

        tipBinding.tvBan.setOnClickListener {
            popupWindow.dismiss()
            // Blocks when the label is the one set for the unblocked state, and unblocks
            // otherwise.
            blockUser(tipBinding.tvBan.text.toString() == "屏蔽")
        }
        popupWindow.isOutsideTouchable = true
        val content = tipBinding.root
        content.measure(
            makeDropDownMeasureSpec(popupWindow.width),
            makeDropDownMeasureSpec(popupWindow.height)
        )
        // The popup's right edge lands 15dp past the anchor's start. Example: 120px content and
        // 15dp = 45px gives offsetX = -75.
        val offsetX: Int =
            -popupWindow.contentView.measuredWidth + dp2px(15f).toInt()
        // Lifting by the anchor's height puts the popup's top level with the anchor's top instead
        // of below it.
        val offsetY = -anchorView.height
        val gravity = Gravity.START
        popupWindow.showAsDropDown(anchorView, offsetX, offsetY, gravity)
    }

    private fun blockUser(isBlock: Boolean) {
        lifecycleScope.launch {
            val error = withContext(Dispatchers.IO) {
                ServerApi.BlockUserMessage__NotAllowedInMainThread(Id, isBlock)
            }
            if (error.isNullOrEmpty()) {
                // The ban bar's visibility follows the requested state only after the server
                // accepts it.
                setVisibilityStatus(binding.llBan, isBlock)
            } else {
                toastError(this@ChatActivity, error)
            }
        }
    }
}
