/*
 * Adapter over a note list that its owner fills directly through the public notes, selectedIds and
 * selectionMode fields. Each bound row shows the title and content, the tag (hidden when empty),
 * the formatted update time, and a checkbox only in selection mode. A row click either opens the
 * note through onOpen or toggles its id in selectedIds, redraws that row and calls
 * onSelectionChanged.
 */
package com.talvetor.wuyezhu.layer.notepad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvetor1.wuyezhu.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 笔记列表：普通模式下点击打开笔记，多选模式下点击切换选中（勾选框标示）。
 */
class NotesAdapter(
    private val onSelectionChanged: () -> Unit,
    private val onOpen: (NoteEntry) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val notes = ArrayList<NoteEntry>()
    /**
     * Ids of checked notes in the order they were picked; a repeated pick adds no duplicate.
     */
    val selectedIds = LinkedHashSet<String>()
    var selectionMode = false

    /**
     * The date pattern uses the device locale, and update times are formatted in the device's time
     * zone.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    fun onSelectionChanged() = onSelectionChanged.invoke()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.note_title)
        val content: TextView = view.findViewById(R.id.note_content)
        val tag: TextView = view.findViewById(R.id.note_tag)
        val time: TextView = view.findViewById(R.id.note_time)
        val check: CheckBox = view.findViewById(R.id.note_check)
    }

    override fun getItemCount(): Int = notes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_note, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as Holder
        val note = notes[position]
        h.title.text = note.title
        h.content.text = note.content
        h.tag.text = note.tag
        h.tag.visibility = if (note.tag.isEmpty()) View.GONE else View.VISIBLE
        h.time.text = timeFormat.format(Date(note.updatedAtMillis))
        h.check.visibility = if (selectionMode) View.VISIBLE else View.GONE
        h.check.isChecked = note.id in selectedIds
        h.itemView.setOnClickListener {
            if (!selectionMode) {
                onOpen(note)
            } else {
                // remove returns false when the id was absent, so one line toggles: a picked id is
                // dropped and an unpicked one is added.
                if (!selectedIds.remove(note.id)) selectedIds.add(note.id)
                // Uses the holder's current position rather than the position captured at bind
                // time, since the row may have moved since.
                notifyItemChanged(h.bindingAdapterPosition)
                onSelectionChanged()
            }
        }
    }
}
