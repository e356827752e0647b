/*
 * Immutable report data with type, id, content and two display flags, all defaulted.
 */
package app.download

class ReportInfo(
    val reportType: String = "",
    val reportID: String = "",
    val showReport: Boolean = true,
    val showCopy: Boolean = false,
    val content: String = "",
)
