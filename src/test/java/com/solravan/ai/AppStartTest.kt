/*
 * Checks how the program starts: App created from the manifest, the launcher's routing by saved
 * session, and Hilt injection of screens and view models. Each test clears in-memory singletons,
 * then starts BackendStub, which tearDown stops. Routing is read from the launcher intent's
 * SplashActivity after its delay, while the Hilt checks read the generated component classes and
 * their annotations through reflection.
 */
package com.solravan.ai

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.common.foundation.mvvm.BaseViewModel
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.Intro3Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.SplashActivity
import com.solravan.stub.BackendStub
import dagger.Subcomponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The program's start: App from the manifest, the launcher activity and where it routes, and the
 * dependency injection every screen gets from App's component.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Started again for each test and stopped in tearDown.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        AppProcess.restart()
        backend = BackendStub.start()
    }

    @After
    fun tearDown() = backend.stop()

    /** Starts the manifest's launcher activity and returns the screen it routes to. */
    private fun routeFromLauncher(): String? {
        val app = RuntimeEnvironment.getApplication() as App
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Advances the clock by exactly the splash's delay; the splash must then be finishing and
        // is expected to have started its target. Null comes back if it started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.DELAY_MILLIS))
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun launcherRoutesToWelcomeWhenNobodyIsSignedIn() {
        assertEquals(Intro3Activity::class.java.name, routeFromLauncher())
    }

    @Test
    fun launcherRoutesBySavedSession() {
        // A token alone routes to Intro2Activity; adding INTRO_FINISH routes to HomeActivity. The
        // second call builds a new splash, so it reads the updated cache.
        CacheManager.setToken("saved-token")
        assertEquals(Intro2Activity::class.java.name, routeFromLauncher())

        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        assertEquals(HomeActivity::class.java.name, routeFromLauncher())
    }

    @Test
    fun everyEntryPointExtendsItsHiltBase() {
        // Each Hilt activity or fragment adds its _GeneratedInjector interface to these
        // components.
        val injectors = App_HiltComponents.ActivityC::class.java.interfaces.toList() +
            App_HiltComponents.FragmentC::class.java.interfaces.toList()
        val entryPoints = injectors.filter { it.simpleName.endsWith("_GeneratedInjector") }
        // Keeps the loop from passing with nothing checked if the name filter stops matching.
        assertTrue(entryPoints.size > 100)
        entryPoints.forEach { injector ->
            val entryPoint = Class.forName(injector.name.removeSuffix("_GeneratedInjector"))
            // The Hilt base is looked up by name in the entry point's own package.
            val hiltBase = Class.forName("${entryPoint.`package`!!.name}.Hilt_${entryPoint.simpleName}")
            assertTrue("${entryPoint.name} extends ${hiltBase.simpleName}", hiltBase.isAssignableFrom(entryPoint))
        }
    }

    @Test
    fun screenIsInjectedAndItsViewModelsComeFromTheComponent() {
        val activity = Robolectric.buildActivity(Intro3Activity::class.java, Intent()).setup().get()
        val component = activity.generatedComponent()
        assertTrue(component is App_HiltComponents.ActivityC)
        assertNotNull(activity.loginViewModel.generalRepository)

        // Every ViewModel bound in the ViewModel component is a key of the activity's map and is built
        // by Hilt's factory, with the GeneralRepository its base class takes by member injection.
        val keys = component.javaClass.getMethod("getViewModelKeys")
            .apply { isAccessible = true }.invoke(component) as Map<*, *>
        // The view models bound in ViewModelC are found by their modules' names, stripping the
        // part from _HiltModules on to get each class.
        val bound = App_HiltComponents.ViewModelC::class.java.getAnnotation(Subcomponent::class.java)!!.modules
            .map { it.java.name }.filter { it.endsWith("_HiltModules\$BindsModule") }
            .map { Class.forName(it.substringBefore("_HiltModules")) }
        // Must be changed whenever a Hilt view model is added or removed.
        assertEquals(31, bound.size)
        bound.forEach { viewModelClass ->
            assertTrue(viewModelClass.name, keys.containsKey(viewModelClass))
            @Suppress("UNCHECKED_CAST")
            val viewModel = ViewModelProvider(activity)[viewModelClass as Class<ViewModel>]
            // A null generalRepository means the base class's member injection did not run.
            assertNotNull(viewModelClass.name, (viewModel as BaseViewModel).generalRepository)
        }
    }
}
