package com.solravan.ai

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.solravan.stub.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): `mvn -o test -Dtest=StartApp`. Robolectric creates App from the
 * manifest; this starts the backend stand-in (which points the app at itself), starts the manifest's
 * content providers as Android does, then the launcher activity from its launcher intent, and follows
 * the screens the app opens by itself, saving a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class StartApp {
    @Test
    fun start() {
        val backend = BackendStub.start()
        try {
            val app = RuntimeEnvironment.getApplication() as App
            app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
            var shown = 0
            while (intent != null && shown < MAX_SCREENS) {
                @Suppress("UNCHECKED_CAST")
                val screen = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(screen, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                val file = File(screens, "${++shown}-${screen.simpleName}.png")
                save(activity, file)
                println("Shown: ${screen.name} -> $file")
                // The app routes on by itself (the splash after its delay) or stays on this screen.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(ROUTE_WAIT_SECONDS))
                intent = shadowOf(activity).nextStartedActivity
            }
        } finally {
            backend.stop()
        }
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        private const val MAX_SCREENS = 5
        private const val ROUTE_WAIT_SECONDS = 5L
    }
}
