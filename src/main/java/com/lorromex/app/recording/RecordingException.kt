/*
 * An exception whose message has two lines: TRACE with class:method, then CAUSE.
 */
package com.lorromex.app.recording

class RecordingException(
    className: String,
    methodName: String,
    cause: String
) : Exception(
    """
        TRACE: $className:$methodName
        CAUSE: $cause
    """.trimIndent()
)
