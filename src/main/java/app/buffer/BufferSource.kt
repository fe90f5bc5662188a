/*
 * Implements its supertype's read operations over a held source object. Running out of data,
 * whether seen as EOFException from the source or a -1 read, is reported as
 * IndexOutOfBoundsException. i always throws UnsupportedOperationException.
 */
package app.buffer

import J6.u0_2
import java.io.EOFException
import java.io.OutputStream
import java.nio.ByteBuffer

class BufferSource(private val source: qa.g_2) : A8.d_2() {

    override fun i(buffer: ByteBuffer) {
        throw UnsupportedOperationException()
    }

    override fun t(count: Int) {
        try {
            source.V(count.toLong())
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
    }

    /**
     * Loops until byteCount bytes are in b, since one read may return fewer: asking for 8 bytes
     * might take reads of 5 then 3. A byteCount of 0 reads nothing.
     */
    override fun k(b: ByteArray, offset: Int, byteCount: Int) {
        var remaining = byteCount
        var currentOffset = offset
        while (remaining > 0) {
            val read = source.read(b, currentOffset, remaining)
            if (read == -1) {
                throw IndexOutOfBoundsException("EOF trying to read $remaining bytes")
            }
            remaining -= read
            currentOffset += read
        }
    }

    override fun n(): Int {
        val bt = try {
            source.r()
        } catch (e: EOFException) {
            throw IndexOutOfBoundsException(e.message)
        }
        // Masking gives an unsigned value, so byte -1 is returned as 255.
        return bt.toInt() and 0xff
    }

    override fun h(os: OutputStream, byteCount: Int) {
        var remaining = byteCount.toLong()
        val sourceBuffer = source
        u0_2.B(sourceBuffer.b, 0L, remaining)
        var head = sourceBuffer.a
        // Write segment by segment, recycling each one once it is fully consumed
        while (remaining > 0L) {
            head!!
            // Each pass writes what is left in the current node, at most remaining: with 10 bytes
            // wanted and 6 in the head, 6 go out, then 4 from the next.
            val segmentSize = minOf(remaining, (head.c - head.b).toLong()).toInt()
            os.write(head.a, head.b, segmentSize)
            head.b += segmentSize
            val oldHeadPos = head.b
            sourceBuffer.b -= segmentSize
            remaining -= segmentSize
            if (oldHeadPos == head.c) {
                val next = head.a()
                sourceBuffer.a = next
                qa.v_2.a(head)
                head = next
            }
        }
    }

    override fun close() {
        source.b()
    }

    override fun r(): Int {
        return source.b.toInt()
    }

    override fun g(byteCount: Int): A8.d_2 {
        val sink = qa.g_2()
        sink.o(source, byteCount.toLong())
        return BufferSource(sink)
    }
}
