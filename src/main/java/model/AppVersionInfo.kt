package model

/**
 * The Remote Config values the version gate reads; null when the fetch did not give them.
 */
data class AppVersionInfo(
    val versionCode: Int?,
    val maintenance: Boolean?,
    val forceUpdate: Boolean?,
    val showDialog: Boolean?
)
