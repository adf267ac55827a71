package com.special.integration.layer.alayer.welcome.assist

/**
 * The launch flow keeps its data in WelcomeApi and ReadAndWrite; the model holds none.
 */
class WelcomeModel : WelcomeContract.Model
