/*
 * The contract between screens and their merge. Each lifecycle method receives the screen as any,
 * plus that screen's LifecycleManager and ExceptionManager. BaseActivity and BaseFragment call
 * these methods from their matching callbacks. onEvent receives every EventBus event the screen
 * gets, and navigate receives jump's arguments.
 */
package com.special.synthesize.layer.alayer.assist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.special.synthesize.essential.EventAny
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager

/**
 * What a screen hands its lifecycle, events and navigation to. The program injects the one
 * implementation (MergeTurth) through AppComponent.
 */
interface IMerge {
    /**
     * From an activity, inflater and container are null; from a fragment, they are the ones given
     * to onCreateView.
     */
    fun onCreate(any: Any?, inflater: LayoutInflater?, container: ViewGroup?, laM: LifecycleManager, exM: ExceptionManager)
    fun onStart(any: Any?, laM: LifecycleManager, exM: ExceptionManager)
    fun onResume(any: Any?, laM: LifecycleManager, exM: ExceptionManager)
    fun onPause(any: Any?, laM: LifecycleManager, exM: ExceptionManager)
    fun onStop(any: Any?, laM: LifecycleManager, exM: ExceptionManager)
    fun onDestroy(any: Any?, laM: LifecycleManager, exM: ExceptionManager)
    fun onEvent(any: Any?, eventAny: EventAny?)
    /**
     * route and extra are non-null Kotlin types, so the Java callers of jump must not pass null.
     */
    fun navigate(any: Any?, route: Any, extra: Any)
}
