package com.base.project.util.textToSpeech

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * Speaks text through Android's TextToSpeech in the device's default language.
 *
 * The engine starts on the first speak() and again on the first speak() after shutdown(), so one
 * manager can serve several screens that each shut it down when they close. Text asked for while
 * the engine is still starting is spoken (or reported as unsupported) once it is ready.
 */
class TextToSpeechManager(context: Context) {

    private val context: Context = context.applicationContext ?: context

    private var textToSpeech: TextToSpeech? = null

    /** Counts engine starts, so an init answer from an engine shut down since is ignored. */
    private var generation = 0

    /** The engine's init status (TextToSpeech.SUCCESS or ERROR); null until it has answered. */
    private var initStatus: Int? = null

    /** The last text asked for before the engine was ready, with its no-support callback. */
    private var pending: Pair<String, () -> Unit>? = null

    /**
     * Speaks text, dropping whatever is being spoken. onNoSupport runs instead when the engine
     * failed to start or the default language is missing or not supported.
     */
    fun speak(text: String, onNoSupport: () -> Unit) {
        val engine = textToSpeech
        when {
            engine == null -> {
                pending = text to onNoSupport
                start()
            }

            initStatus == null -> pending = text to onNoSupport
            else -> speakNow(engine, text, onNoSupport)
        }
    }

    /** The engine's init status: TextToSpeech.SUCCESS, TextToSpeech.ERROR, or null before it answered. */
    fun status(): Int? = initStatus

    /** Stops speaking and releases the engine; a later speak() starts a new one. */
    fun shutdown() {
        textToSpeech?.let {
            it.stop()
            it.shutdown()
        }
        textToSpeech = null
        initStatus = null
        pending = null
        generation++
    }

    private fun start() {
        val startedGeneration = ++generation
        textToSpeech = TextToSpeech(context) { status ->
            if (startedGeneration == generation) {
                initStatus = status
                speakPending()
            }
        }
        // An engine that answered inside its constructor had no textToSpeech to speak with yet.
        if (initStatus != null) speakPending()
    }

    private fun speakPending() {
        val engine = textToSpeech ?: return
        val request = pending ?: return
        pending = null
        speakNow(engine, request.first, request.second)
    }

    private fun speakNow(engine: TextToSpeech, text: String, onNoSupport: () -> Unit) {
        if (initStatus != TextToSpeech.SUCCESS) {
            onNoSupport()
            return
        }
        val language = engine.setLanguage(Locale.getDefault())
        if (language == TextToSpeech.LANG_MISSING_DATA || language == TextToSpeech.LANG_NOT_SUPPORTED) {
            onNoSupport()
            return
        }
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE_ID)
    }

    private companion object {
        const val UTTERANCE_ID = "textToSpeechManager"
    }
}
