/*
 * Every network step goes through post, which sends one HTTP POST to serverUrl plus a path and
 * returns the reply body as text. translate and translateImage run post on a shared pool and turn
 * the JSON into a bean. A speech instance instead calls post on whatever thread calls it and
 * pushes each answer into its results channel. Callers wrap post and the JSON parsing in
 * runCatching, so network and parse errors become null.
 */
package com.bytedance.android.translation

import android.graphics.Bitmap
import com.bytedance.android.bean.TranslationImgBean
import com.bytedance.android.bean.TranslationResult
import com.bytedance.android.bean.TranslationTextBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The client of the translation service at [serverUrl]. Text and image requests answer through a
 * [TranslationListener] on a background thread, with null on any failure. A speech session is an
 * instance from [create]: [connect], then [sendAudio] chunk by chunk while [results] passes on what
 * the service has recognised so far; [close] stops taking audio, [endInput] asks for the final
 * answer and [finish] ends [results].
 */
class Translator private constructor(private val source: String, private val target: String) {
    interface TranslationListener {
        fun onTextResult(bean: TranslationTextBean?) {}

        fun onImageResult(bean: TranslationImgBean?) {}
    }

    companion object {
        private const val TIMEOUT_MILLIS = 60_000L

        /** Base address of the service; the app sets it from its settings when it starts. */
        @JvmStatic
        var serverUrl = ""

        /**
         * Cached pool: idle threads are reused and new ones started as needed. Concurrent requests
         * therefore run in parallel, and their listeners are called in any order, on pool threads.
         */
        private val executor = Executors.newCachedThreadPool()

        fun translate(text: String, targetCode: String, listener: TranslationListener) {
            executor.execute {
                listener.onTextResult(runCatching {
                    // Example: a reply whose translationList holds two objects maps indexes 0 and
                    // 1 to two Items in that order. If the second lacks detectedSourceLanguage,
                    // getString throws and the listener gets null, not a one-item bean.
                    val list = JSONObject(post("text?target=$targetCode", text.toByteArray())).getJSONArray("translationList")
                    TranslationTextBean((0 until list.length()).map {
                        val item = list.getJSONObject(it)
                        TranslationTextBean.Item(item.getString("translation"), item.getString("detectedSourceLanguage"))
                    })
                }.getOrNull())
            }
        }

        fun translateImage(bitmap: Bitmap, listener: TranslationListener) {
            // The bitmap is compressed on the calling thread, so it is read before translateImage
            // returns and the pool thread only sends the bytes.
            val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            executor.execute {
                listener.onImageResult(runCatching {
                    TranslationImgBean(JSONObject(post("image", png)).getString("image"))
                }.getOrNull())
            }
        }

        fun create(source: String, target: String) = Translator(source, target)

        /**
         * Blocks the caller. It waits up to 5 000 ms to connect and up to 20 000 ms on each read,
         * then throws. An error status also throws when inputStream is read. disconnect in finally
         * runs on both paths.
         */
        private fun post(path: String, body: ByteArray): String {
            val connection = URL("$serverUrl/$path").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = 5_000
                connection.readTimeout = 20_000
                connection.outputStream.use { it.write(body) }
                return connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        }
    }

    /**
     * UNLIMITED means trySend never fails for lack of room while the channel is open, so answers
     * are kept in sending order. Null entries stand for failed steps.
     */
    private val results = Channel<TranslationResult?>(Channel.UNLIMITED)
    private var session: String? = null

    /**
     * Volatile makes close's write visible to sendAudio running on another thread.
     */
    @Volatile
    private var takingAudio = false

    /** Opens the session on the service; audio is taken only once this has succeeded. */
    fun connect() {
        // Blocks the caller's thread. Example: a reply without "session" makes getString throw, so
        // session stays null and takingAudio false, and every later sendAudio drops its chunk.
        session = runCatching {
            JSONObject(post("speech/start?source=$source&target=$target", ByteArray(0))).getString("session")
        }.getOrNull()
        takingAudio = session != null
    }

    /**
     * receiveAsFlow hands each element to only one collector, so two collectors would split the
     * answers between them.
     */
    fun results(): Flow<TranslationResult?> = results.receiveAsFlow()

    /** Sends one chunk of 16 kHz mono 16-bit PCM and passes on the service's running answer. */
    fun sendAudio(bytes: ByteArray) {
        // Blocks until the service answers. Chunks sent before connect succeeds are discarded, not
        // queued.
        if (takingAudio) {
            results.trySend(speech("audio", bytes))
        }
    }

    /** Stops taking audio: chunks that arrive after this are dropped. */
    fun close() {
        takingAudio = false
    }

    /** Tells the service that the speech has ended and passes on its final answer. */
    fun endInput() {
        // Not gated by takingAudio, so it works after close. After finish, trySend fails on the
        // closed channel and the final answer is lost, so the order is close, endInput, finish.
        results.trySend(speech("end", ByteArray(0)))
    }

    /** Ends the session: [results] completes. */
    fun finish() {
        results.close()
    }

    /** Runs [onTimeout] once the session has lasted 60 s. */
    fun scheduleTimeout(scope: CoroutineScope, onTimeout: () -> Unit): Job = scope.launch {
        // Runs in the scope's context. Cancelling the returned Job or the scope during the delay
        // stops onTimeout from running.
        delay(TIMEOUT_MILLIS)
        onTimeout()
    }

    private fun speech(step: String, body: ByteArray): TranslationResult? {
        val id = session ?: return null
        return runCatching {
            // step is "audio" or "end", with the session id as a query parameter. Both replies
            // must carry sourceText and targetText, or the answer becomes null.
            val answer = JSONObject(post("speech/$step?session=$id", body))
            TranslationResult(answer.getString("sourceText"), answer.getString("targetText"))
        }.getOrNull()
    }
}
