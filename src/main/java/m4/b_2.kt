/*
 * Exception that wraps only a cause; c_2 raises it for XmlPullParserException.
 */
package m4

class b_2(cause: Throwable?) : Exception(cause)
