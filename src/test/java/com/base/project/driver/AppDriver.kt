/*
 * Drives the app as a scripted user under Robolectric. drive reads action lines and runs each one
 * through tap, type, back, settle, restart or shot. It then settles the main looper and prints
 * what the screen shows. A stack of ActivityController objects models the back stack: open pushes
 * onto it, followActivities pops finished activities and pushes the ones the app starts, and
 * current is its top. roots, views and find only search the current activity's windows, so every
 * action and printout applies to the top activity. The toastsSeen and speechSeen counters make
 * printScreen report each toast and each spoken text once over the whole run.
 */
package com.base.project.driver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.SearchView
import android.widget.TextView
import com.base.project.presentation.splash.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowWindowManagerImpl
import standin.StandInServers
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Starts the app from its launcher activity under Robolectric and plays the host's part: it reads
 * actions one per line (file named by -Dactions, or stdin) and prints what the screen shows after
 * each, with the toasts, dialogs, speech and intents to other apps the device would show.
 *
 * Actions: `tap <id name | text> [#n]`, `type <id name> <text>`, `back`, `wait <ms>`, `restart`
 * (the launcher again, same app data), `screen`, `shot <file.png>`, `# comment`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppDriver {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Controllers in start order, with the last one on screen; only open adds to the stack, while
     * followActivities and restart remove from it.
     */
    private val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * How many of the application's shown toasts printScreen has already printed; toasts below
     * this index are skipped.
     */
    private var toastsSeen = 0
    /**
     * Index into the current engine's spoken text list up to which lines are printed; it goes back
     * to 0 when a new engine appears or the list shrinks.
     */
    private var speechSeen = 0
    /**
     * The text-to-speech instance that printScreen has already sent onInit to, so each instance
     * gets SUCCESS once.
     */
    private var ttsReady: TextToSpeech? = null

    @Test
    fun drive() {
        // The device has a text-to-speech engine for its own language.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        // No property, or "-", means stdin; for example -Dactions=script.txt reads that file
        // instead.
        val source = System.getProperty("actions", "-")
        // All lines are read before launch, so stdin is fully consumed before the app starts.
        val lines = if (source == "-") generateSequence(::readLine).toList() else File(source).readLines()
        launch()
        for (raw in lines) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            // Appending "" guarantees a second element: "back" splits to ["back"] and becomes verb
            // "back" with rest "", while "tap btnOk #2" gives verb "tap" and rest "btnOk #2".
            val (verb, rest) = (line.split(" ", limit = 2) + "").let { it[0] to it[1].trim() }
            when (verb) {
                "tap" -> tap(rest)
                "type" -> type(rest.substringBefore(" "), rest.substringAfter(" ", ""))
                "back" -> back()
                "wait" -> settle(rest.toLongOrNull() ?: 0L)
                "restart" -> restart()
                "screen" -> Unit
                "shot" -> shot(rest)
                else -> println("  unknown action: $verb")
            }
            // wait has already run its own settle; every other action gets one pass without moving
            // the clock, so posted work and newly started activities are followed before printing.
            if (verb != "wait") settle(0L)
            printScreen()
        }
        // Tears down from top to bottom, each inside runCatching, so one failing teardown does not
        // stop the others.
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    private fun launch() {
        // Prefers the manifest's launcher intent and falls back to SplashActivity when the package
        // manager reports none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(app, SplashActivity::class.java)
        open(intent)
        settle(0L)
        printScreen()
        // The launcher screen moves on by itself (the splash waits 2 s): let the clock run.
        val first = current()
        // 2500 ms covers the splash's 2 s with room to spare; the screen is printed again only if
        // a different activity, compared by identity, is now on top.
        settle(2500L)
        if (current() !== first) printScreen()
    }

    private fun restart() {
        // Same teardown as at the end of drive; the stack is emptied so launch starts fresh, while
        // preferences and the database stay.
        stack.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stack.clear()
        launch()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        // The previous top is paused and stopped but not destroyed, so followActivities can resume
        // it when the new one finishes.
        stack.lastOrNull()?.let { runCatching { it.pause().stop() } }
        // Needs an explicit intent; an intent without a component throws here.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, resume and visible before it becomes the
        // top of the stack.
        stack += Robolectric.buildActivity(cls, intent).setup()
        println("  [screen] ${cls.simpleName}")
    }

    /** Runs the main looper (and the clock by [millis]) and follows activities started or finished. */
    private fun settle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        do {
            // The clock moves in steps of at most 100 ms so activities started mid-wait are
            // followed at each step: wait 250 runs 100, 100 and 50. With 0 the body runs once with
            // a plain idle.
            val step = minOf(left, 100L)
            if (step > 0) looper.idleFor(Duration.ofMillis(step)) else looper.idle()
            left -= step
            followActivities()
        } while (left > 0)
        // Background threads (Room, Glide, HTTP) answer in real time, as on a device.
        repeat(6) { Thread.sleep(50); looper.idle(); followActivities() }
    }

    private fun followActivities() {
        while (true) {
            // nextStartedActivity consumes each recorded intent, so this loop drains them in start
            // order.
            val intent = shadowOf(app).nextStartedActivity ?: break
            val component = intent.component
            // Only intents naming a component in this package open a screen; implicit intents and
            // intents for other packages are just printed.
            if (component != null && component.packageName == app.packageName) {
                open(intent)
            } else {
                // Extras are printed as a key-to-value map so the target app's inputs show up in
                // the output.
                println("  [intent to another app] action=${intent.action} data=${intent.data}" +
                    (intent.extras?.let { b -> " extras=" + b.keySet().associateWith { b.get(it) } } ?: ""))
            }
        }
        var changed = false
        // Pops only from the top: a finishing activity under a live one stays until it becomes the
        // top.
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            runCatching { done.pause().stop().destroy() }
            changed = true
        }
        // The activity now exposed goes through restart and resume, as on returning to it.
        if (changed) stack.lastOrNull()?.let { runCatching { it.restart().resume() } }
    }

    private fun current(): Activity? = stack.lastOrNull()?.get()

    /** The windows of the current activity (its own, its dialogs and pop-ups), top-most first. */
    private fun roots(): List<View> {
        val activity = current() ?: return emptyList()
        // Robolectric's window manager shadow lists every window view added in the app, not only
        // this activity's.
        val wm = Shadow.extract<ShadowWindowManagerImpl>(activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        // Keeps shown windows that are this activity's decor view or whose context unwraps to it;
        // reversed so the last added, the top-most, comes first.
        return wm.views.filter { it.isShown && (it === activity.window.decorView || owner(it.context) === activity) }.asReversed()
    }

    /**
     * Walks ContextWrapper base contexts, as in themed dialog contexts, until it reaches an
     * Activity; returns null for the application or other contexts.
     */
    private fun owner(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> owner(context.baseContext)
        else -> null
    }

    /**
     * Lazy depth-first pre-order: each parent comes before its children, and children come in
     * index order.
     */
    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** The [index]-th visible view (0 first) with that id name, text or content description. */
    private fun find(target: String, index: Int = 0): View? {
        // getIdentifier gives 0 when target is not an id name in this package, so the id filter is
        // skipped.
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        // Windows are searched top-most first, and within each window id, then text, then content
        // description, so a match in a dialog wins over one beneath it.
        for (root in roots()) {
            val visible = views(root).filter { it.isShown }
            visible.filter { id != 0 && it.id == id }.elementAtOrNull(index)?.let { return it }
            visible.filter { (it as? TextView)?.text?.toString()?.trim().equals(target, true) }.elementAtOrNull(index)?.let { return it }
            visible.filter { it.contentDescription?.toString().equals(target, true) }.elementAtOrNull(index)?.let { return it }
        }
        return null
    }

    private fun tap(spec: String) {
        // "name #n" taps the n-th match (1 first), e.g. the star of the second row.
        val target = spec.substringBeforeLast(" #")
        // "star #2" gives target "star" and index 1; "star #x" gives index 0; without " #" the
        // index is 0.
        val index = if (target == spec) 0 else (spec.substringAfterLast(" #").toIntOrNull() ?: 1) - 1
        var view = find(target, index) ?: return println("  nothing to tap: $spec")
        // Climbs from the found view to the first clickable ancestor, such as a TextView inside a
        // clickable row.
        while (true) {
            val parent = view.parent
            // Rows of an AdapterView, such as a ListView or popup menu list, get an item click
            // with their position, so item-click listeners run instead of a view click.
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(view)
                parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
                return
            }
            // Stops at a clickable view or at the window root, whose parent is not a View; the
            // last view reached is clicked either way.
            if (view.isClickable || parent !is View) break
            view = parent
        }
        view.performClick()
    }

    private fun type(target: String, text: String) {
        // Only the first match is used; a SearchView gets the query without submitting it.
        when (val view = find(target)) {
            is SearchView -> view.setQuery(text, false)
            is EditText -> view.setText(text)
            else -> println("  nothing to type into: $target")
        }
    }

    private fun back() {
        val activity = current() ?: return
        // The latest dialog in the whole app; it receives back only if it is showing and belongs
        // to the current activity, otherwise the activity does.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing && owner(dialog.context) === activity) dialog.onBackPressed()
        else activity.onBackPressed()
    }

    private fun shot(path: String) {
        // The last root is the bottom-most window, normally the activity's own, and it sets the
        // bitmap size.
        val root = roots().lastOrNull() ?: return
        // coerceAtLeast(1) keeps the size positive when the root has not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Drawn bottom first so dialogs and pop-ups land over the activity.
        roots().asReversed().forEach { it.draw(canvas) }
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [screenshot] $path")
    }

    private fun printScreen() {
        val activity = current()
        println("  [on screen] ${activity?.javaClass?.simpleName ?: "nothing"}")
        for (root in roots()) {
            // Only visible, non-blank TextViews, in traversal order; line breaks print as " / ".
            views(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }
                .forEach { println("    " + (it as TextView).text.toString().replace("\n", " / ")) }
        }
        val toasts = shadowOf(app).shownToasts
        // shownToasts keeps growing over the run, so starting from toastsSeen prints only the new
        // toasts.
        while (toastsSeen < toasts.size) {
            val toast = toasts[toastsSeen++]
            // Uses the toast's own TextView when it has one, otherwise the text of the latest
            // toast.
            println("  [toast] " + ((toast.view as? TextView)?.text ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))
        }
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { tts ->
            // The device's engine is ready once asked for, as a real one reports it.
            if (tts !== ttsReady) {
                ttsReady = tts
                shadowOf(tts).onInitListener?.onInit(TextToSpeech.SUCCESS)
                speechSeen = 0
            }
            val spoken = shadowOf(tts).spokenTextList
            // If the list got shorter, the counter restarts so the new lines are not skipped.
            if (spoken.size < speechSeen) speechSeen = 0
            while (speechSeen < spoken.size) println("  [speech] " + spoken[speechSeen++])
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The servers run before JUnit starts drive, so network calls from the app get
            // answers.
            StandInServers.start()
            // Runs drive as a JUnit test; the exit code is 0 on success, otherwise 1 after the
            // failure traces are printed.
            val result = JUnitCore.runClasses(AppDriver::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
