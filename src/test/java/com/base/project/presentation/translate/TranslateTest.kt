/*
 * Covers the voice-assistant screen opened from the main activity: the premium gate on the
 * microphone, the RECORD_AUDIO permission flow, speech recognition, stored recent phrases, and
 * their translation and speech. Recents are seeded and read through TranslateRecentRepository from
 * Koin, and the visible list is read from its adapter's current list. Permission answers are
 * replayed by hand: answerPermission sets the shadow's rationale flag and the granted state, then
 * calls onRequestPermissionsResult with the last request's code. Dialogs, toasts, recognizers and
 * text-to-speech are each taken from their shadow's latest instance.
 */
package com.base.project.presentation.translate

import android.Manifest.permission.RECORD_AUDIO
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.SpeechRecognizer.*
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.base.project.R
import com.base.project.TestSupport.becomePremium
import com.base.project.TestSupport.currentFragment
import com.base.project.TestSupport.freshStart
import com.base.project.TestSupport.idle
import com.base.project.TestSupport.idleUntil
import com.base.project.TestSupport.startMain
import com.base.project.presentation.main.MainActivity
import com.base.project.presentation.subscription.SubscriptionActivity
import com.base.project.util.permissions.PermissionResult
import com.base.project.util.permissions.resolvePermissionState
import com.base.project.util.prefManager.PrefManager
import com.base.project.util.recognizerManager.RecognizerError.*
import com.base.project.util.recognizerManager.SpeechRecognizerManager.Companion.mapError
import com.base.project.util.view.multipulseanimation.MultiPulseLayout
import com.domain.models.TranslateRecent
import com.domain.repository.CountryRepository
import com.domain.repository.TranslateRecentRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.util.Date
import java.util.Locale

/** Job 9: the voice assistant, with its gate, permission flow, recognition, recents and translation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TranslateTest {

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        freshStart()
        main = startMain().get()
    }

    /**
     * Looked up on each access, so seeding and reads both go to the repository in the current
     * global Koin context.
     */
    private val recents get() = GlobalContext.get().get<TranslateRecentRepository>()
    /**
     * Every seeded phrase is stored under fr_FR; at sets its creation time in milliseconds, which
     * decides the order of the recents.
     */
    private fun save(text: String, at: Long) =
        runBlocking { recents.save(TranslateRecent(text = text, createdAt = Date(at), langCode = "fr_FR")) }

    private fun open() {
        main.findViewById<View>(R.id.btnVoiceAssistant).performClick()
        idleUntil { (currentFragment(main) as? TranslateFragment)?.view != null }
    }

    private fun <T : View> view(id: Int): T = currentFragment(main)!!.requireView().findViewById(id)
    private fun text(id: Int) = view<TextView>(id).text?.toString()
    /**
     * Each tap idles afterwards, so the click's work runs before the next step.
     */
    private fun tap(id: Int) = view<View>(id).performClick().also { idle(600) }
    private fun list() = view<RecyclerView>(R.id.resultRecycler)
    private fun rows() = (list().adapter as TranslateResultRecentAdapter).currentList
    private fun tapRow(position: Int) {
        // A view holder exists only once its row has been laid out.
        idleUntil { list().findViewHolderForAdapterPosition(position) != null }
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The user answers the system's permission dialog; [rationale] = the system would ask again. */
    private fun answerPermission(granted: Boolean, rationale: Boolean = false) {
        // This is the request made by the mic tap; its code and permissions are passed back
        // unchanged below.
        val request = shadowOf(main).lastRequestedPermission
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(RECORD_AUDIO, rationale)
        // The grant comes before the result is delivered, so a later permission check sees it.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO)
        // What the system's answer does first: the activity may ask again.
        ReflectionHelpers.setField(main, "mHasCurrentPermissionsRequest", false)
        // The activity gets the result directly, with one grant result for the single requested
        // permission.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        idle()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun allow() = dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { idle() }
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    /**
     * Shadow of the most recently created speech recognizer.
     */
    private fun recognizer() = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    /**
     * Builds the results bundle a recognizer delivers; for example, heard("bonjour", "bon jour")
     * gives two candidates under RESULTS_RECOGNITION.
     */
    private fun heard(vararg texts: String) =
        Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(*texts)) }

    @Test
    fun freeUserSeesTheSelectedCountryAndTheMicOpensTheSubscription() {
        open()
        assertEquals("United States", text(R.id.countryName))
        assertNotNull(view<ImageView>(R.id.flagImage).drawable)
        tap(R.id.micButton)
        // For a free user the mic starts the subscription and never asks for the microphone
        // permission.
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        assertNull(shadowOf(main).lastRequestedPermission)
    }

    @Test
    fun premiumUserSpeaksAPhraseThatIsStoredTranslatedAndSpoken() {
        PrefManager.hadReviewed = false
        // Makes the default locale available to the text-to-speech shadow.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault())
        val countries = GlobalContext.get().get<CountryRepository>()
        // France is selected before the screen opens, so recognition is requested in French.
        runBlocking { countries.setSelectedCountry(countries.getAll().first().first { it.countryName == "France" }) }
        becomePremium(main)
        open()
        tap(R.id.micButton)
        answerPermission(granted = true)
        // The recognizer intent carries only the language part of fr_FR.
        assertEquals("fr", recognizer().lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))

        recognizer().triggerOnReadyForSpeech(Bundle()).also { idle() }
        assertEquals(main.getString(R.string.voice_listening), text(R.id.speechText))
        assertTrue(view<MultiPulseLayout>(R.id.waveView).pulseDrawables.isNotEmpty())
        recognizer().triggerOnPartialResults(heard("bon")).also { idle() }
        assertEquals("bon", text(R.id.speechText))
        recognizer().triggerOnResults(heard("bonjour", "bon jour"))
        // Only the first candidate, bonjour, is stored; the second is dropped.
        idleUntil { rows().map { it.text } == listOf("bonjour") }
        assertEquals("fr_FR", runBlocking { recents.getAll().first() }.single().langCode)
        // The pulse animation stops once the final result arrives.
        assertTrue(view<MultiPulseLayout>(R.id.waveView).pulseDrawables.isEmpty())

        tapRow(0)
        idleUntil { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The init listener is called by hand with SUCCESS, and the spoken text is checked only
        // after that.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        idle()
        // What is spoken is the translation returned for bonjour, not the stored phrase.
        assertEquals("hello", shadowOf(tts).lastSpokenText)
    }

    @Test
    fun aPhraseTheServerCannotTranslateShowsTheErrorToast() {
        PrefManager.hadReviewed = true
        // The phrase the server cannot translate is seeded as the only recent.
        save("xyzzy", 1000)
        open()
        tapRow(0)
        idleUntil { ShadowToast.getTextOfLatestToast() == main.getString(R.string.voice_error) }
        // No text-to-speech is created when the translation fails.
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance())
    }

    @Test
    fun recentsComeNewestFirstAndSelectionModeSelectsAndDeletes() {
        save("a", 1000); save("b", 3000); save("c", 2000)
        open()
        // Newest first: b at 3000, c at 2000, a at 1000.
        idleUntil { rows().map { it.text } == listOf("b", "c", "a") }
        // A lambda, so each call reads the adapter's current list.
        val selected = { rows().map { it.isSelected } }
        tap(R.id.btnToggleSelection)
        tapRow(1)
        idleUntil { selected() == listOf(false, true, false) }
        // With some but not all rows selected, the button offers select all; with all selected it
        // offers unselect all.
        assertEquals(main.getString(R.string.voice_select_all), text(R.id.btnSelectAll))
        tap(R.id.btnSelectAll)
        idleUntil { selected() == listOf(true, true, true) }
        assertEquals(main.getString(R.string.voice_unselect_all), text(R.id.btnSelectAll))
        tap(R.id.btnSelectAll)
        idleUntil { selected() == listOf(false, false, false) }
        tapRow(0)
        tapRow(2)
        idleUntil { selected() == listOf(true, false, true) }
        // Deletes rows 0 and 2, b and a, from the list and from the repository.
        tap(R.id.btnDelete)
        idleUntil { rows().map { it.text } == listOf("c") }
        assertEquals(listOf("c"), runBlocking { recents.getAll().first() }.map { it.text })
        // After the deletion the screen leaves selection mode.
        idleUntil { view<View>(R.id.btnLanguage).visibility == View.VISIBLE }
    }

    @Test
    fun permissionAnswersResolveToListeningOrTheirDialogs() {
        // A granted RECORD_AUDIO resolves to Granted, and a refusal with a null activity resolves
        // to Denied; both are compared by identity with their shared instance.
        assertSame(PermissionResult.Granted.instance, resolvePermissionState(main, mapOf(RECORD_AUDIO to true)))
        assertSame(PermissionResult.Denied.instance, resolvePermissionState(null, mapOf(RECORD_AUDIO to false)))
        becomePremium(main)
        open()
        tap(R.id.micButton)
        // Denied but askable again: the explanation, whose "Allow" asks once more.
        val first = shadowOf(main).lastRequestedPermission
        answerPermission(granted = false, rationale = true)
        assertEquals(main.getString(R.string.voice_mic_access_message), message())
        allow()
        // A new request object shows that Allow asked again.
        assertNotSame(first, shadowOf(main).lastRequestedPermission)
        // Denied for good: only the app settings can grant it.
        answerPermission(granted = false, rationale = false)
        assertEquals(main.getString(R.string.voice_permission_denied_message), message())
        // Clears earlier starts, so the next started intent is the one Allow makes.
        shadowOf(main).clearNextStartedActivities()
        allow()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        // No recognizer is created while the permission is refused.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
    }

    @Test
    fun recognizerErrorsMapToTheirKindShowTheirToastAndEndTheSession() {
        val kinds = mapOf(
            ERROR_NO_MATCH to NO_MATCH, ERROR_SPEECH_TIMEOUT to TIME_OUT, ERROR_NETWORK_TIMEOUT to TIME_OUT,
            ERROR_LANGUAGE_NOT_SUPPORTED to LANGUAGE_ERROR, ERROR_LANGUAGE_UNAVAILABLE to LANGUAGE_ERROR, ERROR_AUDIO to OTHERS)
        // Both timeout codes map to TIME_OUT and both language codes to LANGUAGE_ERROR, while
        // ERROR_AUDIO falls into OTHERS.
        kinds.forEach { (code, kind) -> assertEquals(kind, mapError(code)) }

        becomePremium(main)
        // Granted up front, so the mic starts listening without the permission flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO)
        open()
        tap(R.id.micButton)
        val session = recognizer().lastRecognizerIntent
        recognizer().triggerOnReadyForSpeech(Bundle())
        recognizer().triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT)
        idle()
        assertEquals(main.getString(R.string.voice_no_speech), ShadowToast.getTextOfLatestToast())
        // The spoken-text line is hidden when the session ends.
        assertEquals(View.INVISIBLE, view<View>(R.id.speechText).visibility)
        // The failed session is over, so the mic starts a new one.
        tap(R.id.micButton)
        assertNotSame(session, recognizer().lastRecognizerIntent)
    }
}
