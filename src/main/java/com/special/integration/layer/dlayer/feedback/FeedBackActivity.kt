/*
 * Collects a contact number and feedback text, and checks that neither is empty. It then shows a
 * progress dialog for about one second before reporting success. Two text watchers keep the UI in
 * step while typing: one toggles the required marker on the contact label, and the other mirrors
 * the feedback length into a counter. On a valid submit, onClick opens the progress dialog held by
 * Popup and starts the inner Timer. The Timer's onFinish dismisses that dialog, clears the
 * feedback, resets the counter and shows a toast. The status bar style is set in initView and
 * again on every resume.
 */
package com.special.integration.layer.dlayer.feedback

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.databinding.InteActivityFeedbackBinding
import com.special.integration.databinding.InteIncludeEscTitleBinding
import com.special.integration.external.view.Popup
import com.special.synthesize.common.Tool
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor1.wuyezhu.R

@Route(path = "/Irp/RDLAYER/FeedBack")
class FeedBackActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : InteActivityFeedbackBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View ,View.OnClickListener{
    lateinit var titleBinding: InteIncludeEscTitleBinding
    override fun initBindLayout(): Int {
        return R.layout.inte_activity_feedback
    }
    override fun initPresenter(): MVPContract.Presenter<*, *, *> {
        return BasePresenter<M, V, I>(context)
    }

    /**
     * The title include is bound from the main binding's root, so its back button shares this
     * activity's click listener.
     */
    override fun initView() {
        //设置状态栏颜色和样式
        Tool.setStatusBarStyle(this, false)

        titleBinding = InteIncludeEscTitleBinding.bind(binding.root)
        titleBinding.back.setOnClickListener(this)
        titleBinding.title.text = "意见反馈"

        binding.enter.setOnClickListener(this)

        binding.sjh.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // A trailing asterisk marks the contact field as required and stays only while it
                // is empty, so typing "1" drops it and deleting back to "" restores it.
                override fun afterTextChanged(editable: Editable) {
                    val text: String = editable.toString()
                    val isEmpty = TextUtils.isEmpty(text)
                    if (!isEmpty) {
                        binding.lxfs.text = "联系方式"
                    } else {
                        binding.lxfs.text = "联系方式*"
                    }
                }
            }
        )

        binding.edittext.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                // This runs on every change, including the programmatic clear in Timer.
                override fun afterTextChanged(editable: Editable) {
                    //显示已输入的字数
                    binding.num.text = editable.length.toString()
                }
            }
        )
    }

    override fun onClick(view: View?) {
        if (view === titleBinding.back) {
            finishMVPActivity()
        }else if (view === binding.enter) {
            val sjh: Editable? = binding.sjh.text
            // The checks run in order and return on the first failure, so an empty contact field
            // hides any message about empty feedback.
            if (sjh == null || sjh.length == 0) {
                Hint.show(this, "请输入手机号")
                return
            }

            val mind: Editable? = binding.edittext.text
            if (mind == null || mind.length == 0) {
                Hint.show(this, "请输入您要反馈的内容~")
                return
            }

            //显示提交进度对话框
            Popup.showProgressPostDialog(this, "提交中，请等待几秒")

            //启动倒计时， 1000毫秒 = 1秒
            Timer().start()
        }
    }

    override fun onResume() {
        super.onResume()
        //设置状态栏颜色和样式
        Tool.setStatusBarStyle(this, false)
    }

    /**
     * Both the total duration and the tick interval are 1000 ms, so onFinish fires after about one
     * second and onTick does nothing. As an inner class, it can reach binding and the activity
     * context.
     */
    inner class Timer : CountDownTimer(1000, 1000) {
        override fun onFinish() {
            //关闭提交进度对话框
            if (Popup.progressPostDialog != null) {
                Popup.progressPostDialog!!.dismiss()
            }

            binding.num.text = "0"
            // Clearing the text fires the feedback watcher, which writes "0" again. The contact
            // field is not cleared, so its label keeps no asterisk.
            binding.edittext.setText("")

            //显示提交成功提示
            Popup.popupToast(this@FeedBackActivity, "提交成功", 2000)
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }
}
