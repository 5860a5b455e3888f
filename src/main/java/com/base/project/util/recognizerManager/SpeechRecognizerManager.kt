package com.base.project.util.recognizerManager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

/**
 * Runs Android's [SpeechRecognizer] one session at a time. Use it on the main thread, as
 * SpeechRecognizer requires.
 */
class SpeechRecognizerManager(private val context: Context) {

    private var recognizer: SpeechRecognizer? = null
    private var listening = false

    fun isListening(): Boolean = listening

    /**
     * Listens for speech in [language] (e.g. "en") and reports partial and final results to
     * [listener]. The session ends with either onResults or onError.
     */
    fun startListening(language: String, listener: RecognizerListener) {
        val speechRecognizer = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                listener.onStart()
            }

            override fun onBeginningOfSpeech() {}

            override fun onRmsChanged(rmsdB: Float) {}

            override fun onBufferReceived(buffer: ByteArray?) {}

            override fun onEndOfSpeech() {}

            override fun onError(error: Int) {
                listening = false
                listener.onError(mapError(error))
            }

            override fun onResults(results: Bundle?) {
                listening = false
                listener.onResults(results.texts())
            }

            override fun onPartialResults(partialResults: Bundle?) {
                listener.onPartialResults(partialResults.texts())
            }

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        listening = true
        speechRecognizer.startListening(intent)
    }

    /** Stops a running session; the recognizer still delivers the results of what it heard. */
    fun stopListening() {
        if (listening) {
            listening = false
            recognizer?.stopListening()
        }
    }

    /** Releases the recognizer; a later startListening creates a new one. */
    fun destroy() {
        listening = false
        recognizer?.destroy()
        recognizer = null
    }

    private fun Bundle?.texts(): List<String> =
        this?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).orEmpty()

    companion object {
        /** Maps a [SpeechRecognizer] ERROR_* code to the app's [RecognizerError]. */
        @JvmStatic
        fun mapError(errorCode: Int): RecognizerError = when (errorCode) {
            SpeechRecognizer.ERROR_NO_MATCH -> RecognizerError.NO_MATCH
            SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> RecognizerError.TIME_OUT
            SpeechRecognizer.ERROR_LANGUAGE_NOT_SUPPORTED,
            SpeechRecognizer.ERROR_LANGUAGE_UNAVAILABLE -> RecognizerError.LANGUAGE_ERROR
            else -> RecognizerError.OTHERS
        }
    }
}
