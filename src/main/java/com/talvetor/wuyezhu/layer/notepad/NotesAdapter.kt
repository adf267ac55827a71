package com.talvetor.wuyezhu.layer.notepad

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// SKELETON (issue 9 fills it in)
class NotesAdapter(
    private val onSelectionChanged: () -> Unit,
    private val onOpen: (NoteEntry) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val notes = ArrayList<NoteEntry>()
    val selectedIds = LinkedHashSet<String>()
    var selectionMode = false

    fun onSelectionChanged() = onSelectionChanged.invoke()

    override fun getItemCount(): Int = notes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
