/*
 * Logs the answer to a switch-data report at error level under tag "_Master", both on success and
 * on failure. The parsed ConfigInfo and the codes are ignored, so the outcome changes nothing
 * else.
 */
package com.special.integration.layer.alayer.main.assist

import com.blankj.utilcode.util.LogUtils
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.synthesize.common.http.assist.view.HttpCommonView

/**
 * The answer to MainPresenter.submitSwitchData: only logged.
 */
class MainPresenterSubmitDataCallback : HttpCommonView<ConfigInfo>() {
    override fun onSuccess(message: String, data: String?, code: Int, t: ConfigInfo?) {
        LogUtils.e("_Master", "submitSwitchData=onSuccess,message=$message,data=$data")
    }

    override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
        LogUtils.e("_Master", "submitSwitchData=onFailure,message=$message,data=$data")
    }
}
