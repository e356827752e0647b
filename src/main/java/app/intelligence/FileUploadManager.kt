/*
 * Lets the user pick documents or images, validates each pick, copies it into app storage, uploads
 * it and shows a removable card for it inside fileParentView. A picker result goes to
 * parseUriData, which checks size, extension and name, builds an UploadedFileInfo off the main
 * thread, then hands it to addFileView to start the upload and wire the delete button. All
 * coroutines share three collections: the names on screen, an in-flight flag per local id, and the
 * server id per local id. Callers read finished ids through getIdList and can ask getUploadStatus
 * whether any upload is still running.
 */
package app.intelligence

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.R
import app.databinding.ItemIntelligenceFileBinding
import app.download.Logger
import app.download.getIntelligenceRandomPath
import app.download.getRandomID
import app.download.toastError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.FileUtils
import java.io.File

class FileUploadManager(private val activity: AppCompatActivity, private val fileParentView: ViewGroup) {

    /**
     * Maps each local random id to the id the server returned, filled only after a successful
     * upload.
     */
    private val idMap = mutableMapOf<String, String>()
    /**
     * True while that entry's upload request is running, set false once the server replies.
     */
    private val uploadStatusMap = mutableMapOf<String, Boolean>()
    /**
     * Names currently shown as cards, used as the duplicate key in parseUriData.
     */
    private val fileNameList = ArrayList<String>()

    /**
     * Limit in bytes: a 25,000,000-byte pick is rejected, a 20,000,000-byte one passes.
     */
    private val fileMaxSize: Int = 20000000
    private val allowExt =
        arrayOf(
            "jpg",
            "png",
            "jpeg",
            "bmp",
            "pdf",
            "doc",
            "docx",
            "xls",
            "xlsx",
            "ppt",
            "pptx",
            "7z",
            "zip",
            "rar",
            "txt",
        )


    /**
     * Both launchers are registered while the object is built; the activity result API requires
     * registration before the activity is started, so this manager must be created during the
     * activity's setup.
     */
    private val startPickFile =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {
                    parseUriData(it)
                }
            }
        }

    private val startPickPic =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let {
                    parseUriData(it)
                }
            }
        }


    private fun addFileView(info: UploadedFileInfo) {
        val binding = ItemIntelligenceFileBinding.inflate(activity.layoutInflater, fileParentView, false)
        // The card is added and its name kept before the upload starts, since the reply may be
        // handled before launch returns; a failure removes the card and frees its name so the same
        // file can be picked again.
        fileNameList.add(info.fileName)
        fileParentView.addView(binding.root)
        val job = activity.lifecycleScope.launch {
            uploadStatusMap[info.id] = true
            val resp = withContext(Dispatchers.IO) {
                ServerApi.UploadFile__NotAllowedInMainThread(info.filePath)
            }
            uploadStatusMap[info.id] = false
            if (resp.ErrMsg.isNullOrEmpty()) {
                Logger.log("上传成功:" + resp.Id)
                idMap[info.id] = resp.Id
            } else {
                fileParentView.removeView(binding.root)
                fileNameList.remove(info.fileName)
                Logger.log(resp.ErrMsg)
                toastError(activity, resp.ErrMsg)
            }
        }
        binding.tvName.text = info.fileName
        // Chooses the icon by MIME type, e.g. "image/png" gives the image icon, while a null type
        // falls to the file icon.
        if (info.fileType?.contains("image") == true) {
            binding.ivLogo.setImageResource(R.drawable.ic_image)
        } else {
            binding.ivLogo.setImageResource(R.drawable.ic_file)
        }
        binding.ivDelete.setOnClickListener {
            fileParentView.removeView(binding.root)
            fileNameList.remove(info.fileName)
            job.cancel()
            // Only a finished upload has a server id, so only then is the server copy deleted.
            if (idMap.containsKey(info.id)) {
                deleteUploadFile(idMap[info.id]!!)
                idMap.remove(info.id)
            }
            // This matters when the upload is cancelled mid-flight: the coroutine stops inside
            // withContext and never resets the flag, so getUploadStatus would otherwise keep
            // returning true.
            if (uploadStatusMap.containsKey(info.id)) {
                uploadStatusMap.remove(info.id)
            }
        }
    }

    /**
     * Runs independently of the card, which is already gone; a failure is only logged and shown as
     * a toast.
     */
    private fun deleteUploadFile(id: String) {
        activity.lifecycleScope.launch {
            val err = withContext(Dispatchers.IO) {
                ServerApi.DeleteFile__NotAllowedInMainThread(id)
            }
            if (err.isNullOrEmpty()) {
                Logger.log("删除成功：$id")
            } else {
                Logger.log(err)
                toastError(activity, err)
            }
        }
    }

    private fun parseUriData(uri: Uri) {
        activity.lifecycleScope.launch {
            val (fileName, fileSize) = Logger.getUriNameAndSize(activity, uri)
            if (fileSize > fileMaxSize) {
                toastError(activity, "文件大小不能超过20M")
                return@launch
            }
            // Extension without the dot, e.g. "report.pdf" gives "pdf", then matched exactly
            // against allowExt.
            val ext = FileUtils.getFileExtension(fileName)
            if (!allowExt.contains(ext)) {
                toastError(activity, "不支持该类型文件")
                return@launch
            }
            // Because names are the key, two different files sharing a name cannot both be
            // attached.
            if (fileNameList.contains(fileName)) {
                toastError(activity, "文件重复")
                return@launch
            }
            val info = withContext(Dispatchers.IO) {
                val type = Logger.getUriType(activity, uri)
                // File(fileName).name keeps only the last path segment, so "a/b.pdf" becomes
                // "b.pdf" under the random directory.
                val filePath = getIntelligenceRandomPath(activity) + File(fileName).name
                Logger.log("CreateIntelligenceActivity:fileName:$fileName,fileType:$type,path:$filePath")
                // The content is copied into app storage so the upload can read a plain file path
                // instead of the Uri.
                Logger.copyUriToFile(activity, uri, filePath)
                val id = getRandomID()
                UploadedFileInfo(
                    id = id,
                    fileName = fileName,
                    fileType = type,
                    filePath = filePath,
                )
            }
            addFileView(info)
        }
    }

    /**
     * After this, getIdList returns an empty array and any name can be picked again.
     */
    fun clearFile() {
        fileNameList.clear()
        idMap.clear()
    }

    fun getIdList(): Array<String> {
        return idMap.values.toTypedArray()
    }

    fun getUploadStatus(): Boolean {
        // True if at least one upload is still awaiting its reply; false when none has started.
        return uploadStatusMap.values.any { it }
    }

    // 选择多种格式的文件
    fun selectFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The wildcard type together with EXTRA_MIME_TYPES lets the picker narrow its choices to
        // the listed types.
        intent.type = "*/*"
        val mimeTypes =
            arrayOf(
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // .xls & .xlsx
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                "application/zip",
                "application/rar",
                "application/pdf",
                "text/plain",
            )
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startPickFile.launch(intent)
    }

    // 选择图片
    fun selectPicture() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val mimeTypes =
            arrayOf(
                "image/jpg",
                "image/png",
                "image/jpeg",
                "image/bmp",
            )
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startPickPic.launch(intent)
    }
}
