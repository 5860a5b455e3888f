package com.base.project.util.recognizerManager

/**
 * Receives the events of one [SpeechRecognizerManager.startListening] session.
 */
interface RecognizerListener {
    /** Final results, best match first. */
    fun onResults(results: List<String>)

    fun onError(error: RecognizerError)

    /** Results so far while the user is still speaking, best match first. */
    fun onPartialResults(partialResults: List<String>)

    /** The recognizer is ready and listening. */
    fun onStart()
}
