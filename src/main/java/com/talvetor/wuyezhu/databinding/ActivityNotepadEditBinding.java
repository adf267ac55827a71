/*
 * Finds the title, content and tag editors and the save button once, inside the given root, when
 * the binding is built. NotepadEditActivity reads these to prefill an existing note and to build
 * the note it saves.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout activity_notepad_edit.
 */
public abstract class ActivityNotepadEditBinding extends ViewDataBinding {
    public final EditText editTitle;
    public final EditText editContent;
    public final EditText editTag;
    public final Button btnSave;

    protected ActivityNotepadEditBinding(Object component, View root) {
        super(component, root, 0);
        editTitle = root.findViewById(R.id.edit_title);
        editContent = root.findViewById(R.id.edit_content);
        editTag = root.findViewById(R.id.edit_tag);
        btnSave = root.findViewById(R.id.btn_save);
    }
}
