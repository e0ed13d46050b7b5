/*
 * Factory a builds a default XmlPullParserFactory once and keeps it, and b then asks that kept
 * factory for a new parser on each call, so one c_2 serves many parsers.
 */
package m4

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/** Makes pull parsers, turning an XmlPullParserException into a b_2. */
class c_2(@JvmField val a: XmlPullParserFactory) {
    fun b(): XmlPullParser = try {
        a.newPullParser()
    } catch (e: XmlPullParserException) {
        throw b_2(e)
    }

    companion object {
        @JvmStatic
        fun a(): c_2 = try {
            c_2(XmlPullParserFactory.newInstance())
        } catch (e: XmlPullParserException) {
            throw b_2(e)
        }
    }
}
