package com.priberel.cpo.ui.intelligence

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.databinding.CreateIntelligenceBinding
import app.download.log
import app.download.toastError
import app.download.toastSuccess
import app.intelligence.FileUploadManager
import api.ServerApi
import api.ServerApi.CluePublishReq
import com.priberel.cpo.util.ClickUtils.isValid
import com.priberel.cpo.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateIntelligenceActivity : BaseActivity(){
    private val binding:CreateIntelligenceBinding by lazy { CreateIntelligenceBinding.inflate(layoutInflater) }
    //进行本地附件上传的管理类
    lateinit var fileUploadManager: FileUploadManager

    private fun initData() {
        // FileUploadManager takes binding.llFile, so this first access to binding has to come
        // after setContentView in onCreate.
        fileUploadManager = FileUploadManager(this,binding.llFile)
    }

    private fun initEvent() {
        binding.apply {
            ivBack.setOnClickListener { finish() }
            ivImage.setOnClickListener {
                fileUploadManager.selectPicture()
            }
            ivFile.setOnClickListener {
                fileUploadManager.selectFile()
            }
            tvSubmit.setOnClickListener {
                // submit() runs only when isValid(tvSubmit) passes.
                if(isValid(tvSubmit)){
                    submit()
                }

            }

        }


    }

    private fun submit() {
        // Submission is refused while uploadStatus is true, so idList is read into the request
        // only once it is false.
        if(fileUploadManager.getUploadStatus()){
            toastError(this,"文件还未上传成功")
            return
        }
        val title = binding.etTitle.text.toString()
        val content = binding.etContent.text.toString()
        // Only empty text is rejected; a title or content of just spaces still passes.
        if(title.isEmpty()){
            toastError(this,"请填写标题")
            return
        }
        if(content.isEmpty()){
            toastError(this,"请填写内容")
            return
        }

        lifecycleScope.launch {

            val req = CluePublishReq().apply {
                Title = title
                MainBody = content
                AttachmentList = fileUploadManager.getIdList()
            }
            // The API call must not run on the main thread. Only the request is moved to IO; the
            // toasts and finish() below run back on the main dispatcher.
            val resp = withContext(Dispatchers.IO){
                ServerApi.CluePublish__NotAllowedInMainThread(req)
            }
            // A null or empty ErrMsg counts as success. On failure the screen stays open with the
            // input kept, so the user can submit again.
            if(resp.ErrMsg.isNullOrEmpty()){
                toastSuccess(this@CreateIntelligenceActivity,"新建成功")
                fileUploadManager.clearFile()
                finish()
            }else{
                log(resp.ErrMsg)
                toastError(this@CreateIntelligenceActivity,resp.ErrMsg)
            }


        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }


}
