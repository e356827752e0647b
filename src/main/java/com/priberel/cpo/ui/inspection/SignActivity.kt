package com.priberel.cpo.ui.inspection

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.databinding.SignatureBinding
import app.download.log
import app.download.setVisibilityStatus
import app.download.toastError
import com.priberel.cpo.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Collects a drawn signature from signView, saves it as a PNG, attaches its bytes to the shared
 * uiData and sends the safety check to the server.
 */
class SignActivity : BaseActivity() {
    internal val binding: SignatureBinding by lazy {
        SignatureBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Must be set before this screen opens, because submit returns without doing anything
         * while it is null; it is cleared after a successful submit.
         */
        var uiData: ServerApi.SafetyCheckUIInfo? = null
    }

    /**
     * The file name is fixed, so each save overwrites the previous signature image.
     */
    fun Activity.getSignPath() = "${filesDir.absolutePath}/sign/signImg.png"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener { finishWithTranslateOut() }
        binding.tvClear.setOnClickListener { binding.signView.clear() }
        binding.tvSave.setOnClickListener {
            // The tip stays visible until drawing starts (see drawingListener), so a visible tip
            // means the signature is still empty.
            if (binding.tvTips.visibility == View.VISIBLE)
                toastError("请完成主管签字")
            else {
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        val path = getSignPath()
                        // Creates the sign folder and file if missing, so save has a target to
                        // write to.
                        FileUtils.createOrExistsFile(path)
                        binding.signView.save(path, true, 0)
                        // Runs on the IO context, but submit launches its own coroutine on
                        // lifecycleScope and moves only the server call back to IO.
                        submit(path)
                    }
                }
            }
        }
        // The tip hides while the user draws and shows again when isDrawing is false.
        binding.signView.drawingListener = { isDrawing -> binding.tvTips.setVisibilityStatus(!isDrawing) }
        binding.tvFullScreen.setOnClickListener {
            // Switches to the opposite orientation; the tip state survives the rotation through
            // onSaveInstanceState.
            requestedOrientation = if (!ScreenUtils.isPortrait()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    internal fun submit(path: String) {
        if (uiData == null) return
        lifecycleScope.launch {
            uiData?.SignatureImage = FileIOUtils.readFile2BytesByStream(path)
            val resp = withContext(Dispatchers.IO) {
                ServerApi.SafetyCheckSubmit__NotAllowedInMainThread(uiData)
            }
            // A null or empty response means success; any other text is treated as the error
            // message.
            if (resp.isNullOrEmpty()) {
                uiData = null
                setResult(Activity.RESULT_OK)
                finishWithTranslateOut()
            } else {
                log(resp)
                toastError(resp)
            }
        }
    }

    private var isRestoreInstanceState = false
    private var isRestoreShow = false

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isRestoreInstanceState = true
        // Defaults to false if the key is missing, which hides the tip.
        isRestoreShow = savedInstanceState.getBoolean("TipShow")
        log("onRestoreInstanceState:" + isRestoreShow)
        binding.tvTips.setVisibilityStatus(isRestoreShow)
    }

    override fun onSaveInstanceState(outState: Bundle) {//保存签字提示的显示状态，屏幕旋转后恢复
        outState.putBoolean("TipShow", binding.tvTips.visibility == View.VISIBLE)
        super.onSaveInstanceState(outState)
    }

    private fun initData() {}

}
