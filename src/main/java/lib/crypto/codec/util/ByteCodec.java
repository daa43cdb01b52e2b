/*
 * Each conversion is a fixed-width big-endian shift: 0x01020304 becomes the bytes 1, 2, 3, 4, and
 * those bytes read back as 0x01020304.
 */
package lib.crypto.codec.util;

/**
 * Fixed-width integers to and from bytes for the platform packet headers (HttpRequest, HttpResponse),
 * in network (big-endian) order.
 */
public final class ByteCodec {

	public static byte[] intToBytes(int value) {
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}

	public static byte[] shortToBytes(short value) {
		return new byte[] { (byte) (value >> 8), (byte) value };
	}

	public static int bytesToInt(byte[] b) {
		// Masking each byte with 0xff stops sign extension: {0, 0, 1, 0xFF} gives 511 rather than
		// -1.
		return (b[0] & 0xff) << 24 | (b[1] & 0xff) << 16 | (b[2] & 0xff) << 8 | (b[3] & 0xff);
	}

	public static short bytesToShort(byte[] b) {
		// The cast wraps, so {0xFF, 0xFE} gives -2; both decoders read only the leading bytes and
		// throw on shorter arrays.
		return (short) ((b[0] & 0xff) << 8 | (b[1] & 0xff));
	}
}
