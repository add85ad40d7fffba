/*
 * Implements K_2's a, c, d and e by forwarding them to a delegate or, in direct mode, to the d0_2
 * held in call, and drives request and response streams through codec. Each constructor fills
 * different fields, and the methods cast call, finder, codec and delegate to the types they need,
 * so each method works only on an instance that stored those types. IOExceptions raised while
 * reading go to trackFailure, which sets hasFailed, tells the finder and updates the connection
 * under its lock.
 */
package app.rates

import android.content.Context

import gr.N_2
import gr.O_2
import gr.P_2
import gr.S_2

import java.io.IOException
import java.net.Socket
import java.net.SocketException

import app.util2.d0_2

import app.parse.K_2

class RequestExchange : K_2 {
    val call: Any
    val finder: Any
    var codec: Any? = null
    var delegate: Any? = null
    /**
     * While true, a() returns false and e() reads from call instead of the delegate; the second
     * constructor and createRequestBody set it.
     */
    var directMode: Boolean = false
    var hasFailed: Boolean = false

    constructor(call: kr.i_2, finder: kr.e_2, codec: lr.d_2) {
        this.call = call
        this.finder = finder
        this.codec = codec
        this.delegate = codec.b()
    }

    constructor(listener: app.parse.F_2, clock: j3.u_2) {
        this.finder = listener
        this.call = d0_2(clock)
        this.directMode = true
    }

    constructor(context: Context, finder: F3.w_2) {
        this.call = context.applicationContext
        this.finder = finder
        this.delegate = j3.u_2.a
    }

    override fun a(): Boolean {
        if (this.directMode) {
            return false
        }
        val clock: K_2 = this.delegate as K_2
        return clock.a()
    }

    /**
     * The failure is tracked before call.h runs, and h receives requestDone before hasError, the
     * reverse of this method's parameter order.
     */
    fun reportDone(hasError: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        val c: kr.i_2 = this.call as kr.i_2
        if (e != null) {
            trackFailure(e)
        }
        return c.h(this, requestDone, hasError, e)
    }

    /**
     * With a delegate, call receives whatever the delegate's d() returns after it has taken the
     * request, not the request itself; without a delegate the request goes straight to call.
     */
    override fun c(request: g3.F_2) {
        var request: g3.F_2 = request
        var clock: K_2? = this.delegate as K_2?
        if (clock != null) {
            clock.c(request)
            clock = this.delegate as K_2
            request = clock.d()
        }
        (this.call as d0_2).c(request)
    }

    override fun d(): g3.F_2 {
        val clock: K_2? = this.delegate as K_2?
        if (clock != null) {
            return clock.d()
        }
        return (this.call as d0_2).e as g3.F_2
    }

    override fun e(): Long {
        if (this.directMode) {
            return (this.call as d0_2).e()
        }
        val clock: K_2 = this.delegate as K_2
        return clock.e()
    }

    /**
     * Overwrites directMode, requires the request's d to be non-null, and gives the same content
     * length to the codec's sink and to the returned wrapper.
     */
    fun createRequestBody(request: gr.K_2, directMode: Boolean): kr.c_2 {
        this.directMode = directMode
        val body: N_2 = request.d!!
        val contentLength: Long = body.contentLength()
        val sink: wr.F_2 = (this.codec as lr.d_2).e(request, contentLength)
        return kr.c_2(this, sink, contentLength)
    }

    @Throws(SocketException::class)
    fun openSocketStreams(): kr.k_2 {
        (this.call as kr.i_2).k()
        val connection: kr.l = (this.codec as lr.d_2).b()
        val socket: Socket = connection.d!!
        val source: wr.B_2 = connection.h!!
        val sink: wr.A_2 = connection.i!!
        socket.soTimeout = 0
        connection.k()
        return kr.k_2(source, sink, this)
    }

    /**
     * Returns quietly when the renderer offers no clock or that clock is already the delegate; a
     * second, different clock throws.
     */
    fun enableRendererClock(renderer: p3.d_2) {
        val rendererClock: K_2 = renderer.j() ?: return
        if (rendererClock === this.delegate) {
            return
        }
        if (this.delegate == null) {
            // The renderer also replaces codec, and the new clock receives the value held in
            // call's e field.
            this.delegate = rendererClock
            this.codec = renderer
            val parameters: g3.F_2 = (this.call as d0_2).e as g3.F_2
            (rendererClock as r3.v).c(parameters)
            return
        }
        throw p3.l(2, IllegalStateException("Multiple renderer media clocks enabled."), 1000)
    }

    fun openResponseBody(request: P_2): S_2 {
        val codec: lr.d_2 = this.codec as lr.d_2
        try {
            val contentType: String? = P_2.e(request, "Content-Type")
            val contentLength: Long = codec.d(request)
            val source: wr.G_2 = codec.f(request)
            val body = kr.d_2(this, source, contentLength)
            return S_2(contentType, contentLength, wr.b_2.c(body))
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun readResponseHeaders(directMode: Boolean): O_2? {
        try {
            val response: O_2? = (this.codec as lr.d_2).g(directMode)
            if (response != null) {
                response.m = this
            }
            return response
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun trackFailure(source: IOException) {
        this.hasFailed = true
        (this.finder as kr.e_2).c(source)
        val connection: kr.l = (this.codec as lr.d_2).b()
        val call: kr.i_2 = this.call as kr.i_2
        // Example: a first REFUSED_STREAM raises n to 1 and changes nothing else; a second raises
        // it to 2, which sets j and increments l_2. A CANCEL while call.o is true leaves the
        // connection untouched.
        synchronized(connection) {
            if (source is nr.E_2) {
                if (source.a == nr.b_2.REFUSED_STREAM) {
                    connection.n += 1
                    if (connection.n > 1) {
                        connection.j = true
                        connection.l_2 += 1
                    }
                } else if (source.a != nr.b_2.CANCEL || !call.o) {
                    connection.j = true
                    connection.l_2 += 1
                }
            } else if (connection.g == null || source is nr.a_2) {
                connection.j = true
                if (connection.m == 0) {
                    kr.l.d(call.a, connection.b, source)
                    connection.l_2 += 1
                }
            }
        }
    }
}
