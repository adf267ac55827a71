package com.talvetor.wuyezhu.layer.notepad

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

// SKELETON (issue 9 fills it in)
class NotepadRepository(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("notepad", Context.MODE_PRIVATE)
    val gson = Gson()

    fun loadNotes(): List<NoteEntry> = emptyList()
}
