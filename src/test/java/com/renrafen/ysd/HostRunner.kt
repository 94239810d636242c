package com.renrafen.ysd

import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import javax.inject.Named

/**
 * Robolectric as the app's host, made to do what a device does before Application.onCreate:
 * create the content providers in the manifest (the library's Ktx is one). Robolectric has the
 * step but leaves it off.
 */
class HostRunner(testClass: Class<*>) : RobolectricTestRunner(testClass, injector) {
    companion object {
        // One injector for all test classes, as RobolectricTestRunner keeps: they then share a
        // sandbox, the only class loader that can load the app's native library.
        private val injector =
            defaultInjector().bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(HostEnvironment::class.java)).build()
    }
}

class HostEnvironment(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }
}
