/*
 * Exception that FilePicker reports when the document picker cannot be started.
 */
package com.lorromex.app.util

class FilePickerNotFoundException(message: String) : Exception(message)
