package com.special.integration.layer.alayer.main.assist

/**
 * The main screen reports through WelcomeApi; the model holds no data.
 */
class MainModel : MainContract.Model
