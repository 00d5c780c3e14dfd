package com.didi.sdk.testing

import android.os.Looper
import com.didi.sdk.foundation.net.NetService
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local HTTP server that NetService is pointed at: it answers each path with the given JSON and
 * keeps the request bodies it got.
 */
class LocalServer(private val replies: Map<String, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<Pair<String, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            requests += path to exchange.requestBody.readBytes().decodeToString()
            val reply = replies[path]
            val bytes = (reply ?: "").toByteArray()
            exchange.sendResponseHeaders(if (reply == null) 404 else 200, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    init {
        System.setProperty(NetService.BASE_URL_SETTING, "http://127.0.0.1:${server.address.port}")
    }

    override fun close() {
        server.stop(0)
        System.clearProperty(NetService.BASE_URL_SETTING)
    }

    companion object {
        /**
         * Runs the main looper until [done] holds, for replies that come back from another thread.
         */
        fun awaitMain(done: () -> Boolean) {
            val until = System.nanoTime() + 5_000_000_000
            while (!done() && System.nanoTime() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }
}
