/*
 * Shows an article's comments and its like state in a bottom sheet, and lets the user post one of
 * a fixed set of preset comments. The article id comes from the fragment arguments. Each server
 * call runs through `ServerApi` on the IO dispatcher, and its result is applied to the views back
 * on the main thread inside `lifecycleScope`. `LikeNumber` and the selected state of
 * `ivCompliment` together hold the like state. Each time they are redrawn in `showComplimentNum`,
 * they are also pushed to a hosting `ArticleDetailActivity`. Guests can only toggle likes locally;
 * commenting sends them to `LoginActivity` through a result launcher.
 */
package app.article

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import api.ServerApi
import app.download.ReportInfo
import app.download.setVisibilityStatus
import app.download.toastError
import app.download.toastSuccess
import app.download.checkNetWork
import app.download.log
import app.download.showReportWindow
import app.databinding.CommentDialogBinding
import app.databinding.CommentSelectBinding
import app.ui.adapter.CommentAdapter
import app.ui.adapter.CommentSelectAdapter
import app.ui.base.BaseBottomSheetDialog
import com.priberel.cpo.App
import app.R
import com.priberel.cpo.ui.ArticleDetailActivity
import com.priberel.cpo.ui.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility", "UseCompatLoadingForDrawables")
class ArticleCommentDialog : BaseBottomSheetDialog<CommentDialogBinding>() {

    /**
     * Like count on display. It is set from the server in `getComplimentStatus`, or changed by one
     * per tap for guests, and then passed to the parent activity.
     */
    private var LikeNumber = 0
    /**
     * Null until `initResultLauncher` runs in `onViewCreated`. The `!!` in the comment-bar click
     * handler depends on that having happened first.
     */
    private var startLoginActivity: ActivityResultLauncher<Intent>? = null
    private val commentAdapter = CommentAdapter()
    private val commentSelectAdapter = CommentSelectAdapter()
    /**
     * Article id read from the "ID" argument. It is passed to every article request.
     */
    var Id = "" //文章ID

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Assigns the base class's backing field, so `binding` is usable from here until the base
        // class clears it.
        _binding = CommentDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `initData` must run first, because it fills `Id` before any request is started.
        initData()
        initEvent()
        // Registered after the listeners are set, which is fine because the launcher is only used
        // when a click fires.
        initResultLauncher()
    }

    private fun initData() {
        // A missing argument bundle or key gives an empty string rather than null.
        Id = arguments?.getString("ID").orEmpty()

        if (arguments?.getBoolean("showSelect") == true) {
            // `post` waits until the view is attached, so `showAtLocation` on `binding.root` has a
            // window to anchor to.
            binding.ivCompliment.post {
                showCommentSelectWindow()
            }
        }

        binding.rvComment.layoutManager = LinearLayoutManager(requireContext())
        val div = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.rvComment.addItemDecoration(div)
        binding.rvComment.adapter = commentAdapter

        // 直接获取评论
        getArticleDetail()
        // 获取点赞情况
        getComplimentStatus(false)
        // Sets the prompt text of the comment bar to match the current session.
        checkUserLoginStatus()
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener {
            dialog?.dismiss()
            // Back closes the sheet and also finishes the host activity.
            requireActivity().finish()
        }

        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }

        binding.rlSelectComment.setOnClickListener {
            // An empty or null session ID means the user is not logged in. `IsNeedResult` asks
            // `LoginActivity` for a result, so the launcher callback can refresh this sheet.
            if(ServerApi.GetUserSessionIDStr().isNullOrEmpty()) { // 未登录
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.putExtra(LoginActivity.IsNeedResult, true)
                startLoginActivity!!.launch(intent)
            } else {
                showCommentSelectWindow()
            }
        }

        // Reporting a comment needs a login, and users cannot report a comment whose
        // `CompanyUserId` matches their own user id. `it` is the position in the adapter's data.
        commentAdapter.itemLongClick = {
            if (!ServerApi.GetUserSessionIDStr().isNullOrEmpty()) {
                val item = commentAdapter.getAllData()[it]
                if (item.CompanyUserId != App.myUserInfo?.User?.Id)
                    showReportWindow(
                        requireActivity() as AppCompatActivity,
                        ReportInfo("文章评论", item.Id), binding.root
                    )
            }
        }

        binding.rlCompliment.setOnClickListener {
            if (ServerApi.GetUserSessionIDStr().isNullOrEmpty()) { // 未登录
                binding.ivCompliment.isSelected = !binding.ivCompliment.isSelected
                // Guest likes never reach the server. For example, a count of 5 becomes 6 when
                // selected and goes back to 5 when the like is removed.
                if (binding.ivCompliment.isSelected) LikeNumber++ else LikeNumber--
                showComplimentNum()
            } else {
                // Logged-in users toggle on the server, which returns the new status and total.
                getComplimentStatus(true)
            }
        }
    }

    private fun initResultLauncher() {
        startLoginActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only a successful login updates the prompt and pushes the like state to the parent;
            // a cancelled login changes nothing.
            if (it.resultCode == Activity.RESULT_OK) {  // 从登录页返回
                checkUserLoginStatus()
                refreshParentData()
            }
        }
    }

    private fun refreshParentData() {
        // Does nothing unless the sheet is hosted by `ArticleDetailActivity`.
        if (activity is ArticleDetailActivity) {
            (activity as ArticleDetailActivity).refreshData(
                LikeNumber,
                binding.ivCompliment.isSelected
            )
        }
    }

    /**
     * 是否登录
     */
    private fun checkUserLoginStatus() {
        if (ServerApi.GetUserSessionIDStr().isNullOrEmpty()) {
            val txt = "请<font color = '#006BF2'>登录</font>后评论"
            // The HTML colors the login word in the prompt.
            binding.tvSelectComment.text = Html.fromHtml(txt)
        } else {
            binding.tvSelectComment.text = "选择留言"
        }
    }

    /**
     * 选择的留言
     */
    private fun showCommentSelectWindow() {
        // Builds a new full-screen popup on every call. The list adapter is shared, so items from
        // an earlier load show until `getCommentSelectList` refreshes them.
        val selectBinding = CommentSelectBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            selectBinding.root, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        //获取焦点
        popupWindow.isFocusable = true

        //事件监听
        selectBinding.rlContent.setOnClickListener {  // 点击内部
            // 不做处理
        }
        // The root fills the screen, so a tap on it counts as outside the content and closes the
        // popup. The empty listener on `rlContent` makes the content consume its own taps, so they
        // don't reach the root.
        selectBinding.root.setOnClickListener {   // 点击外部
            popupWindow.dismiss()
        }

        selectBinding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }

        selectBinding.rvCommentSelect.layoutManager = LinearLayoutManager(requireContext())
        val div = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        div.setDrawable(resources.getDrawable(R.drawable.line_gray_5_light))
        selectBinding.rvCommentSelect.addItemDecoration(div)
        selectBinding.rvCommentSelect.adapter = commentSelectAdapter

        // Choosing a preset comment posts its id for this article and closes the popup.
        commentSelectAdapter.itemClick = {
            val item = commentSelectAdapter.getAllData()[it]
            createComment(item.Id)
            popupWindow.dismiss()
        }

        //居中显示
        popupWindow.showAtLocation(binding.root, Gravity.CENTER, 0, 0)

        // The list is requested after the popup is shown, so it fills in once the response
        // arrives.
        getCommentSelectList()
    }


    /**
     * 获取可选留言列表
     */
    private fun getCommentSelectList() = if (!requireActivity().checkNetWork()) {

    } else {
        // When there is no network, the `if` branch is empty and nothing happens, with no message
        // to the user.
        lifecycleScope.launch {
            val sresp = withContext(Dispatchers.IO) {
                ServerApi.GetArticleComment_NotAllowedInMainThread()
            }
            // An empty `ErrMsg` marks success. Otherwise the message is shown as an error toast.
            if (sresp.ErrMsg.isNullOrEmpty()) {
                // 成功
                commentSelectAdapter.refresh(sresp.Data.toList())
            } else {
                //失败
                toastError(requireActivity(), sresp.ErrMsg)
            }
        }
    }

    /**
     * 创建评论
     */
    private fun createComment(commentID: String) = if (!requireActivity().checkNetWork()) {

    } else {
        // 请求数据
        lifecycleScope.launch {
            val sresp = withContext(Dispatchers.IO) {
                ServerApi.CreateArticleComment_NotAllowedInMainThread(Id, commentID)
            }
            // This call returns the error text itself, so null or empty means the comment was
            // accepted.
            if (sresp.isNullOrEmpty()) {
                // 成功
                toastSuccess(requireActivity(), "评论已提交")
                // Reloads the article so the new comment appears in the list.
                getArticleDetail() // 刷新评论列表
            } else {
                //失败
                toastError(requireActivity(), sresp)
                log(sresp)
            }
        }
    }

    /**
     * 获取评论列表
     */
    private fun getArticleDetail() = if (!requireActivity().checkNetWork()) {

    } else {
        lifecycleScope.launch {
            val sresp = withContext(Dispatchers.IO) {
                ServerApi.QueryArticleDetail_NotAllowedInMainThread(Id)
            }
            if (sresp.ErrMsg.isNullOrEmpty()) {
                //成功
                commentAdapter.refresh(sresp.ArticleDetail.CommentRecordList.toList())
                // 是否需要显示 “仅显示最新三条” 字样
                val size = sresp.ArticleDetail.CommentRecordList.size
                // Picks the status line from the count. With 0 comments it shows the "no comments"
                // note, with 1 or 2 it hides the line, and with 3 or more (for example 5) it shows
                // the note that only the newest three are listed.
                if (size == 0) {  //无评论
                    binding.tvStatus.text = "- 暂无评论 -"
                    setVisibilityStatus(binding.tvStatus, true)
                } else if (size in (1..2)) { // 有1~2条评论
                    setVisibilityStatus(binding.tvStatus, false)
                } else if (size >= 3) {// 有>=3条评论
                    binding.tvStatus.text = "- 仅显示最新三条 -"
                    setVisibilityStatus(binding.tvStatus, true)
                }
            } else {
                toastError(requireActivity(), sresp.ErrMsg)
                log(sresp.ErrMsg)
            }
        }
    }

    /**
     * 获取点赞情况
     */
    private fun getComplimentStatus(isChangeStatus: Boolean) = if (!requireActivity().checkNetWork()) {

    } else {
        lifecycleScope.launch {
            // With `isChangeStatus` false the call only reads the status; with true it toggles the
            // like first. Either way it returns the resulting status and total.
            val sresp = withContext(Dispatchers.IO) {
                ServerApi.GetAndChangeArticleComplimentStatus_NotAllowedInMainThread(
                    Id, isChangeStatus
                )
            }
            if (sresp.ErrMsg.isNullOrEmpty()) {
                // 成功
                binding.ivCompliment.isSelected = sresp.Status //是否点赞
                // The server's count replaces any local guest changes.
                LikeNumber = sresp.LikeNumber.toInt() // 点赞总数
                showComplimentNum()
            } else {
                //失败
                toastError(requireActivity(), sresp.ErrMsg)
                log("getComplimentStatus:" + sresp.ErrMsg)
            }
        }
    }
    
    /**
     * 设置点赞数量
     */
    private fun showComplimentNum() {
        // A count of 0 hides the badge, 42 shows "42", and any count from 100 upward, such as 150,
        // shows "99+".
        when (LikeNumber) {
            0 -> {
                setVisibilityStatus(binding.tvComplimentNum, false)
            }
            in (100..Int.MAX_VALUE) -> {
                setVisibilityStatus(binding.tvComplimentNum, true)
                binding.tvComplimentNum.text = "99+"
            }
            else -> {
                setVisibilityStatus(binding.tvComplimentNum, true)
                binding.tvComplimentNum.text = "$LikeNumber"
            }
        }
        // Every badge update also syncs the parent page, including the update from the initial
        // status load.
        refreshParentData() // 更新父页面点赞
    }
}
