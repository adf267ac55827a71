/*
 * Keeps every note as one JSON array string in the private preferences file notepad. Each call
 * reads or rewrites the whole list through Gson.
 */
package com.talvetor.wuyezhu.layer.notepad

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 笔记存储：全部笔记以 JSON 列表保存在 "notes_json" 下。
 */
class NotepadRepository(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("notepad", Context.MODE_PRIVATE)
    val gson = Gson()

    fun loadNotes(): List<NoteEntry> {
        val json = prefs.getString("notes_json", null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<NoteEntry>>() {}.type)
    }

    /** 保存笔记：同 id 的旧笔记被替换，否则新增。 */
    fun saveNote(note: NoteEntry) {
        // Dropping the same id first keeps ids unique, and the saved note moves to the end; for
        // example, saving b into [a, b, c] gives [a, c, b].
        val notes = loadNotes().filter { it.id != note.id } + note
        prefs.edit().putString("notes_json", gson.toJson(ArrayList(notes))).commit()
    }
}
