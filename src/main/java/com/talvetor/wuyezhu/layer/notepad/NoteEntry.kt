/*
 * An immutable note record; as a data class, it gets value equality and copy for edits.
 */
package com.talvetor.wuyezhu.layer.notepad

data class NoteEntry(
    val id: String,
    val title: String,
    val content: String,
    val tag: String,
    val updatedAtMillis: Long
)
