/*
 * Robolectric tests that drive the notepad list and its editor as the system would. The list
 * starts the editor for a result; edit() builds that editor from the started intent, fills its
 * fields, saves, and feeds the editor's result back to the list, so each call needs exactly one
 * start waiting to be taken. rows() forces a measure and layout so the recycler's rows can be
 * read. Notes saved through NotepadRepository before openList() show in the list, and what the
 * screens store can be read back the same way.
 */
package com.talvetor.wuyezhu.layer.notepad

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.talvetor1.wuyezhu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotepadTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun openList() = Robolectric.buildActivity(NotepadActivity::class.java).setup().get()

    /**
     * Runs the paused main looper one second of clock time ahead, so work posted with delays up to
     * then has run.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun rows(list: Activity): List<View> {
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_notes)
        // Measures and lays out at a fixed 1080 by 3000 px so the rows for the current data are
        // bound now; only rows that fit that height become children.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 3000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun titles(list: Activity) = rows(list).map { it.findViewById<TextView>(R.id.note_title).text.toString() }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Runs the editor that [list] started: sets the title (and text and tag), saves, and hands its result back. */
    private fun edit(list: Activity, title: String, content: String? = null, tag: String? = null) {
        // Takes, and so removes, the start the list recorded; building the editor from its intent
        // gives it the same extras, such as the note id on an edit.
        val started = shadowOf(list).nextStartedActivityForResult
        val editor = Robolectric.buildActivity(NotepadEditActivity::class.java, started.intent).setup().get()
        editor.findViewById<EditText>(R.id.edit_title).setText(title)
        content?.let { editor.findViewById<EditText>(R.id.edit_content).setText(it) }
        tag?.let { editor.findViewById<EditText>(R.id.edit_tag).setText(it) }
        editor.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(editor.isFinishing)
        // Passing the started intent back lets Robolectric find the request code the list used and
        // call its result handling.
        shadowOf(list).receiveResult(started.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    @Test
    fun addAndEditThroughTheEditor() {
        val list = openList()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.empty_hint).visibility)
        list.findViewById<View>(R.id.fab_add).performClick()
        edit(list, "Shopping", "milk", "home")
        later()
        shadowOf(list).clickMenuItem(R.id.action_new_note)
        edit(list, "Work", "report", "")
        // Work was saved second and is listed first: the newest note is on top.
        assertEquals(listOf("Work", "Shopping"), titles(list))
        assertEquals(app.getString(R.string.notepad_count_format, 2), text(list, R.id.note_count))
        assertEquals(View.GONE, list.findViewById<View>(R.id.empty_hint).visibility)

        later()
        rows(list)[1].performClick()
        // peek leaves the start in place for edit(); its notepad_note_id extra names the tapped
        // note.
        val started = shadowOf(list).peekNextStartedActivityForResult().intent
        assertEquals("Shopping", NotepadRepository(app).loadNotes().first { it.id == started.getStringExtra("notepad_note_id") }.title)
        edit(list, "Shopping list")
        // With content and tag left alone, the edited note keeps them and moves above Work, so
        // order follows the latest save rather than creation.
        assertEquals(listOf("Shopping list", "Work"), titles(list))
        val row = rows(list)[0]
        assertEquals("milk", row.findViewById<TextView>(R.id.note_content).text.toString())
        assertEquals("home", row.findViewById<TextView>(R.id.note_tag).text.toString())
        // The edit replaced the note rather than adding one.
        assertEquals(2, NotepadRepository(app).loadNotes().size)
    }

    @Test
    fun selectAllThenDelete() {
        val repository = NotepadRepository(app)
        repository.saveNote(NoteEntry("a", "A", "", "", 1L))
        repository.saveNote(NoteEntry("b", "B", "", "", 2L))
        val list = openList()
        // In multi-select mode a row tap ticks only that row's check box.
        shadowOf(list).clickMenuItem(R.id.action_multi_select)
        rows(list)[0].performClick()
        val check = rows(list)[0].findViewById<CheckBox>(R.id.note_check)
        assertTrue(check.visibility == View.VISIBLE && check.isChecked)
        assertFalse(rows(list)[1].findViewById<CheckBox>(R.id.note_check).isChecked)
        assertEquals(app.getString(R.string.notepad_selected_count, 1), list.supportActionBar!!.title)

        shadowOf(list).clickMenuItem(R.id.action_toggle_select_all)
        assertEquals(app.getString(R.string.notepad_selected_count, 2), list.supportActionBar!!.title)
        // Delete asks first; the dialog's positive button confirms.
        shadowOf(list).clickMenuItem(R.id.action_delete_selected)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(repository.loadNotes().isEmpty())
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.empty_hint).visibility)
        assertEquals(app.getString(R.string.notepad_count_format, 0), text(list, R.id.note_count))
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.fab_add).visibility)
    }

    @Test
    fun backLeavesSelectionModeBeforeTheScreen() {
        NotepadRepository(app).saveNote(NoteEntry("a", "A", "", "", 1L))
        val list = openList()
        shadowOf(list).clickMenuItem(R.id.action_multi_select)
        rows(list)[0].performClick()
        // The first back press only leaves selection mode: the screen stays, the check boxes hide
        // and the title returns.
        list.onBackPressedDispatcher.onBackPressed()
        assertFalse(list.isFinishing)
        assertEquals(View.GONE, rows(list)[0].findViewById<CheckBox>(R.id.note_check).visibility)
        assertEquals(app.getString(R.string.page_notepad_title), list.supportActionBar!!.title)
        list.onBackPressedDispatcher.onBackPressed()
        assertTrue(list.isFinishing)
    }
}
