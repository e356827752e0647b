/*
 * Builds one tappable row per attachment inside a given container, stored as the download folder
 * plus Id plus "/" plus ShowName, with an icon showing whether that file already exists. A tap
 * checks that the resolved path stays inside the folder, then either opens the local copy through
 * openDownloadFile or collects DownloadManager's state flow, which switches the progress bar and
 * icon as InProgress, Success and Error arrive.
 */
package app.intelligence

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import api.ServerApi

import app.R
import app.databinding.ItemIntelligenceFileBinding

import app.download.DownloadManager
import app.download.DownloadState
import app.download.getIntelligenceDownloadPath
import app.download.log
import app.download.openDownloadFile
import app.download.setVisibilityStatus

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import com.blankj.utilcode.util.FileUtils

import java.io.File

fun addFileView(
    activity: AppCompatActivity,
    attachment: ServerApi.AttachmentInfo,
    group: ViewGroup
) {
    val binding = ItemIntelligenceFileBinding.inflate(activity.layoutInflater, group, false)
    binding.tvName.text = attachment.ShowName
    val downloadDir = getIntelligenceDownloadPath(activity)
    // No separator is added after the folder string, so it must end with one: folder "/d/intel/",
    // Id "7" and name "a.pdf" give "/d/intel/7/a.pdf".
    val savePath =
        downloadDir + attachment.Id + "/" + attachment.ShowName
    log("addFileView:$savePath")
    log("addFileView:${attachment.DownloadUrl}")
    // Existence is checked here for the icon and again on tap, so a file removed in between is
    // downloaded again rather than opened.
    if (FileUtils.isFileExists(savePath)) {
        binding.ivDelete.setImageResource(R.drawable.ic_right)
    } else {
        binding.ivDelete.setImageResource(R.drawable.ic_download)
    }
    if (attachment.ShowName.isImage()) {
        binding.ivLogo.setImageResource(R.drawable.ic_image)
    } else {
        binding.ivLogo.setImageResource(R.drawable.ic_word)
    }
    binding.root.setOnClickListener {
        if (!isInsideDir(downloadDir, savePath)) {
            log("addFileView: path outside download folder:$savePath")
            return@setOnClickListener
        }
        if (FileUtils.isFileExists(savePath)) {
            activity.openDownloadFile(savePath)
        } else {
            // Disabling the row stops a second tap from starting another download to the same path
            // until Success or Error enables it again.
            binding.root.isEnabled = false
            activity.lifecycleScope.launch {
                DownloadManager.download(attachment.DownloadUrl, savePath).collect { state ->
                    when (state) {
                        is DownloadState.InProgress -> {
                            binding.pb.setVisibilityStatus(true)
                            binding.ivDelete.setVisibilityStatus(false)
                            log("DownloadState:" + state.progress)
                        }

                        is DownloadState.Success -> {
                            log("DownloadState: success")
                            binding.root.isEnabled = true
                            binding.ivDelete.setImageResource(R.drawable.ic_right)
                            binding.pb.setVisibilityStatus(false)
                            binding.ivDelete.setVisibilityStatus(true)
                        }

                        is DownloadState.Error -> {
                            // The icon keeps the download image on error, so the row still offers
                            // another attempt.
                            binding.root.isEnabled = true
                            log("DownloadState:" + state.throwable.message.toString())
                            binding.pb.setVisibilityStatus(false)
                            binding.ivDelete.setVisibilityStatus(true)
                        }
                    }
                }
            }
        }
    }
    group.addView(binding.root)
}

/**
 * Both paths are made canonical so ".." segments are resolved first, and the base gets exactly one
 * trailing separator: with base "/d/intel", "/d/intel/7/a.pdf" passes while "/d/intel2/a.pdf" and
 * "/d/intel" fail.
 */
private fun isInsideDir(basePath: String, path: String): Boolean {
    val base = File(basePath).canonicalFile.path
    val target = File(path).canonicalFile.path
    val prefix = base.trimEnd(File.separatorChar) + File.separator
    return target.startsWith(prefix)
}

/**
 * Only the end of the name is compared, case included, so "a.png" counts as an image and "a.PNG"
 * does not.
 */
private fun String.isImage(): Boolean {
    return this.endsWith("png")
            || this.endsWith("jpg")
            || this.endsWith("jpeg")
            || this.endsWith("bmp")
}
