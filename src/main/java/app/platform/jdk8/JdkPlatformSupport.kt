/*
 * Adds two platform hooks on top of the suppression support. It supplies JdkPlatformRandom as the
 * default random source and looks up a regex group by name, which works only when the MatchResult
 * is a java.util.regex.Matcher.
 */
package app.platform.jdk8

import app.platform.jdk7.ThrowableSuppressionJdk7
import java.util.regex.MatchResult
import java.util.regex.Matcher
import app.random.PlatformRandomBase
import app.random.jdk8.JdkPlatformRandom
import app.ranges.IndexRange
import app.text.MatchGroup

internal open class JdkPlatformSupport : ThrowableSuppressionJdk7() {
    override fun defaultPlatformRandom(): PlatformRandomBase {
        return JdkPlatformRandom()
    }

    override fun getMatchResultNamedGroup(result: MatchResult, name: String): MatchGroup? {
        if (result !is Matcher) {
            throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
        }

        // Matcher.end is exclusive, so subtracting one gives an inclusive range. A group that took
        // no part in the match gives start -1, which yields the range -1..-2.
        val range = IndexRange(result.start(name), result.end(name) - 1)

        // A negative start means the named group did not match, so null is returned.
        return if (range.start >= 0) {
            MatchGroup(result.group(name), range)
        } else null
    }
}
