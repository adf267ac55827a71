package com.special.integration.essential

/**
 * The ad ids and marks that the config from the backend sets (WelcomePresenter.setADData), and the
 * category whose keys are fetched before the main screen (none: straight to main).
 */
object Constants {
    var APPID_AD = ""
    var APPName_AD = ""
    var AD_KP = ""
    var AD_CP = ""
    var AD_BN = ""
    var AD_JL = ""
    var mark = ""
    var CATEGORY_ID: String? = ""
}
