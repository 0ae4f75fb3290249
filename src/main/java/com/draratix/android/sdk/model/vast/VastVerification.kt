/*
 * Holds a nullable vendor key, its script URLs and nullable parameters.
 */
package com.draratix.android.sdk.model.vast

data class VastVerification(
    val vendorKey: String?,
    val urls: List<Url>,
    val parameters: String?
) {
    data class Url(val url: String)
}
