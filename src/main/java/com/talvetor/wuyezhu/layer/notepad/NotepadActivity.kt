/*
 * Shows stored notes newest first in a list and lets the user open, create or bulk-delete them.
 * Edits happen in NotepadEditActivity, launched for a result; a RESULT_OK return reloads the list.
 * Selection state lives in NotesAdapter's selectionMode flag and selectedIds set, and changes flow
 * back through onSelectionChanged to update the toolbar title and menu. Deletion reads the notes
 * from NotepadRepository, drops the selected ids and writes the rest back. initView must run
 * before any method that reads notesAdapter, because it assigns that field.
 */
package com.talvetor.wuyezhu.layer.notepad

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor.wuyezhu.databinding.ActivityNotepadBinding
import com.talvetor1.wuyezhu.R

/**
 * 记事本列表：浏览与管理所有备忘笔记。
 * 点击卡片进入编辑页；工具栏可进入多选模式批量删除。
 * 笔记通过 [NotepadRepository] 读取与保存。
 */
@Route(path = "/ABB/Clayer/NotepadActivity")
class NotepadActivity<M: MVPContract.Model, V: MVPContract.View, P: MVPContract.Presenter<M, V, I>, B : ActivityNotepadBinding, I: BaseInfo> : MVPActivity<M, V, P, B, I>(),MVPContract.View {

    override fun initBindLayout(): Int {
        return R.layout.activity_notepad
    }

    override fun initPresenter(): P {
        return BasePresenter<M, V, I>(this, 0) as P
    }

    private lateinit var notesAdapter: NotesAdapter
    /**
     * Lazy, so the repository is built on first use, once the activity exists to serve as its
     * context.
     */
    private val repository by lazy { NotepadRepository(this) }

    /** 多选模式下把系统返回键用于退出多选，而非直接关闭页面。 */
    private val selectionBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            exitSelectionMode()
        }
    }

    override fun initView() {

        // The ad container is looked up from the base binding's root and posted with this activity
        // and a route string as an "AD" event through EventAny.
        val adContent = bindingBaseView.root.findViewById<FrameLayout>(R.id.adContent)
        val requestBean = ADInfo(this, adContent, "/ABB/Clayer/Home")
        EventAny.post("/Irp/Alayer/Main", "AD", requestBean)
        // The callback starts disabled, so back closes the page until enterSelectionMode enables
        // it. Registering with this activity as lifecycle owner removes it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, selectionBackCallback)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // 进入记事本列表后左上角显示返回箭头；点击走 onNavigationClicked（兼顾多选态的退出多选）
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.page_notepad_title)
        toolbar.setNavigationOnClickListener { onNavigationClicked(it) }

        // Selection changes go to onSelectionCountChanged, and tapping a card opens the editor
        // with that note's id.
        notesAdapter = NotesAdapter(
            onSelectionChanged = { onSelectionCountChanged() },
            onOpen = { note -> launchEditor(note.id) },
        )
        binding.recyclerNotes.layoutManager = LinearLayoutManager(this)
        binding.recyclerNotes.adapter = notesAdapter

        binding.fabAdd.setOnClickListener { onFabAddClicked(it) }

        // 按当前（多选）状态重新装载菜单
        invalidateOptionsMenu()
        // Must come after the adapter is assigned, because refreshNotes writes straight into
        // notesAdapter.
        refreshNotes()
    }

    // ─── 菜单 ─────────────────────────────────────────────────────────

    /** 启动编辑页；编辑页返回 RESULT_OK 时刷新列表。 */
    private val openEditor =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) refreshNotes()
        }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Falls back to the normal menu while notesAdapter is still unassigned, since the menu can
        // be built before initView runs.
        val menuRes = if (::notesAdapter.isInitialized && notesAdapter.selectionMode) {
            R.menu.notepad_list_select_menu
        } else {
            R.menu.notepad_list_menu
        }
        menuInflater.inflate(menuRes, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_new_note -> {
                launchEditor(null)
                true
            }
            R.id.action_multi_select -> {
                // With no notes the item does nothing but is still reported as handled.
                if (::notesAdapter.isInitialized && notesAdapter.notes.isNotEmpty()) enterSelectionMode()
                true
            }
            R.id.action_toggle_select_all -> {
                val adapter = notesAdapter
                // Acts as a toggle. With 3 notes and 3 selected it clears the selection; with 1 of
                // 3 selected (in selection mode) it selects all 3. Calling onSelectionChanged
                // afterwards refreshes the title and the menu text.
                if (adapter.notes.isNotEmpty() && adapter.selectedIds.size == adapter.notes.size) {
                    adapter.selectedIds.clear()
                    adapter.notifyDataSetChanged()
                    adapter.onSelectionChanged()
                } else if (adapter.selectionMode) {
                    adapter.selectedIds.clear()
                    adapter.selectedIds.addAll(adapter.notes.map { it.id })
                    adapter.notifyDataSetChanged()
                    adapter.onSelectionChanged()
                }
                true
            }
            R.id.action_delete_selected -> {
                confirmDeleteSelected()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        if (::notesAdapter.isInitialized) {
            val adapter = notesAdapter
            if (adapter.selectionMode) {
                val allSelected = adapter.notes.isNotEmpty() && adapter.selectedIds.size == adapter.notes.size
                // findItem can return null because each menu resource holds only its own mode's
                // items.
                menu.findItem(R.id.action_toggle_select_all)?.title =
                    getString(if (allSelected) R.string.notepad_deselect_all else R.string.notepad_select_all)
                menu.findItem(R.id.action_delete_selected)?.isEnabled = adapter.selectedIds.isNotEmpty()
            } else {
                // Multi-select stays disabled while the list is empty.
                menu.findItem(R.id.action_multi_select)?.isEnabled = adapter.notes.isNotEmpty()
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /** 点击左上角：多选态先退出多选；否则按返回键处理。 */
    private fun onNavigationClicked(view: View?) {
        if (notesAdapter.selectionMode) exitSelectionMode() else onBackPressedDispatcher.onBackPressed()
    }

    /** 点击新建按钮 → 进入编辑页（未携带 id，即新建）。 */
    private fun onFabAddClicked(view: View?) {
        launchEditor(null)
    }

    private fun launchEditor(noteId: String?) {
        val intent = Intent(this, NotepadEditActivity::class.java).apply {
            // With a null id no extra is added, so the editor opens with no note id.
            if (noteId != null) putExtra("notepad_note_id", noteId)
        }
        openEditor.launch(intent)
    }

    // ─── 多选 ─────────────────────────────────────────────────────────

    private fun enterSelectionMode() {
        val adapter = notesAdapter
        // The guard makes repeated calls harmless. Redrawing the adapter shows the selection state
        // on every card.
        if (!adapter.selectionMode) {
            adapter.selectionMode = true
            adapter.notifyDataSetChanged()
            adapter.onSelectionChanged()
        }
        binding.fabAdd.visibility = View.GONE
        selectionBackCallback.isEnabled = true
        invalidateOptionsMenu()
    }

    private fun exitSelectionMode() {
        val adapter = notesAdapter
        if (adapter.selectionMode) {
            // Runs onSelectionChanged after selectionMode is false, so onSelectionCountChanged
            // skips it. That is why the title is reset explicitly below.
            adapter.selectionMode = false
            adapter.selectedIds.clear()
            adapter.notifyDataSetChanged()
            adapter.onSelectionChanged()
        }
        binding.fabAdd.visibility = View.VISIBLE
        selectionBackCallback.isEnabled = false
        supportActionBar?.setTitle(R.string.page_notepad_title)
        invalidateOptionsMenu()
    }

    /** 多选计数变化：更新工具栏标题并刷新菜单（全选切换文案 / 删除可用性）。 */
    private fun onSelectionCountChanged() {
        // 首次 onSelectionChanged 可能在 notesAdapter 初始化前被调用，跳过无意义的菜单刷新
        if (::notesAdapter.isInitialized && notesAdapter.selectionMode) {
            // Shows the live count, for example 2 when two notes are checked.
            supportActionBar?.title =
                getString(R.string.notepad_selected_count, notesAdapter.selectedIds.size)
            invalidateOptionsMenu()
        }
    }

    private fun confirmDeleteSelected() {
        // Takes a copy so the ids confirmed in the dialog stay fixed even if the adapter's set
        // changes while it is open.
        val ids = notesAdapter.selectedIds.toSet()
        if (ids.isEmpty()) return
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.notepad_delete_confirm, ids.size))
            .setPositiveButton(R.string.dialog_confirm) { _, _ ->
                // 保留未选中的笔记并整体写回存储
                val remaining = repository.loadNotes().filter { it.id !in ids }
                // Rewrites the whole list as JSON under "notes_json". commit writes synchronously,
                // so the refreshNotes call below reads the new data.
                repository.prefs.edit()
                    .putString("notes_json", repository.gson.toJson(ArrayList(remaining)))
                    .commit()
                // Leaving selection mode first clears the ids, so the reload starts with no stale
                // selection.
                exitSelectionMode()
                refreshNotes()
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    // ─── 数据 ─────────────────────────────────────────────────────────

    /** 从存储读取全部笔记，按最后修改时间倒序展示。 */
    private fun refreshNotes() {
        // Newest first: a note updated at 200 ms comes before one at 100 ms.
        val notes = repository.loadNotes().sortedByDescending { it.updatedAtMillis }
        // Replaces the contents in place, because the adapter renders this same list object.
        notesAdapter.notes.apply {
            clear()
            addAll(notes)
        }
        // 裁掉已不存在笔记的选中项
        notesAdapter.selectedIds.retainAll(notes.map { it.id }.toSet())
        notesAdapter.notifyDataSetChanged()
        // Lets the title and menu follow any selection trimmed above.
        notesAdapter.onSelectionChanged()
        val count = notes.size
        binding.noteCount.text = getString(R.string.notepad_count_format, count)
        val isEmpty = count == 0
        // Exactly one of the empty hint and the list is visible at a time.
        binding.emptyHint.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.recyclerNotes.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // 无笔记可选时退出多选
        if (isEmpty && notesAdapter.selectionMode) exitSelectionMode()
        invalidateOptionsMenu() // 笔记数量变化需刷新菜单（全选可用性等）
    }

}
