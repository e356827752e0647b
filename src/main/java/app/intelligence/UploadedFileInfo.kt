/*
 * Holds one picked file's local id, name, MIME type and copy path.
 */
package app.intelligence

class UploadedFileInfo(
    val id: String,
    val fileName: String,
    val fileType: String?,
    val filePath: String,
)
