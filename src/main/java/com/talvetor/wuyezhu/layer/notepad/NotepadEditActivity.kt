package com.talvetor.wuyezhu.layer.notepad

import androidx.appcompat.app.AppCompatActivity

// SKELETON (issue 9 fills it in)
class NotepadEditActivity : AppCompatActivity()
