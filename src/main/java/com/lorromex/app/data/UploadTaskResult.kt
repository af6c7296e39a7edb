/*
 * Pairs an upload's id with its published URL, which may be null.
 */
package com.lorromex.app.data

data class UploadTaskResult(val id: String, val publishedUrl: String?)
