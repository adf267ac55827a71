/*
 * Binds each gallery row from WidgetGalleryRepository to a pair of clock previews and turns a tap
 * on a preview into the caller's onPick callback with that preview's style id. Holder caches the
 * row's views, and applyClockStyle maps a style id to clock formats, a text color and whether a
 * date line is shown.
 */
package com.talvetor.wuyezhu.layer.widget

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextClock
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvetor.wuyezhu.layer.widget.assist.WidgetGalleryRepository
import com.talvetor1.wuyezhu.R

/**
 * 每一行展示一种风格的左右两个预览，点击预览即选择对应样式。
 */
class WidgetStyleAdapter(
    private val onPick: (styleId: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list reference is read once when the adapter is built; getItemCount and binding both use
     * this same list.
     */
    private val rows = WidgetGalleryRepository.rows

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val leftPreview: FrameLayout = view.findViewById(R.id.preview_left)
        val rightPreview: FrameLayout = view.findViewById(R.id.preview_right)
        val leftTime: TextClock = view.findViewById(R.id.preview_left_time)
        val rightTime: TextClock = view.findViewById(R.id.preview_right_time)
        val rightDate: TextClock = view.findViewById(R.id.preview_right_date)
        val rowTitle: TextView = view.findViewById(R.id.row_title)

        companion object {
            /**
             * 设置时钟样式
             * @param clock 时钟 TextClock 控件
             * @param dateClock 日期 TextClock 控件，null 则不处理日期显示
             * @param styleId 样式 ID
             */
            @JvmStatic
            fun applyClockStyle(clock: TextClock, dateClock: TextClock?, styleId: Int) {
                // Odd ids show the date, but a negative odd id gives -1 from Kotlin's %, so it
                // shows none. For example, 7 shows the date in #333333 under a #1A1A1A clock,
                // while 4 gives a white clock and hides the date.
                val showDate = styleId % 2 == 1
                // 这些样式的日期使用深灰色文字
                val dark = styleId in listOf(0, 1, 6, 7)

                // 设置时钟格式
                clock.format24Hour = WidgetClockStyleFormats.format24Hour(styleId)
                clock.format12Hour = WidgetClockStyleFormats.format12Hour(styleId)

                // 根据styleId设置时钟颜色
                when (styleId) {
                    0, 1 -> clock.setTextColor(Color.parseColor("#1A1A1A"))
                    2, 3 -> clock.setTextColor(Color.WHITE)
                    4, 5 -> clock.setTextColor(Color.WHITE)
                    6, 7 -> clock.setTextColor(Color.parseColor("#1A1A1A"))
                    8, 9 -> clock.setTextColor(Color.WHITE)
                    else -> clock.setTextColor(Color.WHITE)
                }

                // 处理日期显示
                if (dateClock != null) {
                    if (showDate) {
                        dateClock.visibility = View.VISIBLE
                        // Both formats are identical, so the date line does not change with the
                        // system 12/24-hour setting.
                        dateClock.format24Hour = "yyyy/MM/dd EEEE"
                        dateClock.format12Hour = "yyyy/MM/dd EEEE"
                        dateClock.setTextColor(if (dark) Color.parseColor("#333333") else Color.WHITE)
                    } else {
                        dateClock.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_widget_style_row, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns Holder.
        val h = holder as Holder
        val row = rows[position]
        // 绑定行标题
        h.rowTitle.text = row.title

        // 设置左侧预览背景及时钟样式
        h.leftPreview.setBackgroundResource(row.leftBackground)
        h.rightPreview.setBackgroundResource(row.rightBackground)
        // Passing null leaves the left preview without a date even when its style id is odd.
        Holder.applyClockStyle(h.leftTime, null, row.leftStyleId)

        // 设置右侧预览时钟样式
        Holder.applyClockStyle(h.rightTime, h.rightDate, row.rightStyleId)

        // 左侧预览点击事件：选择左侧样式
        h.leftPreview.setOnClickListener {
            onPick(row.leftStyleId)
        }
        // 右侧预览点击事件：选择右侧样式
        h.rightPreview.setOnClickListener {
            onPick(row.rightStyleId)
        }
    }
}
