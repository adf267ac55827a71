/*
 * Edit screen for one note. It looks up the passed id among the stored notes to prefill the three
 * fields. On save it writes a NoteEntry through NotepadRepository, sets RESULT_OK and finishes.
 */
package com.talvetor.wuyezhu.layer.notepad

import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor.wuyezhu.databinding.ActivityNotepadEditBinding
import com.talvetor1.wuyezhu.R
import java.util.UUID

/**
 * 笔记编辑页：无 "notepad_note_id" 时新建笔记，否则编辑该笔记。
 * 保存后以 RESULT_OK 返回，列表据此刷新。
 */
class NotepadEditActivity<M: MVPContract.Model, V: MVPContract.View, P: MVPContract.Presenter<M, V, I>, B : ActivityNotepadEditBinding, I: BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View {

    /**
     * Built lazily on first use, so it is created from this activity only once initView runs.
     */
    private val repository by lazy { NotepadRepository(this) }

    override fun initBindLayout(): Int {
        return R.layout.activity_notepad_edit
    }

    override fun initPresenter(): P {
        @Suppress("UNCHECKED_CAST")
        return BasePresenter<M, V, I>(this, 0) as P
    }

    override fun initView() {
        val noteId = intent.getStringExtra("notepad_note_id")
        // An id that matches no stored note leaves all three fields empty, the same as a new note.
        repository.loadNotes().firstOrNull { it.id == noteId }?.let {
            binding.editTitle.setText(it.title)
            binding.editContent.setText(it.content)
            binding.editTag.setText(it.tag)
        }
        binding.btnSave.setOnClickListener {
            // Reusing the passed id makes saveNote replace that note; without one, a fresh random
            // UUID makes it a new entry. The timestamp is taken at the moment of saving. saveNote
            // commits synchronously, so the note is stored before the result is set and the screen
            // closes.
            repository.saveNote(
                NoteEntry(
                    noteId ?: UUID.randomUUID().toString(),
                    binding.editTitle.text.toString(),
                    binding.editContent.text.toString(),
                    binding.editTag.text.toString(),
                    System.currentTimeMillis()
                )
            )
            setResult(RESULT_OK)
            finish()
        }
    }
}
