package com.special.synthesize.secret.inject.module;

/**
 * The module AppComponent draws its parts from; they come from Certificate.
 */
public final class CommonModule {
}
