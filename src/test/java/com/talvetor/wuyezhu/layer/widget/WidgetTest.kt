/*
 * Robolectric tests of the clock widgets through the AppWidgetManager shadow. create() has the
 * shadow instantiate a provider and bind a new widget to it, and getViewFor gives that widget's
 * view after the provider has updated it, so tests read the chosen style and whether the date
 * shows. The gallery stores a tapped preview's style under pending_style_id and asks the launcher
 * to pin a desk clock; the desk clock provider takes that style when its widget is created.
 * Robolectric starts each test with fresh preferences, so a desk clock created with nothing
 * pending gets style 0.
 */
package com.talvetor.wuyezhu.layer.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextClock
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val app: Context = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val widgets = shadowOf(manager)
    /**
     * The preferences where the gallery leaves pending_style_id for the next desk clock.
     */
    private val deskPrefs = app.getSharedPreferences("desk_widget_prefs", Context.MODE_PRIVATE)

    private fun openGallery(): RecyclerView {
        val activity = Robolectric.buildActivity(WidgetGalleryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 5000)
        return recycler
    }

    /**
     * Every provider is created over the widget_desk_clock layout, and the date and time views
     * read below are looked up in it.
     */
    private fun create(provider: Class<out AppWidgetProvider>): Int = widgets.createWidget(provider, R.layout.widget_desk_clock)

    private fun dateShown(id: Int) = widgets.getViewFor(id).findViewById<TextClock>(R.id.widget_date).visibility == View.VISIBLE

    @Test
    fun tapOnAPreviewStoresItsStyleAndPinsADeskClockThatTakesIt() {
        widgets.setRequestPinAppWidgetSupported(true)
        val recycler = openGallery()
        // the guide of a fresh start: "got it" acknowledges it
        val guide = ShadowDialog.getLatestDialog() as AlertDialog
        guide.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getSharedPreferences("widget_shortcut_guide", Context.MODE_PRIVATE).getBoolean("user_ack_desktop_shortcut_guide", false))

        assertEquals(5, recycler.adapter!!.itemCount)
        recycler.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.preview_right).performClick()
        // The right preview of row 3 stands for style 7, stored as pending before any widget
        // exists.
        assertEquals(7, deskPrefs.getInt("pending_style_id", -1))
        assertEquals(app.getString(R.string.widget_pin_requested), ShadowToast.getTextOfLatestToast())
        // The pin request already leaves one desk clock id in the shadow manager.
        assertEquals(1, manager.getAppWidgetIds(ComponentName(app, DeskClockAppWidgetProvider::class.java)).size)

        // the launcher places the widget: it takes the pending style, an odd one with the date
        val id = create(DeskClockAppWidgetProvider::class.java)
        assertEquals(7, DeskWidgetPrefs.getStyle(app, id))
        assertTrue(dateShown(id))
        // The time view gets the 24-hour format that WidgetClockStyleFormats gives for style 7.
        assertEquals(WidgetClockStyleFormats.format24Hour(7), widgets.getViewFor(id).findViewById<TextClock>(R.id.widget_time).format24Hour)
    }

    @Test
    fun withoutLauncherSupportNothingIsPinned() {
        widgets.setRequestPinAppWidgetSupported(false)
        openGallery().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.preview_left).performClick()
        assertEquals(app.getString(R.string.widget_pin_unsupported), ShadowToast.getTextOfLatestToast())
        // When the launcher cannot pin, only the unsupported toast shows and no style is stored.
        assertFalse(deskPrefs.contains("pending_style_id"))
    }

    @Test
    fun providerWithoutStoredStyleWritesAndUsesItsDefault() {
        // Each of these providers writes its own default when created with none stored; 4, 5, 8
        // and 9 cover both parities.
        val defaults = mapOf(
            LandscapeClockAppWidgetProvider::class.java to 4, LandscapeClockWideAppWidgetProvider::class.java to 5,
            WaterClockAppWidgetProvider::class.java to 8, WaterClockWideAppWidgetProvider::class.java to 9
        )
        for ((provider, style) in defaults) {
            val id = create(provider)
            assertEquals(style, DeskWidgetPrefs.getStyle(app, id))
            // odd styles show the date, even ones hide it
            assertEquals(style % 2 == 1, dateShown(id))
        }
    }

    @Test
    fun deletingAWidgetClearsItsStyle() {
        val id = create(DeskClockAppWidgetProvider::class.java)
        assertEquals(0, DeskWidgetPrefs.getStyle(app, id))
        // Sends the deleted broadcast straight to the widget's provider; AppWidgetProvider reads
        // EXTRA_APPWIDGET_ID and passes that id on to onDeleted.
        widgets.getAppWidgetProviderFor(id).onReceive(
            app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        )
        assertEquals(-1, DeskWidgetPrefs.getStyle(app, id))
    }
}
