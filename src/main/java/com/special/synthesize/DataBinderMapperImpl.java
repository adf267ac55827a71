package com.special.synthesize;

/**
 * The framework module's mapper: the framework has no data-binding layout of its own, so it maps
 * none, as the adapters' mapper.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
